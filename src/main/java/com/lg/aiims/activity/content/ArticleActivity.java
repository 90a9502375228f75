/*
 * Displays one article's details, passed in as a serialized content entity on the calling intent,
 * and opens its PDF in an external viewer. init parses the extras into activeUser and
 * contentResponse, then setViewData fills the views from them. A tap on viewPdf bumps the shown
 * counter, opens the PDF through setPDFView, and sends a content feedback request on a background
 * thread. Back, whether the hardware key or the toolbar home button, stores the article content
 * type in preferences and reopens the content list when online.
 */
package com.lg.aiims.activity.content;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
 * ArticleActivity
 * <p>
 * process activity for displaying Article view screen
 */

@Fullscreen
@EActivity(R.layout.activity_article)
public class ArticleActivity extends AnimationActivity implements View.OnClickListener {

    private static final Logger logger = LoggerFactory.getLogger(ArticleActivity.class);
    private static final String TAG = ArticleActivity.class.getName();

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.profileImage)
    ImageView profileImage;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.articleName)
    TextView articleName;

    @ViewById(R.id.userIconText)
    TextView userIconText;

    @ViewById(R.id.articleUploadDate)
    TextView articleUploadDate;

    @ViewById(R.id.articleDescription)
    TextView articleDescription;

    @ViewById(R.id.viewPdf)
    Button viewPdf;

    @ViewById(R.id.txtLikeCount)
    TextView txtLikeCount;

    /**
     * Root layout handed to LGTools.setSnackbarElements in init as the host for connectivity
     * snackbars.
     */
    @ViewById(R.id.mainlanding_layout)
    LinearLayout mainlanding_layout;//for streamsnackbar

    /**
     * Built in init; serializes activeUser when it is passed on to the content list screen.
     */
    Gson gson;
    LGActiveUser activeUser;
    /**
     * Parsed in init from the "lgcontentEntity" extra; may be null, which setViewData and onClick
     * both check for.
     */
    LgcontentEntity contentResponse;
    /**
     * Rebuilt on every PDF open by callApiForDownloadCount and read by callContentFeedback on the
     * background thread.
     */
    ContentFeedbackRequest contentFeedbackRequest;

    /**
     * Local display counter, seeded from the entity's like count and raised by one per online
     * viewPdf tap; it is never written back to contentResponse.
     */
    int likeCount = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(ArticleActivity.this, getString(R.string.pn_Article));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_Article));

        gson = new GsonBuilder().create();
        LGTools.setSnackbarElements(mainlanding_layout, this); //method to snackbar

        //check for internet connection
        LGTools.checkInternetStatus(this);
        // Registers this screen for connectivity change events, alongside the one-off status check
        // on the line above.
        NetworkUtil.setOnNetworkChangeListener(this); //event for handling network changes

        //read the active user from the calling intent
        Intent CallingIntent = getIntent();
        String activeUserString = CallingIntent.getStringExtra("ActiveUser");
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

        //get content data from previous view
        String lgcontentEntityGet = CallingIntent.getStringExtra("lgcontentEntity");
        contentResponse = LGRestTools.getInstance().getLgcontentEntity(lgcontentEntityGet);
        // A missing or unparsable entity gives a count of 0, so the counter still renders.
        likeCount = (contentResponse == null ? 0 : contentResponse.getLikeCount());

        setViewData();

    }

    private void setViewData() {

        // Title and description are HTML, rendered with UITagHandler for extra tags; a null entity
        // leaves both fields empty.
        articleName.setText(contentResponse == null ? "" : Html.fromHtml(contentResponse.getTitle(), null, new UITagHandler()));
        articleDescription.setText(contentResponse == null ? "" : Html.fromHtml(contentResponse.getDescription(), null, new UITagHandler()));
        // Fills the "{date}" placeholder of the uploaded_on string with the date part of
        // dateCreated; a null entity gives an empty label.
        String uploadedOnString = contentResponse == null ? "" : getString(R.string.uploaded_on).replace("{date}", TimeUtils.getDateOnlyAsString(contentResponse.getDateCreated()));
        articleUploadDate.setText(uploadedOnString);

        // The avatar is always the app icon, circle-cropped, with the same drawable as its
        // placeholder.
        Glide.with(ArticleActivity.this)
                .asBitmap()
                .load(getResources().getDrawable(R.drawable.app_icon_transparent))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(getResources().getDrawable(R.drawable.app_icon_transparent)))
                .into(profileImage);
        viewPdf.setOnClickListener(this);
        // Fills the "{count}" placeholder of the downloads string; for example, a like count of 12
        // shows the template with 12 in place.
        String likeCountString = getString(R.string.downloads).replace("{count}", String.valueOf(likeCount));
        txtLikeCount.setText(likeCountString);
    }

    /**
     * Requires non-null contentResponse and activeUser. onClick checks only contentResponse before
     * calling. The request carries the content id, the user id and favourite set to 1.
     */
    private void callApiForDownloadCount() {
        contentFeedbackRequest = new ContentFeedbackRequest();
        contentFeedbackRequest.setContentId(contentResponse.getContentId());
        contentFeedbackRequest.setUserId(activeUser.getUserId());
        contentFeedbackRequest.setFavourite(1);

        callContentFeedback();
    }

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
     * The content type preference is saved before the connectivity check, so it is stored even
     * when offline and no list screen is started. The list activity gets the LG_ARTICLE code and
     * the active user as JSON.
     */
    private void gotoArticleView() {
        lgAnalyticsTools.reportEvents(ArticleActivity.this, getString(R.string.event_articleList),
                getString(R.string.action_ButtonClick), "view article List Button click");
        LGPreferences.save("ContentType", ContentType.LG_ARTICLE.name());    //LG_ARTICLE
        if (LGTools.checkInternetStatus(this)) {
            Intent intent = new Intent(ArticleActivity.this, ContentListActivity_.class);
            intent.putExtra("EcontentNavigationStatus", ContentType.LG_ARTICLE.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Runs on the UI thread, so it can be called from background work.
     */
    @UiThread
    public void showAlertBox(String title, String message, int colorId) {
        LGTools.setAlertDialogContentWB(ArticleActivity.this, title, message, colorId);
    }

    //for home button icon on actionbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(ArticleActivity.this, getString(R.string.event_HomeButton),
                        getString(R.string.action_BackPressed), "home button clicked");
                // Routes through the overridden onBackPressed, so the home button also reopens the
                // article list.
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
     * Back opens the article list when online, then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        gotoArticleView();
        finish();
    }

    @UiThread
    public void checkNullValue() {
        showAlertDialog(getString(R.string.app_name), getString(R.string.nullResponse));
    }

    @UiThread
    public void showAlertDialog(String title, String message) {
        LGTools.setAlertDialogContent(ArticleActivity.this, title, message, getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Requires a non-null contentResponse with a filename. Any exception, such as a failing decode
     * or a second missing handler, is only logged, and the user sees nothing.
     */
    public void setPDFView() {
        try {
            // The stored filename is Base64 and names a ".article" file; the viewer is pointed at
            // the ".pdf" with the same base name.
            String filename = LGTools.decodeBase64(contentResponse.getFilename()).replace(".article", ".pdf");
            String pdfUrl = "";
            // The base URL comes from the "aiims.contentUrl" system property, with a fixed
            // default. Example: stateId 3, languageId 1, gradeId 5 and a decoded "intro.article"
            // give base + "3/1/5/article/intro.pdf".
            pdfUrl = pdfUrl + System.getProperty("aiims.contentUrl", "https://content.coursehub.example/");
            pdfUrl = pdfUrl + contentResponse.getStateId() +"/";
            pdfUrl = pdfUrl + contentResponse.getLanguageId() + "/";
            pdfUrl = pdfUrl + contentResponse.getGradeId() + "/article/";
            pdfUrl = pdfUrl + filename;

            try {
                //show pdfUrl using the default pdf viewer
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The application/pdf MIME type makes Android resolve an installed PDF viewer; if
                // none matches, startActivity throws ActivityNotFoundException.
                intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                //in case no pdf viewer is installed on the device, open the pdf url in google docs
                Toast.makeText(ArticleActivity.this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
                // Fallback: the PDF address is appended as the url query parameter of the Google
                // Docs viewer and opened as text/html. If no app handles that either, the outer
                // catch logs it.
                String GoogleDocsUrl = "http://docs.google.com/viewer?url=" + pdfUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(GoogleDocsUrl), "text/html");
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("Error : ", e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Only viewPdf is handled. When offline, the tap does nothing beyond the status check.
        switch (view.getId()) {
            case R.id.viewPdf:
                if (LGTools.checkInternetStatus(ArticleActivity.this)) {
                    // The counter and the analytics event update before the filename check, so a
                    // tap on an entity with no filename still raises the shown count.
                    likeCount++;
                    String likeCountString = getString(R.string.downloads).replace("{count}", String.valueOf(likeCount));
                    txtLikeCount.setText(likeCountString);
                    lgAnalyticsTools.reportEvents(ArticleActivity.this, getString(R.string.event_viewPdf),
                            getString(R.string.action_ButtonClick), "view pdf button click");

                    if (contentResponse != null && contentResponse.getFilename() != null) {
                        // The PDF is opened first, then the feedback request is sent in the
                        // background.
                        setPDFView();
                        callApiForDownloadCount();
                    }
                }
                break;
        }
    }
}
