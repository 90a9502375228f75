/*
 * Holds one user's per-feature permission values and timestamps as a mutable bean, with plain
 * getters and setters and a toString that prints every field. Each feature value is a boxed
 * Integer, so each can be null as well as any number. The class gives no meaning to the values and
 * does no checking.
 */
package com.lg.aiims.pojos.response.profile;

public class UserPermissionResponse {

    /**
     * Only the permission id is a primitive int, so an unset id reads 0, whereas userId and every
     * feature field read null until set.
     */
    private int userPermissionId;
    private Integer userId;
    /**
     * Unboxing one of these Integer fields into an int, as in int b = getBlackBoard(), throws
     * NullPointerException when the field was never set.
     */
    private Integer blackBoard;
    private Integer content;
    private Integer circle;
    private Integer assignment;
    private Integer redeem;
    private Integer pilot;
    private Long dateCreated;
    private Long dateModified;

    public int getUserPermissionId() {
        return userPermissionId;
    }

    public void setUserPermissionId(int userPermissionId) {
        this.userPermissionId = userPermissionId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getBlackBoard() {
        return blackBoard;
    }

    public void setBlackBoard(Integer blackBoard) {
        this.blackBoard = blackBoard;
    }

    public Integer getContent() {
        return content;
    }

    public void setContent(Integer content) {
        this.content = content;
    }

    public Integer getCircle() {
        return circle;
    }

    public void setCircle(Integer circle) {
        this.circle = circle;
    }

    public Integer getAssignment() {
        return assignment;
    }

    public void setAssignment(Integer assignment) {
        this.assignment = assignment;
    }

    public Integer getRedeem() {
        return redeem;
    }

    public void setRedeem(Integer redeem) {
        this.redeem = redeem;
    }

    public Integer getPilot() {
        return pilot;
    }

    public void setPilot(Integer pilot) {
        this.pilot = pilot;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Long getDateModified() {
        return dateModified;
    }

    public void setDateModified(Long dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Null fields print as null; for example, a record with only userPermissionId 5 set prints
     * userPermissionId=5, userId=null and so on for the rest.
     */
    @Override
    public String toString() {
        return "UserPermissionResponse{" +
                "userPermissionId=" + userPermissionId +
                ", userId=" + userId +
                ", blackBoard=" + blackBoard +
                ", content=" + content +
                ", circle=" + circle +
                ", assignment=" + assignment +
                ", redeem=" + redeem +
                ", pilot=" + pilot +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                '}';
    }
}
