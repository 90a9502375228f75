package com.lg.aiims.libraries.tools.videoplayer;

/**
 * @description Specifies callbacks for easy video progress
 */

public interface EasyVideoProgressCallback {

    /**
     * Called when the video's progress is updated.
     */
    void onVideoProgressUpdate(int position, int duration);

}
