package com.lg.aiims.pojos.response.practice;

/**
 * Practice quiz record. The app reads none of its keys.
 */
public class LgpracticequizEntity {
}
