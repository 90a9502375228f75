/*
 * Streams one audio or video file in EasyVideoPlayer, using a URL built from the content entity
 * and the "Flow Status" extra. init parses the extras, registers this activity as the player
 * callback, sets the background, builds the source URL, and starts playback automatically. Flow
 * status 1 means audio and 2 means video; it picks the URL's grade and type segments, the
 * background, and which content list back returns to. A playback error takes the same route as
 * back.
 */
package com.lg.aiims.activity.content;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.tools.ContentType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.videoplayer.EasyVideoCallback;
import com.lg.aiims.libraries.tools.videoplayer.EasyVideoPlayer;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.content.contentsearch.LgcontentEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Fullscreen
@EActivity(R.layout.activity_videoview)
public class AudioVideoViewActivity extends AnimationActivity implements EasyVideoCallback {

    private static final Logger logger = LoggerFactory.getLogger(AudioVideoViewActivity.class);
    private static final String TAG = AudioVideoViewActivity.class.getName();

    /**
     * Injected by AndroidAnnotations; reports the page view and the list navigation events.
     */
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.player)
    EasyVideoPlayer player;

    Gson gson;
    LGActiveUser activeUser;
    LgcontentEntity contentResponse;
    /**
     * Set once in init and read by setPlayerBackgroundImage and onBackPressed.
     */
    int flowStatus;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        // Unlike the other screens, the page name here is a literal string, not a string resource.
        lgAnalyticsTools.reportPageViews(AudioVideoViewActivity.this, "Audio Video View");

        gson = new GsonBuilder().create();

        //read the active user from the calling intent
        Intent CallingIntent = getIntent();
        String activeUserGet = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);

        //get data from previous view
        String contentViewResponseGet = CallingIntent.getStringExtra("ContentViewResponse");
        // Read from "ContentViewResponse", the key AudioActivity uses. init dereferences it below
        // without a null check.
        contentResponse = LGRestTools.getInstance().getLgcontentEntity(contentViewResponseGet);

        // Defaults to 0 when the extra is missing. With 0, no type segment is added to the URL, no
        // background is set, and back only finishes the screen.
        flowStatus = CallingIntent.getIntExtra("Flow Status", 0);

        // Java assertions run only when enabled, so this check usually has no effect at runtime.
        assert player != null;
        // The callback is set before the source, so preparing and error events reach this
        // activity.
        player.setCallback(this);
        setPlayerBackgroundImage();
        // The stored filename is Base64; it is trimmed when appended to the URL.
        String filename = LGTools.decodeBase64(contentResponse.getFilename());
        String url = "";
        url = url + System.getProperty("aiims.contentUrl", "https://content.coursehub.example/");
        url = url + contentResponse.getStateId() + "/";
        url = url + contentResponse.getLanguageId() + "/";
        // The grade segment is added only inside the cases. Example: stateId 3, languageId 1,
        // gradeId 5 and a decoded "clip.mp4 " give base + "3/1/5/video/clip.mp4" for flow 2, but
        // base + "3/1/clip.mp4" for flow 0.
        switch (flowStatus) {
            case 1:     //audio
                url = url + contentResponse.getGradeId() + "/audio/";
                break;
            case 2:     //video
                url = url + contentResponse.getGradeId() + "/video/";
                break;
        }
        url = url + filename.trim();
        player.setSource(Uri.parse(url));
        // With autoplay on, playback starts once the player has prepared the source.
        player.setAutoPlay(true);
    }

    /**
     * Only the audio flow gets a background image; video and unknown flows keep the default.
     */
    private void setPlayerBackgroundImage() {
        switch (flowStatus) {
            case 1:   //audio
                player.setBackgroundResource(R.drawable.audio_icon);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //Make sure the player stops playing if the user presses the home button.
        player.pause();
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
    }

    @Override
    public void onBuffering(int percent) {
    }

    /**
     * Errors reuse the back logic, which may open the matching list and then finishes this screen,
     * before the toast is shown.
     */
    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        onBackPressed();
        Toast.makeText(AudioVideoViewActivity.this, "Not able to play", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
    }

    /**
     * Retry and submit callbacks only show a toast; they do not reload or change the source.
     */
    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        Toast.makeText(AudioVideoViewActivity.this, "Retry", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
        Toast.makeText(AudioVideoViewActivity.this, "Submit", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back leads to the list matching the flow when online, then finishes this screen. Any
        // other flowStatus value only finishes it.
        switch (flowStatus) {
            case 1: //audio
                gotoAudioView();
                break;
            case 2: //video
                gotoVideoView();
                break;
        }
        finish();
    }

    /**
     * The preference is saved even when offline; the audio list opens only when online, with the
     * LG_AUDIO code and the user as JSON.
     */
    private void gotoAudioView() {
        lgAnalyticsTools.reportEvents(AudioVideoViewActivity.this, getString(R.string.event_audioList),
                getString(R.string.action_ButtonClick), "view audio List Button click");
        LGPreferences.save("ContentType", ContentType.LG_AUDIO.name());    //LG_AUDIO
        if (LGTools.checkInternetStatus(AudioVideoViewActivity.this)) {
            Intent intent = new Intent(AudioVideoViewActivity.this, ContentListActivity_.class);
            intent.putExtra("EcontentNavigationStatus", ContentType.LG_AUDIO.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Mirrors gotoAudioView for video: it saves LG_VIDEO and, when online, opens the list with the
     * video code.
     */
    private void gotoVideoView() {
        lgAnalyticsTools.reportEvents(AudioVideoViewActivity.this, getString(R.string.event_videoList),
                getString(R.string.action_ButtonClick), "view video List Button click");
        LGPreferences.save("ContentType", ContentType.LG_VIDEO.name());    //LG_VIDEO
        if (LGTools.checkInternetStatus(AudioVideoViewActivity.this)) {
            Intent intent = new Intent(AudioVideoViewActivity.this, ContentListActivity_.class);
            intent.putExtra("EcontentNavigationStatus", ContentType.LG_VIDEO.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }
}
