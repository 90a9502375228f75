package com.lg.aiims.pojos.response.practice;

/**
 * Question part of a non-Firebase practice entry. The app reads none of its keys.
 */
public class Questions {
}
