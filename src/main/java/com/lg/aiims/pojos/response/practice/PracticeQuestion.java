package com.lg.aiims.pojos.response.practice;

/**
 * Question part of a practice question payload. The app reads none of its keys.
 */
public class PracticeQuestion {
}
