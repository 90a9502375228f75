/*
 * Wraps the app's HTTP endpoints: it turns request objects into JSON calls against URLs stored as
 * Android string resources, and turns the JSON replies into response objects through LGRestTools.
 * Endpoints that take a body work in two steps. First a set...Params or get...Prams method
 * serializes the request with Gson, passes it through LGTools.getRequestWithAppVersion and stores
 * it as a UTF-8 StringEntity in the shared field parsedJsonParams. The paired call method then
 * posts whatever that field holds, so the setter must run first on the same instance. Other
 * methods fill {placeholder} segments of the URL from their arguments, or build a PUT body
 * locally. Each call hands HttpManager a JsonHttpResponseHandler that writes into a one-element
 * array, and the method returns that slot as it stands when the HttpManager call returns.
 */
package com.lg.aiims.libraries.httputils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.common.LGApplication;
import com.lg.aiims.pojos.request.CheckUserRequest;
import com.lg.aiims.pojos.request.ContentFeedbackRequest;
import com.lg.aiims.pojos.request.FeedBackRequest;
import com.lg.aiims.pojos.request.ProfileRequest;
import com.lg.aiims.pojos.request.ProfileUpdateRequest;
import com.lg.aiims.pojos.request.SignUpRequest;
import com.lg.aiims.pojos.request.announcement.FetchAnnouncementRequest;
import com.lg.aiims.pojos.request.blackboard.BBAddAnswerRequest;
import com.lg.aiims.pojos.request.blackboard.BBAddQuestionRequest;
import com.lg.aiims.pojos.request.blackboard.BBCloseQuestionRequest;
import com.lg.aiims.pojos.request.blackboard.BBFeedbackRequest;
import com.lg.aiims.pojos.request.blackboard.BBGetQuestionRequest;
import com.lg.aiims.pojos.request.blackboard.BBQuestionFeedbackRequest;
import com.lg.aiims.pojos.request.blackboard.BBSpamQuestionRequest;
import com.lg.aiims.pojos.request.contactUs.ContactUsRequest;
import com.lg.aiims.pojos.request.content.ContentRequest;
import com.lg.aiims.pojos.request.feedback.QuestionFeedbackRequest;
import com.lg.aiims.pojos.request.miniquiz.MiniQuizRequest;
import com.lg.aiims.pojos.request.news.NewsListRequest;
import com.lg.aiims.pojos.request.payment.SubscriptionPurchaseInitiateRequest;
import com.lg.aiims.pojos.request.payment.TestPurchaseInitiateRequest;
import com.lg.aiims.pojos.request.practice.LGSubmitPracticeQuizRequest;
import com.lg.aiims.pojos.request.practice.PracticeBookMarkRequest;
import com.lg.aiims.pojos.request.practice.PracticeRequest;
import com.lg.aiims.pojos.request.practice.analytics.PracticeBookMarkedQuestionsRequest;
import com.lg.aiims.pojos.request.practice.analytics.PracticeBookMarkedSubjectRequest;
import com.lg.aiims.pojos.request.practice.analytics.PracticeSubjectAnalyticsRequest;
import com.lg.aiims.pojos.request.redeemCredit.RedeemVoucherRequest;
import com.lg.aiims.pojos.request.subscription.DailyQuizSubscriptionRequest;
import com.lg.aiims.pojos.request.test.AvailableTestRequest;
import com.lg.aiims.pojos.request.test.CompletedTestRequest;
import com.lg.aiims.pojos.request.test.EnrolledTestRequest;
import com.lg.aiims.pojos.request.test.TestQuestionSubmitRequest;
import com.lg.aiims.pojos.response.ContentFeedbackResponse;
import com.lg.aiims.pojos.response.SendFeedBackResponse;
import com.lg.aiims.pojos.response.announcement.AnnouncementResponse;
import com.lg.aiims.pojos.response.blackboard.BBAddAnswerResponse;
import com.lg.aiims.pojos.response.blackboard.BBAddQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.BBCloseQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.BBGetFeedBackResponse;
import com.lg.aiims.pojos.response.blackboard.BBGetQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.BBQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.blackboard.BBSpamQuestionResponse;
import com.lg.aiims.pojos.response.blackboard.UpdateBBAnswerFeedbackResponse;
import com.lg.aiims.pojos.response.blackboard.UpdateBBQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.checkUser.CheckUserResponse;
import com.lg.aiims.pojos.response.common.Status;
import com.lg.aiims.pojos.response.contactUs.ContactUsResponse;
import com.lg.aiims.pojos.response.content.contentsearch.ContentResponse;
import com.lg.aiims.pojos.response.dailycurrectaffair.DailyCurrentAffairQuestionResponse;
import com.lg.aiims.pojos.response.dailycurrectaffair.DailyCurrentAffairQuizResponse;
import com.lg.aiims.pojos.response.feedback.PracticeQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.feedback.TestQuestionFeedbackResponse;
import com.lg.aiims.pojos.response.general.GeneralResponse;
import com.lg.aiims.pojos.response.miniquiz.MiniQuizQuestionResponse;
import com.lg.aiims.pojos.response.news.NewsListResponse;
import com.lg.aiims.pojos.response.offer.OfferResponse;
import com.lg.aiims.pojos.response.payment.PaymentResponse;
import com.lg.aiims.pojos.response.payment.SubscriptionPurchaseInitiateData;
import com.lg.aiims.pojos.response.payment.SubscriptionPurchaseInitiateResponse;
import com.lg.aiims.pojos.response.payment.TestPurchaseInitiateData;
import com.lg.aiims.pojos.response.payment.TestPurchaseInitiateResponse;
import com.lg.aiims.pojos.response.practice.PracticeBookMarkQuestionResponse;
import com.lg.aiims.pojos.response.practice.PracticeQuestionsFirebaseResponse;
import com.lg.aiims.pojos.response.practice.PracticeQuestionsResponse;
import com.lg.aiims.pojos.response.practice.PracticeSubjectResponse;
import com.lg.aiims.pojos.response.practice.SubmitPracticeQuestionResponse;
import com.lg.aiims.pojos.response.practice.analytics.PracticeBookMarkedQuestionsResponse;
import com.lg.aiims.pojos.response.practice.analytics.PracticeBookMarkedSubjectResponse;
import com.lg.aiims.pojos.response.practice.analytics.PracticeSubjectAnalyticsResponse;
import com.lg.aiims.pojos.response.profile.ProfileResponse;
import com.lg.aiims.pojos.response.redeemCredit.RedeemVoucherResponse;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionResponse;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.AvailableTestResponse;
import com.lg.aiims.pojos.response.test.BluePrintListResponse;
import com.lg.aiims.pojos.response.test.CompletedTestQuestionsResponse;
import com.lg.aiims.pojos.response.test.CompletedTestResponse;
import com.lg.aiims.pojos.response.test.EnrollNowResponse;
import com.lg.aiims.pojos.response.test.EnrolledTestResponse;
import com.lg.aiims.pojos.response.test.SubmitTestQuestionResponse;
import com.lg.aiims.pojos.response.test.SubmitTestResponse;
import com.lg.aiims.pojos.response.test.TestAnalyticsResponse;
import com.lg.aiims.pojos.response.test.TestDetailsResponse;
import com.lg.aiims.pojos.response.test.TestQuestionNumbersSectionResponse;
import com.lg.aiims.pojos.response.test.TestSummaryResponse;
import com.lg.aiims.pojos.response.transaction.CashTransactionResponse;
import com.lg.aiims.pojos.response.transaction.TransactionDetailsResponse;
import com.lg.aiims.pojos.response.update.UpdateResponse;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.protocol.HTTP;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LGRestClient {
    /**
     * Tag passed to every android.util.Log call in this class. It joins a fixed prefix with the
     * fully qualified class name, giving LGAndroid:com.lg.aiims.libraries.httputils.LGRestClient,
     * so log filters must match that whole string rather than the short class name.
     */
    private static final String TAG = "LGAndroid:" + LGRestClient.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(LGRestClient.class);
    /**
     * Request body shared between each setter and the call method that follows it. It stays null
     * until a setter succeeds. A setter that throws leaves the previous body in place, so a call
     * made without a fresh, successful setter sends the last stored body, which may have been
     * built for another endpoint. Because this is per-instance state, set/call pairs on one
     * instance must not interleave across threads.
     */
    StringEntity parsedJsonParams = null;


    /**
     * Cancels requests on both static clients held by HttpManager, the asynchronous and the
     * synchronous one. Passing true lets requests that are already running be interrupted, not
     * only queued ones. Because the clients are static, this reaches requests started from any
     * LGRestClient instance, not just one.
     */
    public static void cancelAllRequests() {
        HttpManager.asyncHttpClient.cancelAllRequests(true);
        HttpManager.syncHttpClient.cancelAllRequests(true);
    }

    /**
     * Prepares the body for checkUser. Gson serializes the request, the JSON is passed through
     * LGTools.getRequestWithAppVersion, and the result is wrapped as a UTF-8 StringEntity in
     * parsedJsonParams. Any exception from those steps is only logged, so parsedJsonParams keeps
     * whatever it held before and checkUser would post that older body.
     */
    public void setIsUserAvailable(CheckUserRequest checkUserRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(checkUserRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, "checkUserRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the body stored by setIsUserAvailable to the check_user URL and maps the JSON reply
     * with LGRestTools.getCheckUserData. Unlike most call methods here, a failure that arrives
     * with a text body stores an empty CheckUserResponse rather than null. A null result therefore
     * means that no callback stored anything before HttpManager.post returned.
     */
    public CheckUserResponse checkUser() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "checkUser");
        }

        // The URL comes from the application's string resources, so changing an endpoint means
        // editing the resource, not this class. LGApplication.getContext() must already be set
        // when this runs.
        String checkUserUrl = LGApplication.getContext().getResources().getString(R.string.check_user);
        if (LogFlag.bLogOn){
            Log.d(TAG, checkUserUrl);
        }

        // A one-element array, because the anonymous handler can capture only effectively final
        // locals. The handler writes into slot 0, and the method reads that slot after the post
        // call.
        final CheckUserResponse[] checkUserResponses = {null};
        // Only the JSONObject overload of onSuccess is overridden. A reply that parses as a JSON
        // array or a bare value goes to an inherited overload, which leaves the slot at null.
        HttpManager.post(checkUserUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                // The reply is turned back into a string and given to LGRestTools, which does the
                // JSON-to-object mapping. This handler only stores what that mapping returns.
                checkUserResponses[0] = LGRestTools.getInstance().getCheckUserData(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, checkUserResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                    Log.e(TAG, "Error " + responseString);
                }
                // A freshly constructed object instead of null. Callers can then read its fields,
                // which hold whatever CheckUserResponse's constructor sets, instead of
                // dereferencing null.
                CheckUserResponse checkUserResponse = new CheckUserResponse();
                checkUserResponses[0] = checkUserResponse;
            }

        });

        // This is whatever slot 0 holds once HttpManager.post has returned. If no callback has run
        // by then, it is the initial null.
        return checkUserResponses[0];
    }

    /**
     * Posts the body stored by setRegisterParams to the register URL and maps the reply with
     * getRegisterData. There is no onFailure override, so a failed request leaves the slot at its
     * initial null. That is the same value returned when no callback has run, so callers cannot
     * tell the two cases apart.
     */
    public SignUpResponse signUp() {
        String registerUrl = LGApplication.getContext().getResources().getString(R.string.register);
        if (LogFlag.bLogOn){
            Log.d(TAG, registerUrl);
        }

        final SignUpResponse[] registerResponses = {null};
        HttpManager.post(registerUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                registerResponses[0] = LGRestTools.getInstance().getRegisterData(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, registerResponses[0].toString());
                }
            }

        });

        return registerResponses[0];
    }

    /**
     * Builds the signUp body the same way setIsUserAvailable does: Gson, then
     * getRequestWithAppVersion, then a UTF-8 entity in parsedJsonParams. Errors are logged with
     * their full stack trace rather than just the message. parsedJsonParams is left unchanged when
     * anything throws.
     */
    public void setRegisterParams(SignUpRequest signUpRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(signUpRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, "setRegisterParams: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        }catch (Exception e){
            if (LogFlag.bLogOn){
                Log.e(TAG, "ERROR: ", e);
            }
        }
    }

    /**
     * Stores the serialized BBGetQuestionRequest that getAllQuestion posts next. A failure here
     * keeps the earlier body, which getAllQuestion would then send.
     */
    public void setSearchParams(BBGetQuestionRequest bbGetQuestionRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(bbGetQuestionRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the body from setSearchParams to get_all_question and maps the reply with
     * getAllQuestionResponse. The failure handler sets the slot to null explicitly, which is also
     * its starting value. A null result can therefore mean a failed request, an unmapped reply, or
     * a handler that had not yet run.
     */
    public BBGetQuestionResponse getAllQuestion() {
        String getAllQuestionUrl = LGApplication.getContext().getResources().getString(R.string.get_all_question);
        if (LogFlag.bLogOn){
            Log.d(TAG, getAllQuestionUrl);
        }

        final BBGetQuestionResponse[] bbGetQuestionResponses = {null};
        HttpManager.post(getAllQuestionUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                bbGetQuestionResponses[0] = LGRestTools.getInstance().getAllQuestionResponse(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, bbGetQuestionResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                    Log.e(TAG, "Error " + responseString);
                }
                // Explicitly resetting to null matters only if the slot had been written earlier;
                // here it keeps failure and absence of a result the same to the caller.
                bbGetQuestionResponses[0] = null;
            }

        });

        return bbGetQuestionResponses[0];
    }

    /**
     * Stores the serialized BBFeedbackRequest for getFeedback. If serialization or entity creation
     * throws, the exception is logged and the earlier body stays in parsedJsonParams.
     */
    public void setFeedbackParams(BBFeedbackRequest bbFeedbackRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(bbFeedbackRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to the resource named feedback, which is a different endpoint from
     * send_FeedBack, content_feedback and bbquestion_feedback used elsewhere. The reply is mapped
     * into a BBGetFeedBackResponse by getFeedbackResponse. A failure logs the status and response
     * text and yields null.
     */
    public BBGetFeedBackResponse getFeedback() {
        String getFeedbackUrl = LGApplication.getContext().getResources().getString(R.string.feedback);
        if (LogFlag.bLogOn){
            Log.d(TAG, getFeedbackUrl);
        }

        final BBGetFeedBackResponse[] bbGetFeedBackResponses = {null};
        HttpManager.post(getFeedbackUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                bbGetFeedBackResponses[0] = LGRestTools.getInstance().getFeedbackResponse(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, bbGetFeedBackResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                    Log.e(TAG, "Error " + responseString);
                }
                bbGetFeedBackResponses[0] = null;
            }

        });

        return bbGetFeedBackResponses[0];
    }

    /**
     * Stores the serialized BBAddQuestionRequest that addQuestion posts. As with the other
     * setters, a thrown exception is only logged and the previous body is kept.
     */
    public void setAddQuestionParams(BBAddQuestionRequest bbAddQuestionRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(bbAddQuestionRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the body set by setAddQuestionParams to add_question and maps the reply with
     * addQuestionResponse. On failure only the status code is logged, not the response text, and
     * the result is null.
     */
    public BBAddQuestionResponse addQuestion() {
        String addQuestionUrl = LGApplication.getContext().getResources().getString(R.string.add_question);
        if (LogFlag.bLogOn){
            Log.d(TAG, addQuestionUrl);
        }

        final BBAddQuestionResponse[] bbAddQuestionResponses = {null};
        HttpManager.post(addQuestionUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                bbAddQuestionResponses[0] = LGRestTools.getInstance().addQuestionResponse(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, bbAddQuestionResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                bbAddQuestionResponses[0] = null;
            }

        });

        return bbAddQuestionResponses[0];
    }

    /**
     * Sends a PUT through HttpManager.putMethode with a body built here from the argument, so it
     * neither needs nor changes parsedJsonParams. The Gson output is sent as is, without the
     * getRequestWithAppVersion step the setters apply. The single-argument StringEntity
     * constructor uses the library's default charset, not UTF-8. With logging on, a null request
     * throws at the toString call before the try block is reached.
     */
    public BBCloseQuestionResponse closeQuestion(BBCloseQuestionRequest bbCloseQuestionRequest) {
        String closeQuestionUrl = LGApplication.getContext().getResources().getString(R.string.close_question);
        if (LogFlag.bLogOn){
            Log.d(TAG, closeQuestionUrl);
        }

        if (LogFlag.bLogOn){
            Log.d(TAG, bbCloseQuestionRequest.toString());
        }

        final BBCloseQuestionResponse[] bbCloseQuestionResponses = {null};

        // The try covers serialization, entity creation and the putMethode call. Any exception
        // from them is logged at debug level, and the method then returns the slot, which is still
        // null unless a handler already wrote it.
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(bbCloseQuestionRequest);
            StringEntity parsedJsonParam = new StringEntity(jsonParams);
            HttpManager.putMethode(closeQuestionUrl, parsedJsonParam, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    bbCloseQuestionResponses[0] = LGRestTools.getInstance().closeQuestionResponse(resultData.toString());
                    if (LogFlag.bLogOn){
                        Log.d(TAG, bbCloseQuestionResponses[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // super.onFailure runs the library's own failure handling before the slot is
                    // set to null; removing it changes only that inherited behaviour, not the
                    // returned value.
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (LogFlag.bLogOn){
                        Log.e(TAG, "Error " + statusCode);
                    }
                    bbCloseQuestionResponses[0] = null;
                }
            });

        }catch (Exception e){
            if (LogFlag.bLogOn) {
                Log.d(TAG, "", e);
            }
        }
        return bbCloseQuestionResponses[0];
    }

    /**
     * Stores the serialized BBAddAnswerRequest that addAnswer posts next. A thrown exception is
     * only logged, so the previous body would be sent.
     */
    public void setAddAnswerParams(BBAddAnswerRequest bbAddAnswerRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(bbAddAnswerRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the body from setAddAnswerParams to add_answer and maps the reply with
     * addAnswerResponse. On failure it logs only the status code and returns null.
     */
    public BBAddAnswerResponse addAnswer() {
        String addAnswerUrl = LGApplication.getContext().getResources().getString(R.string.add_answer);
        if (LogFlag.bLogOn){
            Log.d(TAG, addAnswerUrl);
        }

        final BBAddAnswerResponse[] bbAddAnswerResponses = {null};
        HttpManager.post(addAnswerUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                bbAddAnswerResponses[0] = LGRestTools.getInstance().addAnswerResponse(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, bbAddAnswerResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                bbAddAnswerResponses[0] = null;
            }
        });

        return bbAddAnswerResponses[0];
    }

    /**
     * Generic call that reports only whether a JSONObject reply arrived: the boolean slot starts
     * false and becomes true only in onSuccess. httpMethod is compared case-sensitively with GET,
     * POST and PUT. Any other value, such as "get", sends nothing and returns false, and a null
     * httpMethod throws NullPointerException at the first equals call.
     */
    public boolean doAction(String url, String httpMethod, Object request) throws Exception {
        // A boolean array defaults to false, so false is returned unless a success callback has
        // run by the time the branch's HttpManager call returns.
        final boolean[] response = new boolean[1];

        if (LogFlag.bLogOn){
            Log.d(TAG, "doAction: REST Call:url " + url);
        }

        if (LogFlag.bLogOn){
            Log.d(TAG, "doAction: REST Call:httpMethod " + httpMethod);
        }

        if (LogFlag.bLogOn){
            Log.d(TAG, "doAction: REST Call:request " + request);
        }


        // In the GET branch the request argument is ignored and only the URL reaches the server.
        if (httpMethod.equals("GET")) {

            HttpManager.get(url, null, new JsonHttpResponseHandler() {

                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    response[0] = true;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (LogFlag.bLogOn){
                        Log.d(TAG, "onFailure: GET REST Call: " + url + " Failed");
                    }
                    response[0] = false;
                }
            });
        }else if (httpMethod.equals("POST")) {

            // A local variable that shadows the field. This POST therefore never overwrites a body
            // that a pending set/call pair stored in parsedJsonParams. When request is null, the
            // post is sent with a null entity.
            StringEntity parsedJsonParams = null;
            if (request != null) {
                Gson gson = new GsonBuilder().create();
                String jsonParams = gson.toJson(request);
                // Serialization and entity errors are not caught here. They leave the method
                // through its throws clause before any request is sent.
                parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
            }

            HttpManager.post(url, parsedJsonParams, new JsonHttpResponseHandler() {

                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    response[0] = true;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (LogFlag.bLogOn){
                        Log.d(TAG, "onFailure: POST REST Call: " + url + " Failed");
                    }
                    response[0] = false;
                }
            });
        }else if (httpMethod.equals("PUT")) {
            // The PUT branch sends a null body and, unlike POST, ignores the request argument
            // entirely.
            HttpManager.put(url, null, new JsonHttpResponseHandler() {

                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    response[0] = true;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (LogFlag.bLogOn){
                        Log.d(TAG, "onFailure: PUT REST Call: " + url + " Failed");
                    }
                    response[0] = false;
                }

            });
        }
        // A failed call and a call whose handler has not run yet both produce false here.
        return response[0];
    }

    /**
     * Issues a GET to the general URL with {stateId} replaced. String.replace substitutes every
     * occurrence, so stateId 7 turns each {stateId} into 7. No body is sent, so parsedJsonParams
     * plays no part. There is no onFailure override, so any failure returns null.
     */
    public GeneralResponse getGeneral(int stateId) {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getGeneral");
        }

        final GeneralResponse[] generalResponses = {null};

        String getGeneralUrl = LGApplication.getContext().getResources().getString(R.string.general);
        getGeneralUrl = getGeneralUrl.replace("{stateId}",""+stateId);

        if(LogFlag.bLogOn){
            Log.d(TAG, "getGeneralUrl: " + getGeneralUrl);
        }

        HttpManager.get(getGeneralUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                if (LogFlag.bLogOn){
                    Log.d(TAG, "onSuccess: " + resultData);
                }

                generalResponses[0] = LGRestTools.getInstance().getGeneralData(resultData.toString());
            }
        });

        return generalResponses[0];
    }

    /**
     * PUTs a profile update to the URL with {userId} taken from lgActiveUser. It builds its own
     * body and leaves the shared field untouched. lgActiveUser must not be null, since it is read
     * before the try. The StringEntity is encoded as UTF-8.
     */
    public UpdateResponse profileUpdate(ProfileUpdateRequest profileUpdateRequest, LGActiveUser lgActiveUser) {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "profileUpdate");
        }

        final UpdateResponse[] updateResponses = {null};

        String updateUrl = LGApplication.getContext().getResources().getString(R.string.update);
        updateUrl = updateUrl.replace("{userId}", "" + lgActiveUser.getUserId());

        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(profileUpdateRequest);
            if(LogFlag.bLogOn){
                Log.i(TAG+"UpdateRequest", jsonParams);
            }
            StringEntity parsedJsonParam = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);

                // Unlike closeQuestion, this body goes through getRequestWithAppVersion before
                // being sent, so both PUT paths differ in what reaches the server.
                HttpManager.putMethode(updateUrl, parsedJsonParam, new JsonHttpResponseHandler(){
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                        updateResponses[0] = LGRestTools.getInstance().getUpdateResponse(resultData.toString());
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        updateResponses[0] = null;
                    }
                });
        } catch (Exception e) {
            // Exceptions from serialization, entity creation or putMethode end here. The method
            // then returns the slot, which stays null unless a success callback has already filled
            // it.
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return updateResponses[0];
    }

    /**
     * Stores the serialized practice quiz submission that submitPracticeQuestion posts next. If
     * serialization throws, the previous body is kept and would be submitted instead.
     */
    public void setSubmitPracticeQuestionParams(LGSubmitPracticeQuizRequest lgSubmitPracticeQuizRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(lgSubmitPracticeQuizRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "lgSubmitPracticeQuizRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the body from setSubmitPracticeQuestionParams to submitPractice and maps the reply
     * with getSubmitPracticeQuestionResponse. There is no onFailure override, so a failed
     * submission and a missing result both come back as null.
     */
    public SubmitPracticeQuestionResponse submitPracticeQuestion() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "SubmitPracticeQuestion");
        }

        final SubmitPracticeQuestionResponse[] submitPracticeQuestionResponses = {null};

        String submitPracticeUrl = LGApplication.getContext().getResources().getString(R.string.submitPractice);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "submitPracticeUrl: " + submitPracticeUrl);
        }

        HttpManager.post(submitPracticeUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                submitPracticeQuestionResponses[0] = LGRestTools.getInstance().getSubmitPracticeQuestionResponse(resultData.toString());
                if (LogFlag.bLogOn) {
                    Log.d(TAG, "onSuccess: "+submitPracticeQuestionResponses[0].toString());
                }
            }
        });
        return submitPracticeQuestionResponses[0];
    }

    /**
     * Stores the serialized ContentRequest that getContent posts to the content search endpoint.
     */
    public void setContentParams(ContentRequest contentRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(contentRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "setContentParams: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to content_search and maps the reply with getContentResponse. Success
     * is not logged. A failure logs the status code and yields null.
     */
    public ContentResponse getContent() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getContent");
        }

        final ContentResponse[] contentResponses = {null};

        String contentSearchUrl = LGApplication.getContext().getResources().getString(R.string.content_search);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "contentSearchUrl: " + contentSearchUrl);
        }

        HttpManager.post(contentSearchUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                contentResponses[0] = LGRestTools.getInstance().getContentResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) {
                    Log.e(TAG, "Error " + statusCode);
                }
                contentResponses[0] = null;
            }

        });
        return contentResponses[0];
    }

    /**
     * Stores the serialized FeedBackRequest used by sendFeedback. An exception is logged and
     * leaves the earlier body in place.
     */
    public void setSendFeedBackParams(FeedBackRequest feedBackRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(feedBackRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "feedBackRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to send_FeedBack and maps the reply with getSendFeedBackResponseData.
     * With logging on, the mapped object's toString is written to the log. Failures return null.
     */
    public SendFeedBackResponse sendFeedback() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "sendFeedback");
        }
        final SendFeedBackResponse[] sendFeedBackResponses = {null};

        String sendFeedBackUrl = LGApplication.getContext().getResources().getString(R.string.send_FeedBack);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "sendFeedBackUrl: " + sendFeedBackUrl);
        }

        HttpManager.post(sendFeedBackUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                sendFeedBackResponses[0] = LGRestTools.getInstance().getSendFeedBackResponseData(resultData.toString());
                if (LogFlag.bLogOn) {
                    Log.d(TAG, sendFeedBackResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) {
                    Log.e(TAG, "Error " + statusCode);
                }
                sendFeedBackResponses[0] = null;
            }
        });

        return sendFeedBackResponses[0];
    }

    /**
     * Stores the serialized ContentFeedbackRequest that getContentFeedback posts.
     */
    public void setContentFeedbackParams(ContentFeedbackRequest contentFeedbackRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(contentFeedbackRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "contentFeedbackRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to content_feedback, a different resource from feedback and
     * send_FeedBack, and maps the reply into a ContentFeedbackResponse. On failure it logs the
     * status and returns null.
     */
    public ContentFeedbackResponse getContentFeedback() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getContentFeedback");
        }
        final ContentFeedbackResponse[] contentFeedbackResponses = {null};

        String getContentFeedbackUrl = LGApplication.getContext().getResources().getString(R.string.content_feedback);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "getContentFeedbackUrl: " + getContentFeedbackUrl);
        }

        HttpManager.post(getContentFeedbackUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                contentFeedbackResponses[0] = LGRestTools.getInstance().getContentFeedbackResponseData(resultData.toString());
                if (LogFlag.bLogOn) {
                    Log.d(TAG, contentFeedbackResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) {
                    Log.e(TAG, "Error " + statusCode);
                }
                contentFeedbackResponses[0] = null;
            }
        });

        return contentFeedbackResponses[0];
    }

    /**
     * Stores the serialized ProfileRequest that getProfileResponse posts. Profile reads use a POST
     * with this body; profileUpdate uses a separate PUT with its own body.
     */
    public void setProfileParams(ProfileRequest profileRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(profileRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "profileRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the body from setProfileParams to get_profile and maps the reply with
     * getProfileResponseData. There is no onFailure override, so failures leave the slot at null.
     */
    public ProfileResponse getProfileResponse() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getProfileResponse");
        }
        final ProfileResponse[] profileResponses = {null};

        String getProfileUrl = LGApplication.getContext().getResources().getString(R.string.get_profile);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "getProfileUrl: " + getProfileUrl);
        }
        HttpManager.post(getProfileUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn){
                    Log.d(TAG, "onSuccess: " + resultData);
                }
                profileResponses[0] = LGRestTools.getInstance().getProfileResponseData(resultData.toString());
            }
        });

        return profileResponses[0];
    }

    /**
     * Issues a GET with no body: userId fills {feedbackBy} and questionId fills {questionId}. For
     * example, userId 5 and questionId 90 put 5 and 90 in those two places. The reply is mapped by
     * getUpdateBBQuestionFeedbackResponseData. There is no onFailure override, so failure returns
     * null.
     */
    public UpdateBBQuestionFeedbackResponse getAlreadyGivenBBQuestionFeedback(int userId, int questionId) {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getAlreadyGivenBBQuestionFeedback");
        }

        final UpdateBBQuestionFeedbackResponse[] updateBBQuestionFeedbackResponses = {null};

        String getBBQuestionFeedbackUrl = LGApplication.getContext().getResources().getString(R.string.already_given_BBQuestion_feedback);
        getBBQuestionFeedbackUrl = getBBQuestionFeedbackUrl.replace("{feedbackBy}", "" + userId);
        getBBQuestionFeedbackUrl = getBBQuestionFeedbackUrl.replace("{questionId}", "" + questionId);

        if (LogFlag.bLogOn) {
            Log.d(TAG, "getBBQuestionFeedbackUrl: " + getBBQuestionFeedbackUrl);
        }

        HttpManager.get(getBBQuestionFeedbackUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                if (LogFlag.bLogOn){
                    Log.d(TAG, "onSuccess: " + resultData);
                }

                updateBBQuestionFeedbackResponses[0] = LGRestTools.getInstance().getUpdateBBQuestionFeedbackResponseData(resultData.toString());
            }
        });
        return updateBBQuestionFeedbackResponses[0];
    }

    /**
     * Same pattern as the question variant, with a third placeholder. userId goes into
     * {feedbackBy}, questionId into {questionId} and answerId into {answerId}, each replaced at
     * every occurrence. It sends a GET without a body and has no failure handler, so failures
     * return null.
     */
    public UpdateBBAnswerFeedbackResponse getAlreadyGivenBBAnswerFeedback(int userId, int questionId, int answerId) {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getAlreadyGivenBBAnswerFeedback");
        }

        final UpdateBBAnswerFeedbackResponse[] updateBBAnswerFeedbackResponses = {null};

        String getBBAnswerFeedbackUrl = LGApplication.getContext().getResources().getString(R.string.already_given_BBAnswer_feedback);
        getBBAnswerFeedbackUrl = getBBAnswerFeedbackUrl.replace("{feedbackBy}", "" + userId);
        getBBAnswerFeedbackUrl = getBBAnswerFeedbackUrl.replace("{questionId}", "" + questionId);
        getBBAnswerFeedbackUrl = getBBAnswerFeedbackUrl.replace("{answerId}", "" + answerId);

        if (LogFlag.bLogOn) {
            Log.d(TAG, "getBBAnswerFeedbackUrl: " + getBBAnswerFeedbackUrl);
        }

        HttpManager.get(getBBAnswerFeedbackUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                if (LogFlag.bLogOn){
                    Log.d(TAG, "onSuccess: " + resultData);
                }

                updateBBAnswerFeedbackResponses[0] = LGRestTools.getInstance().getUpdateBBAnswerFeedbackResponseData(resultData.toString());
            }
        });
        return updateBBAnswerFeedbackResponses[0];
    }

    /**
     * Stores the serialized BBQuestionFeedbackRequest that getBBQuestionFeedbackResponse posts. If
     * this throws, the previous body remains and would be posted.
     */
    public void setFeedbackBBQuestionParams(BBQuestionFeedbackRequest bbQuestionFeedbackRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(bbQuestionFeedbackRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "bbQuestionFeedbackRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to bbquestion_feedback and maps the reply with
     * getBBQuestionFeedbackResponseData. The status code is logged on failure, and the result is
     * then null.
     */
    public BBQuestionFeedbackResponse getBBQuestionFeedbackResponse() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getBBQuestionFeedbackResponse");
        }
        final BBQuestionFeedbackResponse[] bbQuestionFeedbackResponses = {null};

        String bbQuestionFeedbackUrl = LGApplication.getContext().getResources().getString(R.string.bbquestion_feedback);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "bbQuestionFeedbackUrl: " + bbQuestionFeedbackUrl);
        }

        HttpManager.post(bbQuestionFeedbackUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                bbQuestionFeedbackResponses[0] = LGRestTools.getInstance().getBBQuestionFeedbackResponseData(resultData.toString());
                if (LogFlag.bLogOn) {
                    Log.d(TAG, bbQuestionFeedbackResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) {
                    Log.e(TAG, "Error " + statusCode);
                }
                bbQuestionFeedbackResponses[0] = null;
            }

        });

        return bbQuestionFeedbackResponses[0];
    }

    /**
     * Like closeQuestion, this builds its own PUT body and leaves parsedJsonParams alone. This
     * body, however, passes through getRequestWithAppVersion. The entity still uses StringEntity's
     * default charset rather than UTF-8. With logging on, a null request throws at toString before
     * the try block.
     */
    public BBSpamQuestionResponse markAsSpam(BBSpamQuestionRequest bbSpamQuestionRequest) {
        String markAsSpamUrl = LGApplication.getContext().getResources().getString(R.string.markAsSpam_question);
        if (LogFlag.bLogOn){
            Log.d(TAG, markAsSpamUrl);
        }

        if (LogFlag.bLogOn){
            Log.d(TAG, bbSpamQuestionRequest.toString());
        }

        final BBSpamQuestionResponse[] bbSpamQuestionResponses = {null};

        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(bbSpamQuestionRequest);
            StringEntity parsedJsonParam = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams));
            HttpManager.putMethode(markAsSpamUrl, parsedJsonParam, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    bbSpamQuestionResponses[0] = LGRestTools.getInstance().getBBSpamQuestionResponseData(resultData.toString());
                    if (LogFlag.bLogOn){
                        Log.d(TAG, bbSpamQuestionResponses[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                    bbSpamQuestionResponses[0] = null;
                }
            });

        }catch (Exception e){
            // Any exception from serialization, entity creation or putMethode is logged here. The
            // method then returns the slot, which is null unless a handler has already written it.
            if(LogFlag.bLogOn) Log.d(TAG, "", e);
        }
        return bbSpamQuestionResponses[0];
    }

    /**
     * Issues a GET to the practiceSubject URL with {gradeId} replaced, for example gradeId 3
     * becomes 3. The reply is mapped by getPracticeSubjectResponseData. There is no onFailure
     * override, so failures return null.
     */
    public PracticeSubjectResponse getPracticeSubject(int gradeId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getPracticeSubject");

        final PracticeSubjectResponse[] practiceSubjectResponses = {null};

        String getPracticeSubjectUrl = LGApplication.getContext().getResources().getString(R.string.practiceSubject);
        getPracticeSubjectUrl = getPracticeSubjectUrl.replace("{gradeId}", ""+gradeId);

        if (LogFlag.bLogOn)Log.d(TAG, "getPracticeSubjectUrl: " + getPracticeSubjectUrl);

        HttpManager.get(getPracticeSubjectUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn) Log.d(TAG, "onSuccess: " + resultData);
                practiceSubjectResponses[0] = LGRestTools.getInstance().getPracticeSubjectResponseData(resultData.toString());
            }
        });
        return practiceSubjectResponses[0];
    }

    /**
     * Stores the serialized PracticeBookMarkRequest that getPracticeBookMarkQuestionResponse
     * posts.
     */
    public void setPracticeBookMarkQuestionParams(PracticeBookMarkRequest practiceBookMarkRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(practiceBookMarkRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "practiceBookMarkRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the stored body to practiceBookmark and maps the reply with
     * getPracticeBookMarkQuestionResponseData. A failure logs the status and returns null.
     */
    public PracticeBookMarkQuestionResponse getPracticeBookMarkQuestionResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getPracticeBookMarkQuestionResponse");
        final PracticeBookMarkQuestionResponse[] practiceBookMarkQuestionResponse = {null};

        String getpracticeBookMarkQuestionResponseUrl = LGApplication.getContext().getResources().getString(R.string.practiceBookmark);
        if (LogFlag.bLogOn) Log.d(TAG, "getpracticeBookMarkQuestionResponseUrl: " + getpracticeBookMarkQuestionResponseUrl);

        HttpManager.post(getpracticeBookMarkQuestionResponseUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                practiceBookMarkQuestionResponse[0] = LGRestTools.getInstance().getPracticeBookMarkQuestionResponseData(resultData.toString());
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                practiceBookMarkQuestionResponse[0] = null;
            }
        });

        return practiceBookMarkQuestionResponse[0];
    }

    /**
     * Although it starts with get, this method returns nothing. It stores the serialized request
     * in parsedJsonParams for getPracticeBookMarkedSubjectResponse, exactly as the set... methods
     * do.
     */
    public void getPracticeBookMarkedSubjectPrams(PracticeBookMarkedSubjectRequest practiceBookMarkedSubjectRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(practiceBookMarkedSubjectRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "practiceBookMarkedSubjectRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the body stored by getPracticeBookMarkedSubjectPrams to practiceBookMarkedSubject and
     * maps the reply with getPracticeBookMarkedSubjectResponseData. Failure gives null.
     */
    public PracticeBookMarkedSubjectResponse getPracticeBookMarkedSubjectResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getPracticeAnalyticsResponse");
        final PracticeBookMarkedSubjectResponse[] practiceBookMarkedSubjectResponses = {null};

        String getPracticeBookMarkedSubjectUrl = LGApplication.getContext().getResources().getString(R.string.practiceBookMarkedSubject);
        if (LogFlag.bLogOn) Log.d(TAG, "getPracticeBookMarkedSubjectUrl: " + getPracticeBookMarkedSubjectUrl);

        HttpManager.post(getPracticeBookMarkedSubjectUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                practiceBookMarkedSubjectResponses[0] = LGRestTools.getInstance().getPracticeBookMarkedSubjectResponseData(resultData.toString());
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                practiceBookMarkedSubjectResponses[0] = null;
            }
        });
        return practiceBookMarkedSubjectResponses[0];
    }

    /**
     * Another storing method with a get prefix: it serializes a PracticeBookMarkedQuestionsRequest
     * into parsedJsonParams for getPracticeBookMarkedQuestionsResponse and returns nothing.
     */
    public void getPracticeBookMarkedQuestionsPrams(PracticeBookMarkedQuestionsRequest practiceBookMarkedSubjectRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(practiceBookMarkedSubjectRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "practiceBookMarkedSubjectRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the stored body to practiceBookMarkedQuestions and maps the reply with
     * getPracticeBookMarkedQuestionsResponseData. It logs the status on failure and returns null.
     */
    public PracticeBookMarkedQuestionsResponse getPracticeBookMarkedQuestionsResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getPracticeAnalyticsResponse");
        final PracticeBookMarkedQuestionsResponse[] practiceBookMarkedQuestionsResponses = {null};

        String getPracticeBookMarkedQuestionsUrl = LGApplication.getContext().getResources().getString(R.string.practiceBookMarkedQuestions);
        if (LogFlag.bLogOn) Log.d(TAG, "getPracticeBookMarkedQuestionsUrl: " + getPracticeBookMarkedQuestionsUrl);

        HttpManager.post(getPracticeBookMarkedQuestionsUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                practiceBookMarkedQuestionsResponses[0] = LGRestTools.getInstance().getPracticeBookMarkedQuestionsResponseData(resultData.toString());
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                practiceBookMarkedQuestionsResponses[0] = null;
            }
        });

        return practiceBookMarkedQuestionsResponses[0];
    }

    /**
     * Stores the serialized PracticeSubjectAnalyticsRequest that
     * getPracticeSubjectAnalyticsResponse posts.
     */
    public void setPracticeSubjectAnalyticsParams(PracticeSubjectAnalyticsRequest practiceSubjectAnalyticsRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(practiceSubjectAnalyticsRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "practiceSubjectAnalyticsRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the stored body to practiceSubjectAnalytics and maps the reply with
     * getPracticeSubjectAnalyticsResponseData. Failures log the status code and give null.
     */
    public PracticeSubjectAnalyticsResponse getPracticeSubjectAnalyticsResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getPracticeSubjectAnalyticsResponse");
        final PracticeSubjectAnalyticsResponse[] practiceSubjectAnalyticsResponses = {null};

        String getPracticeSubjectAnalyticsUrl = LGApplication.getContext().getResources().getString(R.string.practiceSubjectAnalytics);
        if (LogFlag.bLogOn) Log.d(TAG, "getPracticeSubjectAnalyticsUrl: " + getPracticeSubjectAnalyticsUrl);

        HttpManager.post(getPracticeSubjectAnalyticsUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                practiceSubjectAnalyticsResponses[0] = LGRestTools.getInstance().getPracticeSubjectAnalyticsResponseData(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                practiceSubjectAnalyticsResponses[0] = null;
            }
        });

        return practiceSubjectAnalyticsResponses[0];
    }

    /**
     * Storing method despite the get prefix: it serializes an AvailableTestRequest into
     * parsedJsonParams for getAvailableTestResponse.
     */
    public void getAvailableTestPrams(AvailableTestRequest availableTestRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(availableTestRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "availableTestRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the body from getAvailableTestPrams to availableTest and maps the reply with
     * getAvailableTestResponseData. Failure yields null.
     */
    public AvailableTestResponse getAvailableTestResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getAvailableTestResponse");
        final AvailableTestResponse[] availableTestResponses = {null};

        String getAvailableTestUrl = LGApplication.getContext().getResources().getString(R.string.availableTest);
        if (LogFlag.bLogOn) Log.d(TAG, "getAvailableTestUrl: " + getAvailableTestUrl);

        HttpManager.post(getAvailableTestUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                availableTestResponses[0] = LGRestTools.getInstance().getAvailableTestResponseData(resultData.toString());
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                availableTestResponses[0] = null;
            }
        });

        return availableTestResponses[0];
    }

    /**
     * Stores the serialized EnrolledTestRequest in parsedJsonParams for getEnrolledTestResponse
     * and returns nothing.
     */
    public void getEnrolledTestPrams(EnrolledTestRequest enrolledTestRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(enrolledTestRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "enrolledTestRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the stored body to enrolledTest and maps the reply with getEnrolledTestResponseData. A
     * failure logs the status and returns null.
     */
    public EnrolledTestResponse getEnrolledTestResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getEnrolledTestResponse");
        final EnrolledTestResponse[] enrolledTestResponses = {null};

        String getEnrolledTestUrl = LGApplication.getContext().getResources().getString(R.string.enrolledTest);
        if (LogFlag.bLogOn) Log.d(TAG, "getEnrolledTestUrl: " + getEnrolledTestUrl);

        HttpManager.post(getEnrolledTestUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                enrolledTestResponses[0] = LGRestTools.getInstance().getEnrolledTestResponseData(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                enrolledTestResponses[0] = null;
            }
        });

        return enrolledTestResponses[0];
    }

    /**
     * Stores the serialized CompletedTestRequest in parsedJsonParams for getCompletedTestResponse.
     */
    public void getCompletedTestPrams(CompletedTestRequest completedTestRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(completedTestRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "completedTestRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the stored body to completedTest and maps the reply with getCompletedTestResponseData.
     * Failure returns null.
     */
    public CompletedTestResponse getCompletedTestResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getCompletedTestResponse");
        final CompletedTestResponse[] completedTestResponses = {null};

        String getCompletedTestUrl = LGApplication.getContext().getResources().getString(R.string.completedTest);
        if (LogFlag.bLogOn) Log.d(TAG, "getCompletedTestUrl: " + getCompletedTestUrl);

        HttpManager.post(getCompletedTestUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                completedTestResponses[0] = LGRestTools.getInstance().getCompletedTestResponseData(resultData.toString());
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) Log.e(TAG, "Error " + statusCode);
                completedTestResponses[0] = null;
            }
        });

        return completedTestResponses[0];
    }

    /**
     * Sends a PUT with a null body; the identifiers travel only in the URL. The argument order is
     * testId then userId, the reverse of the other test methods here. For example,
     * getEnrollNowTestResponse(12, 3) puts 3 in {userId} and 12 in {testId}. Exceptions raised
     * while starting the request are logged, and the slot, still null, is returned.
     */
    public EnrollNowResponse getEnrollNowTestResponse(int testId , int userId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getEnrollNowTestResponse");
        final EnrollNowResponse[] enrollNowResponses = {null};

        String enrollNowUrl = LGApplication.getContext().getResources().getString(R.string.enrollNow);
        enrollNowUrl = enrollNowUrl.replace("{userId}", ""+userId);
        enrollNowUrl = enrollNowUrl.replace("{testId}", ""+testId);
        try {
        HttpManager.put(enrollNowUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                enrollNowResponses[0] = LGRestTools.getInstance().getEnrollNowResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                enrollNowResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return enrollNowResponses[0];
    }

    /**
     * Issues a GET to availableTestDetailsView with {testId} replaced and maps the reply with
     * getAvailableTestDetailsResponse. Failures and exceptions raised while starting the request
     * both lead to null.
     */
    public AvailableTestDetailsViewResponse getAvailableTestDetailsResponse(int testId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getAvailableTestDetailsResponse");
        final AvailableTestDetailsViewResponse[] availableTestDetailsViewResponses = {null};

        String availableTestDetailsViewUrl = LGApplication.getContext().getResources().getString(R.string.availableTestDetailsView);
        availableTestDetailsViewUrl = availableTestDetailsViewUrl.replace("{testId}", ""+testId);
        try {
            HttpManager.get(availableTestDetailsViewUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                availableTestDetailsViewResponses[0] = LGRestTools.getInstance().getAvailableTestDetailsResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                availableTestDetailsViewResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return availableTestDetailsViewResponses[0];
    }

    /**
     * Issues a GET of the question numbers by section for one user's test attempt; testQuizId and
     * userId fill their placeholders. The reply is mapped by
     * getTestSectionQuestionNumbersResponse. With logging on, the raw reply is logged first.
     */
    public TestQuestionNumbersSectionResponse getTestQuestion(int userId, int testQuizId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getTestSectionQuestion");
        final TestQuestionNumbersSectionResponse[] testQuestionNumbersSectionResponses = {null};

        String testQuestionNumbersUrl = LGApplication.getContext().getResources().getString(R.string.testSectionQuestionNumbers);
        testQuestionNumbersUrl = testQuestionNumbersUrl.replace("{testQuizId}", ""+testQuizId);
        testQuestionNumbersUrl = testQuestionNumbersUrl.replace("{userId}", ""+userId);
        try {
            HttpManager.get(testQuestionNumbersUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn) Log.d(TAG, "testQuestionNumbersSectionResponses: " + resultData.toString());
                testQuestionNumbersSectionResponses[0] = LGRestTools.getInstance().getTestSectionQuestionNumbersResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                testQuestionNumbersSectionResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return testQuestionNumbersSectionResponses[0];
    }

    /**
     * Stores the serialized TestQuestionSubmitRequest that submitTestQuestion posts. A failure
     * here keeps the earlier body, which would then be submitted.
     */
    public void setSubmitTestQuestionParams(TestQuestionSubmitRequest testQuestionSubmitRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(testQuestionSubmitRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "testQuestionSubmitRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Posts the stored answer to submitTestQuestion and maps the reply with
     * getSubmitTestQuestionResponseData. On failure it logs the status code and the throwable, the
     * latter under a literal tag rather than TAG, and returns null.
     */
    public SubmitTestQuestionResponse submitTestQuestion() {
        if (LogFlag.bLogOn) Log.i(TAG, "SubmitTestQuestionResponse");
        final SubmitTestQuestionResponse[] submitTestQuestionResponses = {null};

        String getSubmitTestQuestionUrl = LGApplication.getContext().getResources().getString(R.string.submitTestQuestion);
        if (LogFlag.bLogOn) Log.d(TAG, "getSubmitTestQuestionUrl: " + getSubmitTestQuestionUrl);
        try {
            HttpManager.post(getSubmitTestQuestionUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                submitTestQuestionResponses[0] = LGRestTools.getInstance().getSubmitTestQuestionResponseData(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (LogFlag.bLogOn) Log.d(TAG, "Error " + statusCode);
                if (LogFlag.bLogOn) Log.d("throwable : ",""+throwable);
                submitTestQuestionResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return submitTestQuestionResponses[0];
    }

    /**
     * Sends a PUT with a null body to submitTest, with userId and testQuizId in the URL. The reply
     * is mapped by getSubmitTestResponseData. This call carries no answers; answers go through
     * submitTestQuestion.
     */
    public SubmitTestResponse submitTest(int userId, int testQuizId) {
        if (LogFlag.bLogOn) Log.i(TAG, "submitTest");
        final SubmitTestResponse[] submitTestResponse = {null};

        String submitTestUrl = LGApplication.getContext().getResources().getString(R.string.submitTest);
        submitTestUrl = submitTestUrl.replace("{userId}", ""+userId);
        submitTestUrl = submitTestUrl.replace("{testQuizId}", ""+testQuizId);
        try {
            HttpManager.put(submitTestUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                submitTestResponse[0] = LGRestTools.getInstance().getSubmitTestResponseData(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                submitTestResponse[0] = null;
            }
        });
    } catch (Exception e) {
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }

        return submitTestResponse[0];
    }

    /**
     * Issues a GET to the resultTest resource for one user's test attempt and maps the reply with
     * getCompletedTestQuestionResponse. Failures return null.
     */
    public CompletedTestQuestionsResponse getCompletedTestQuestionsResponse(int userId, int testQuizId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getCompletedTestQuestionsResponse");
        final CompletedTestQuestionsResponse[] completedTestQuestionsResponses = {null};

        String testResultUrl = LGApplication.getContext().getResources().getString(R.string.resultTest);
        testResultUrl = testResultUrl.replace("{testQuizId}", ""+testQuizId);
        testResultUrl = testResultUrl.replace("{userId}", ""+userId);
        try {
            HttpManager.get(testResultUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                completedTestQuestionsResponses[0] = LGRestTools.getInstance().getCompletedTestQuestionResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                completedTestQuestionsResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return completedTestQuestionsResponses[0];
    }

    /**
     * Issues a GET to testSummary with testQuizId and userId filled in and maps the reply with
     * getTestSummaryResponse. The entry log reads getTestAnalyticsResponse.
     */
    public TestSummaryResponse getTestSummaryResponse(int userId, int testQuizId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getTestAnalyticsResponse");
        final TestSummaryResponse[] testSummaryResponses = {null};

        String getTestSummaryUrl = LGApplication.getContext().getResources().getString(R.string.testSummary);
        getTestSummaryUrl = getTestSummaryUrl.replace("{testQuizId}", ""+testQuizId);
        getTestSummaryUrl = getTestSummaryUrl.replace("{userId}", ""+userId);
        try {
            HttpManager.get(getTestSummaryUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                testSummaryResponses[0] = LGRestTools.getInstance().getTestSummaryResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                testSummaryResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return testSummaryResponses[0];
    }

    /**
     * Issues a GET to quizSummaryAnalyticsTest for the given user and attempt and maps the reply
     * into a TestAnalyticsResponse. Failure leaves null.
     */
    public TestAnalyticsResponse getQuizSummaryAnalyticsResponse(int userId, int testQuizId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getTestAnalyticsResponse");
        final TestAnalyticsResponse[] testAnalyticsResponses = {null};

        String testQuizSummaryAnalyticsUrl = LGApplication.getContext().getResources().getString(R.string.quizSummaryAnalyticsTest);
        testQuizSummaryAnalyticsUrl = testQuizSummaryAnalyticsUrl.replace("{testQuizId}", ""+testQuizId);
        testQuizSummaryAnalyticsUrl = testQuizSummaryAnalyticsUrl.replace("{userId}", ""+userId);
        try {
            HttpManager.get(testQuizSummaryAnalyticsUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                testAnalyticsResponses[0] = LGRestTools.getInstance().getTestAnalyticsResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                testAnalyticsResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return testAnalyticsResponses[0];
    }

    /**
     * Issues a GET to detailTest with both identifiers replaced and maps the reply with
     * getTestDetailsResponse. Failures, and exceptions while starting the request, return null.
     */
    public TestDetailsResponse getTestDetailsResponse(int userId, int testQuizId) {
        if (LogFlag.bLogOn) Log.i(TAG, "getTestDetailsResponse");
        final TestDetailsResponse[] testDetailsResponses = {null};

        String testDetailUrl = LGApplication.getContext().getResources().getString(R.string.detailTest);
        testDetailUrl = testDetailUrl.replace("{testQuizId}", ""+testQuizId);
        testDetailUrl = testDetailUrl.replace("{userId}", ""+userId);
        try {
            HttpManager.get(testDetailUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                testDetailsResponses[0] = LGRestTools.getInstance().getTestDetailsResponse(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                testDetailsResponses[0] = null;
            }
        });
    }catch (Exception e){
        if (LogFlag.bLogOn) {
            Log.e(TAG, e.getMessage());
        }
    }
        return testDetailsResponses[0];
    }

    /**
     * Stores the serialized RedeemVoucherRequest that redeemVoucher posts next.
     */
    public void setRedeemVoucherParams(RedeemVoucherRequest redeemVoucherRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(redeemVoucherRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "redeemVoucherRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to redeemVoucher and maps the reply with getRedeemVoucherResponseData.
     * A failure logs the status and returns null.
     */
    public RedeemVoucherResponse redeemVoucher() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "redeemVoucher");
        }
        final RedeemVoucherResponse[] redeemVoucherResponses = {null};

        String getRedeemVoucherUrl = LGApplication.getContext().getResources().getString(R.string.redeemVoucher);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "getRedeemVoucherUrl: " + getRedeemVoucherUrl);
        }

        HttpManager.post(getRedeemVoucherUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                redeemVoucherResponses[0] = LGRestTools.getInstance().getRedeemVoucherResponseData(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) {
                    Log.e(TAG, "Error " + statusCode);
                }
                redeemVoucherResponses[0] = null;
            }
        });

        return redeemVoucherResponses[0];
    }

    /**
     * Stores the serialized ContactUsRequest that getContactUsResponse posts.
     */
    public void setContactUsParams(ContactUsRequest contactUsRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(contactUsRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "contactUsRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to contactUs. With logging on, the raw reply is logged before
     * getContactUsResponseData maps it. Failure gives null.
     */
    public ContactUsResponse getContactUsResponse() {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getContactUsResponse");
        }
        final ContactUsResponse[] contactUsResponses = {null};

        String getContactUsUrl = LGApplication.getContext().getResources().getString(R.string.contactUs);
        if (LogFlag.bLogOn) {
            Log.d(TAG, "getContactUsUrl: " + getContactUsUrl);
        }

        HttpManager.post(getContactUsUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn) {
                    Log.d(TAG, "contactUsResponses=: " + resultData.toString());
                }
                contactUsResponses[0] = LGRestTools.getInstance().getContactUsResponseData(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn) {
                    Log.e(TAG, "Error " + statusCode);
                }
                contactUsResponses[0] = null;
            }
        });

        return contactUsResponses[0];
    }

    /**
     * Issues a paged GET of payment transactions. pageNumber, userId and date are written into
     * their placeholders as plain decimal text, with no date formatting. For example, page 2, user
     * 5 and date 123 put 2, 5 and 123 in place. The reply is mapped by getPaymentResponse.
     */
    public PaymentResponse getPaymentResponse(int userId, long date, int pageNumber) {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getPaymentResponse");
        }

        final PaymentResponse[] paymentResponses = {null};

        String getPaymentTransactionUrl = LGApplication.getContext().getResources().getString(R.string.get_payment_transactions);
        getPaymentTransactionUrl = getPaymentTransactionUrl.replace("{pageNumber}", ""+pageNumber);
        getPaymentTransactionUrl = getPaymentTransactionUrl.replace("{userId}", "" + userId);
        getPaymentTransactionUrl = getPaymentTransactionUrl.replace("{date}", ""+date);
        try {
            HttpManager.get(getPaymentTransactionUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    paymentResponses[0] = LGRestTools.getInstance().getPaymentResponse(resultData.toString());
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " paymentResponses[0]===" + paymentResponses[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    paymentResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return paymentResponses[0];
    }

    /**
     * Stores the serialized NewsListRequest that getNewsListResponse posts.
     */
    public void setNewsRequestParams(NewsListRequest newsListRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(newsListRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, "newsListRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        }catch (Exception e){
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to news, logs the raw reply when logging is on, and maps it with
     * getNewsListResponseData. Failures return null.
     */
    public NewsListResponse getNewsListResponse() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getNewsListResponse");
        }

        final NewsListResponse[] newsListResponses = {null};

        String getNewsListUrl = LGApplication.getContext().getResources().getString(R.string.news);

        if (LogFlag.bLogOn){
            Log.d(TAG, "getNewsListUrl: " + getNewsListUrl);
        }

        HttpManager.post(getNewsListUrl, parsedJsonParams, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn){
                    Log.d(TAG, "newsListResponses=: " + resultData.toString());
                }
                newsListResponses[0] = LGRestTools.getInstance().getNewsListResponseData(resultData.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                newsListResponses[0] = null;
            }
        });

        return newsListResponses[0];
    }

    /**
     * Stores the serialized TestPurchaseInitiateRequest for getTestPurchaseInitiateResponse. If
     * this throws, the earlier body remains and would be posted instead.
     */
    public void setTestPurchaseInitiateParams(TestPurchaseInitiateRequest testPurchaseInitiateRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(testPurchaseInitiateRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, "testPurchaseInitiateRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        }catch (Exception e){
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to test_purchase_initiate. Unlike the other call methods, it parses
     * the reply here rather than in LGRestTools: status is built by PrepareStatus and data is
     * mapped to TestPurchaseInitiateData by Gson.
     */
    public TestPurchaseInitiateResponse getTestPurchaseInitiateResponse() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getTestPurchaseInitiateResponse");
        }
        final TestPurchaseInitiateResponse[] testPurchaseInitiateResponses = {null};
        String getTestPurchaseInitiateUrl = LGApplication.getContext().getResources().getString(R.string.test_purchase_initiate);
        if (LogFlag.bLogOn){
            Log.d(TAG, "getTestPurchaseInitiateUrl: " + getTestPurchaseInitiateUrl);
        }
        HttpManager.post(getTestPurchaseInitiateUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn){
                    Log.d(TAG, "resultData=: " + resultData.toString());
                }

                try {
                    // The status member must be a JSON object. A missing status or data key raises
                    // JSONException, which is caught below and leaves the slot null. A status that
                    // is not an object raises ClassCastException, which this catch does not
                    // handle.
                    JSONObject statusJSONObject = (JSONObject)resultData.get("status");
                    Object dataJSONObject = resultData.get("data");

                    Gson gson = new GsonBuilder().create();
                    TestPurchaseInitiateResponse testPurchaseInitiateResponse = new TestPurchaseInitiateResponse();
                    testPurchaseInitiateResponse.setStatus(PrepareStatus(statusJSONObject));
                    // data is turned into its string form and read back by Gson. A JSON null
                    // becomes the text "null", for which Gson returns null, so the response then
                    // carries a status but no data.
                    testPurchaseInitiateResponse.setData(gson.fromJson(String.valueOf(dataJSONObject), TestPurchaseInitiateData.class));
                    testPurchaseInitiateResponses[0] = testPurchaseInitiateResponse;
                    if (LogFlag.bLogOn){
                        Log.d(TAG, "testPurchaseInitiateResponses=: " + testPurchaseInitiateResponses[0].toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                testPurchaseInitiateResponses[0] = null;
            }
        });

        return testPurchaseInitiateResponses[0];
    }

    /**
     * Builds a Status by reading success as a string and parsing it. A boolean true or the text
     * "TRUE" gives true; any other text, such as "yes" or "1", gives false. If success is missing,
     * the JSONException also skips description. A Status object is returned in every case,
     * possibly only partly filled.
     */
    private Status PrepareStatus(JSONObject statusJSONObject) {
        Status status = new Status();
        try {
            status.setSuccess(Boolean.parseBoolean(statusJSONObject.getString("success")));
            status.setDescription(statusJSONObject.getString("description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Stores the serialized DailyQuizSubscriptionRequest in parsedJsonParams. The next
     * body-posting call made on this instance sends it, whichever endpoint that call targets.
     */
    public void setDailyQuizSubscriptionRequestParams(DailyQuizSubscriptionRequest dailyQuizSubscriptionRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(dailyQuizSubscriptionRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "dailyQuizSubscriptionRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Issues a GET to get_offer with {statusId} always set to the fixed text "1" and {gradeId} set
     * from the argument, for example gradeId 11 gives 11. The reply is mapped by
     * getOfferResponses. Failures and exceptions return null.
     */
    public OfferResponse getOffer(int gradeId) {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getOffer");
        }

        final OfferResponse[] offerResponses = {null};
        String getOfferUrl = LGApplication.getContext().getResources().getString(R.string.get_offer).replace("{statusId}", "1");
        getOfferUrl = getOfferUrl.replace("{gradeId}", "" + gradeId);

        try {
            HttpManager.get(getOfferUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    offerResponses[0] = LGRestTools.getInstance().getOfferResponses(resultData.toString());

                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " offerResponses[0]===" + offerResponses[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    offerResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return offerResponses[0];
    }

    /**
     * Same paging pattern as getPaymentResponse, against get_cash_transactions. pageNumber, userId
     * and date replace their placeholders as plain numbers, and getCashTransactionResponseData
     * maps the reply.
     */
    public CashTransactionResponse getCashTransactionResponse(int userId, long date, int pageNumber) {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getCashTransactionResponse");
        }
        final CashTransactionResponse[] cashTransactionResponses = {null};

        String getCashTransactionUrl = LGApplication.getContext().getResources().getString(R.string.get_cash_transactions);
        getCashTransactionUrl = getCashTransactionUrl.replace("{pageNumber}", ""+pageNumber);
        getCashTransactionUrl = getCashTransactionUrl.replace("{userId}", "" + userId);
        getCashTransactionUrl = getCashTransactionUrl.replace("{date}", ""+date);
        try {
            HttpManager.get(getCashTransactionUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    cashTransactionResponses[0] = LGRestTools.getInstance().getCashTransactionResponseData(resultData.toString());
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " cashTransactionResponses[0]===" + cashTransactionResponses[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    cashTransactionResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return cashTransactionResponses[0];
    }

    /**
     * Stores the serialized PracticeRequest. Both getPracticeQnsFirebaseResponse and
     * getPracticeQnsResponse post parsedJsonParams, so one call to this setter can serve either
     * endpoint.
     */
    public void setFetchPracticeRequestParams(PracticeRequest practiceRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(practiceRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "practiceRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to firebasePracticeFetchQuestion and maps the reply with
     * getPracticeQuestionsFirebaseResponseData. With logging on, both the raw reply and the mapped
     * result are logged. Failure returns null.
     */
    public PracticeQuestionsFirebaseResponse getPracticeQnsFirebaseResponse() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getPracticeQnsFirebaseResponse");
        }

        final PracticeQuestionsFirebaseResponse[] practiceQuestionsFirebaseResponses = {null};
        String getPracticeQnsUrl = LGApplication.getContext().getResources().getString(R.string.firebasePracticeFetchQuestion);

        if (LogFlag.bLogOn){
            Log.d(TAG, "getPracticeQnsFirebaseUrl: " + getPracticeQnsUrl);
        }

        HttpManager.post(getPracticeQnsUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn){
                    Log.d(TAG, "practiceQuestionsFirebaseResponses=: " + resultData.toString());
                }
                practiceQuestionsFirebaseResponses[0] = LGRestTools.getInstance().getPracticeQuestionsFirebaseResponseData(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, "practiceQnsResponses=: " + practiceQuestionsFirebaseResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                practiceQuestionsFirebaseResponses[0] = null;
            }

        });
        return practiceQuestionsFirebaseResponses[0];
    }

    /**
     * Posts the same kind of stored body to fetchPracticeQuestion instead, mapping the reply into
     * a PracticeQuestionsResponse. Failures log the status and give null.
     */
    public PracticeQuestionsResponse getPracticeQnsResponse() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getPracticeQnsResponse");
        }

        final PracticeQuestionsResponse[] practiceQuestionsResponses = {null};
        String getPracticeQnsUrl = LGApplication.getContext().getResources().getString(R.string.fetchPracticeQuestion);

        if(LogFlag.bLogOn){
            Log.d(TAG, "getPracticeQnsUrl: " + getPracticeQnsUrl);
        }

        HttpManager.post(getPracticeQnsUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn){
                    Log.d(TAG, "practiceQuestionsResponses=: " + resultData.toString());
                }
                practiceQuestionsResponses[0] = LGRestTools.getInstance().getPracticeQuestionsResponseData(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, "practiceQnsResponses=: " + practiceQuestionsResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                practiceQuestionsResponses[0] = null;
            }

        });
        return practiceQuestionsResponses[0];
    }

    /**
     * Issues a GET for one transaction, with userId and transactionId in the URL. transactionId is
     * inserted verbatim without URL encoding, so characters such as / or ? change the URL's
     * structure. It must not be null, because String.replace throws NullPointerException on a null
     * replacement.
     */
    public TransactionDetailsResponse getTransactionDetailsResponse(int userId, String transactionId) {

        if (LogFlag.bLogOn) {
            Log.i(TAG, "getBluePrintListResponse");
        }

        final TransactionDetailsResponse[] transactionDetailsResponses = {null};

        String getTransactionDetailsUrl = LGApplication.getContext().getResources().getString(R.string.transactionDetails);
        getTransactionDetailsUrl = getTransactionDetailsUrl.replace("{userId}", "" + userId)
                                                            .replace("{transactionId}", transactionId);

        try {
            HttpManager.get(getTransactionDetailsUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                    transactionDetailsResponses[0] = LGRestTools.getInstance().getTransactionDetailsResponse(resultData.toString());
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " lgpurchaseorderEntity===" + resultData.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    transactionDetailsResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return transactionDetailsResponses[0];
    }

    /**
     * Stores the serialized MiniQuizRequest that getMiniQuizQuestionResponse posts.
     */
    public void setMiniQuizParams(MiniQuizRequest miniQuizRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(miniQuizRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "miniQuizRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to get_mini_quiz_question and maps the reply with
     * getMiniQuizQuestionResponseData. Exceptions raised while starting the request are logged,
     * and the null slot is then returned.
     */
    public MiniQuizQuestionResponse getMiniQuizQuestionResponse() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getMiniQuizQuestionResponse");
        }
        final MiniQuizQuestionResponse[] miniQuizQuestionResponses = {null};
        String getMiniQuizQuestionUrl = LGApplication.getContext().getResources().getString(R.string.get_mini_quiz_question);
        if (LogFlag.bLogOn){
            Log.d(TAG, "getMiniQuizQuestionUrl: " + getMiniQuizQuestionUrl);
        }
        try {
            HttpManager.post(getMiniQuizQuestionUrl, parsedJsonParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " miniQuizQuestionResponses[0]===" + resultData.toString());
                    }
                    miniQuizQuestionResponses[0] = LGRestTools.getInstance().getMiniQuizQuestionResponseData(resultData.toString());
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " miniQuizQuestionResponses[0]===" + miniQuizQuestionResponses[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    miniQuizQuestionResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return miniQuizQuestionResponses[0];
    }

    /**
     * Issues a GET to bluePrintList with {gradeId} replaced and maps the reply with
     * getBluePrintListResponse. The raw reply is logged after mapping when logging is on.
     */
    public BluePrintListResponse getBluePrintListResponse(int gradeId) {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getBluePrintListResponse");
        }
        final BluePrintListResponse[] bluePrintListResponses = {null};
        String getBluePrintListUrl = LGApplication.getContext().getResources().getString(R.string.bluePrintList);
        getBluePrintListUrl = getBluePrintListUrl.replace("{gradeId}", ""+gradeId);
        try {
            HttpManager.get(getBluePrintListUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                    bluePrintListResponses[0] = LGRestTools.getInstance().getBluePrintListResponse(resultData.toString());
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " bluePrintListResponses[0]===" + resultData.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    bluePrintListResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return bluePrintListResponses[0];
    }

    /**
     * Stores the serialized FetchAnnouncementRequest that getAnnouncementList posts.
     */
    public void setAnnouncementParams(FetchAnnouncementRequest fetchAnnouncementRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(fetchAnnouncementRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "fetchAnnouncementRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to announcement and maps the reply with getAnnouncementResponseData.
     * Failures log the status code and return null.
     */
    public AnnouncementResponse getAnnouncementList() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getPracticeQnsResponse");
        }

        final AnnouncementResponse[] announcementResponses = {null};
        String getAnnouncementUrl = LGApplication.getContext().getResources().getString(R.string.announcement);

        if(LogFlag.bLogOn){
            Log.d(TAG, "getAnnouncementUrl: " + getAnnouncementUrl);
        }

        HttpManager.post(getAnnouncementUrl, parsedJsonParams , new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                if (LogFlag.bLogOn){
                    Log.d(TAG, "announcementResponses=: " + resultData.toString());
                }
                announcementResponses[0] = LGRestTools.getInstance().getAnnouncementResponseData(resultData.toString());
                if (LogFlag.bLogOn){
                    Log.d(TAG, "announcementResponses=: " + announcementResponses[0].toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                announcementResponses[0] = null;
            }

        });
        return announcementResponses[0];
    }

    /**
     * Issues a GET to the current-affairs quiz list for a grade. String.valueOf(gradeId) produces
     * the same text as the string concatenation used elsewhere, for example 4 becomes 4.
     */
    public DailyCurrentAffairQuizResponse getDailyCurrentAffairQuizResponse(int gradeId) {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getDailyCurrentAffairQuizResponse");
        }
        final DailyCurrentAffairQuizResponse[] dailyCurrentAffairQuizResponse = {null};
        String getCurrentAffairQuizUrl = LGApplication.getContext().getResources().getString(R.string.get_current_affair_quiz_list);
        getCurrentAffairQuizUrl = getCurrentAffairQuizUrl.replace("{gradeId}", String.valueOf(gradeId));
        try {
            HttpManager.get(getCurrentAffairQuizUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                    dailyCurrentAffairQuizResponse[0] = LGRestTools.getInstance().getDailyCurrentAffairQuizResponseData(resultData.toString());
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " dailyCurrentAffairQuizResponse[0]===" + dailyCurrentAffairQuizResponse[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dailyCurrentAffairQuizResponse[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return dailyCurrentAffairQuizResponse[0];
    }

    /**
     * Issues a GET of one current-affairs quiz's questions for a user, with quizId and userId in
     * the URL. The reply is mapped by getDailyCurrentAffairQuestionResponseData.
     */
    public DailyCurrentAffairQuestionResponse getDailyCurrentAffairQuestionResponse(int quizId, int userId) {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getDailyCurrentAffairQuestionResponse");
        }
        final DailyCurrentAffairQuestionResponse[] dailyCurrentAffairQuestionResponses = {null};
        String getCurrentAffairQuestionUrl = LGApplication.getContext().getResources().getString(R.string.get_current_affair_quiz_question);
        getCurrentAffairQuestionUrl = getCurrentAffairQuestionUrl.replace("{quizId}", String.valueOf(quizId));
        getCurrentAffairQuestionUrl = getCurrentAffairQuestionUrl.replace("{userId}", String.valueOf(userId));
        try {
            HttpManager.get(getCurrentAffairQuestionUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " dailyCurrentAffairQuestionResponses[0]===" + resultData.toString());
                    }
                    dailyCurrentAffairQuestionResponses[0] = LGRestTools.getInstance().getDailyCurrentAffairQuestionResponseData(resultData.toString());
                    if (LogFlag.bLogOn) {
                        Log.i(TAG, " dailyCurrentAffairQuestionResponses[0]===" + dailyCurrentAffairQuestionResponses[0].toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dailyCurrentAffairQuestionResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
        return dailyCurrentAffairQuestionResponses[0];
    }

    /**
     * Issues a GET to get_user_subscription with {gradeId} replaced and maps the reply with
     * getUserSubscriptionResponseData. There is no onFailure override, so a failed request returns
     * null.
     */
    public UserSubscriptionResponse getUserSubscription(int gradeId) {
        if (LogFlag.bLogOn) {
            Log.i(TAG, "getUserSubscription");
        }

        final UserSubscriptionResponse[] userSubscriptionResponses = {null};

        String getUserSubscriptionUrl = LGApplication.getContext().getResources().getString(R.string.get_user_subscription);
        getUserSubscriptionUrl = getUserSubscriptionUrl.replace("{gradeId}", "" + gradeId);
        if (LogFlag.bLogOn){
            Log.d(TAG, "getUserSubscriptionUrl: " + getUserSubscriptionUrl);
        }

        HttpManager.get(getUserSubscriptionUrl, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                if (LogFlag.bLogOn){
                    Log.d(TAG, "onSuccess: " + resultData);
                }

                userSubscriptionResponses[0] = LGRestTools.getInstance().getUserSubscriptionResponseData(resultData.toString());
            }
        });

        return userSubscriptionResponses[0];
    }

    /**
     * Stores the serialized SubscriptionPurchaseInitiateRequest that
     * getSubscriptionPurchaseInitiateResponse posts.
     */
    public void setSubscriptionPurchaseInitiateParams(SubscriptionPurchaseInitiateRequest subscriptionPurchaseInitiateRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(subscriptionPurchaseInitiateRequest);
            if (LogFlag.bLogOn){
                Log.d(TAG, "subscriptionPurchaseInitiateRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        }catch (Exception e){
            if (LogFlag.bLogOn){
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored body to subscription_purchase_initiate and parses the reply the same way
     * getTestPurchaseInitiateResponse does: PrepareStatus builds the status, and Gson reads data
     * as SubscriptionPurchaseInitiateData. A missing key leaves null, and a non-object status
     * throws past the catch.
     */
    public SubscriptionPurchaseInitiateResponse getSubscriptionPurchaseInitiateResponse() {
        if (LogFlag.bLogOn){
            Log.i(TAG, "getSubscriptionPurchaseInitiateResponse");
        }
        final SubscriptionPurchaseInitiateResponse[] subscriptionPurchaseInitiateResponses = {null};
        String getSubscriptionPurchaseInitiateUrl = LGApplication.getContext().getResources().getString(R.string.subscription_purchase_initiate);

        if (LogFlag.bLogOn){
            Log.d(TAG, "getSubscriptionPurchaseInitiateUrl: " + getSubscriptionPurchaseInitiateUrl);
        }
        HttpManager.post(getSubscriptionPurchaseInitiateUrl, parsedJsonParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {

                try {
                    JSONObject statusJSONObject = (JSONObject)resultData.get("status");
                    Object dataJSONObject = resultData.get("data");

                    Gson gson = new GsonBuilder().create();
                    SubscriptionPurchaseInitiateResponse subscriptionPurchaseInitiateResponse = new SubscriptionPurchaseInitiateResponse();
                    subscriptionPurchaseInitiateResponse.setStatus(PrepareStatus(statusJSONObject));
                    subscriptionPurchaseInitiateResponse.setData(gson.fromJson(String.valueOf(dataJSONObject), SubscriptionPurchaseInitiateData.class));
                    subscriptionPurchaseInitiateResponses[0] = subscriptionPurchaseInitiateResponse;
                    if (LogFlag.bLogOn){
                        Log.d(TAG, "subscriptionPurchaseInitiateResponse=: " + subscriptionPurchaseInitiateResponses[0].toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (LogFlag.bLogOn){
                    Log.e(TAG, "Error " + statusCode);
                }
                subscriptionPurchaseInitiateResponses[0] = null;
            }
        });

        return subscriptionPurchaseInitiateResponses[0];
    }

    /**
     * Stores one QuestionFeedbackRequest body that both getTestQuestionFeedbackResponse and
     * getPracticeQuestionFeedbackResponse post. Which endpoint receives it depends only on which
     * of the two methods is called next.
     */
    public void setQuestionFeedBackParams(QuestionFeedbackRequest questionFeedbackRequest) {
        try {
            Gson gson = new GsonBuilder().create();
            String jsonParams = gson.toJson(questionFeedbackRequest);
            if (LogFlag.bLogOn) {
                Log.d(TAG, "questionFeedbackRequest: " + jsonParams);
            }
            parsedJsonParams = new StringEntity(LGTools.getRequestWithAppVersion(jsonParams), HTTP.UTF_8);
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Posts the stored feedback body to test_question_feedback and maps the reply with
     * getTestQuestionFeedbackResponseData. Failures and exceptions while starting the request
     * return null.
     */
    public TestQuestionFeedbackResponse getTestQuestionFeedbackResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getTestQuestionFeedbackResponse");
        final TestQuestionFeedbackResponse[] testQuestionFeedbackResponses = {null};

        String getTestQuestionFeedbackUrl = LGApplication.getContext().getResources().getString(R.string.test_question_feedback);
        if (LogFlag.bLogOn) Log.d(TAG, "getTestQuestionFeedbackUrl: " + getTestQuestionFeedbackUrl);
        try {
            HttpManager.post(getTestQuestionFeedbackUrl, parsedJsonParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    if (LogFlag.bLogOn) Log.i(TAG, " testQuestionFeedbackResponses[0]===" + resultData.toString());
                    testQuestionFeedbackResponses[0] = LGRestTools.getInstance().getTestQuestionFeedbackResponseData(resultData.toString());
                    if (LogFlag.bLogOn) Log.i(TAG, " miniQuizQuestionResponses[0]===" + testQuestionFeedbackResponses[0].toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    testQuestionFeedbackResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
        return testQuestionFeedbackResponses[0];
    }

    /**
     * Posts the same stored feedback body to practice_question_feedback and maps the reply with
     * getPracticeQuestionFeedbackResponseData. Failures return null.
     */
    public PracticeQuestionFeedbackResponse getPracticeQuestionFeedbackResponse() {
        if (LogFlag.bLogOn) Log.i(TAG, "getPracticeQuestionFeedbackResponse");
        final PracticeQuestionFeedbackResponse[] practiceQuestionFeedbackResponses = {null};

        String getPracticeQuestionFeedbackUrl = LGApplication.getContext().getResources().getString(R.string.practice_question_feedback);
        if (LogFlag.bLogOn) Log.d(TAG, "getPracticeQuestionFeedbackUrl: " + getPracticeQuestionFeedbackUrl);
        try {
            HttpManager.post(getPracticeQuestionFeedbackUrl, parsedJsonParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject resultData) {
                    if (LogFlag.bLogOn) Log.i(TAG, " PracticeQuestionFeedbackResponses[0]===" + resultData.toString());
                    practiceQuestionFeedbackResponses[0] = LGRestTools.getInstance().getPracticeQuestionFeedbackResponseData(resultData.toString());
                    if (LogFlag.bLogOn)
                        Log.i(TAG, " miniQuizQuestionResponses[0]===" + practiceQuestionFeedbackResponses[0].toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    practiceQuestionFeedbackResponses[0] = null;
                }
            });
        } catch (Exception e) {
            if (LogFlag.bLogOn) Log.e(TAG, e.getMessage());
        }
        return practiceQuestionFeedbackResponses[0];
    }
}
