// Stand-in for the Facebook Android SDK's internal ImageRequest: builds the Graph profile picture
// address of a user.
package com.facebook.internal;

import android.net.Uri;

public class ImageRequest {

    private ImageRequest() {
    }

    public static Uri getProfilePictureUri(String userId, int width, int height) {
        return Uri.parse("https://graph.facebook.com/").buildUpon()
                .appendPath(userId)
                .appendPath("picture")
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
