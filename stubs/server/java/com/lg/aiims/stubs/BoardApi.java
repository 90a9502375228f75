// Part of the stand-in for the app's REST backend (see RestServer): ThoughtBox, the board where students
// ask and answer questions. Questions of a course (all, or the user's own), asking, answering, closing
// (by the asker only), one feedback per user on a question or an answer, and spam reports.
package com.lg.aiims.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.lg.aiims.stubs.Json.i;
import static com.lg.aiims.stubs.Json.obj;
import static com.lg.aiims.stubs.RestServer.fail;
import static com.lg.aiims.stubs.RestServer.ok;

final class BoardApi {

    private final Store store;

    private BoardApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, RestServer.Route> routes, Store store) {
        BoardApi api = new BoardApi(store);
        routes.put("get_all_question", api::questions);
        routes.put("add_question", api::addQuestion);
        routes.put("close_question", api::close);
        routes.put("add_answer", api::addAnswer);
        routes.put("feedback", api::answerFeedback);
        routes.put("bbquestion_feedback", api::questionFeedback);
        routes.put("already_given_BBQuestion_feedback", api::givenQuestionFeedback);
        routes.put("already_given_BBAnswer_feedback", api::givenAnswerFeedback);
        routes.put("markAsSpam_question", api::spam);
    }

    /** The question in the shape of the client's BBQuestionEntities, with the people's names. */
    private JsonObject entity(Store.BoardQuestion q) {
        JsonObject o = Json.tree(q).getAsJsonObject();
        o.add("lguserinfoEntity", Store.info(store.user(q.askedBy)));
        o.add("lgbbquestionstatusEntity", obj("statusId", q.statusId, "questionStatusId", q.statusId,
                "bbquestionstatusId", q.statusId, "status", q.statusId == 2 ? "Closed" : "Open"));
        for (JsonElement a : o.getAsJsonArray("lgbbanswerEntities")) {
            a.getAsJsonObject().add("lguserinfoEntity", Store.info(store.user(i(a.getAsJsonObject(), "answeredBy"))));
        }
        return o;
    }

    /** POST get_all_question: the course's questions (of the subject when one is sent), newest first; allQuestions false gives only the user's own. */
    private JsonObject questions(RestServer.Call c) {
        boolean all = Json.b(c.body, "allQuestions");
        JsonArray list = new JsonArray();
        for (int k = store.board.size() - 1; k >= 0; k--) {
            Store.BoardQuestion q = store.board.get(k);
            if (q.stateId == c.bodyInt("stateId") && q.languageId == c.bodyInt("languageId") && q.gradeId == c.bodyInt("gradeId")
                    && (c.bodyInt("subjectId") == 0 || q.subjectId == c.bodyInt("subjectId"))
                    && (all || q.askedBy == c.bodyInt("askedBy"))) {
                list.add(entity(q));
            }
        }
        String description = list.size() == 0 ? "No questions yet" : list.size() + " questions";
        JsonObject answer = ok(description);
        answer.add("data", obj("lgbbquestionEntities", list, "count", list.size(), "description", description,
                "questionExist", list.size() != 0));
        return answer;
    }

    /** POST add_question */
    private JsonObject addQuestion(RestServer.Call c) {
        if (store.user(c.bodyInt("askedBy")) == null) {
            return fail("Unknown user");
        }
        if (Json.blank(c.bodyString("question"))) {
            return fail("Please write your question");
        }
        Store.BoardQuestion q = new Store.BoardQuestion();
        q.questionId = store.nextBoardQuestionId++;
        q.askedBy = c.bodyInt("askedBy");
        q.stateId = c.bodyInt("stateId");
        q.languageId = c.bodyInt("languageId");
        q.gradeId = c.bodyInt("gradeId");
        q.subjectId = c.bodyInt("subjectId");
        q.question = c.bodyString("question").trim();
        q.dateCreated = System.currentTimeMillis();
        q.dateModified = q.dateCreated;
        store.board.add(q);
        JsonObject answer = ok("Question posted");
        answer.add("data", obj("askedBy", q.askedBy, "stateId", q.stateId, "languageId", q.languageId,
                "gradeId", q.gradeId, "subjectId", q.subjectId, "question", q.question));
        return answer;
    }

    /** PUT close_question: only the asker may close a question. */
    private JsonObject close(RestServer.Call c) {
        Store.BoardQuestion q = store.boardQuestion(c.bodyInt("questionId"));
        if (q == null) {
            return fail("Question not found");
        }
        if (q.askedBy != c.bodyInt("askedBy")) {
            return fail("Only the person who asked can close this question");
        }
        q.statusId = 2;
        q.dateModified = System.currentTimeMillis();
        JsonObject answer = ok("Question closed");
        answer.add("data", new JsonObject());
        return answer;
    }

    /** POST add_answer: not on a closed question. */
    private JsonObject addAnswer(RestServer.Call c) {
        Store.BoardQuestion q = store.boardQuestion(c.bodyInt("questionId"));
        if (q == null || store.user(c.bodyInt("answeredBy")) == null) {
            return fail(q == null ? "Question not found" : "Unknown user");
        }
        if (q.statusId == 2) {
            return fail("This question has been closed.");
        }
        if (Json.blank(c.bodyString("answer"))) {
            return fail("Please write your answer");
        }
        Store.BoardAnswer a = new Store.BoardAnswer();
        a.answerId = store.nextBoardAnswerId++;
        a.questionId = q.questionId;
        a.answeredBy = c.bodyInt("answeredBy");
        a.answer = c.bodyString("answer").trim();
        a.dateCreated = System.currentTimeMillis();
        a.dateModified = a.dateCreated;
        q.lgbbanswerEntities.add(a);
        return ok("Answer posted");
    }

    private static Store.BoardAnswer answer(Store.BoardQuestion q, int answerId) {
        if (q != null) {
            for (Store.BoardAnswer a : q.lgbbanswerEntities) {
                if (a.answerId == answerId) {
                    return a;
                }
            }
        }
        return null;
    }

    private static Store.Feedback given(List<Store.Feedback> feedbacks, int userId) {
        for (Store.Feedback f : feedbacks) {
            if (f.feedbackBy == userId) {
                return f;
            }
        }
        return null;
    }

    /** The feedback row from a request; "like" is kept as favourite. */
    private static Store.Feedback feedback(RestServer.Call c, int answerId) {
        Store.Feedback f = new Store.Feedback();
        f.questionId = c.bodyInt("questionId");
        f.answerId = answerId;
        f.feedbackBy = c.bodyInt("feedbackBy");
        f.favourite = c.bodyInt("like");
        f.inappropriate = c.bodyInt("inappropriate");
        f.incorrect = c.bodyInt("incorrect");
        f.incomplete = c.bodyInt("incomplete");
        f.dateCreated = System.currentTimeMillis();
        return f;
    }

    /** POST feedback: a like or a flag on an answer, once per user. */
    private JsonObject answerFeedback(RestServer.Call c) {
        Store.BoardAnswer a = answer(store.boardQuestion(c.bodyInt("questionId")), c.bodyInt("answerId"));
        if (a == null) {
            return fail("Answer not found");
        }
        if (given(a.lgbbAnswerFeedbacks, c.bodyInt("feedbackBy")) != null) {
            return fail("You have already given feedback on this answer");
        }
        Store.Feedback f = feedback(c, a.answerId);
        a.lgbbAnswerFeedbacks.add(f);
        a.likeCount += f.favourite;
        a.inAppropriateCount += f.inappropriate;
        a.inCorrectCount += f.incorrect;
        a.inCompleteCount += f.incomplete;
        JsonObject answer = ok("Thanks for your feedback");
        answer.add("data", new JsonObject());
        return answer;
    }

    /** POST bbquestion_feedback: a like or a flag on a question, once per user. */
    private JsonObject questionFeedback(RestServer.Call c) {
        Store.BoardQuestion q = store.boardQuestion(c.bodyInt("questionId"));
        if (q == null) {
            return fail("Question not found");
        }
        if (given(q.lgbbquestionfeedbacks, c.bodyInt("feedbackBy")) != null) {
            return fail("You have already given feedback on this question");
        }
        Store.Feedback f = feedback(c, 0);
        q.lgbbquestionfeedbacks.add(f);
        q.likeCount += f.favourite;
        q.inAppropriateCount += f.inappropriate;
        q.inCorrectCount += f.incorrect;
        q.inCompleteCount += f.incomplete;
        return ok("Thanks for your feedback");
    }

    /** The counts the feedback panel shows, once the user has given feedback. */
    private static JsonObject totals(int questionId, int answerId, int userId, int like, int inappropriate, int incorrect, int incomplete) {
        return obj("questionId", questionId, "answerId", answerId, "feedbackBy", userId, "favourite", like,
                "inappropriate", inappropriate, "incorrect", incorrect, "incomplete", incomplete);
    }

    /** GET already_given_BBQuestion_feedback/{feedbackBy}/{questionId}: success (with the counts) only when the user gave feedback. */
    private JsonObject givenQuestionFeedback(RestServer.Call c) {
        Store.BoardQuestion q = store.boardQuestion(c.argInt(1));
        boolean given = q != null && given(q.lgbbquestionfeedbacks, c.argInt(0)) != null;
        JsonObject answer = given ? ok("Feedback given") : fail("No feedback given yet");
        JsonArray rows = new JsonArray();
        if (given) {
            rows.add(totals(q.questionId, 0, c.argInt(0), q.likeCount, q.inAppropriateCount, q.inCorrectCount, q.inCompleteCount));
        }
        answer.add("data", obj("count", rows.size(), "description", Json.s(answer.getAsJsonObject("status"), "description"),
                "isBBQuestionFeedbackExist", given, "lgbbquestionfeedbackEntities", rows));
        return answer;
    }

    /** GET already_given_BBAnswer_feedback/{feedbackBy}/{questionId}/{answerId} */
    private JsonObject givenAnswerFeedback(RestServer.Call c) {
        Store.BoardAnswer a = answer(store.boardQuestion(c.argInt(1)), c.argInt(2));
        boolean given = a != null && given(a.lgbbAnswerFeedbacks, c.argInt(0)) != null;
        JsonObject answer = given ? ok("Feedback given") : fail("No feedback given yet");
        JsonArray rows = new JsonArray();
        if (given) {
            rows.add(totals(a.questionId, a.answerId, c.argInt(0), a.likeCount, a.inAppropriateCount, a.inCorrectCount, a.inCompleteCount));
        }
        answer.add("data", obj("count", rows.size(), "description", Json.s(answer.getAsJsonObject("status"), "description"),
                "isBBAnswerFeedbackExist", given, "lgbbanswerfeedbackEntities", rows));
        return answer;
    }

    /** PUT markAsSpam_question: one report per user. */
    private JsonObject spam(RestServer.Call c) {
        Store.BoardQuestion q = store.boardQuestion(c.bodyInt("questionId"));
        if (q == null) {
            return fail("Question not found");
        }
        if (!q.spamBy.add(c.bodyInt("reportedBy"))) {
            return fail("You have already reported this question");
        }
        q.spamCount++;
        JsonObject answer = ok("Question reported as spam");
        answer.add("data", entity(q));
        return answer;
    }
}
