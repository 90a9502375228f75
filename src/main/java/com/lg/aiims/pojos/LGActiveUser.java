/*
 * Plain mutable state holder with no behaviour beyond access. Each field has one getter that
 * returns it as stored and one setter that replaces it without checks, conversion or side effects
 * on other fields. Numbers start at 0, and strings, the list and the grade object start at null
 * until set, so readers cannot tell an unset number from a real 0 and must null-check the rest.
 * Related fields, such as an id and its display name or the three cash totals, are kept consistent
 * only by the callers that set them; nothing in this class links one setter to another.
 */
package com.lg.aiims.pojos;

import com.lg.aiims.pojos.response.general.LggradeEntity;

import java.util.List;

/**
 * The signed-in user and the current choices (state, language, grade, subject, chapter) plus the
 * counters and billing details copied from the profile response. Kept as JSON in the "ActiveUser"
 * preference and intent extra, so the field names are the stored keys.
 */
public class LGActiveUser {

    /**
     * Like every int and long field here, userId reads 0 until setUserId runs, so a getUserId of 0
     * cannot be told apart from a user whose id really is 0.
     */
    private int userId;
    /**
     * String fields start as null, not empty, so callers that build text or compare values from
     * them need a null check first.
     */
    private String userDisplayName;
    private String profilePicture;
    private String loginType;
    /**
     * email and contactNo are stored without format checks, so an empty string is kept as empty,
     * distinct from the null of an unset field.
     */
    private String email;
    private String contactNo;
    private String googleStore;
    private String deviceIdentity;
    private String devicePlatformName;
    /**
     * voucherCode and redeemedVoucherCode are independent: storing a redeemed code leaves
     * voucherCode as it was, and neither setter clears the other.
     */
    private String voucherCode;
    private String redeemedVoucherCode;
    private int testPurchaseCount;
    private int popupType;
    /**
     * Each chosen item is stored twice, as an id and as its display text (stateId/state,
     * languageId/language, gradeId/grade, subjectId/subject, chapterId/chapter). Changing the
     * choice needs both setters, since setStateId(5) alone leaves state naming the previous
     * choice.
     */
    private int stateId;
    private String state;
    private int languageId;
    private String language;
    private int gradeId;
    private String grade;
    /**
     * Held by reference alongside gradeId and grade, with no link between them. The getter returns
     * this same instance, so edits a caller makes to it are seen by everyone holding this user.
     */
    private LggradeEntity lggradeEntity;
    private int subjectId;
    private String subject;
    private String subjectUrl;
    /**
     * subjectCount is a stored number, not computed from any collection in this class.
     */
    private int subjectCount;
    private int chapterId;
    private String chapter;
    /**
     * chapterList is null until set. setChapterList keeps the caller's list itself and
     * getChapterList returns that same list, so adding 7 to the returned list also adds it here.
     * Its Integer elements may be null.
     */
    private List<Integer> chapterList;
    /**
     * These status and flag fields are ints, not booleans; no allowed values are checked here, so
     * any int passed in is kept.
     */
    private int blackBoardStatus;
    private int testTypeStatus;
    private int fireBaseEnabled;
    /**
     * No range check: setOfferPercentage(150) or a negative value is stored unchanged.
     */
    private int offerPercentage;
    /**
     * Content counters accept any int, including negatives; nothing here increments them, so they
     * change only when a setter replaces them.
     */
    private int practiceQuestionCount;
    private int studyGuideCount;
    private int audioCount;
    private int videoCount;
    /**
     * The three cash totals are separate: setting earnedCash to 100 and usedCash to 30 leaves
     * availableCash at whatever was last set, not 70.
     */
    private int availableCash;
    private int usedCash;
    private int earnedCash;
    private int testSubscriptionStatus;
    private int testSubscriptionTypeId;
    /**
     * Start and end are plain longs with no ordering check, so an end before the start is stored
     * as given; both read 0 when never set.
     */
    private long testSubscriptionStartDate;
    private long testSubscriptionEndDate;
    /**
     * Time in ms before which the next mini quiz stays locked; 0 = not locked.
     */
    private long lastMiniQuizDate;
    /**
     * The five billing fields stay null until set and are not validated, so a partly filled
     * address is kept as partial.
     */
    private String billingName;
    private String billingAddress;
    private String billingCity;
    private String billingState;
    private String billingZip;
    /**
     * Payment option last chosen on the billing screen and its position in the list.
     */
    private String payment_mode;
    /**
     * Defaults to 0 before any choice is saved, so an unset position reads the same as position 0.
     */
    private int payment_mode_position;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getGoogleStore() {
        return googleStore;
    }

    public void setGoogleStore(String googleStore) {
        this.googleStore = googleStore;
    }

    public String getDeviceIdentity() {
        return deviceIdentity;
    }

    public void setDeviceIdentity(String deviceIdentity) {
        this.deviceIdentity = deviceIdentity;
    }

    public String getDevicePlatformName() {
        return devicePlatformName;
    }

    public void setDevicePlatformName(String devicePlatformName) {
        this.devicePlatformName = devicePlatformName;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getRedeemedVoucherCode() {
        return redeemedVoucherCode;
    }

    public void setRedeemedVoucherCode(String redeemedVoucherCode) {
        this.redeemedVoucherCode = redeemedVoucherCode;
    }

    public int getTestPurchaseCount() {
        return testPurchaseCount;
    }

    public void setTestPurchaseCount(int testPurchaseCount) {
        this.testPurchaseCount = testPurchaseCount;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public LggradeEntity getLggradeEntity() {
        return lggradeEntity;
    }

    public void setLggradeEntity(LggradeEntity lggradeEntity) {
        this.lggradeEntity = lggradeEntity;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectUrl() {
        return subjectUrl;
    }

    public void setSubjectUrl(String subjectUrl) {
        this.subjectUrl = subjectUrl;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public List<Integer> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<Integer> chapterList) {
        this.chapterList = chapterList;
    }

    public int getBlackBoardStatus() {
        return blackBoardStatus;
    }

    public void setBlackBoardStatus(int blackBoardStatus) {
        this.blackBoardStatus = blackBoardStatus;
    }

    public int getTestTypeStatus() {
        return testTypeStatus;
    }

    public void setTestTypeStatus(int testTypeStatus) {
        this.testTypeStatus = testTypeStatus;
    }

    public int getFireBaseEnabled() {
        return fireBaseEnabled;
    }

    public void setFireBaseEnabled(int fireBaseEnabled) {
        this.fireBaseEnabled = fireBaseEnabled;
    }

    public int getOfferPercentage() {
        return offerPercentage;
    }

    public void setOfferPercentage(int offerPercentage) {
        this.offerPercentage = offerPercentage;
    }

    public int getPracticeQuestionCount() {
        return practiceQuestionCount;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount) {
        this.practiceQuestionCount = practiceQuestionCount;
    }

    public int getStudyGuideCount() {
        return studyGuideCount;
    }

    public void setStudyGuideCount(int studyGuideCount) {
        this.studyGuideCount = studyGuideCount;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getAvailableCash() {
        return availableCash;
    }

    public void setAvailableCash(int availableCash) {
        this.availableCash = availableCash;
    }

    public int getUsedCash() {
        return usedCash;
    }

    public void setUsedCash(int usedCash) {
        this.usedCash = usedCash;
    }

    public int getEarnedCash() {
        return earnedCash;
    }

    public void setEarnedCash(int earnedCash) {
        this.earnedCash = earnedCash;
    }

    public int getTestSubscriptionStatus() {
        return testSubscriptionStatus;
    }

    public void setTestSubscriptionStatus(int testSubscriptionStatus) {
        this.testSubscriptionStatus = testSubscriptionStatus;
    }

    public int getTestSubscriptionTypeId() {
        return testSubscriptionTypeId;
    }

    public void setTestSubscriptionTypeId(int testSubscriptionTypeId) {
        this.testSubscriptionTypeId = testSubscriptionTypeId;
    }

    public long getTestSubscriptionStartDate() {
        return testSubscriptionStartDate;
    }

    public void setTestSubscriptionStartDate(long testSubscriptionStartDate) {
        this.testSubscriptionStartDate = testSubscriptionStartDate;
    }

    public long getTestSubscriptionEndDate() {
        return testSubscriptionEndDate;
    }

    public void setTestSubscriptionEndDate(long testSubscriptionEndDate) {
        this.testSubscriptionEndDate = testSubscriptionEndDate;
    }

    public long getLastMiniQuizDate() {
        return lastMiniQuizDate;
    }

    /**
     * Passing 0 clears the lock described on the field; any other value, including a time already
     * past, is stored as is.
     */
    public void setLastMiniQuizDate(long lastMiniQuizDate) {
        this.lastMiniQuizDate = lastMiniQuizDate;
    }

    public String getBillingName() {
        return billingName;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public String getBillingState() {
        return billingState;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    /**
     * Replaces only the mode text; setPayment_mode_position must be called as well, or the saved
     * position will point at the earlier choice.
     */
    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public int getPayment_mode_position() {
        return payment_mode_position;
    }

    public void setPayment_mode_position(int payment_mode_position) {
        this.payment_mode_position = payment_mode_position;
    }
}
