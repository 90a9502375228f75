// Part of the stand-in for the app's REST backend (see RestServer): chapter practice. Subjects and
// chapters with their question counts, the user's saved progress per question (visited, answered,
// bookmarked, answer, score 1 or 0 from the answer key), bookmarks and per-subject analytics.
package com.lg.aiims.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.lg.aiims.stubs.Json.i;
import static com.lg.aiims.stubs.Json.obj;
import static com.lg.aiims.stubs.RestServer.fail;
import static com.lg.aiims.stubs.RestServer.ok;

final class PracticeApi {

    private final Store store;

    private PracticeApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, RestServer.Route> routes, Store store) {
        PracticeApi api = new PracticeApi(store);
        routes.put("practiceSubject", api::subjects);
        routes.put("firebasePracticeFetchQuestion", c -> api.progress(c, false));
        routes.put("fetchPracticeQuestion", c -> api.progress(c, true));
        routes.put("submitPractice", api::submit);
        routes.put("practiceBookmark", api::bookmark);
        routes.put("practiceBookMarkedSubject", api::bookmarkedSubjects);
        routes.put("practiceBookMarkedQuestions", api::bookmarkedQuestions);
        routes.put("practiceSubjectAnalytics", api::analytics);
        routes.put("practice_question_feedback", c -> FeedApi.record(store, "practice_question_feedback", c.body));
    }

    /** GET practiceSubject/{gradeId}: the grade with its subjects and chapters. */
    private JsonObject subjects(RestServer.Call c) {
        JsonObject grade = store.grades.get(c.argInt(0));
        if (grade == null) {
            return fail("Course not found");
        }
        JsonObject practiceGrade = Json.copy(grade, "lgsubjectEntities");
        practiceGrade.add("lgpracticesubjectEntities", grade.get("lgsubjectEntities"));
        JsonObject answer = ok("Subjects found");
        JsonArray data = new JsonArray();
        data.add(practiceGrade);
        answer.add("data", data);
        return answer;
    }

    /**
     * POST firebasePracticeFetchQuestion: the user's saved progress on the chapter's questions (the questions
     * themselves come from the realtime database). POST fetchPracticeQuestion: each question with it.
     */
    private JsonObject progress(RestServer.Call c, boolean withQuestions) {
        int userId = c.bodyInt("userId");
        JsonArray rows = new JsonArray();
        for (JsonObject q : store.practiceQuestions.values()) {
            if (i(q, "chapterId") != c.bodyInt("chapterId")) {
                continue;
            }
            Store.PracticeRow row = store.practiceRow(userId, i(q, "questionId"), false);
            if (withQuestions) {
                if (row == null) {
                    row = new Store.PracticeRow();
                    row.userId = userId;
                    row.questionId = i(q, "questionId");
                }
                rows.add(obj("questions", q, "quizdata", row));
            } else if (row != null) {
                rows.add(Json.tree(row));
            }
        }
        JsonObject answer = ok(rows.size() + " questions");
        answer.add("practicequiz", new JsonObject());
        answer.add("practicedata", rows);
        return answer;
    }

    /** POST submitPractice: saves each question's progress; the score is 1 when the answer matches the key. */
    private JsonObject submit(RestServer.Call c) {
        int userId = c.bodyInt("userId");
        if (store.user(userId) == null) {
            return fail("Unknown user");
        }
        for (JsonObject item : Json.list(c.body, "lgSubmitPracticeQuestionList")) {
            JsonObject question = store.practiceQuestions.get(i(item, "questionId"));
            if (question == null) {
                return fail("Question " + i(item, "questionId") + " not found");
            }
            Store.PracticeRow row = store.practiceRow(userId, i(item, "questionId"), true);
            row.visited = i(item, "visited");
            row.answered = i(item, "answered");
            row.bookMarked = i(item, "bookMarked");
            row.userAnswer = Json.s(item, "userAnswer");
            row.score = row.answered == 1 && Scoring.correct(question, row.userAnswer) ? 1 : 0;
            item.addProperty("score", row.score);
        }
        JsonObject answer = ok("Progress saved");
        answer.add("lgSubmitPracticeQuiz", c.body);
        return answer;
    }

    /** POST practiceBookmark: sets or clears one question's bookmark. */
    private JsonObject bookmark(RestServer.Call c) {
        if (store.user(c.bodyInt("userId")) == null || !store.practiceQuestions.containsKey(c.bodyInt("questionId"))) {
            return fail("Question not found");
        }
        store.practiceRow(c.bodyInt("userId"), c.bodyInt("questionId"), true).bookMarked = c.bodyInt("bookMarked");
        return ok(c.bodyInt("bookMarked") == 1 ? "Bookmarked" : "Bookmark removed");
    }

    private List<JsonObject> subjectsOf(int gradeId) {
        JsonObject grade = store.grades.get(gradeId);
        return grade == null ? new ArrayList<JsonObject>() : Json.list(grade, "lgsubjectEntities");
    }

    private boolean bookmarked(int userId, JsonObject question) {
        Store.PracticeRow row = store.practiceRow(userId, i(question, "questionId"), false);
        return row != null && row.bookMarked == 1;
    }

    /** POST practiceBookMarkedSubject: the grade's subjects that hold bookmarks, with their count. */
    private JsonObject bookmarkedSubjects(RestServer.Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject subject : subjectsOf(c.bodyInt("gradeId"))) {
            int count = 0;
            for (JsonObject q : store.practiceQuestions.values()) {
                count += i(q, "subjectId") == i(subject, "subjectId") && bookmarked(c.bodyInt("userId"), q) ? 1 : 0;
            }
            if (count > 0) {
                data.add(obj("count", count, "subject", Json.copy(subject, "lgpracticechapterEntities")));
            }
        }
        JsonObject answer = ok(data.size() == 0 ? "No bookmarks yet" : data.size() + " subjects");
        answer.add("data", data);
        return answer;
    }

    /** POST practiceBookMarkedQuestions: the bookmarked questions of a subject. */
    private JsonObject bookmarkedQuestions(RestServer.Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject q : store.practiceQuestions.values()) {
            if (i(q, "subjectId") == c.bodyInt("subjectId") && bookmarked(c.bodyInt("userId"), q)) {
                data.add(q);
            }
        }
        JsonObject answer = ok(data.size() + " questions");
        answer.add("data", data);
        return answer;
    }

    /** POST practiceSubjectAnalytics: per subject, right, wrong and skipped answers and the share of questions answered. */
    private JsonObject analytics(RestServer.Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject subject : subjectsOf(c.bodyInt("gradeId"))) {
            int total = 0;
            int correct = 0;
            int wrong = 0;
            int skipped = 0;
            for (JsonObject q : store.practiceQuestions.values()) {
                if (i(q, "subjectId") != i(subject, "subjectId")) {
                    continue;
                }
                total++;
                Store.PracticeRow row = store.practiceRow(c.bodyInt("userId"), i(q, "questionId"), false);
                if (row != null && row.answered == 1) {
                    correct += row.score;
                    wrong += 1 - row.score;
                } else if (row != null && row.visited == 1) {
                    skipped++;
                }
            }
            data.add(obj("subject", Json.s(subject, "title"), "answeredCorrect", correct, "answeredWrong", wrong,
                    "skipped", skipped, "percentCompleted", total == 0 ? 0 : (correct + wrong) * 100 / total));
        }
        JsonObject answer = ok(data.size() + " subjects");
        answer.add("data", data);
        return answer;
    }
}
