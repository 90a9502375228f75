package com.lg.aiims.pojos.response.practice;

/**
 * Practice quiz block of the practice question responses. The app reads none of its keys.
 */
public class Practicequiz {
}
