/*
 * An empty class: instances hold no data and add no methods.
 */
package com.lg.aiims.pojos.response.practice;

public class PracticeBookMarkQuestionResponse {
}
