// Part of the stand-in for the app's REST backend (see RestServer): the study guide (articles, audio,
// video) with its download count and the articles' PDF files, the daily mini quiz (which locks until the next day), current-affairs
// quizzes, news and announcements, and the messages users send (question reports, app feedback, contact).
package com.lg.aiims.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.lg.aiims.stubs.Json.i;
import static com.lg.aiims.stubs.Json.obj;
import static com.lg.aiims.stubs.RestServer.fail;
import static com.lg.aiims.stubs.RestServer.ok;

final class FeedApi {

    static final int MINI_QUIZ_QUESTIONS = 10;

    private final Store store;

    private FeedApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, RestServer.Route> routes, Store store) {
        FeedApi api = new FeedApi(store);
        routes.put("content_search", api::content);
        routes.put("content_feedback", api::contentFeedback);
        routes.put("get_mini_quiz_question", api::miniQuiz);
        routes.put("get_current_affair_quiz_list", api::currentAffairs);
        routes.put("get_current_affair_quiz_question", api::currentAffairQuestions);
        routes.put("news", c -> api.feed(c, store.news, "No news found"));
        routes.put("announcement", c -> api.feed(c, store.announcements, "No announcements"));
        routes.put("send_FeedBack", c -> api.message(c, "send_FeedBack", "feedback"));
        routes.put("contactUs", c -> api.message(c, "contactUs", "message"));
    }

    /** Keeps a message as it was sent (B14, D9 question reports) and thanks the user. */
    static JsonObject record(Store store, String kind, JsonObject body) {
        JsonObject kept = body.deepCopy();
        kept.addProperty("kind", kind);
        kept.addProperty("dateCreated", System.currentTimeMillis());
        store.messages.add(kept);
        return ok("Thanks for your feedback");
    }

    private static boolean sameCourse(JsonObject item, JsonObject request) {
        return i(item, "stateId") == i(request, "stateId") && i(item, "languageId") == i(request, "languageId")
                && i(item, "gradeId") == i(request, "gradeId");
    }

    /** POST content_search: the course's items of one type (1 article, 2 video, 3 audio), of the subject when one is sent. */
    private JsonObject content(RestServer.Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.content) {
            if (sameCourse(item, c.body) && i(item, "typeId") == c.bodyInt("typeId")
                    && (c.bodyInt("subjectId") == 0 || i(item, "subjectId") == c.bodyInt("subjectId"))) {
                items.add(item);
            }
        }
        String description = items.isEmpty() ? "No content found" : items.size() + " items";
        JsonObject answer = ok(description);
        answer.add("data", obj("count", items.size(), "description", description, "contentExist", !items.isEmpty(),
                "lgcontentEntities", Json.array(items)));
        return answer;
    }

    /**
     * GET content/{stateId}/{languageId}/{gradeId}/article/{name}.pdf (the aiims.contentUrl host): the article's
     * PDF, a one-page document with its title and description. Audio and video files are not kept here.
     */
    static void serveFile(HttpExchange exchange, String[] segments, Store store) throws IOException {
        if (segments.length == 6 && "article".equals(segments[4])) {
            for (JsonObject item : store.content) {
                String file = new String(Base64.getDecoder().decode(Json.s(item, "filename")), StandardCharsets.UTF_8)
                        .replace(".article", ".pdf");
                if (i(item, "typeId") == 1 && file.equals(segments[5])
                        && (i(item, "stateId") + "/" + i(item, "languageId") + "/" + i(item, "gradeId"))
                        .equals(segments[1] + "/" + segments[2] + "/" + segments[3])) {
                    byte[] pdf = pdf(Json.s(item, "title"), Json.s(item, "description"));
                    exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                    exchange.sendResponseHeaders(200, pdf.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(pdf);
                    }
                    return;
                }
            }
        }
        RestServer.send(exchange, 404, "text/plain; charset=utf-8", "No such file");
    }

    /** A one-page PDF showing two lines of text (Latin-1, parentheses and backslashes escaped). */
    private static byte[] pdf(String title, String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + escape(title) + ") Tj 0 -28 Td /F1 12 Tf (" + escape(text) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int k = 0; k < objects.length; k++) {
            offsets[k] = pdf.length();
            pdf.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String text) {
        return (text == null ? "" : text).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** POST content_feedback: sent when an item is opened or played; counts it. */
    private JsonObject contentFeedback(RestServer.Call c) {
        for (JsonObject item : store.content) {
            if (i(item, "contentId") == c.bodyInt("contentId")) {
                item.addProperty("likeCount", i(item, "likeCount") + 1);
                record(store, "content_feedback", c.body);
                JsonObject row = obj("contentId", c.bodyInt("contentId"), "userId", c.bodyInt("userId"),
                        "feedback", c.bodyInt("favourite"), "dateCreated", System.currentTimeMillis());
                JsonObject answer = ok("Counted");
                answer.add("data", obj("count", 1, "description", "Counted", "isContentFeedbackExist", true,
                        "lgcontentfeedbackEntities", new JsonObject[]{row}));
                return answer;
            }
        }
        return fail("Content not found");
    }

    /** POST get_mini_quiz_question: up to ten questions of the grade's pool; the next quiz opens at midnight. */
    private JsonObject miniQuiz(RestServer.Call c) {
        Store.User u = store.user(c.bodyInt("userId"));
        if (u == null) {
            return fail("Unknown user");
        }
        if (u.lastMiniQuizDate > System.currentTimeMillis()) {
            JsonObject answer = fail("You have taken today's mini quiz");
            answer.add("data", new JsonArray());
            return answer;
        }
        JsonArray data = new JsonArray();
        for (JsonObject pool : store.miniQuiz) {
            if (i(pool, "gradeId") == c.bodyInt("gradeId")) {
                for (JsonObject q : Json.list(pool, "questions")) {
                    if (data.size() < MINI_QUIZ_QUESTIONS) {
                        JsonObject question = q.deepCopy();
                        question.addProperty("gradeId", i(pool, "gradeId"));
                        question.add("lgquestiontypeEntity", obj("questiontypeId", i(q, "questionTypeId")));
                        data.add(question);
                    }
                }
            }
        }
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        u.lastMiniQuizDate = midnight.getTimeInMillis();
        JsonObject answer = ok(data.size() + " questions");
        answer.add("data", data);
        answer.addProperty("questionIndex", 0);
        return answer;
    }

    /** GET get_current_affair_quiz_list/{gradeId}: newest first. */
    private JsonObject currentAffairs(RestServer.Call c) {
        List<JsonObject> quizzes = new ArrayList<>();
        for (JsonObject quiz : store.currentAffairs) {
            if (i(quiz, "gradeId") == c.argInt(0)) {
                StringBuilder ids = new StringBuilder();
                for (JsonObject q : Json.list(quiz, "questions")) {
                    ids.append(ids.length() == 0 ? "" : ",").append(i(q, "questionId"));
                }
                JsonObject listed = Json.copy(quiz, "questions");
                listed.addProperty("questionIds", ids.toString());
                quizzes.add(listed);
            }
        }
        quizzes.sort((a, b) -> Long.compare(Json.l(b, "quizDate"), Json.l(a, "quizDate")));
        JsonObject answer = ok(quizzes.isEmpty() ? "No quizzes yet" : quizzes.size() + " quizzes");
        answer.add("data", Json.array(quizzes));
        return answer;
    }

    /** GET get_current_affair_quiz_question/{quizId}/{userId} */
    private JsonObject currentAffairQuestions(RestServer.Call c) {
        for (JsonObject quiz : store.currentAffairs) {
            if (i(quiz, "currentaffairsquizId") == c.argInt(0)) {
                JsonArray data = new JsonArray();
                for (JsonObject q : Json.list(quiz, "questions")) {
                    JsonObject question = q.deepCopy();
                    question.addProperty("gradeId", i(quiz, "gradeId"));
                    question.add("lgquestiontypeEntity", obj("questiontypeId", i(q, "questionTypeId")));
                    data.add(question);
                }
                JsonObject answer = ok(data.size() + " questions");
                answer.add("data", data);
                answer.addProperty("questionIndex", 0);
                return answer;
            }
        }
        JsonObject answer = fail("Quiz not found");
        answer.add("data", new JsonArray());
        return answer;
    }

    /** POST news / announcement: the course's items, newest first. */
    private JsonObject feed(RestServer.Call c, List<JsonObject> items, String none) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (sameCourse(item, c.body)) {
                found.add(Json.copy(item, "stateId", "languageId", "gradeId"));
            }
        }
        found.sort((a, b) -> Long.compare(Json.l(b, "dateCreated"), Json.l(a, "dateCreated")));
        JsonObject answer = ok(found.isEmpty() ? none : found.size() + " items");
        answer.add("data", Json.array(found));
        return answer;
    }

    /** POST send_FeedBack / contactUs: kept when the text is not blank. */
    private JsonObject message(RestServer.Call c, String kind, String textKey) {
        if (Json.blank(c.bodyString(textKey))) {
            return fail("Please write your message");
        }
        record(store, kind, c.body);
        JsonObject answer = ok("Thank you, we have received your message");
        answer.add("data", new JsonObject());
        return answer;
    }
}
