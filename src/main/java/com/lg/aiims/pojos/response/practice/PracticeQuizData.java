package com.lg.aiims.pojos.response.practice;

/**
 * Quiz part of a practice question payload. The app reads none of its keys.
 */
public class PracticeQuizData {
}
