// Part of the stand-in for the app's REST backend (see RestServer): test series. Blueprints, available
// tests, enrolment (refused for a priced test without a paid order or an active plan), the attempt with
// its per-question answers, scoring from the answer key with the exam type's positive and negative
// marks, and the result, section summary and analytics across everyone who submitted the quiz.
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

final class TestApi {

    private final Store store;

    private TestApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, RestServer.Route> routes, Store store) {
        TestApi api = new TestApi(store);
        routes.put("bluePrintList", api::bluePrintList);
        routes.put("availableTest", api::availableTest);
        routes.put("enrolledTest", c -> api.subscriptions(c, false));
        routes.put("completedTest", c -> api.subscriptions(c, true));
        routes.put("enrollNow", api::enrollNow);
        routes.put("availableTestDetailsView", api::detailsView);
        routes.put("testSectionQuestionNumbers", api::attempt);
        routes.put("submitTestQuestion", api::submitQuestion);
        routes.put("submitTest", api::submitTest);
        routes.put("resultTest", api::result);
        routes.put("testSummary", c -> api.sectionRows(c, false));
        routes.put("detailTest", c -> api.sectionRows(c, true));
        routes.put("quizSummaryAnalyticsTest", api::analytics);
        routes.put("test_question_feedback", c -> FeedApi.record(store, "test_question_feedback", c.body));
    }

    /** GET bluePrintList/{gradeId} */
    private JsonObject bluePrintList(RestServer.Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject bp : store.blueprints.values()) {
            if (i(bp, "gradeId") == c.argInt(0)) {
                data.add(bp);
            }
        }
        JsonObject answer = ok(data.size() + " blueprints");
        answer.add("data", data);
        return answer;
    }

    private JsonObject testEntity(JsonObject test, int userId) {
        JsonObject t = Json.copy(test, "quizzes");
        int testId = i(test, "testId");
        t.addProperty("alreadySubscribed", store.enrolledInTest(userId, testId) || store.boughtTest(userId, testId) ? 1 : 0);
        return t;
    }

    private JsonObject quizEntity(JsonObject quiz) {
        JsonObject q = Json.copy(quiz, "questions");
        q.add("lgblueprintmasterEntity", store.blueprints.get(i(quiz, "bluePrintMasterId")));
        return q;
    }

    private boolean usesBlueprint(JsonObject test, int bluePrintId) {
        for (JsonObject quiz : Json.list(test, "quizzes")) {
            if (i(quiz, "bluePrintMasterId") == bluePrintId) {
                return true;
            }
        }
        return false;
    }

    /** POST availableTest: the grade's tests (of the blueprint, when one is sent), marked alreadySubscribed for the user. */
    private JsonObject availableTest(RestServer.Call c) {
        int bluePrintId = c.bodyInt("bluePrintId");
        JsonArray tests = new JsonArray();
        for (JsonObject test : store.tests.values()) {
            if (i(test, "gradeId") == c.bodyInt("gradeId") && (bluePrintId == 0 || usesBlueprint(test, bluePrintId))) {
                tests.add(testEntity(test, c.bodyInt("userId")));
            }
        }
        String description = tests.size() == 0 ? "No tests found" : tests.size() + " tests";
        JsonObject answer = ok(description);
        answer.add("data", obj("isTestExist", tests.size() != 0, "description", description, "count", tests.size(),
                "lgtestEntities", tests));
        return answer;
    }

    private JsonObject subscriptionEntity(Store.Enrolment e) {
        JsonObject quiz = store.quizzes.get(e.testQuizId);
        return obj("testId", e.testId, "testQuizId", e.testQuizId, "gradeId", e.gradeId,
                "testQuizSubscriptionStatusId", e.statusId, "score", Math.round(e.score()),
                "lgtestEntity", testEntity(store.tests.get(e.testId), e.userId), "lgtestquizEntity", quizEntity(quiz));
    }

    /** POST enrolledTest / completedTest: the user's quizzes not yet submitted, or submitted ones with their score. */
    private JsonObject subscriptions(RestServer.Call c, boolean completed) {
        int bluePrintId = c.bodyInt("bluePrintId");
        JsonArray data = new JsonArray();
        for (Store.Enrolment e : store.enrolments) {
            JsonObject quiz = store.quizzes.get(e.testQuizId);
            if (e.userId == c.bodyInt("userId") && (e.statusId == 3) == completed
                    && (c.bodyInt("gradeId") == 0 || e.gradeId == c.bodyInt("gradeId"))
                    && (bluePrintId == 0 || i(quiz, "bluePrintMasterId") == bluePrintId)) {
                data.add(subscriptionEntity(e));
            }
        }
        JsonObject answer = ok(data.size() + (completed ? " completed tests" : " enrolled tests"));
        answer.add("data", data);
        return answer;
    }

    /** PUT enrollNow/{userId}/{testId}: free tests, bought tests and plan subscribers only. */
    private JsonObject enrollNow(RestServer.Call c) {
        Store.User u = store.user(c.argInt(0));
        JsonObject test = store.tests.get(c.argInt(1));
        if (u == null || test == null) {
            return fail(u == null ? "Unknown user" : "Test not found");
        }
        int price = i(test.getAsJsonObject("lgtestpricecategoryEntity"), "priceAmount");
        if (price > 0 && !store.boughtTest(u.userId, i(test, "testId")) && !u.subscribed()) {
            return fail("Please buy this test or take a subscription to enrol");
        }
        if (store.enrolledInTest(u.userId, i(test, "testId"))) {
            return ok("You are already enrolled in this test");
        }
        store.enrol(u, test);
        return ok("Enrolled in " + Json.s(test, "title"));
    }

    /** GET availableTestDetailsView/{testId}: the test's quizzes with their blueprint and sections. */
    private JsonObject detailsView(RestServer.Call c) {
        JsonObject test = store.tests.get(c.argInt(0));
        if (test == null) {
            return fail("Test not found");
        }
        JsonArray data = new JsonArray();
        for (JsonObject quiz : Json.list(test, "quizzes")) {
            data.add(quizEntity(quiz));
        }
        JsonObject answer = ok(data.size() + " quizzes");
        answer.add("data", data);
        return answer;
    }

    private static Store.Answer answerOf(Store.Enrolment e, JsonObject question) {
        Store.Answer a = e.answers.get(i(question, "questionId"));
        return a == null ? new Store.Answer() : a;
    }

    /** The attempt in the shape of the client's LgtestquizscoreEntity: sections sorted, answers section by section. */
    private JsonObject scoreEntity(Store.Enrolment e) {
        JsonObject quiz = store.quizzes.get(e.testQuizId);
        int scoreId = store.enrolments.indexOf(e) + 1;
        JsonArray sections = new JsonArray();
        for (JsonObject section : store.sections(quiz)) {
            int sectionId = i(section, "bluePrintSectionId");
            int[] progress = e.sections.containsKey(sectionId) ? e.sections.get(sectionId) : new int[2];
            sections.add(obj("testQuizSectionId", scoreId * 100 + sectionId, "testQuizId", e.testQuizId,
                    "testQuizScoreId", scoreId, "bluePrintSectionId", sectionId, "sectionTimeTaken", progress[0],
                    "questionIndex", progress[1], "lgblueprintsectionEntity", section));
        }
        JsonArray answers = new JsonArray();
        for (JsonObject q : store.quizQuestions(quiz)) {
            Store.Answer a = answerOf(e, q);
            answers.add(obj("quizAnswerId", scoreId * 1000 + answers.size(), "testQuizScoreId", scoreId,
                    "testQuizId", e.testQuizId, "submittedBy", e.userId, "bluePrintSectionId", i(q, "bluePrintSectionId"),
                    "questionId", i(q, "questionId"), "questionTypeId", i(q, "questionTypeId"), "userAnswer", a.userAnswer,
                    "answeredCorrect", a.correct ? 1 : 0, "answeredWrong", a.attempted() && !a.correct ? 1 : 0,
                    "skipped", a.attempted() ? 0 : 1, "score", Math.round(a.score), "markForReview", a.markForReview,
                    "visited", a.visited, "questionTimeTaken", a.questionTimeTaken, "lgtestquestionsEntity", q));
        }
        return obj("testQuizScoreId", scoreId, "testQuizId", e.testQuizId, "testId", e.testId, "submittedBy", e.userId,
                "stateId", i(quiz, "stateId"), "languageId", i(quiz, "languageId"), "gradeId", e.gradeId,
                "sectionIndex", e.sectionIndex, "totalTimeTaken", e.totalTimeTaken, "dateCreated", e.dateCreated,
                "dateModified", e.dateSubmitted, "lguserinfoonlyEntity", Store.info(store.user(e.userId)),
                "lgtestquizsectionEntities", sections, "lgtestquizanswerEntities", answers);
    }

    /** GET testSectionQuestionNumbers/{testQuizId}/{userId}: the attempt to take or resume; enrolled users only. */
    private JsonObject attempt(RestServer.Call c) {
        Store.Enrolment e = store.enrolment(c.argInt(1), c.argInt(0));
        if (e == null) {
            return fail("You are not enrolled in this test");
        }
        if (e.statusId == 3) {
            return fail("This test has already been submitted");
        }
        JsonObject answer = ok("Questions found");
        answer.add("data", scoreEntity(e));
        return answer;
    }

    /** POST submitTestQuestion: saves one answer (scored here from the answer key) and the section's progress. */
    private JsonObject submitQuestion(RestServer.Call c) {
        Store.Enrolment e = store.enrolment(c.bodyInt("submittedBy"), c.bodyInt("testQuizId"));
        if (e == null) {
            return fail("You are not enrolled in this test");
        }
        if (e.statusId == 3) {
            return fail("This test has already been submitted");
        }
        JsonObject quiz = store.quizzes.get(e.testQuizId);
        JsonObject question = null;
        for (JsonObject q : Json.list(quiz, "questions")) {
            if (i(q, "questionId") == c.bodyInt("questionId")) {
                question = q;
            }
        }
        if (question == null) {
            return fail("This question is not part of the test");
        }
        Store.Answer a = e.answers.get(i(question, "questionId"));
        if (a == null) {
            a = new Store.Answer();
            e.answers.put(i(question, "questionId"), a);
        }
        a.userAnswer = c.bodyString("userAnswer") == null ? "" : c.bodyString("userAnswer");
        a.markForReview = c.bodyInt("markForReview");
        a.visited = c.bodyInt("visited");
        a.questionTimeTaken = c.bodyInt("questionTimeTaken");
        a.correct = Scoring.correct(question, a.userAnswer);
        a.score = Scoring.marks(question, i(store.blueprints.get(i(quiz, "bluePrintMasterId")), "examTypeId"), a.userAnswer);
        JsonObject section = c.body.getAsJsonObject("lgSubmitTestQuestionSection");
        if (section != null) {
            e.sections.put(i(section, "bluePrintSectionId"),
                    new int[]{i(section, "sectionTimeTaken"), i(section, "questionIndex")});
        }
        e.totalTimeTaken = c.bodyInt("totalTimeTaken");
        e.sectionIndex = c.bodyInt("sectionIndex");
        e.statusId = 2;
        return ok("Answer saved");
    }

    /** PUT submitTest/{userId}/{testQuizId}: closes the attempt; its score is the sum of the answers' marks. */
    private JsonObject submitTest(RestServer.Call c) {
        Store.Enrolment e = store.enrolment(c.argInt(0), c.argInt(1));
        if (e == null) {
            return fail("You are not enrolled in this test");
        }
        if (e.statusId != 3) {
            e.statusId = 3;
            e.dateSubmitted = System.currentTimeMillis();
        }
        return ok("Test submitted. Your score is " + Math.round(e.score()));
    }

    private Store.Enrolment submitted(RestServer.Call c) {
        Store.Enrolment e = store.enrolment(c.argInt(1), c.argInt(0));
        return e != null && e.statusId == 3 ? e : null;
    }

    /** GET resultTest/{testQuizId}/{userId}: the submitted attempt with every question and explanation. */
    private JsonObject result(RestServer.Call c) {
        Store.Enrolment e = submitted(c);
        JsonObject answer = e == null ? fail("This test has not been submitted yet") : ok("Result found");
        JsonArray data = new JsonArray();
        if (e != null) {
            data.add(scoreEntity(e));
        }
        answer.add("data", data);
        return answer;
    }

    /**
     * GET testSummary/{testQuizId}/{userId} (score, attempted, accuracy, time per section) and
     * GET detailTest/{testQuizId}/{userId} (correct, incorrect, skipped per section).
     */
    private JsonObject sectionRows(RestServer.Call c, boolean details) {
        Store.Enrolment e = submitted(c);
        if (e == null) {
            return fail("This test has not been submitted yet");
        }
        JsonObject quiz = store.quizzes.get(e.testQuizId);
        JsonArray data = new JsonArray();
        for (JsonObject section : store.sections(quiz)) {
            int sectionId = i(section, "bluePrintSectionId");
            float score = 0;
            int count = 0;
            int attempted = 0;
            int correct = 0;
            for (JsonObject q : store.quizQuestions(quiz)) {
                if (i(q, "bluePrintSectionId") == sectionId) {
                    Store.Answer a = answerOf(e, q);
                    count++;
                    score += a.score;
                    attempted += a.attempted() ? 1 : 0;
                    correct += a.correct ? 1 : 0;
                }
            }
            JsonObject row = obj("userId", e.userId, "testQuizId", e.testQuizId, "bluePrintSectionId", sectionId,
                    "lguserinfoEntity", Store.info(store.user(e.userId)), "lgblueprintsectionEntity", section);
            if (details) {
                row.addProperty("testQuizDetailSummaryId", data.size() + 1);
                row.addProperty("quizQuestionCount", count);
                row.addProperty("correctCount", correct);
                row.addProperty("incorrectCount", attempted - correct);
                row.addProperty("skippedCount", count - attempted);
            } else {
                int[] progress = e.sections.containsKey(sectionId) ? e.sections.get(sectionId) : new int[2];
                row.addProperty("testQuizSummaryId", data.size() + 1);
                row.addProperty("score", Math.round(score));
                row.addProperty("attempted", attempted);
                row.addProperty("notAttempted", count - attempted);
                row.addProperty("accuracy", attempted == 0 ? 0 : correct * 100 / attempted);
                row.addProperty("timeTaken", progress[0]);
            }
            data.add(row);
        }
        JsonObject answer = ok(data.size() + " sections");
        answer.add("data", data);
        return answer;
    }

    /** GET quizSummaryAnalyticsTest/{testQuizId}/{userId}: rank, percentile, best and average among all who submitted. */
    private JsonObject analytics(RestServer.Call c) {
        Store.Enrolment mine = submitted(c);
        if (mine == null) {
            return fail("This test has not been submitted yet");
        }
        List<Store.Enrolment> takers = new ArrayList<>();
        for (Store.Enrolment e : store.enrolments) {
            if (e.testQuizId == mine.testQuizId && e.statusId == 3) {
                takers.add(e);
            }
        }
        float myScore = mine.score();
        int above = 0;
        int notAbove = 0;
        float top = Float.NEGATIVE_INFINITY;
        float sum = 0;
        for (Store.Enrolment e : takers) {
            float score = e.score();
            above += score > myScore ? 1 : 0;
            notAbove += score <= myScore ? 1 : 0;
            top = Math.max(top, score);
            sum += score;
        }
        int attempted = 0;
        int correct = 0;
        for (Store.Answer a : mine.answers.values()) {
            attempted += a.attempted() ? 1 : 0;
            correct += a.correct ? 1 : 0;
        }
        JsonObject answer = ok("Analytics found");
        answer.add("data", obj("testScoreBoardId", store.enrolments.indexOf(mine) + 1, "testQuizId", mine.testQuizId,
                "userId", mine.userId, "score", Math.round(myScore), "rank", above + 1, "attempted", takers.size(),
                "accuracy", attempted == 0 ? 0 : correct * 100 / attempted, "percentage", notAbove * 100 / takers.size(),
                "topScore", Math.round(top), "averageScore", Math.round(sum / takers.size()),
                "lguserinfoEntity", Store.info(store.user(mine.userId)),
                "lgtestquizEntity", quizEntity(store.quizzes.get(mine.testQuizId))));
        return answer;
    }
}
