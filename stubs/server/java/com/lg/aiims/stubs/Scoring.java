// Part of the stand-in for the app's REST backend (see RestServer): marks an answer the way the app's
// quiz screens do. The app sends answers escaped with android.text.Html.escapeHtml, so the answer key
// is escaped the same way before the two are compared.
package com.lg.aiims.stubs;

import com.google.gson.JsonObject;

import static com.lg.aiims.stubs.Json.i;

final class Scoring {

    private Scoring() {
    }

    /** Types 1 (choice) and 3 (choice with direction) are keyed by "answer", type 2 (image choice) by "answerImageUrl". */
    static boolean correct(JsonObject question, String userAnswer) {
        if (Json.blank(userAnswer)) {
            return false;
        }
        int type = i(question, "questionTypeId");
        String key = type == 2 ? "answerImageUrl" : type == 1 || type == 3 ? "answer" : null;
        String answer = key == null ? null : Json.s(question, key);
        return answer != null && userAnswer.equals(escapeHtml(answer));
    }

    /** Marks for a test answer: the positive marks of the exam type when right, minus its negative marks when wrong, 0 when blank. */
    static float marks(JsonObject question, int examTypeId, String userAnswer) {
        if (Json.blank(userAnswer)) {
            return 0;
        }
        float positive = 1;
        float negative = 0;
        for (JsonObject row : Json.list(question, "lgtestquestionsexammarksEntities")) {
            if (i(row, "examTypeId") == examTypeId) {
                positive = row.get("positiveMarks").getAsFloat();
                negative = row.get("negativeMarks").getAsFloat();
            }
        }
        int type = i(question, "questionTypeId");
        if (type < 1 || type > 3) {
            return 0;
        }
        return correct(question, userAnswer) ? positive : -negative;
    }

    /** What android.text.Html.escapeHtml gives for the text. */
    static String escapeHtml(String text) {
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (Character.isHighSurrogate(c) && k + 1 < text.length() && Character.isLowSurrogate(text.charAt(k + 1))) {
                out.append("&#").append(Character.toCodePoint(c, text.charAt(k + 1))).append(';');
                k++;
            } else if (c > 0x7E || c < ' ') {
                out.append("&#").append((int) c).append(';');
            } else if (c == ' ') {
                while (k + 1 < text.length() && text.charAt(k + 1) == ' ') {
                    out.append("&nbsp;");
                    k++;
                }
                out.append(' ');
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
