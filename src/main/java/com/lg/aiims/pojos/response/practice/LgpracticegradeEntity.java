/*
 * Describes one grade: its ids, text and image links, ordering, status flags, question counters,
 * quiz settings and the list of subjects it contains, plus a nested status object. Every method is
 * a plain accessor over one field with no validation, copying or derived value, so counts and ids
 * are not kept consistent with the nested list or status object. The ints start at 0 and the
 * object fields at null until a caller sets them.
 */
package com.lg.aiims.pojos.response.practice;

import com.lg.aiims.pojos.response.general.LgstatusEntity;

import java.util.List;

public class LgpracticegradeEntity
{

    /**
     * gradeId, stateId and languageId are plain ints with no link objects, so a grade of 0 is also
     * what an unfilled instance reports.
     */
    private int gradeId;
    private int stateId;
    private int languageId;
    private String title;
    private String description;
    /**
     * Both URL fields are free text; nothing here parses or checks them, so a malformed or empty
     * link is stored as given.
     */
    private String imageUrl;
    private String iconUrl;
    /**
     * orderId is only stored; any ordering of grades by it has to be done by the code that reads
     * these objects.
     */
    private int orderId;
    /**
     * followChapterProgress is an int with no range enforced here, so any value a caller sets is
     * kept as it is.
     */
    private int followChapterProgress;
    /**
     * The three status fields are independent ints; setting one never changes the others or
     * statusId.
     */
    private int quizStatus;
    private int practiceStatus;
    private int testStatus;
    /**
     * questionCount is set separately and is not the sum of the quiz, test and practice counts
     * that follow, so callers must keep these consistent themselves.
     */
    private int questionCount;
    private int quizQuestionCount;
    private int testQuestionCount;
    private int practiceQuestionCount;
    /**
     * subjectCount is not derived from the size of lgpracticesubjectEntities, so the two can
     * differ, for example a count of 3 alongside a null or empty list.
     */
    private int subjectCount;
    private int testCount;
    /**
     * Both per-quiz settings are bare ints without stated units; a value of 0 is what an unset
     * field reads as.
     */
    private int lgQuestionCountPerQuiz;
    private int lgQuestionTimePerQuestion;
    /**
     * statusId and lgstatusEntity are stored apart, and neither setter updates the other, so they
     * can disagree.
     */
    private int statusId;
    /**
     * Holds the nested subjects; it is null until set, so readers should check for null before
     * iterating.
     */
    private List<LgpracticesubjectEntity> lgpracticesubjectEntities;
    private LgstatusEntity lgstatusEntity;

    public int getGradeId()
    {
        return gradeId;
    }

    public void setGradeId(int gradeId)
    {
        this.gradeId = gradeId;
    }

    public int getStateId()
    {
        return stateId;
    }

    public void setStateId(int stateId)
    {
        this.stateId = stateId;
    }

    public int getLanguageId()
    {
        return languageId;
    }

    public void setLanguageId(int languageId)
    {
        this.languageId = languageId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public int getOrderId()
    {
        return orderId;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public int getFollowChapterProgress()
    {
        return followChapterProgress;
    }

    public void setFollowChapterProgress(int followChapterProgress)
    {
        this.followChapterProgress = followChapterProgress;
    }

    public int getQuizStatus()
    {
        return quizStatus;
    }

    public void setQuizStatus(int quizStatus)
    {
        this.quizStatus = quizStatus;
    }

    public int getPracticeStatus()
    {
        return practiceStatus;
    }

    public void setPracticeStatus(int practiceStatus)
    {
        this.practiceStatus = practiceStatus;
    }

    public int getTestStatus()
    {
        return testStatus;
    }

    public void setTestStatus(int testStatus)
    {
        this.testStatus = testStatus;
    }

    public int getQuestionCount()
    {
        return questionCount;
    }

    public void setQuestionCount(int questionCount)
    {
        this.questionCount = questionCount;
    }

    public int getQuizQuestionCount()
    {
        return quizQuestionCount;
    }

    public void setQuizQuestionCount(int quizQuestionCount)
    {
        this.quizQuestionCount = quizQuestionCount;
    }

    public int getTestQuestionCount()
    {
        return testQuestionCount;
    }

    public void setTestQuestionCount(int testQuestionCount)
    {
        this.testQuestionCount = testQuestionCount;
    }

    public int getPracticeQuestionCount()
    {
        return practiceQuestionCount;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount)
    {
        this.practiceQuestionCount = practiceQuestionCount;
    }

    public int getSubjectCount()
    {
        return subjectCount;
    }

    public void setSubjectCount(int subjectCount)
    {
        this.subjectCount = subjectCount;
    }

    public int getTestCount()
    {
        return testCount;
    }

    public void setTestCount(int testCount)
    {
        this.testCount = testCount;
    }

    public int getLgQuestionCountPerQuiz()
    {
        return lgQuestionCountPerQuiz;
    }

    public void setLgQuestionCountPerQuiz(int lgQuestionCountPerQuiz)
    {
        this.lgQuestionCountPerQuiz = lgQuestionCountPerQuiz;
    }

    public int getLgQuestionTimePerQuestion()
    {
        return lgQuestionTimePerQuestion;
    }

    public void setLgQuestionTimePerQuestion(int lgQuestionTimePerQuestion)
    {
        this.lgQuestionTimePerQuestion = lgQuestionTimePerQuestion;
    }

    public int getStatusId()
    {
        return statusId;
    }

    public void setStatusId(int statusId)
    {
        this.statusId = statusId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this grade's subjects.
     */
    public List<LgpracticesubjectEntity> getLgpracticesubjectEntities()
    {
        return lgpracticesubjectEntities;
    }

    public void setLgpracticesubjectEntities(List<LgpracticesubjectEntity> lgpracticesubjectEntities)
    {
        this.lgpracticesubjectEntities = lgpracticesubjectEntities;
    }

    public LgstatusEntity getLgstatusEntity()
    {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity)
    {
        this.lgstatusEntity = lgstatusEntity;
    }

    /**
     * Includes the nested list and status object, so the output also contains every subject's own
     * toString and can grow long for grades with many subjects.
     */
    @Override
    public String toString()
    {
        return "LgpracticegradeEntity{" +
                "gradeId=" + gradeId +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", orderId=" + orderId +
                ", followChapterProgress=" + followChapterProgress +
                ", quizStatus=" + quizStatus +
                ", practiceStatus=" + practiceStatus +
                ", testStatus=" + testStatus +
                ", questionCount=" + questionCount +
                ", quizQuestionCount=" + quizQuestionCount +
                ", testQuestionCount=" + testQuestionCount +
                ", practiceQuestionCount=" + practiceQuestionCount +
                ", subjectCount=" + subjectCount +
                ", testCount=" + testCount +
                ", lgQuestionCountPerQuiz=" + lgQuestionCountPerQuiz +
                ", lgQuestionTimePerQuestion=" + lgQuestionTimePerQuestion +
                ", statusId=" + statusId +
                ", lgpracticesubjectEntities=" + lgpracticesubjectEntities +
                ", lgstatusEntity=" + lgstatusEntity +
                '}';
    }
}
