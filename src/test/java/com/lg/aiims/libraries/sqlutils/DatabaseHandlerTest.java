/*
 * Checks one chapter's practice record in the SQLite helper through add, lookup, update and
 * delete, using the Robolectric application as its context.
 */
package com.lg.aiims.libraries.sqlutils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void keepsAChaptersPracticeJsonUntilUpdatedOrDeleted() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        LocalPracticeQuestions chapter = new LocalPracticeQuestions();
        chapter.setChapterId(7);
        chapter.setQuestionIndex(3);
        chapter.setPracticeQuestionResponse("{\"practicedata\":[{\"questionId\":11}]}");
        db.addPracticeQuestions(chapter);

        // isChapterPresent answers with an int, 1 for chapter 7 just added and 0 for chapter 8,
        // which was never stored.
        assertEquals(1, db.isChapterPresent(7));
        assertEquals(0, db.isChapterPresent(8));
        LocalPracticeQuestions read = db.getPracticeQuestions(7);
        assertEquals(3, read.getQuestionIndex());
        assertEquals("{\"practicedata\":[{\"questionId\":11}]}", read.getPracticeQuestionResponse());

        chapter.setQuestionIndex(5);
        chapter.setPracticeQuestionResponse("{\"practicedata\":[]}");
        // The same object, still chapter 7, is passed again, so the stored index and JSON are
        // expected to be replaced in place.
        db.updatePracticeQuestions(chapter);
        read = db.getPracticeQuestions(7);
        assertEquals(5, read.getQuestionIndex());
        assertEquals("{\"practicedata\":[]}", read.getPracticeQuestionResponse());

        db.deletePracticeQuestions(read);
        // A count of 0 after a single delete shows the update left only one row for chapter 7.
        assertEquals(0, db.getPracticeQuestionsCount());
    }
}
