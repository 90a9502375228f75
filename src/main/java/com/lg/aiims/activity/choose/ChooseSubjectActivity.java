/*
 * Lists the subjects cached in preferences as JSON and, when one is tapped, writes it into the
 * active user and moves on to the next screen. init reads the flow code and the user from the
 * launching intent, parses the cached array with Gson, and then either fills the list through
 * SubjectAdapter or shows the empty-state text. onGetForFreeButtonClick is called back by the
 * adapter and relies on activeUser and gson having been set by init. It saves the updated user
 * before checking the network, and it finishes the screen only once that check passes.
 */
package com.lg.aiims.activity.choose;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.AskQuestionActivity_;
import com.lg.aiims.activity.blackboard.BlackBoardActivity_;
import com.lg.aiims.libraries.adapters.SubjectAdapter;
import com.lg.aiims.libraries.tools.ChooseSubjectType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.LGSubjects;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subject chooser for the grade's subjects saved under "LgSubjectEntities". The chosen subject is
 * stored on the user, then the "Flow Status" extra (ChooseSubjectType) decides the next screen:
 * blackBoard opens the ThoughtBox, askQuestion opens the question form.
 */
@Fullscreen
@EActivity(R.layout.screen_choose_subject)
public class ChooseSubjectActivity extends AnimationActivity {
    private static final String TAG = ChooseSubjectActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(ChooseSubjectActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.subjectListView)
    ListView subjectListView;

    @ViewById(R.id.noContent)
    TextView noContent;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;
    Gson gson;
    /**
     * Flow code from the "Flow Status" extra, defaulting to 0 when the extra is absent;
     * onGetForFreeButtonClick compares it against the ChooseSubjectType codes.
     */
    int flowStatus;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.pn_ChooseSubject));
        LGTools.setSnackbarElements(main_layout, this);
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);
        gson = new GsonBuilder().create();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.pn_ChooseSubject));

        Intent callingIntent = getIntent();
        flowStatus = callingIntent.getIntExtra("Flow Status", 0);
        activeUser = LGRestTools.getInstance().getActiveUserData(callingIntent.getStringExtra("ActiveUser"));

        String subjectsString = LGPreferences.get("LgSubjectEntities");
        // A null preference means nothing was cached, so parsing is skipped and the null falls
        // into the empty case below.
        LGSubjects[] subjects = subjectsString == null ? null : gson.fromJson(subjectsString, LGSubjects[].class);
        // Null and zero-length arrays both show the no-subjects message and hide the list;
        // returning here leaves the list without an adapter.
        if (subjects == null || subjects.length == 0) {
            noContent.setText(getString(R.string.no_subjects_found));
            noContent.setVisibility(View.VISIBLE);
            subjectListView.setVisibility(View.GONE);
            return;
        }
        // Arrays.asList gives a fixed-size list backed by the parsed array, so the adapter sees
        // the array's elements directly.
        List<LGSubjects> subjectList = Arrays.asList(subjects);
        noContent.setVisibility(View.GONE);
        subjectListView.setAdapter(new SubjectAdapter(this, subjectList));
    }

    /**
     * Called by SubjectAdapter when a row's button is tapped.
     */
    public void onGetForFreeButtonClick(int position, LGSubjects lgSubjects) {
        // The event label is the tapped subject's title.
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_ChooseSubject),
                getString(R.string.action_ButtonClick), lgSubjects.getTitle());
        activeUser.setSubjectId(lgSubjects.getSubjectId());
        activeUser.setSubject(lgSubjects.getTitle());
        activeUser.setSubjectUrl(lgSubjects.getImageUrl());
        // Saved before the network check, so the chosen subject is stored even when the method
        // returns early while offline.
        LGPreferences.save("ActiveUser", gson.toJson(activeUser));

        // When offline, nothing is started and the screen is not finished, so the user stays here
        // and can pick again.
        if (!LGTools.checkInternetStatus(this)) {
            return;
        }
        Intent intent = null;
        // A flow code that matches neither type leaves intent null: no screen is started, but this
        // one still finishes below.
        if (flowStatus == ChooseSubjectType.blackBoard.getCode()) {
            intent = new Intent(getApplicationContext(), BlackBoardActivity_.class);
        } else if (flowStatus == ChooseSubjectType.askQuestion.getCode()) {
            intent = new Intent(getApplicationContext(), AskQuestionActivity_.class);
        }
        if (intent != null) {
            // Sends the already-updated user, so the next screen sees the new subject id, title
            // and image URL.
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton),
                        getString(R.string.action_BackPressed), "home button clicked");
                // The toolbar's up arrow behaves exactly like the back key.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
