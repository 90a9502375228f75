/*
 * Displays one audio item's details and starts its playback in AudioVideoViewActivity. init parses
 * the active user and the content entity from the intent extras, then setViewData fills the views.
 * A tap on play bumps the shown "played" counter, launches the player with flow status 1, and
 * sends a content feedback request on a background thread. Back stores the audio content type and
 * reopens the content list when online.
 */
package com.lg.aiims.activity.content;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.ContentType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.libraries.utils.UITagHandler;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.ContentFeedbackRequest;
import com.lg.aiims.pojos.response.ContentFeedbackResponse;
import com.lg.aiims.pojos.response.content.contentsearch.LgcontentEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AudioActivity
 * <p>
 * process activity for displaying Audio view screen
 */

@Fullscreen
@EActivity(R.layout.activity_audio)
public class AudioActivity extends AnimationActivity implements View.OnClickListener {

    private static final Logger logger = LoggerFactory.getLogger(AudioActivity.class);
    private static final String TAG = AudioActivity.class.getName();

    /**
     * Analytics helper injected by AndroidAnnotations; reports the page view and button events.
     */
    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.profileImage)
    ImageView profileImage;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.audioName)
    TextView audioName;

    @ViewById(R.id.audioThumnailImage)
    ImageView audioThumbnailImage;

    @ViewById(R.id.userIconText)
    TextView userIconText;

    @ViewById(R.id.txtLikeCount)
    TextView txtLikeCount;

    @ViewById(R.id.audioUploadDate)
    TextView audioUploadDate;

    @ViewById(R.id.audioDescription)
    TextView audioDescription;

    @ViewById(R.id.btnPlay)
    ImageButton btnPlay;

    /**
     * Root layout given to LGTools.setSnackbarElements as the connectivity snackbar host.
     */
    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;//for streamsnackbar

    Gson gson;
    LGActiveUser activeUser;
    /**
     * Parsed from the "lgcontentEntity" extra in init and serialized again for the player screen
     * in gotoAudioVideoView.
     */
    LgcontentEntity contentResponse;
    /**
     * Built by callApiForDownloadCount on each play and read by callContentFeedback on the
     * background thread.
     */
    ContentFeedbackRequest contentFeedbackRequest;

    /**
     * Display-only play counter, seeded from the entity's like count and raised by one per play
     * tap that has a filename.
     */
    int likeCount = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(AudioActivity.this, getString(R.string.pn_Audio));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_Audio));

        gson = new GsonBuilder().create();
        LGTools.setSnackbarElements(mainlanding_layout, this); //method to snackbar

        //check for internet connection
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this); //event for handling network changes

        //read the active user from the calling intent
        Intent CallingIntent = getIntent();
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

        //get content data from previous view
        String lgcontentEntityGet = CallingIntent.getStringExtra("lgcontentEntity");
        contentResponse = LGRestTools.getInstance().getLgcontentEntity(lgcontentEntityGet);
        // A null entity yields 0 here. setViewData, called next, still dereferences
        // contentResponse, so the screen needs a parsed entity.
        likeCount = (contentResponse == null ? 0 : contentResponse.getLikeCount());

        setViewData();
    }

    private void setViewData() {
        // Title and description are HTML, rendered through UITagHandler for extra tags.
        audioName.setText(Html.fromHtml(contentResponse.getTitle(), null, new UITagHandler()));
        audioDescription.setText(Html.fromHtml(contentResponse.getDescription(), null, new UITagHandler()));
        // Fills the "{date}" placeholder of uploaded_on with the date part of dateCreated.
        String uploadedOnString = getString(R.string.uploaded_on).replace("{date}", TimeUtils.getDateOnlyAsString(contentResponse.getDateCreated()));
        audioUploadDate.setText(uploadedOnString);

        // The avatar is the app icon, circle-cropped, with the same drawable as its placeholder.
        Glide.with(AudioActivity.this)
                .asBitmap()
                .load(getResources().getDrawable(R.drawable.app_icon_transparent))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(getResources().getDrawable(R.drawable.app_icon_transparent)))
                .into(profileImage);
        // Every audio item shows the same fixed thumbnail, not one from the entity.
        audioThumbnailImage.setImageResource(R.drawable.audio_thumbnail);
        // Fills "{count}" in the played string; for example, a like count of 4 shows the template
        // with 4.
        String likeCountString = getString(R.string.played).replace("{count}", String.valueOf(likeCount));
        txtLikeCount.setText(likeCountString);
        btnPlay.setOnClickListener(this);
    }

    /**
     * Needs non-null contentResponse and activeUser. The request carries the content id, the user
     * id and favourite set to 1, then is sent in the background.
     */
    private void callApiForDownloadCount() {
        contentFeedbackRequest = new ContentFeedbackRequest();
        contentFeedbackRequest.setContentId(contentResponse.getContentId());
        contentFeedbackRequest.setUserId(activeUser.getUserId());
        contentFeedbackRequest.setFavourite(1);

        callContentFeedback();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only btnPlay is handled. The analytics event is reported on every tap, using the
            // audio page name as both category and action, before the filename is checked.
            case R.id.btnPlay:
                lgAnalyticsTools.reportEvents(AudioActivity.this, getString(R.string.pn_Audio),
                        getString(R.string.pn_Audio), "play Button click");
                // An empty filename shows the noAudioUrl toast instead; otherwise the counter is
                // raised and shown, the player opens, and then the feedback request goes out.
                if (!contentResponse.getFilename().equals("")) {
                    likeCount++;
                    String likeCountString = getString(R.string.played).replace("{count}", String.valueOf(likeCount));
                    txtLikeCount.setText(likeCountString);
                    gotoAudioVideoView();
                    callApiForDownloadCount();
                }else {
                    Toast.makeText(AudioActivity.this, getString(R.string.noAudioUrl), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //for home button icon on actionbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(AudioActivity.this, getString(R.string.event_HomeButton),
                        getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * AndroidAnnotations runs this on a background thread. The response goes to
     * contentFeedbackProcessFinish, which is posted to the UI thread.
     */
    @Background
    void callContentFeedback() {

        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setContentFeedbackParams(contentFeedbackRequest);

        ContentFeedbackResponse contentFeedbackResponse = lgRestClient.getContentFeedback();
        contentFeedbackProcessFinish(contentFeedbackResponse);
    }

    @UiThread
    public void contentFeedbackProcessFinish(ContentFeedbackResponse contentFeedbackResponse) {

    }

    /**
     * UI-thread wrapper so background work can show an alert.
     */
    @UiThread
    public void showAlertBox(String title, String message, int colorId) {
        LGTools.setAlertDialogContentWB(AudioActivity.this, title, message, colorId);
    }

    /**
     * Flow Status 1 tells AudioVideoViewActivity to use the audio URL segment, show the audio
     * background, and return to the audio list on back. The entity travels as JSON under
     * "ContentViewResponse", not "lgcontentEntity".
     */
    private void gotoAudioVideoView() {
        Intent intent = new Intent(AudioActivity.this, AudioVideoViewActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("Flow Status", 1);
        intent.putExtra("ContentViewResponse", gson.toJson(contentResponse));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back opens the audio list when online, then finishes this screen.
        gotoAudioView();
        finish();
    }

    /**
     * The preference is saved before the connectivity check, so it is stored even offline; the
     * list screen opens only when online, with the LG_AUDIO code and the user as JSON.
     */
    private void gotoAudioView() {
        lgAnalyticsTools.reportEvents(AudioActivity.this, getString(R.string.event_audioList),
                getString(R.string.action_ButtonClick), "view audio List Button click");
        LGPreferences.save("ContentType", ContentType.LG_AUDIO.name());    //LG_AUDIO
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(AudioActivity.this, ContentListActivity_.class);
            intent.putExtra("EcontentNavigationStatus", ContentType.LG_AUDIO.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

}
