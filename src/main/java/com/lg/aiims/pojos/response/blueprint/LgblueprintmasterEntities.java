/*
 * Describes one blueprint master record: its id, the grade, state, subject, language and status
 * ids, limits for marks and time held as text, an array of section records, and three attached
 * lookup objects. Each member is a plain getter or setter over one field, and toString prints
 * every field. Nothing validates or cross-checks the values, so the record holds whatever was
 * passed to its setters.
 */
package com.lg.aiims.pojos.response.blueprint;

import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.general.LgstatusEntity;

import java.util.Arrays;

public class LgblueprintmasterEntities {
    private int bluePrintMasterId;
    /**
     * A numeric grade id; the matching lggradeonlyEntity is stored separately, and nothing here
     * keeps the two in step, and the same goes for subjectId with lgsubjectonlyEntity and statusId
     * with lgstatusEntity.
     */
    private int gradeId;
    /**
     * Kept as a String, not a number, so no numeric range is enforced, and a caller needing
     * arithmetic must parse it, which fails on non-numeric text; the same holds for maxTime.
     */
    private String maxMarks;
    private int stateId;
    private int subjectId;
    private String maxTime;
    private int languageId;
    private int statusId;
    /**
     * Stored and returned by reference, so changes made to the elements of an array taken from the
     * getter show up in this object.
     */
    private LgblueprintsectionEntities[] lgblueprintsectionEntities;
    private LgstatusEntity lgstatusEntity;
    private LggradeonlyEntity lggradeonlyEntity;
    private LgsubjectonlyEntity lgsubjectonlyEntity;

    public LggradeonlyEntity getLggradeonlyEntity() {
        return lggradeonlyEntity;
    }

    public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
        this.lggradeonlyEntity = lggradeonlyEntity;
    }

    public LgsubjectonlyEntity getLgsubjectonlyEntity() {
        return lgsubjectonlyEntity;
    }

    public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
        this.lgsubjectonlyEntity = lgsubjectonlyEntity;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public LgblueprintsectionEntities[] getLgblueprintsectionEntities() {
        return lgblueprintsectionEntities;
    }

    public void setLgblueprintsectionEntities(LgblueprintsectionEntities[] lgblueprintsectionEntities) {
        this.lgblueprintsectionEntities = lgblueprintsectionEntities;
    }

    public int getBluePrintMasterId() {
        return bluePrintMasterId;
    }

    public void setBluePrintMasterId(int bluePrintMasterId) {
        this.bluePrintMasterId = bluePrintMasterId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public LgstatusEntity getLgstatusEntity() {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity) {
        this.lgstatusEntity = lgstatusEntity;
    }

    /**
     * Fields print in a different order from their declarations, starting with statusId and the
     * section array; the sections are printed element by element through Arrays.toString, or as
     * "null" when unset.
     */
    @Override
    public String toString() {
        return "LgblueprintmasterEntities{" +
                "statusId=" + statusId +
                ", lgblueprintsectionEntities=" + Arrays.toString(lgblueprintsectionEntities) +
                ", bluePrintMasterId=" + bluePrintMasterId +
                ", gradeId=" + gradeId +
                ", maxMarks='" + maxMarks + '\'' +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", maxTime='" + maxTime + '\'' +
                ", languageId=" + languageId +
                ", lgstatusEntity=" + lgstatusEntity +
                ", lggradeonlyEntity=" + lggradeonlyEntity +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                '}';
    }
}
