/*
 * Shows a grade's study content as a list split into article, audio and video tabs, fetched from
 * the server for the user passed in by the calling screen. init picks which tab buttons to show
 * from the user's per-type counts, then opens the tab named by the incoming navigation code. Every
 * tab change goes through a set...ListView method that highlights the button, then a call...List
 * method that shows a spinner, rebuilds the shared contentRequest and starts a background fetch.
 * Each fetch stores its result in the shared contentResponse field and hands off to a UI-thread
 * finish method, which either shows an empty message or binds a GuruAdapter. Item taps read that
 * same field together with contentNavigationStatus to open the matching detail screen.
 */
package com.lg.aiims.activity.content;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.LandingActivity_;
import com.lg.aiims.libraries.adapters.GuruAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.ContentType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.content.ContentRequest;
import com.lg.aiims.pojos.response.content.contentsearch.ContentResponse;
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

@EActivity(R.layout.activity_content_list)
@Fullscreen
public class ContentListActivity extends AnimationActivity implements View.OnClickListener ,AdapterView.OnItemClickListener {

    final static private String TAG = ContentListActivity.class.getName();
    private final static Logger logger = LoggerFactory.getLogger(ContentListActivity.class);
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    LGActiveUser activeUser;
    /**
     * Holds the ContentType code of the tab last chosen. It is set from the intent in init and
     * again on each tab click, and onItemClick passes it on to pick the detail screen.
     */
    int contentNavigationStatus;
    Gson gson;
    KProgressHUD hud;
    /**
     * Each background fetch assigns this field and its UI-thread finish method reads it, so it
     * holds the most recently completed response. onItemClick indexes into it too.
     */
    ContentResponse contentResponse;
    /**
     * Replaced by setContentRequestData before each fetch. The background methods read it, so it
     * must be set before getArticleList, getAudioList or getVideoList runs.
     */
    ContentRequest contentRequest;
    @ViewById(R.id.no_content)
    TextView no_content;
    @ViewById(R.id.selectedGradeTV)
    TextView selectedGradeTV;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.content_ListView)
    ListView content_ListView;

    @ViewById(R.id.contentTypeLayout)
    LinearLayout contentTypeLayout;

    @ViewById(R.id.videoBtn)
    Button videoBtn;
    @ViewById(R.id.audioBtn)
    Button audioBtn;
    @ViewById(R.id.articleBtn)
    Button articleBtn;

    /**
     * Each flag becomes true only when the user's count for that type is positive; init combines
     * them to size the button row.
     */
    Boolean articleStatus=false,audioStatus=false,videoStatus=false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LGRestClient.cancelAllRequests();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(ContentListActivity.this, getString(R.string.pn_ChooseSubject));
        gson = new GsonBuilder().create();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Intent CallingIntent = getIntent();
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        // The user arrives as a JSON string under "ActiveUser" and may parse to null. Every later
        // read in this class falls back to empty text or 0 in that case.
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
        toolBarTitle.setText(getString(R.string.txt_study_guide));
        // When the extra is absent the article code is used. The value is handed to
        // gotoSelectedContentList as it is.
        contentNavigationStatus = CallingIntent.getIntExtra("EcontentNavigationStatus", ContentType.LG_ARTICLE.getCode());
       selectedGradeTV.setText(activeUser==null?"":activeUser.getGrade());

        // All tabs start hidden and only those with content are shown below. A null user leaves
        // every count at 0, so all three stay hidden.
        articleBtn.setVisibility(View.GONE);
        audioBtn.setVisibility(View.GONE);
        videoBtn.setVisibility(View.GONE);
        audioBtn.setVisibility(View.GONE);

        int articleCount = activeUser==null?0:activeUser.getStudyGuideCount();
        int audioCount = activeUser==null?0:activeUser.getAudioCount();
        int videoCount = activeUser==null?0:activeUser.getVideoCount();

        if (articleCount > 0)
        {
            articleStatus=true;
            articleBtn.setVisibility(View.VISIBLE);
        }
        if (audioCount > 0)
        {
            audioStatus=true;
            audioBtn.setVisibility(View.VISIBLE);
        }
        if (videoCount > 0)
        {
            videoStatus=true;
            videoBtn.setVisibility(View.VISIBLE);
        }
        // weight sum matches the number of visible content type buttons
        if (articleStatus && audioStatus && videoStatus )
        {
            contentTypeLayout.setWeightSum(3);
        } else if ((!articleStatus && audioStatus && videoStatus )
                || (articleStatus && !audioStatus && videoStatus )
                || (articleStatus && audioStatus && !videoStatus)) {
            contentTypeLayout.setWeightSum(2);
        } else if ((!articleStatus && !audioStatus && videoStatus )
                || (articleStatus && !audioStatus && !videoStatus)
        || (!articleStatus && audioStatus && !videoStatus)) {
            // Example: only video visible gives a sum of 1, so that one button fills the row. With
            // no button visible no branch runs, and the weight sum from the layout stays.
            contentTypeLayout.setWeightSum(1);
        }
        setClickListenersForAllButtons();

        // The first fetch and the item click listener are both set up only when online. Offline,
        // the list stays empty and item taps are not handled.
        if (LGTools.checkInternetStatus(this)) {
            gotoSelectedContentList(contentNavigationStatus);
            content_ListView.setOnItemClickListener(this);
        }
    }

    // 1 = article, 2 = video, 3 = audio
    public void gotoSelectedContentList(int val) {

        // Any value other than 1, 2 or 3 falls through to the article tab, so an unexpected code
        // still loads a list.
        switch (val) {
            case 1:
                setArticleListView();
                break;
            case 2:
                setVideoListView();
                break;
            case 3:
                setAudioListView();
                break;
            default:
                setArticleListView();
        }
    }

    /**
     * Highlights one tab. The three flags map to the article, audio and video buttons in that
     * order.
     */
    private void setBackgroundForAllButtons(boolean articleSelected, boolean audioSelected, boolean videoSelected) {

        // A selected tab gets the filled ripple with white text. An unselected one gets the
        // transparent ripple with primary-colour text.
        if (articleSelected) {
            articleBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            articleBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            articleBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            articleBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (audioSelected) {
            audioBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            audioBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            audioBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            audioBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        if (videoSelected) {
            videoBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect));
            videoBtn.setTextColor(getResources().getColor(R.color.White));
        } else {
            videoBtn.setBackground(getResources().getDrawable(R.drawable.ripple_effect_transparent));
            videoBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    private void setClickListenersForAllButtons() {
        articleBtn.setOnClickListener(this);
        audioBtn.setOnClickListener(this);
        videoBtn.setOnClickListener(this);
    }

    /**
     * Each tab click updates contentNavigationStatus before fetching, so later item taps open the
     * detail screen for the newly chosen type.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.articleBtn:
                lgAnalyticsTools.reportEvents(ContentListActivity.this, getString(R.string.event_availableTestButton),
                        getString(R.string.action_ButtonClick), "available Test button click");

                // The code values here must match the numbers read by gotoSelectedContentList and
                // goToDetailView: audio is 3 and video is 2, not 2 and 3.
                contentNavigationStatus = ContentType.LG_ARTICLE.getCode();
                setArticleListView();
                break;

            case R.id.audioBtn:
                lgAnalyticsTools.reportEvents(ContentListActivity.this, getString(R.string.event_enrolledTestButton),
                        getString(R.string.action_ButtonClick), "enrolled Test button click");
                contentNavigationStatus = ContentType.LG_AUDIO.getCode();
                setAudioListView();
                break;

            case R.id.videoBtn:

                lgAnalyticsTools.reportEvents(ContentListActivity.this, getString(R.string.event_completedTestButton),
                        getString(R.string.action_ButtonClick), "completed Test button click");
                contentNavigationStatus = ContentType.LG_VIDEO.getCode();
                setVideoListView();
                break;
        }
    }


    /**
     * Highlighting runs before the fetch, so the button shows the choice while the spinner is up.
     */
    private void setVideoListView() {
        setBackgroundForAllButtons(false, false, true);
        callVideoList();
    }

    private void setAudioListView() {
        setBackgroundForAllButtons(false, true, false);
        callAudioList();
    }

    private void setArticleListView() {
        setBackgroundForAllButtons(true, false, false);
        callArticleList();
    }


    /**
     * A missing user yields 0 for every id, while the type id is always the one passed in. A new
     * request object replaces the previous one instead of editing it.
     */
    void setContentRequestData(int type_id) {
        contentRequest = new ContentRequest();
        contentRequest.setGradeId(activeUser==null?0:activeUser.getGradeId());
        contentRequest.setSubjectId(activeUser==null?0:activeUser.getSubjectId());
        contentRequest.setStateId(activeUser==null?0:activeUser.getStateId());
        contentRequest.setLanguageId(activeUser==null?0:activeUser.getLanguageId());
        contentRequest.setTypeId(type_id);
        contentRequest.setCreatedBy(activeUser==null?0:activeUser.getUserId());
    }


    /**
     * The spinner is started before the fetch, and the matching finish method dismisses it.
     */
    private void callVideoList() {
        StartProgressHUD(ContentListActivity.this, getString(R.string.fetching_data));
        setContentRequestData(ContentType.LG_VIDEO.getCode());
        getVideoList();
    }

    private void callAudioList() {
        StartProgressHUD(ContentListActivity.this, getString(R.string.fetching_data));
        setContentRequestData(ContentType.LG_AUDIO.getCode());
        getAudioList();
    }

    private void callArticleList() {
        StartProgressHUD(ContentListActivity.this, getString(R.string.fetching_data));
        setContentRequestData(ContentType.LG_ARTICLE.getCode());
        getArticleList();
    }

    /**
     * Used for every failed or empty result: it hides the list and shows the given message in its
     * place.
     */
    private void setVisibilityForNoContentText(String message) {
        content_ListView.setVisibility(View.GONE);
        no_content.setVisibility(View.VISIBLE);
        no_content.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            // Home goes through onBackPressed, so it follows the same online check as the back
            // key.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(ContentListActivity.this, getString(R.string.event_HomeButton), getString(R.string.action_BackPressed), "home button clicked");
                onBackPressed();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    /**
     * Goes to the landing screen only when online. Otherwise nothing happens and the activity
     * stays open.
     */
    public void onBackPressed() {
        if (LGTools.checkInternetStatus(this)) {
            gotoLanding();
        }
    }

    private void gotoLanding() {
        Intent intent = new Intent(getApplicationContext(), LandingActivity_.class);
        // The user goes back as JSON under the same "ActiveUser" key this screen reads. finish
        // then removes this screen from the back stack.
        intent.putExtra("ActiveUser", gson.toJson(activeUser));
        startActivity(intent);
        finish();
    }

    private void StartProgressHUD(ContentListActivity activity, String message) {
        // A new spinner is built only if none is showing, so repeated tab clicks during a fetch do
        // not stack spinners. The user cannot cancel it.
        if ((hud == null) || !hud.isShowing()) {
            hud = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel(message)
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setBackgroundColor(android.R.color.transparent)
                    .setDimAmount(0.5f)
                    .show();
        }
    }



    private void StopProgressHUD() {
        // Any exception thrown while dismissing is discarded.
        try {
            if (hud != null) {
                hud.dismiss();
            }
        } catch (Exception E) {
        }
    }

    /**
     * AndroidAnnotations runs this on a background thread, so the blocking network call stays off
     * the main thread. The result goes through the shared field to the UI-thread finish method
     * queued next.
     */
    @Background
    public void getArticleList() {
        LGRestClient client = new LGRestClient();
        client.setContentParams(contentRequest);
        this.contentResponse = client.getContent();
        getArticleListProcessFinish();
    }

    /**
     * Runs on the main thread. No response, no status, an unsuccessful status, no data or entity
     * list, or an empty list each show the article message; only a non-empty list is bound.
     */
    @UiThread
    public void getArticleListProcessFinish() {
        StopProgressHUD();
        if (this.contentResponse == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_article_found));
        } else if (this.contentResponse.getStatus() == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_article_found));
        } else if (!this.contentResponse.getStatus().isSuccess()) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_article_found));
        } else if (this.contentResponse.getData()==null || this.contentResponse.getData()
                .getLgcontentEntities() == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_article_found));
        } else if (this.contentResponse.getData().getLgcontentEntities().size()==0) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_article_found));
        } else {
            content_ListView.setVisibility(View.VISIBLE);
            no_content.setVisibility(View.GONE);
            // The adapter gets the whole response and the "Article" label. List positions
            // therefore match indexes in the entity list that onItemClick reads.
            GuruAdapter guruAdapter = new GuruAdapter(this, "Article", contentResponse);
            content_ListView.setAdapter(guruAdapter);
        }
    }


    /**
     * Same flow as getArticleList; its finish step uses the audio message and labels the adapter
     * "Audio".
     */
    @Background
    public void getAudioList() {
        LGRestClient client = new LGRestClient();
        client.setContentParams(contentRequest);
        this.contentResponse = client.getContent();
        getAudioListProcessFinish();
    }

    @UiThread
    public void getAudioListProcessFinish() {
        StopProgressHUD();
        if (this.contentResponse == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_audio_found));
        } else if (this.contentResponse.getStatus() == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_audio_found));
        } else if (!this.contentResponse.getStatus().isSuccess()) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_audio_found));
        } else if (this.contentResponse.getData()==null || this.contentResponse.getData()
                .getLgcontentEntities() == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_audio_found));
        } else if (this.contentResponse.getData().getLgcontentEntities().size()==0) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_audio_found));
        } else {
            content_ListView.setVisibility(View.VISIBLE);
            no_content.setVisibility(View.GONE);
            GuruAdapter guruAdapter = new GuruAdapter(this, "Audio", contentResponse);
            content_ListView.setAdapter(guruAdapter);
        }
    }

    /**
     * Same flow as getArticleList; its finish step uses the video message and labels the adapter
     * "Video".
     */
    @Background
    public void getVideoList() {
        LGRestClient client = new LGRestClient();
        client.setContentParams(contentRequest);
        this.contentResponse = client.getContent();
        getVideoListProcessFinish();
    }

    @UiThread
    public void getVideoListProcessFinish() {
        StopProgressHUD();
        if (this.contentResponse == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_video_found));
        } else if (this.contentResponse.getStatus() == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_video_found));
        } else if (!this.contentResponse.getStatus().isSuccess()) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_video_found));
        } else if (this.contentResponse.getData()==null || this.contentResponse.getData()
                .getLgcontentEntities() == null) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_video_found));
        } else if (this.contentResponse.getData().getLgcontentEntities().size()==0) {
            setVisibilityForNoContentText(getResources().getString(R.string.no_video_found));
        } else {
            content_ListView.setVisibility(View.VISIBLE);
            no_content.setVisibility(View.GONE);
            GuruAdapter guruAdapter = new GuruAdapter(this,"Video", contentResponse);
            content_ListView.setAdapter(guruAdapter);
        }
    }


    /**
     * Starts from the article screen and swaps in the video or audio screen when the code matches.
     * The user and the tapped entity travel as JSON under "ActiveUser" and "lgcontentEntity". Any
     * exception while building or starting the intent is discarded.
     */
    private void goToDetailView(LgcontentEntity lgcontentEntity,int contentNavigationStatus ) {
        Intent intent;
        try {
            intent = new Intent(getApplicationContext(), ArticleActivity_.class);
            if(contentNavigationStatus==ContentType.LG_VIDEO.getCode()) {
                intent = new Intent(this, VideoActivity_.class);
            }
            if(contentNavigationStatus==ContentType.LG_AUDIO.getCode()) {
                intent = new Intent(this, AudioActivity_.class);
            }
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            intent.putExtra("lgcontentEntity", gson.toJson(lgcontentEntity));
            startActivity(intent);

        } catch (Exception e) {
        }
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is used as an index into the entity list of contentResponse, the object the
        // finish methods hand to GuruAdapter.
        if(LGTools.checkInternetStatus(this)) {
            goToDetailView(contentResponse.getData().getLgcontentEntities().get(position),contentNavigationStatus);
        }
    }
}
