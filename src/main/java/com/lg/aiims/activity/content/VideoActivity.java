/*
 * Shows a single video's title, description, upload date and view count from a content entity
 * passed in as JSON, and starts playback in a separate screen. init parses the user and entity
 * extras, then setViewData fills the views and wires the play button. Pressing play raises the
 * local count, opens the player, then sends a feedback request on a background thread. Back
 * records the video type in preferences, reopens the content list on the video tab when online,
 * and finishes.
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

@EActivity(R.layout.activity_video)
@Fullscreen
public class VideoActivity extends AnimationActivity implements View.OnClickListener {

    private final static String TAG = VideoActivity.class.getName();
    private final static Logger logger = LoggerFactory.getLogger(VideoActivity.class);
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    LGActiveUser activeUser;
    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;
    @ViewById(R.id.btnPlay)
    ImageButton btnPlay;
    /**
     * Starts from the entity's like count in init and is raised locally on each play, so the label
     * changes without waiting for the server.
     */
    int likeCount = 0;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    Gson gson;
    @ViewById(R.id.videoDescription)
    TextView videoDescription;
    @ViewById(R.id.txtName)
    TextView txtName;
    @ViewById(R.id.videoThumnailImage)
    ImageView videoThumnailImage;
    @ViewById(R.id.profileImage)
    ImageView profileImage;
    @ViewById(R.id.userIconText)
    TextView userIconText;
    @ViewById(R.id.txtLikeCount)
    TextView txtLikeCount;
    ContentFeedbackRequest contentFeedbackRequest;
    /**
     * The content item on screen, parsed from the "lgcontentEntity" extra. init reads its like
     * count at once, so it must parse to a non-null object.
     */
    LgcontentEntity contentResponse;
    @ViewById(R.id.videoUploadDate)
    TextView videoUploadDate;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(VideoActivity.this, getString(R.string.pn_Video));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_Video));
        gson = new GsonBuilder().create();
        LGTools.setSnackbarElements(mainlanding_layout, this);
        LGTools.checkInternetStatus(VideoActivity.this);
        NetworkUtil.setOnNetworkChangeListener(VideoActivity.this);
        Intent CallingIntent = getIntent();
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
        String lgcontentEntityGet = CallingIntent.getStringExtra("lgcontentEntity");
        contentResponse=LGRestTools.getInstance().getLgcontentEntity(lgcontentEntityGet);
        likeCount = contentResponse.getLikeCount();
        setViewData();
        setThumbnail();
    }


    private void setThumbnail() {
        videoThumnailImage.setImageResource(R.drawable.video_thumbnail);
    }

    private void setViewData() {
        // Title and description are treated as HTML and rendered with UITagHandler as the tag
        // handler.
        txtName.setText(Html.fromHtml(contentResponse.getTitle(), null, new UITagHandler()));
        videoDescription.setText(Html.fromHtml(contentResponse.getDescription(), null, new UITagHandler()));
        // The "{date}" placeholder in the resource text is replaced with the date part of
        // dateCreated.
        String uploadedOn =   getString(R.string.uploaded_on).replace("{date}", TimeUtils.getDateOnlyAsString(contentResponse.getDateCreated()));
        videoUploadDate.setText(uploadedOn);

        // The profile image is always the bundled app icon, cropped to a circle, with the same
        // icon as its placeholder.
        Glide.with(this).asBitmap().load(getResources().getDrawable(R.drawable.app_icon_transparent)).apply(RequestOptions.circleCropTransform().placeholder(getResources().getDrawable(R.drawable.app_icon_transparent))).into(profileImage);
        // Example: a like count of 4 replaces "{count}" so the label shows 4.
        String downloadCountLabel =   getString(R.string.views).replace("{count}", String.valueOf(likeCount));
        txtLikeCount.setText(downloadCountLabel);
        btnPlay.setOnClickListener(this);
    }


    /**
     * Needs non-null activeUser and contentResponse. favourite is always sent as 1 for a play.
     */
    private void callApiForDownloadCount() {
        contentFeedbackRequest = new ContentFeedbackRequest();
        contentFeedbackRequest.setContentId(contentResponse.getContentId());
        contentFeedbackRequest.setUserId(activeUser.getUserId());
        contentFeedbackRequest.setFavourite(1);
        callContentFeedback();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPlay:
                lgAnalyticsTools.reportEvents(VideoActivity.this, getString(R.string.pn_Video), getString(R.string.pn_Video), "play Button click");
                // An empty filename means there is nothing to play, so only a toast is shown and
                // the count is left unchanged.
                if (!contentResponse.getFilename().equals("")) {
                    // Example: a count of 4 shows as 5 before the player opens. The feedback
                    // request is sent only after the player screen has been started.
                    likeCount +=1;
                    String downloadCountLabel =   getString(R.string.views).replace("{count}", String.valueOf(likeCount));
                    txtLikeCount.setText(downloadCountLabel);
                    gotoAudioVideoView();
                    callApiForDownloadCount();
                } else {
                    Toast.makeText(this, getString(R.string.noVideoUrl), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Runs off the main thread. The response is then passed to contentFeedbackProcessFinish, which
     * runs on the UI thread.
     */
    @Background
    void callContentFeedback() {
        LGRestClient client = new LGRestClient();
        client.setContentFeedbackParams(contentFeedbackRequest);
        ContentFeedbackResponse contentFeedbackResponse = client.getContentFeedback();
        contentFeedbackProcessFinish(contentFeedbackResponse);
    }

    @UiThread
    public void contentFeedbackProcessFinish(ContentFeedbackResponse response) {

    }

    @UiThread
    public void showAlertBox(String title, String msg, int color) {
        LGTools.setAlertDialogContentWB(this, title, msg, color);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            // Home reuses onBackPressed, so it also records the type, tries to reopen the list,
            // and finishes.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(VideoActivity.this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
        }
        return b;
    }


    /**
     * The player gets flow status 2, the user under "ActiveUser" and the entity as JSON under
     * "ContentViewResponse".
     */
    private void gotoAudioVideoView() {
        Gson gson = new GsonBuilder().create();
        Intent intent = new Intent(this, AudioVideoViewActivity_.class);
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        intent.putExtra("Flow Status",2);
        intent.putExtra("ContentViewResponse", gson.toJson(contentResponse));
        startActivity(intent);
    }

    /**
     * Back reopens the video list when online, then finishes this activity.
     */
    public void onBackPressed() {
        gotoVideoView();
        finish();
    }



    /**
     * The video type name is saved under "ContentType" whether or not the device is online. The
     * list is reopened only online, with the video code so ContentListActivity opens that tab.
     */
    private void gotoVideoView() {
        lgAnalyticsTools.reportEvents(VideoActivity.this, getString(R.string.event_videoList),
                getString(R.string.action_ButtonClick), "view video List Button click");
        LGPreferences.save("ContentType", ContentType.LG_VIDEO.name());
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(this, ContentListActivity_.class);
            intent.putExtra("EcontentNavigationStatus", ContentType.LG_VIDEO.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }



}
