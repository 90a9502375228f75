/*
 * Sends JSON and form requests through two shared loopj HTTP clients, resolving each path against
 * one base URL. Every request method first picks a client. A thread with no Looper gets the
 * blocking SyncHttpClient, any other thread gets the AsyncHttpClient. The chosen client's timeouts
 * are reset just before the call, and these static clients are shared by every caller.
 */
package com.lg.aiims.libraries.httputils;

import android.os.Looper;

import com.lg.aiims.pojos.common.LGApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpManager {

    private static final String TAG = HttpManager.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(HttpManager.class);

    /**
     * Read once when the class loads. A system property overrides the built-in default, and every
     * relative path is appended to it.
     */
    public static final String BASE_URL = System.getProperty("aiims.baseUrl", "https://api.exampleapp.example/aiims/");
    private static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Milliseconds, as loopj's setTimeout expects. Both constants are currently 40000, so submit
     * and normal requests behave alike.
     */
    private static int DEFAULT_TIMEOUT = 40000;
    private static int DEFAULT_TIMEOUT_SUBMIT = 40000;

     /**
      * The arguments keep loopj's NoHttpResponseException handling off and use ports 80 for HTTP
      * and 443 for HTTPS. Both clients are static and shared by every caller.
      */
     public static AsyncHttpClient syncHttpClient = new SyncHttpClient(false, 80, 443);
     public static AsyncHttpClient asyncHttpClient = new AsyncHttpClient(false, 80, 443);


    public static void setCookieStore(PersistentCookieStore cookieStore) {
        // Only the client chosen for the calling thread receives the store, so the other client
        // keeps its own cookies.
        getClient().setCookieStore(cookieStore);
    }

    /*GET*/
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().get(getAbsoluteUrl(url), params, responseHandler);
    }

    /*POST*/
    public static void post(String url, StringEntity parsedJsonParams, AsyncHttpResponseHandler responseHandler) {
        // The JSON body is sent as is with an application/json content type. The application
        // context is passed so requests can be cancelled by context.
        getClient().post(LGApplication.getContext(), getAbsoluteUrl(url), parsedJsonParams, CONTENT_TYPE_JSON, responseHandler);
    }


    /*POST*/
    public static void submitPost(String url, StringEntity parsedJsonParams, AsyncHttpResponseHandler responseHandler) {
        getClientForSubmit().post(LGApplication.getContext(), getAbsoluteUrl(url), parsedJsonParams, CONTENT_TYPE_JSON, responseHandler);
    }

    /*PUT*/
    public static void putMethode(String url, StringEntity parsedJsonParams, AsyncHttpResponseHandler responseHandler) {
        getClient().put(LGApplication.getContext(), getAbsoluteUrl(url), parsedJsonParams, CONTENT_TYPE_JSON, responseHandler);
    }


    public static void put(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        getClient().put(LGApplication.getContext(), getAbsoluteUrl(url), params, responseHandler);
    }

    public static void putwithEntity(String url, HttpEntity httpEntity, ResponseHandlerInterface responseHandler) {
        getClient().put(LGApplication.getContext(), getAbsoluteUrl(url), httpEntity, CONTENT_TYPE_JSON, responseHandler);
    }


    /*DELETE*/
    public static void delete(String url, ResponseHandlerInterface responseHandler) {
        getClient().delete(LGApplication.getContext(), getAbsoluteUrl(url), responseHandler);
    }

    /**
     * Async callbacks are delivered through the calling thread's Looper. Without one, the
     * synchronous client runs the request and its handler on the current thread.
     */
    private static AsyncHttpClient getClient() {
        // Return the synchronous HTTP client when the thread is not prepared
        if (Looper.myLooper() == null) {
            syncHttpClient.setTimeout(DEFAULT_TIMEOUT);
            syncHttpClient.setConnectTimeout(DEFAULT_TIMEOUT);
            syncHttpClient.setResponseTimeout(DEFAULT_TIMEOUT);
            return syncHttpClient;
        }
        // The timeouts are rewritten on each call. Since the instance is shared, the most recent
        // setting applies to later requests from any method.
        asyncHttpClient.setTimeout(DEFAULT_TIMEOUT);
        asyncHttpClient.setConnectTimeout(DEFAULT_TIMEOUT);
        asyncHttpClient.setResponseTimeout(DEFAULT_TIMEOUT);
        return asyncHttpClient;
    }


    /**
     * Same choice of client as getClient, but it applies the submit timeout to the same shared
     * instances.
     */
    private static AsyncHttpClient getClientForSubmit() {
        // Return the synchronous HTTP client when the thread is not prepared
        if (Looper.myLooper() == null) {
            syncHttpClient.setTimeout(DEFAULT_TIMEOUT_SUBMIT);
            syncHttpClient.setConnectTimeout(DEFAULT_TIMEOUT_SUBMIT);
            syncHttpClient.setResponseTimeout(DEFAULT_TIMEOUT_SUBMIT);
            return syncHttpClient;
        }
        asyncHttpClient.setTimeout(DEFAULT_TIMEOUT_SUBMIT);
        asyncHttpClient.setConnectTimeout(DEFAULT_TIMEOUT_SUBMIT);
        asyncHttpClient.setResponseTimeout(DEFAULT_TIMEOUT_SUBMIT);
        return asyncHttpClient;
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        // Plain concatenation: a base ending in "/" plus "orders" gives base + "orders", so
        // relative paths should not begin with a slash.
        return BASE_URL + relativeUrl;
    }

    public static String shareBaseUrl() {
        return BASE_URL;
    }
}
