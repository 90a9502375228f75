/*
 * Pairs one SubjectData with an int count as an element of PracticeBookMarkedSubjectResponse's
 * data array; count starts at 0 and subject at null until set, and toString embeds the subject's
 * own toString output.
 */
package com.lg.aiims.pojos.response.practice.analytics;

public class BookMarkedSubjectData {
    private int count;
    private SubjectData subject;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public SubjectData getSubject() {
        return subject;
    }

    public void setSubject(SubjectData subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "BookMarkedSubjectData{" +
                "count=" + count +
                ", subject=" + subject +
                '}';
    }
}
