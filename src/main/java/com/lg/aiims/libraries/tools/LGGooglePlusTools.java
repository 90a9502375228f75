/*
 * Singleton bean holding one shared GoogleApiClient that callers set and read; it stays null until
 * setmGoogleApiClient is called.
 */
package com.lg.aiims.libraries.tools;

import com.google.android.gms.common.api.GoogleApiClient;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class LGGooglePlusTools {
	
    private GoogleApiClient mGoogleApiClient;
    
    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }
 
    public void setmGoogleApiClient(GoogleApiClient mGoogleApiClient) {
        this.mGoogleApiClient = mGoogleApiClient;
    }
}
