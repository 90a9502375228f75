package com.lg.aiims.pojos.response.practice;

/**
 * One question entry of a practice quiz. The app reads none of its keys.
 */
public class PracticeQuizQuestionEntity {
}
