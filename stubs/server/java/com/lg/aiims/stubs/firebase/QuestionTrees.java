// Part of the stand-in for the Firebase realtime database (see FirebaseStandIn): builds the two question trees
// it serves from the REST stand-in's seed files, so both servers hold the same questions.
package com.lg.aiims.stubs.firebase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {@code aiims/test/<gradeId>/<testId>/<testQuizId>/<bluePrintSectionId>/<questionId>} holds QuestionFireBase
 * objects and {@code aiims/practice/<gradeId>/<subjectId>/<chapterId>/<questionId>} holds practice Question
 * objects. The client maps a node onto the bean and fails on any key the bean lacks, so a question carries only
 * the renamed keys below.
 */
final class QuestionTrees {

    private static final Map<String, String> TEST_KEYS = commonKeys();
    private static final Map<String, String> PRACTICE_KEYS = commonKeys();

    static {
        TEST_KEYS.put("bluePrintSectionId", "bluePrintSectionId");
        PRACTICE_KEYS.put("hintImage", "hint_image");
    }

    private QuestionTrees() {
    }

    /** The whole database: {"aiims": {"test": ..., "practice": ...}} from /stubdata/tests.json and practice.json. */
    static JsonObject load() {
        JsonObject test = new JsonObject();
        for (JsonElement t : load("tests.json").getAsJsonObject().getAsJsonArray("tests")) {
            JsonObject testData = t.getAsJsonObject();
            for (JsonElement q : testData.getAsJsonArray("quizzes")) {
                JsonObject quiz = q.getAsJsonObject();
                JsonObject quizNode = child(child(child(test, testData.get("gradeId")), testData.get("testId")), quiz.get("testQuizId"));
                for (JsonElement question : quiz.getAsJsonArray("questions")) {
                    JsonObject source = question.getAsJsonObject();
                    child(quizNode, source.get("bluePrintSectionId")).add(source.get("questionId").getAsString(),
                            node(TEST_KEYS, testData, source));
                }
            }
        }
        JsonObject practice = new JsonObject();
        for (JsonElement c : load("practice.json").getAsJsonArray()) {
            JsonObject chapter = c.getAsJsonObject();
            JsonObject chapterNode = child(child(child(practice, chapter.get("gradeId")), chapter.get("subjectId")), chapter.get("chapterId"));
            for (JsonElement question : chapter.getAsJsonArray("questions")) {
                JsonObject source = question.getAsJsonObject();
                chapterNode.add(source.get("questionId").getAsString(), node(PRACTICE_KEYS, chapter, source));
            }
        }
        JsonObject aiims = new JsonObject();
        aiims.add("test", test);
        aiims.add("practice", practice);
        JsonObject root = new JsonObject();
        root.add("aiims", aiims);
        return root;
    }

    /** The question under its database key names; ids it lacks (grade, state, language...) come from its parent. */
    private static JsonObject node(Map<String, String> keys, JsonObject parent, JsonObject question) {
        JsonObject node = new JsonObject();
        for (Map.Entry<String, String> key : keys.entrySet()) {
            JsonElement value = question.has(key.getKey()) ? question.get(key.getKey()) : parent.get(key.getKey());
            if (value != null && value.isJsonPrimitive()) {
                node.add(key.getValue(), value);
            }
        }
        return node;
    }

    private static JsonObject child(JsonObject node, JsonElement key) {
        String name = key.getAsString();
        if (!node.has(name)) {
            node.add(name, new JsonObject());
        }
        return node.getAsJsonObject(name);
    }

    /** Seed-file key to database key, for the keys QuestionFireBase and Question both have. */
    private static Map<String, String> commonKeys() {
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put("questionId", "question_id");
        keys.put("questionTypeId", "question_type_id");
        keys.put("stateId", "state_id");
        keys.put("languageId", "language_id");
        keys.put("gradeId", "grade_id");
        keys.put("subjectId", "subject_id");
        keys.put("chapterId", "chapter_id");
        keys.put("question", "question");
        keys.put("questionImageUrl", "question_image");
        keys.put("direction", "direction");
        keys.put("directionImage", "direction_image");
        keys.put("statement", "statement");
        keys.put("assumption", "assumption");
        keys.put("conclusion", "conclusion");
        keys.put("courseOfAction", "course_of_action");
        keys.put("hint", "hint");
        keys.put("explanation", "explanation");
        keys.put("explanationImage", "explanation_image");
        keys.put("answer", "answer");
        keys.put("answerImageUrl", "answer_image");
        for (String choice : new String[]{"A", "B", "C", "D", "E"}) {
            keys.put("choice" + choice, "choice" + choice.toLowerCase());
            keys.put("choice" + choice + "ImageUrl", "choice" + choice.toLowerCase() + "_image");
        }
        return keys;
    }

    private static JsonElement load(String name) {
        try (InputStream in = QuestionTrees.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) {
                throw new IllegalStateException("seed file missing from the class path: /stubdata/" + name);
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /stubdata/" + name, e);
        }
    }
}
