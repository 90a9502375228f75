package com.lg.aiims.pojos.response.test;

/**
 * Member of a contest. The app reads none of its keys.
 */
public class LgcontestmemberEntity {
}
