// Part of the stand-in for the app's REST backend (see RestServer): the state it keeps in memory. The
// catalogue is read from the seed files in /stubdata/ and kept as the JSON the client reads; users,
// enrolments with their answers, practice progress, orders, the gems ledger, ThoughtBox posts and the
// messages users send are kept in the classes below.
package com.lg.aiims.stubs;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.lg.aiims.stubs.Json.i;
import static com.lg.aiims.stubs.Json.list;

final class Store {

    static final int REFERRAL_CASH = 25;
    static final int DAILY_BONUS_CASH = 5;

    String baseUrl;

    // the app's release in the store: an older app is asked to update (see RestServer.publishAppVersion)
    String latestAppVersion;
    final String storeUrl;

    // catalogue (seed data, as the client reads it)
    final List<JsonObject> regions;
    final Map<Integer, JsonObject> grades = new LinkedHashMap<>();
    final Map<Integer, JsonObject> subjects = new LinkedHashMap<>();
    final Map<Integer, JsonObject> examTypes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> blueprints = new LinkedHashMap<>();
    final Map<Integer, JsonObject> tests = new LinkedHashMap<>();
    final Map<Integer, JsonObject> quizzes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> practiceQuestions = new LinkedHashMap<>();
    final List<JsonObject> miniQuiz;
    final List<JsonObject> currentAffairs;
    final List<JsonObject> content;
    final List<JsonObject> news;
    final List<JsonObject> announcements;
    final List<JsonObject> offers;
    final List<JsonObject> plans;

    // state
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Enrolment> enrolments = new ArrayList<>();
    final Map<String, PracticeRow> practiceRows = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<CashEntry> cash = new ArrayList<>();
    final List<BoardQuestion> board = new ArrayList<>();
    /** Question, content, app feedback and contact messages as they were sent, each with a "kind". */
    final List<JsonObject> messages = new ArrayList<>();

    int nextUserId;
    int nextOrderId = 1;
    int nextBoardQuestionId;
    int nextBoardAnswerId;

    static final class User {
        int userId;
        String socialLoginId;
        String loginType;
        String fName;
        String lName;
        String emailId;
        String profileImage;
        String voucherCode;
        String redeemedVoucherCode = "";
        int testPurchaseCount;
        String deviceToken;
        String contactNo = "";
        String billingName = "";
        String billingAddress = "";
        String billingCity = "";
        String billingState = "";
        String billingZip = "";
        int stateId;
        int languageId;
        int gradeId;
        int subjectId;
        long lastMiniQuizDate;
        String bonusOfferedDay;
        String bonusClaimedDay;
        int testSubscriptionTypeId;
        long testSubscriptionStartDate;
        long testSubscriptionEndDate;
        int availableCash;
        int usedCash;
        int earnedCash;

        boolean subscribed() {
            return testSubscriptionEndDate > System.currentTimeMillis();
        }
    }

    /** A user's place in one test quiz: status 1 enrolled, 2 in progress, 3 submitted. */
    static final class Enrolment {
        int userId;
        int testId;
        int testQuizId;
        int gradeId;
        int statusId = 1;
        long dateCreated;
        long dateSubmitted;
        int totalTimeTaken;
        int sectionIndex;
        /** bluePrintSectionId -> {sectionTimeTaken, questionIndex} */
        final Map<Integer, int[]> sections = new LinkedHashMap<>();
        /** questionId -> answer */
        final Map<Integer, Answer> answers = new LinkedHashMap<>();

        float score() {
            float total = 0;
            for (Answer a : answers.values()) {
                total += a.score;
            }
            return total;
        }
    }

    static final class Answer {
        String userAnswer = "";
        boolean correct;
        float score;
        int markForReview;
        int visited;
        int questionTimeTaken;

        boolean attempted() {
            return !Json.blank(userAnswer) && !"null".equals(userAnswer.trim());
        }
    }

    /** Practice progress of one user on one question; serialised as is (the client's Quizdata). */
    static final class PracticeRow {
        int questionId;
        int userId;
        int visited;
        int answered;
        int bookMarked;
        String userAnswer;
        int score;
    }

    static final class Order {
        int orderId;
        String transactionId;
        int userId;
        int gradeId;
        int testId;
        int planTypeId;
        int noOfDays;
        int actualAmount;
        int discount;
        int finalAmount;
        String paymentMode;
        String cardName;
        String orderStatus;
        long dateCreated;
        String transDate;
        String bankRefNo;
        boolean paid;
    }

    /** One line of the gems ledger; serialised as is (the client's CashTransactionContent). */
    static final class CashEntry {
        transient int userId;
        String cashNote;
        Long dateCreated;
        int addedCash;
        int newCash;
    }

    /** A ThoughtBox question; statusId 2 = closed. Field names are the client's BBQuestionEntities keys. */
    static final class BoardQuestion {
        int questionId;
        int askedBy;
        int stateId;
        int languageId;
        int gradeId;
        int subjectId;
        String question;
        int statusId = 1;
        long dateCreated;
        long dateModified;
        int likeCount;
        int inAppropriateCount;
        int inCompleteCount;
        int inCorrectCount;
        int spamCount;
        List<BoardAnswer> lgbbanswerEntities = new ArrayList<>();
        List<Feedback> lgbbquestionfeedbacks = new ArrayList<>();
        transient Set<Integer> spamBy = new LinkedHashSet<>();
    }

    static final class BoardAnswer {
        int answerId;
        int questionId;
        int answeredBy;
        String answer;
        long dateCreated;
        long dateModified;
        int likeCount;
        int inAppropriateCount;
        int inCompleteCount;
        int inCorrectCount;
        List<Feedback> lgbbAnswerFeedbacks = new ArrayList<>();
    }

    static final class Feedback {
        int questionId;
        int answerId;
        int feedbackBy;
        int favourite;
        int inappropriate;
        int incorrect;
        int incomplete;
        long dateCreated;
    }

    Store() {
        JsonObject catalog = Json.load("catalog.json").getAsJsonObject();
        JsonObject testData = Json.load("tests.json").getAsJsonObject();
        JsonObject quizData = Json.load("quizzes.json").getAsJsonObject();
        JsonObject feeds = Json.load("feeds.json").getAsJsonObject();
        regions = list(catalog, "regions");
        latestAppVersion = Json.s(catalog, "latestAppVersion");
        storeUrl = Json.s(catalog, "storeUrl");
        miniQuiz = list(quizData, "miniQuiz");
        currentAffairs = list(quizData, "currentAffairs");
        content = list(Json.load("content.json").getAsJsonArray());
        news = list(feeds, "news");
        announcements = list(feeds, "announcements");
        offers = list(feeds, "offers");
        plans = list(Json.load("plans.json").getAsJsonArray());

        for (JsonObject group : list(Json.load("practice.json").getAsJsonArray())) {
            for (JsonObject q : list(group, "questions")) {
                for (String key : new String[]{"stateId", "languageId", "gradeId", "subjectId", "chapterId"}) {
                    q.addProperty(key, i(group, key));
                }
                withType(q);
                practiceQuestions.put(i(q, "questionId"), q);
            }
        }
        for (JsonObject e : list(testData, "examTypes")) {
            examTypes.put(i(e, "examTypeId"), e);
        }
        for (JsonObject bp : list(testData, "blueprints")) {
            int marks = 0;
            int time = 0;
            List<JsonObject> sections = list(bp, "lgblueprintsectionEntities");
            for (JsonObject section : sections) {
                marks += i(section, "sectionMarks");
                time += i(section, "sectionTime");
            }
            bp.addProperty("totalMarks", marks);
            bp.addProperty("totalTime", time);
            bp.addProperty("sectionCount", sections.size());
            bp.add("lgexamtypeEntity", examTypes.get(i(bp, "examTypeId")));
            blueprints.put(i(bp, "bluePrintMasterId"), bp);
        }
        for (JsonObject test : list(testData, "tests")) {
            List<JsonObject> testQuizzes = list(test, "quizzes");
            test.addProperty("quizCount", testQuizzes.size());
            for (JsonObject quiz : testQuizzes) {
                JsonObject bp = blueprints.get(i(quiz, "bluePrintMasterId"));
                quiz.addProperty("testId", i(test, "testId"));
                quiz.addProperty("testTitle", Json.s(test, "title"));
                quiz.addProperty("gradeId", i(test, "gradeId"));
                quiz.addProperty("stateId", i(test, "stateId"));
                quiz.addProperty("languageId", i(test, "languageId"));
                quiz.addProperty("questionCount", list(quiz, "questions").size());
                quiz.addProperty("addedQuestionCount", list(quiz, "questions").size());
                quiz.addProperty("totalMarks", i(bp, "totalMarks"));
                quiz.addProperty("totalTime", i(bp, "totalTime"));
                quiz.addProperty("testQuizStatusId", 1);
                for (JsonObject q : list(quiz, "questions")) {
                    withType(q);
                }
                quizzes.put(i(quiz, "testQuizId"), quiz);
            }
            tests.put(i(test, "testId"), test);
        }
        for (JsonObject grade : list(catalog, "grades")) {
            countGrade(grade);
            grades.put(i(grade, "gradeId"), grade);
        }

        for (User u : Json.GSON.<List<User>>fromJson(Json.load("users.json"), new TypeToken<List<User>>() { }.getType())) {
            users.put(u.userId, u);
            nextUserId = Math.max(nextUserId, u.userId + 1);
        }
        for (BoardQuestion q : Json.GSON.<List<BoardQuestion>>fromJson(Json.load("board.json"), new TypeToken<List<BoardQuestion>>() { }.getType())) {
            board.add(q);
            nextBoardQuestionId = Math.max(nextBoardQuestionId, q.questionId + 1);
            for (BoardAnswer a : q.lgbbanswerEntities) {
                nextBoardAnswerId = Math.max(nextBoardAnswerId, a.answerId + 1);
            }
        }
    }

    private static void withType(JsonObject question) {
        question.add("lgquestiontypeEntity", Json.obj("questiontypeId", i(question, "questionTypeId")));
    }

    /** Fills a grade's and its subjects' and chapters' counts from the practice questions, tests and content. */
    private void countGrade(JsonObject grade) {
        int gradeId = i(grade, "gradeId");
        int gradePractice = 0;
        List<JsonObject> gradeSubjects = list(grade, "lgsubjectEntities");
        for (JsonObject subject : gradeSubjects) {
            int subjectId = i(subject, "subjectId");
            int subjectPractice = 0;
            for (JsonObject chapter : list(subject, "lgpracticechapterEntities")) {
                int count = 0;
                for (JsonObject q : practiceQuestions.values()) {
                    count += i(q, "chapterId") == i(chapter, "chapterId") ? 1 : 0;
                }
                chapter.addProperty("questionCount", count);
                chapter.addProperty("practiceQuestionCount", count);
                subjectPractice += count;
            }
            subject.addProperty("questionCount", subjectPractice);
            subject.addProperty("practiceQuestionCount", subjectPractice);
            subject.addProperty("studyGuideCount", countContent(gradeId, subjectId, 1));
            subject.addProperty("videoCount", countContent(gradeId, subjectId, 2));
            subject.addProperty("audioCount", countContent(gradeId, subjectId, 3));
            subjects.put(subjectId, subject);
            gradePractice += subjectPractice;
        }
        int testCount = 0;
        for (JsonObject test : tests.values()) {
            testCount += i(test, "gradeId") == gradeId ? 1 : 0;
        }
        grade.addProperty("subjectCount", gradeSubjects.size());
        grade.addProperty("questionCount", gradePractice);
        grade.addProperty("practiceQuestionCount", gradePractice);
        grade.addProperty("testCount", testCount);
        grade.addProperty("articleCount", countContent(gradeId, 0, 1));
        grade.addProperty("videoCount", countContent(gradeId, 0, 2));
        grade.addProperty("audioCount", countContent(gradeId, 0, 3));
    }

    /** Content items of a grade (and subject, unless 0) of one type: 1 article, 2 video, 3 audio. */
    int countContent(int gradeId, int subjectId, int typeId) {
        int count = 0;
        for (JsonObject c : content) {
            if (i(c, "gradeId") == gradeId && (subjectId == 0 || i(c, "subjectId") == subjectId) && i(c, "typeId") == typeId) {
                count++;
            }
        }
        return count;
    }

    User user(int userId) {
        return users.get(userId);
    }

    /** The user's fields in the shape of the client's LguserinfoEntity. */
    static JsonObject info(User u) {
        if (u == null) {
            return null;
        }
        return Json.obj("userId", u.userId, "fName", u.fName, "lName", u.lName, "emailId", u.emailId,
                "profileImage", u.profileImage, "loginType", u.loginType, "voucherCode", u.voucherCode,
                "redeemedVoucherCode", u.redeemedVoucherCode, "testPurchaseCount", u.testPurchaseCount);
    }

    /** Adds (or, when negative, takes) gems and writes the ledger line. */
    void addCash(User u, int amount, String note) {
        u.availableCash += amount;
        if (amount >= 0) {
            u.earnedCash += amount;
        } else {
            u.usedCash -= amount;
        }
        CashEntry entry = new CashEntry();
        entry.userId = u.userId;
        entry.cashNote = note;
        entry.dateCreated = System.currentTimeMillis();
        entry.addedCash = amount;
        entry.newCash = u.availableCash;
        cash.add(entry);
    }

    Enrolment enrolment(int userId, int testQuizId) {
        for (Enrolment e : enrolments) {
            if (e.userId == userId && e.testQuizId == testQuizId) {
                return e;
            }
        }
        return null;
    }

    boolean enrolledInTest(int userId, int testId) {
        for (Enrolment e : enrolments) {
            if (e.userId == userId && e.testId == testId) {
                return true;
            }
        }
        return false;
    }

    boolean boughtTest(int userId, int testId) {
        for (Order o : orders.values()) {
            if (o.paid && o.userId == userId && o.testId == testId) {
                return true;
            }
        }
        return false;
    }

    /** Enrols the user in every quiz of the test that they are not enrolled in yet. */
    void enrol(User u, JsonObject test) {
        for (JsonObject quiz : list(test, "quizzes")) {
            if (enrolment(u.userId, i(quiz, "testQuizId")) == null) {
                Enrolment e = new Enrolment();
                e.userId = u.userId;
                e.testId = i(test, "testId");
                e.testQuizId = i(quiz, "testQuizId");
                e.gradeId = i(test, "gradeId");
                e.dateCreated = System.currentTimeMillis();
                enrolments.add(e);
            }
        }
    }

    /** The test quiz's questions in the order the client indexes them: section by section. */
    List<JsonObject> quizQuestions(JsonObject quiz) {
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonObject section : sections(quiz)) {
            for (JsonObject q : list(quiz, "questions")) {
                if (i(q, "bluePrintSectionId") == i(section, "bluePrintSectionId")) {
                    ordered.add(q);
                }
            }
        }
        return ordered;
    }

    /** The blueprint sections of a quiz, sorted by bluePrintSectionId. */
    List<JsonObject> sections(JsonObject quiz) {
        List<JsonObject> sections = list(blueprints.get(i(quiz, "bluePrintMasterId")), "lgblueprintsectionEntities");
        sections.sort((a, b) -> i(a, "bluePrintSectionId") - i(b, "bluePrintSectionId"));
        return sections;
    }

    PracticeRow practiceRow(int userId, int questionId, boolean create) {
        String key = userId + ":" + questionId;
        PracticeRow row = practiceRows.get(key);
        if (row == null && create) {
            row = new PracticeRow();
            row.userId = userId;
            row.questionId = questionId;
            practiceRows.put(key, row);
        }
        return row;
    }

    BoardQuestion boardQuestion(int questionId) {
        for (BoardQuestion q : board) {
            if (q.questionId == questionId) {
                return q;
            }
        }
        return null;
    }

    /** Whether two epoch-millisecond times fall on the same calendar day (local time). */
    static boolean sameDay(long a, long b) {
        return day(a).equals(day(b));
    }

    static String day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) + "-" + c.get(Calendar.DAY_OF_YEAR);
    }

    static String today() {
        return day(System.currentTimeMillis());
    }
}
