/*
 * Turns JSON text into the app's typed response and request objects through Gson, with one method
 * per target type. Each method builds a fresh default Gson and returns whatever fromJson produces,
 * so no parsing state is carried between calls and the methods can be called in any order. A
 * single shared instance is reached through getInstance, which creates it lazily behind a lock.
 * Nothing here keeps a reference to a returned object or checks its contents, so callers own the
 * results and must do any validation themselves.
 */
package com.lg.aiims.libraries.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.LGLocation;
import com.lg.aiims.pojos.popup.Popup;
import com.lg.aiims.pojos.request.practice.PracticeRequest;
import com.lg.aiims.pojos.response.ContentFeedbackResponse;
import com.lg.aiims.pojos.response.SendFeedBackResponse;
import com.lg.aiims.pojos.response.announcement.AnnouncementResponse;
import com.lg.aiims.pojos.response.blackboard.BBAddAnswerResponse;
import com.lg.aiims.pojos.response.blackboard.BBAddQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.BBCloseQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.BBGetFeedBackResponse;
import com.lg.aiims.pojos.response.blackboard.BBGetQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.BBQuestionEntities;
import com.lg.aiims.pojos.response.blackboard.BBQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.blackboard.BBSpamQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.UpdateBBAnswerFeedbackResponse;
import com.lg.aiims.pojos.response.blackboard.UpdateBBQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.checkUser.CheckUserResponse;
import com.lg.aiims.pojos.response.contactUs.ContactUsResponse;
import com.lg.aiims.pojos.response.content.contentsearch.ContentResponse;
import com.lg.aiims.pojos.response.content.contentsearch.LgcontentEntity;
import com.lg.aiims.pojos.response.dailycurrectaffair.CurrentAffairData;
import com.lg.aiims.pojos.response.dailycurrectaffair.DailyCurrentAffairQuestionResponse;
import com.lg.aiims.pojos.response.dailycurrectaffair.DailyCurrentAffairQuizResponse;
import com.lg.aiims.pojos.response.feedback.PracticeQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.feedback.TestQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.general.GeneralResponse;
import com.lg.aiims.pojos.response.general.LgchapterEntity;
import com.lg.aiims.pojos.response.general.LggradeEntity;
import com.lg.aiims.pojos.response.general.LgsubjectEntity;
import com.lg.aiims.pojos.response.miniquiz.MiniQuizQuestionResponse;
import com.lg.aiims.pojos.response.news.NewsListResponse;
import com.lg.aiims.pojos.response.offer.OfferResponse;
import com.lg.aiims.pojos.response.payment.PaymentResponse;
import com.lg.aiims.pojos.response.practice.PracticeBookMarkQuestionResponse;
import com.lg.aiims.pojos.response.practice.PracticeQuestionsFirebaseResponse;
import com.lg.aiims.pojos.response.practice.PracticeQuestionsResponse;
import com.lg.aiims.pojos.response.practice.PracticeSubjectResponse;
import com.lg.aiims.pojos.response.practice.SubmitPracticeQuestionResponse;
import com.lg.aiims.pojos.response.practice.analytics.BookMarkedSubjectData;
import com.lg.aiims.pojos.response.practice.analytics.PracticeBookMarkedQuestionsResponse;
import com.lg.aiims.pojos.response.practice.analytics.PracticeBookMarkedSubjectResponse;
import com.lg.aiims.pojos.response.practice.analytics.PracticeSubjectAnalyticsResponse;
import com.lg.aiims.pojos.response.profile.ProfileResponse;
import com.lg.aiims.pojos.response.redeemCredit.RedeemVoucherResponse;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;
import com.lg.aiims.pojos.response.subscription.LgpurchaseorderEntity;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionData;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionResponse;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.AvailableTestResponse;
import com.lg.aiims.pojos.response.test.BluePrintListResponse;
import com.lg.aiims.pojos.response.test.CompletedTestQuestionsResponse;
import com.lg.aiims.pojos.response.test.CompletedTestResponse;
import com.lg.aiims.pojos.response.test.EnrollNowResponse;
import com.lg.aiims.pojos.response.test.EnrolledTestResponse;
import com.lg.aiims.pojos.response.test.LgtestEntity;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.pojos.response.test.SubmitTestQuestionResponse;
import com.lg.aiims.pojos.response.test.SubmitTestResponse;
import com.lg.aiims.pojos.response.test.TestAnalyticsResponse;
import com.lg.aiims.pojos.response.test.TestDetailsResponse;
import com.lg.aiims.pojos.response.test.TestQuestionNumbersSectionResponse;
import com.lg.aiims.pojos.response.test.TestSummaryResponse;
import com.lg.aiims.pojos.response.transaction.CashTransactionResponse;
import com.lg.aiims.pojos.response.transaction.TransactionDetailsResponse;
import com.lg.aiims.pojos.response.update.UpdateResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no instance fields, so the one object handed out by getInstance carries no data. It serves
 * only as the receiver for the parsing methods, and calls from different places cannot affect one
 * another through it.
 */
public class LGRestTools {

    private static final String TAG = LGRestTools.class.getName();
    /**
     * Created once when the class loads and shared by every instance, because the field is static.
     */
    private static final Logger logger = LoggerFactory.getLogger(LGRestTools.class);

    /**
     * Lock object taken only by getInstance. It is private, so no other code can synchronize on it
     * and hold up the first creation.
     */
    private final static Object monitor = new Object();
    /**
     * Starts null and is assigned once by getInstance. After that, every call returns this same
     * object.
     */
    private static LGRestTools lgRestTools = null;

    /**
     * Returns the one shared instance, creating it on the first call rather than when the class
     * loads.
     */
    public static LGRestTools getInstance() {
        // Fast path: once the instance exists, callers return it without entering the synchronized
        // block.
        if (lgRestTools == null) {
            synchronized (monitor) {
                // Checked again inside the lock because two threads can both see null at the outer
                // check. The second thread to enter finds the first thread's object here and does
                // not build another, so only one construction runs under the lock.
                if (lgRestTools == null) {
                    lgRestTools = new LGRestTools();
                }
            }
        }
        return lgRestTools;
    }

    /**
     * Gson's fromJson returns null when the string is null or empty, and throws
     * JsonSyntaxException on malformed text, so callers need to handle both a null result and that
     * exception. JSON keys with no matching field are skipped, and Gson leaves unassigned any
     * field whose key is absent. The same behaviour holds for every parse method below.
     */
    public SignUpResponse getRegisterData(String jsonString) {
        // A default Gson is built on every call. A GsonBuilder with no options matches JSON keys
        // to field names exactly, unless a field carries a SerializedName annotation. Nothing is
        // cached, so changing the builder options here affects only this one method.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,SignUpResponse.class);
    }

    public BBGetQuestionResponse getAllQuestionResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BBGetQuestionResponse.class);
    }

    public BBAddQuestionResponse addQuestionResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BBAddQuestionResponse.class);
    }

    public BBCloseQuestionResponse closeQuestionResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BBCloseQuestionResponse.class);
    }

    /**
     * Expects a top-level JSON object. If the text is a JSON array, Gson throws rather than taking
     * the first element.
     */
    public BBQuestionEntities getSingleQuestion(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BBQuestionEntities.class);
    }

    public BBAddAnswerResponse addAnswerResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BBAddAnswerResponse.class);
    }

    public BBGetFeedBackResponse getFeedbackResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BBGetFeedBackResponse.class);
    }

    public UpdateResponse getUpdateResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, UpdateResponse.class);
    }

    public SubmitPracticeQuestionResponse getSubmitPracticeQuestionResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, SubmitPracticeQuestionResponse.class);
    }

    /**
     * Maps the top-level JSON object straight onto LGLocation, so key names must match that
     * class's fields or its annotations. Unmatched keys are dropped without any error.
     */
    public LGLocation getLocationData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,LGLocation.class);
    }

    /**
     * Expects a top-level JSON array and returns a Java array in the same order. For example,
     * "[{...},{...}]" gives a length of 2 and "[]" gives a length of 0, while the literal null or
     * empty text gives null, so check for null before reading the length. A top-level object here
     * makes Gson throw.
     */
    public LggradeEntity[] getGradeResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,LggradeEntity[].class);
    }

    public Popup getPopupData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,Popup.class);
    }

    public LGActiveUser getActiveUserData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,LGActiveUser.class);
    }

    /**
     * Same array contract as getGradeResponseData: element order is kept, "[]" gives an empty
     * array and empty input gives null.
     */
    public LgsubjectEntity[] getSubjectResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, LgsubjectEntity[].class);
    }

    /**
     * Also array-based, so an empty chapter list arrives as a zero-length array, not null, as long
     * as the server sends "[]".
     */
    public LgchapterEntity[] getChaptersResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, LgchapterEntity[].class);
    }

    public CheckUserResponse getCheckUserData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, CheckUserResponse.class);
    }

    public GeneralResponse getGeneralData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, GeneralResponse.class);
    }

    public ContentResponse getContentResponse(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, ContentResponse.class);
    }

    public SendFeedBackResponse getSendFeedBackResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, SendFeedBackResponse.class);
    }

    public ContentFeedbackResponse getContentFeedbackResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, ContentFeedbackResponse.class);
    }

    public UpdateBBQuestionFeedbackResponse getUpdateBBQuestionFeedbackResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, UpdateBBQuestionFeedbackResponse.class);
    }

    public UpdateBBAnswerFeedbackResponse getUpdateBBAnswerFeedbackResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, UpdateBBAnswerFeedbackResponse.class);
    }

    public ProfileResponse getProfileResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,ProfileResponse.class);
    }
    public BBQuestionFeedbackResponse getBBQuestionFeedbackResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,BBQuestionFeedbackResponse.class);
    }

    public BBSpamQuestionResponse getBBSpamQuestionResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,BBSpamQuestionResponse.class);
    }

    public PracticeBookMarkQuestionResponse getPracticeBookMarkQuestionResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,PracticeBookMarkQuestionResponse.class);
    }

    public PracticeSubjectResponse getPracticeSubjectResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeSubjectResponse.class);
    }

    public PracticeBookMarkedSubjectResponse getPracticeBookMarkedSubjectResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeBookMarkedSubjectResponse.class);
    }

    public PracticeBookMarkedQuestionsResponse getPracticeBookMarkedQuestionsResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeBookMarkedQuestionsResponse.class);
    }

    public PracticeSubjectAnalyticsResponse getPracticeSubjectAnalyticsResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeSubjectAnalyticsResponse.class);
    }

    /**
     * Reads BookMarkedSubjectData directly as the top-level object, not nested inside a response
     * wrapper, so the JSON passed in must be that object itself.
     */
    public BookMarkedSubjectData getBookMarkedSubjectDataData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BookMarkedSubjectData.class);
    }

    public AvailableTestResponse getAvailableTestResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, AvailableTestResponse.class);
    }

    public EnrolledTestResponse getEnrolledTestResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, EnrolledTestResponse.class);
    }

    public CompletedTestResponse getCompletedTestResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, CompletedTestResponse.class);
    }

    public EnrollNowResponse getEnrollNowResponse(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, EnrollNowResponse.class);
    }
    public AvailableTestDetailsViewResponse getAvailableTestDetailsResponse(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, AvailableTestDetailsViewResponse.class);
    }
    /**
     * Parses into the same type with the same default Gson as getLgtestquizsubscriptionEntity, so
     * both give equal results for equal input.
     */
    public LgtestquizsubscriptionEntity getLgtestquizsubscriptionEntityResponse(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, LgtestquizsubscriptionEntity.class);
    }
    public TestQuestionNumbersSectionResponse getTestSectionQuestionNumbersResponse(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TestQuestionNumbersSectionResponse.class);
    }
    public SubmitTestResponse getSubmitTestResponseData(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, SubmitTestResponse.class);
    }

    public SubmitTestQuestionResponse getSubmitTestQuestionResponseData(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, SubmitTestQuestionResponse.class);
    }

    /**
     * Behaves the same as getLgtestquizsubscriptionEntityResponse. A change to how this type is
     * parsed has to be made in both methods to keep their results in step.
     */
    public LgtestquizsubscriptionEntity getLgtestquizsubscriptionEntity(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, LgtestquizsubscriptionEntity.class);
    }

    public CompletedTestQuestionsResponse getCompletedTestQuestionResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, CompletedTestQuestionsResponse.class);
    }

    public TestAnalyticsResponse getTestAnalyticsResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TestAnalyticsResponse.class);
    }

    public TestDetailsResponse getTestDetailsResponse(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TestDetailsResponse.class);
    }

    public TestSummaryResponse getTestSummaryResponse(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TestSummaryResponse.class);
    }

    public RedeemVoucherResponse getRedeemVoucherResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, RedeemVoucherResponse.class);
    }

    public ContactUsResponse getContactUsResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, ContactUsResponse.class);
    }

    public CashTransactionResponse getCashTransactionResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, CashTransactionResponse.class);
    }

    public NewsListResponse getNewsListResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, NewsListResponse.class);
    }

    /**
     * Reads a single LgtestEntity from top-level JSON. Handing it the text of a larger response
     * that contains a test makes Gson fill only the fields whose keys happen to match at the top
     * level.
     */
    public LgtestEntity getTestEntity(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, LgtestEntity.class);
    }

    public PaymentResponse getPaymentResponse(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PaymentResponse.class);
    }

    public OfferResponse getOfferResponses(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, OfferResponse.class);
    }

    /**
     * The parameter name differs from the other methods, but it is still JSON text parsed into one
     * LgcontentEntity with the default Gson.
     */
    public LgcontentEntity getLgcontentEntity(String lgcontentEntityGet)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(lgcontentEntityGet, LgcontentEntity.class);
    }

    /**
     * Produces the same PracticeQuestionsResponse as getPracticeQnsResponseData for the same
     * input, because both use an unconfigured Gson and the same target class.
     */
    public PracticeQuestionsResponse getPracticeQuestionsResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeQuestionsResponse.class);
    }

    /**
     * Parses into a separate class from getPracticeQuestionsResponseData, so the same JSON fills
     * whichever fields each class declares, and the two results can differ.
     */
    public PracticeQuestionsFirebaseResponse getPracticeQuestionsFirebaseResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeQuestionsFirebaseResponse.class);
    }

    /**
     * Builds a request type rather than a response type from JSON text. The same null and
     * exception rules apply as for the response parsers.
     */
    public PracticeRequest getPracticeRequestData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeRequest.class);
    }

    /**
     * Same target class and Gson configuration as getPracticeQuestionsResponseData. The two can be
     * used interchangeably, and a parsing change meant for one has to be made in both.
     */
    public PracticeQuestionsResponse getPracticeQnsResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString,PracticeQuestionsResponse.class);
    }

    public BluePrintListResponse getBluePrintListResponse(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, BluePrintListResponse.class);
    }

    public AnnouncementResponse getAnnouncementResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, AnnouncementResponse.class);
    }

    public DailyCurrentAffairQuizResponse getDailyCurrentAffairQuizResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, DailyCurrentAffairQuizResponse.class);
    }

    public DailyCurrentAffairQuestionResponse getDailyCurrentAffairQuestionResponseData(String jsonString)
    {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, DailyCurrentAffairQuestionResponse.class);
    }

    /**
     * Parses CurrentAffairData as the top-level object, so the input must be that object alone and
     * not a quiz or question response that contains it.
     */
    public CurrentAffairData getcurrentAffairData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, CurrentAffairData.class);
    }

    /**
     * Reads the whole UserSubscriptionResponse. getUserSubscriptionData below instead treats the
     * top-level JSON as a UserSubscriptionData, so the two expect differently shaped input.
     */
    public UserSubscriptionResponse getUserSubscriptionResponseData(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, UserSubscriptionResponse.class);
    }

    /**
     * Expects JSON whose top level is the UserSubscriptionData object itself.
     */
    public UserSubscriptionData getUserSubscriptionData(String jsonString){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, UserSubscriptionData.class);
    }

    public MiniQuizQuestionResponse getMiniQuizQuestionResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, MiniQuizQuestionResponse.class);
    }

    /**
     * Reads one LgpurchaseorderEntity from a top-level JSON object. An array of orders passed here
     * makes Gson throw.
     */
    public LgpurchaseorderEntity getPurchaseOrderEntity(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, LgpurchaseorderEntity.class);
    }

    public TransactionDetailsResponse getTransactionDetailsResponse(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TransactionDetailsResponse.class);
    }

    /**
     * Test-question feedback and practice-question feedback parse into separate classes, so the
     * JSON for one is not guaranteed to fill the other's fields.
     */
    public TestQuestionFeedbackResponse getTestQuestionFeedbackResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TestQuestionFeedbackResponse.class);
    }

    /**
     * Like every method here, returns a new object on each call, so two calls on the same text
     * give two distinct objects that can be changed independently.
     */
    public PracticeQuestionFeedbackResponse getPracticeQuestionFeedbackResponseData(String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, PracticeQuestionFeedbackResponse.class);
    }
}
