/*
 * Declares the events an EasyVideoPlayer reports to a listener: preparing, prepared, buffering,
 * errors, retry and submit requests with their source Uri, and completion.
 */
package com.lg.aiims.libraries.tools.videoplayer;

import android.net.Uri;

/**
 * @description Specifies callbacks for event handler
 */

public interface EasyVideoCallback {

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    /**
     * This is the only callback that receives no player, just the buffered percent.
     */
    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);

    void onCompletion(EasyVideoPlayer player);
}
