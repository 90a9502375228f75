/*
 * Wraps one MediaPlayer at a time. setSource releases any old player, builds a new one with this
 * view as its listener, and prepares it asynchronously; onPrepared sets the prepared flag, which
 * every play, pause and tap check waits for. The Surface from the TextureView and the player may
 * arrive in either order, and whichever comes second attaches them. start posts progressUpdater,
 * which reposts itself while playing; pause, completion, errors and release remove it. fitVideo
 * runs again whenever the video size or the view size changes.
 */
package com.lg.aiims.libraries.tools.videoplayer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Plays an audio or video Uri with Android's MediaPlayer; video frames go to a TextureView that
 * fills this view, scaled to fit with their aspect ratio kept. Setting the source starts
 * preparing right away, so the callback should be set first. Events go to the
 * EasyVideoCallback, and while playing the position is reported to the EasyVideoProgressCallback
 * every PROGRESS_INTERVAL_MS. A tap on the player pauses or resumes playback.
 */
public class EasyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener {

    private static final Logger logger = LoggerFactory.getLogger(EasyVideoPlayer.class);

    /**
     * 100 ms gives about ten progress reports per second.
     */
    private static final int PROGRESS_INTERVAL_MS = 100;

    private TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private Uri source;
    private EasyVideoCallback callback;
    private EasyVideoProgressCallback progressCallback;
    private boolean autoPlay;
    /**
     * Set only in onPrepared and cleared on a new source, on release and on errors, so start,
     * isPlaying and position reads happen only on a prepared player.
     */
    private boolean prepared;
    /**
     * Stay 0 until MediaPlayer reports a size, and fitVideo leaves frames untransformed while
     * either is 0.
     */
    private int videoWidth;
    private int videoHeight;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // When playback pauses, ends or the player is released, this check fails and the loop
            // stops rescheduling itself.
            if (player != null && prepared && player.isPlaying()) {
                reportProgress(player.getCurrentPosition());
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public EasyVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textureView = new TextureView(context);
        // Not opaque: for audio no frame is ever drawn, and the player's background shows.
        textureView.setOpaque(false);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before preparation finishes, or after an error, are ignored.
                if (player == null || !prepared) {
                    return;
                }
                if (player.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setProgressCallback(EasyVideoProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /** Starts playback by itself once the source is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Replaces any current media with source and starts preparing it. */
    public void setSource(Uri source) {
        // The source is stored before anything can fail, so reportError logs the Uri that failed.
        this.source = source;
        // Removes the old player's progress updates and frees it before a new player takes its
        // place.
        release();
        prepared = false;
        videoWidth = 0;
        videoHeight = 0;
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(this);
        // If the texture surface already exists it is attached now; otherwise
        // onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            player.setSurface(surface);
        }
        if (callback != null) {
            // onPreparing fires before the data source is set, so a bad source gets onPreparing
            // and then onError.
            callback.onPreparing(this);
        }
        try {
            player.setDataSource(getContext(), source);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            reportError(e);
        }
    }

    /** Pauses playback; does nothing when nothing is playing. */
    public void pause() {
        // Removed before the check, so progress stops even when nothing is playing.
        removeCallbacks(progressUpdater);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            setKeepScreenOn(false);
        }
    }

    /**
     * Only called on a prepared player, from the tap handler and from onPrepared.
     */
    private void start() {
        player.start();
        setKeepScreenOn(true);
        // Removing before posting keeps a single updater chain; posting at once reports the
        // position right away.
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    private void release() {
        removeCallbacks(progressUpdater);
        setKeepScreenOn(false);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void reportProgress(int position) {
        if (progressCallback != null) {
            // Positions and duration are both in milliseconds, as MediaPlayer reports them.
            progressCallback.onVideoProgressUpdate(position, player.getDuration());
        }
    }

    private void reportError(Exception e) {
        logger.error("Cannot play " + source, e);
        if (callback != null) {
            callback.onError(this, e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        if (callback != null) {
            callback.onPrepared(this);
        }
        if (autoPlay) {
            start();
        } else {
            // Without autoplay, a progress of 0 still tells the listener the duration before
            // playback starts.
            reportProgress(0);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (callback != null) {
            callback.onBuffering(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        removeCallbacks(progressUpdater);
        setKeepScreenOn(false);
        // Reports the full duration so progress ends at 100% even if the last 100 ms tick missed
        // the end.
        reportProgress(player.getDuration());
        if (callback != null) {
            callback.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        removeCallbacks(progressUpdater);
        setKeepScreenOn(false);
        // After an error, taps and pause do nothing until setSource builds a new player.
        prepared = false;
        reportError(new Exception("MediaPlayer error " + what + " (" + extra + ")"));
        // Handled: MediaPlayer must not call onCompletion after this.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        fitVideo();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitVideo();
    }

    /** Shrinks the frames on one axis so the video fills the view with its own aspect ratio. */
    private void fitVideo() {
        int width = getWidth();
        int height = getHeight();
        Matrix transform = new Matrix();
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // For a 1080 by 1920 view and a 1920 by 1080 video, the scale is min(0.5625, 1.78) =
            // 0.5625. That gives x and y factors of 1.0 and 0.316 about the centre, turning the
            // TextureView's stretch to full size into a centred band the full width and 607.5 px
            // tall.
            float scale = Math.min((float) width / videoWidth, (float) height / videoHeight);
            transform.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f);
        }
        // With unknown sizes the identity matrix stays, and the frames stretch to fill the view.
        textureView.setTransform(transform);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching frees the player and stops the progress posts, so a reattached view needs a
        // new setSource to play again.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Wraps the texture in a Surface and attaches it at once if a player already exists.
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /**
     * Nothing to do here, since onSizeChanged already refits the video when the view is resized.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Detaches the player before the surface is released, so no frames go to a freed surface.
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
