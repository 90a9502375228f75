package com.lg.aiims.libraries.tools.practice;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the practice question-number drawer: a title and the status of each question in
 * it, as ExpandablePracticeQuestionNumbersListAdapter shows them.
 */
public class PracticeQuestionGroupEntity {

    public String sectionName;

    /**
     * Starts empty, never null, so items can be added right away.
     */
    public List<PracticeQuestionGroupItemEntity> practiceQuestionGroupItemEntities = new ArrayList<>();

    /**
     * Non-static inner class: create it with {@code group.new PracticeQuestionGroupItemEntity()}.
     * The int flags hold EPracticeQuestionStatus codes; score is 1 for a correct answer.
     */
    public class PracticeQuestionGroupItemEntity {
        public String questionNumber;
        public int visited;
        public int answered;
        public int bookMarked;
        public int score;
    }
}
