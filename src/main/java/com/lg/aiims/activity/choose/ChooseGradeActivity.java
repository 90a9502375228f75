package com.lg.aiims.activity.choose;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.adapters.GradeAdapter;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.LGGrades;
import com.lg.aiims.pojos.response.general.LggradeEntity;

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
 * Grade (course) chooser. Lists the grades saved under "LgGradeEntities" by the region fetch of
 * the sign-in and referral screens; the chosen grade is stored on the user, its subjects under
 * "LgSubjectEntities", and the dashboard opens.
 */
@Fullscreen
@EActivity(R.layout.screen_choose_grade)
public class ChooseGradeActivity extends AnimationActivity {
    /**
     * Not read anywhere in this class.
     */
    private static final String TAG = ChooseGradeActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(ChooseGradeActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.gradeListView)
    ListView gradeListView;

    @ViewById(R.id.noContent)
    TextView noContent;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;
    LggradeEntity[] lggradeEntities;
    Gson gson;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.choose_grade_title));
        LGTools.setSnackbarElements(main_layout, this);
        // The result is ignored; the grade list comes from stored preferences, not the network.
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);
        gson = new GsonBuilder().create();

        // Callers pass the user as JSON; the notification path does not, so the stored user is
        // the fallback.
        Intent callingIntent = getIntent();
        String activeUserString = callingIntent.getStringExtra("ActiveUser");
        if (activeUserString == null) {
            activeUserString = LGPreferences.get("ActiveUser");
        }
        activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

        // With no stored grades, or an empty array, the list is hidden and noContent is shown
        // instead.
        String gradesString = LGPreferences.get("LgGradeEntities");
        lggradeEntities = gradesString == null ? null : LGRestTools.getInstance().getGradeResponseData(gradesString);
        if (lggradeEntities == null || lggradeEntities.length == 0) {
            noContent.setVisibility(View.VISIBLE);
            gradeListView.setVisibility(View.GONE);
            return;
        }

        // The adapter rows are read from the same JSON, so row i is lggradeEntities[i].
        List<LGGrades> grades = Arrays.asList(gson.fromJson(gradesString, LGGrades[].class));
        noContent.setVisibility(View.GONE);
        gradeListView.setAdapter(new GradeAdapter(this, grades));
    }

    /**
     * Called by GradeAdapter when a row's button is tapped.
     */
    public void onGetForFreeButtonClick(int position, LGGrades lgGrades) {
        lgAnalyticsTools.reportEvents(this, getString(R.string.choose_grade_title),
                getString(R.string.action_ButtonClick), lgGrades.getTitle());
        // position indexes both arrays, which holds only because both were parsed from the same
        // gradesString in the same order.
        LggradeEntity lggradeEntity = lggradeEntities[position];

        // A subject belongs to one grade, so it is cleared when the grade changes.
        if (activeUser.getGradeId() != lggradeEntity.getGradeId()) {
            activeUser.setSubjectId(0);
            activeUser.setSubject("");
            // So is the exam blueprint: TestActivity takes the course's first one when none is stored.
            LGPreferences.saveInt("bluePrintId", 0);
        }
        // Written after the comparison above, which needs the previous gradeId to see a change.
        activeUser.setGradeId(lggradeEntity.getGradeId());
        activeUser.setGrade(lggradeEntity.getTitle());
        // State and language come from the chosen grade, so AskQuestionActivity posts under the
        // grade's region.
        activeUser.setStateId(lggradeEntity.getStateId());
        activeUser.setLanguageId(lggradeEntity.getLanguageId());
        activeUser.setLggradeEntity(lggradeEntity);
        // PracticeAnalyticsFragment measures the practice average against the course's question count.
        activeUser.setPracticeQuestionCount(lggradeEntity.getPracticeQuestionCount());
        // The dashboard's study guide entry and the tests' exam-type label read these before any profile reply.
        activeUser.setStudyGuideCount(lggradeEntity.getArticleCount());
        activeUser.setAudioCount(lggradeEntity.getAudioCount());
        activeUser.setVideoCount(lggradeEntity.getVideoCount());
        activeUser.setTestTypeStatus(lggradeEntity.getTestTypeStatus());

        // Replaces the stored subjects with the chosen grade's, so a subject list from an earlier
        // grade is not reused.
        LGPreferences.save("LgSubjectEntities", gson.toJson(lggradeEntity.getLgsubjectEntities()));
        // Saved after every field is set, so screens that fall back to the stored user see the
        // chosen grade.
        LGPreferences.save("ActiveUser", gson.toJson(activeUser));
        // A new user reaches here from the referral screen without having been kept signed in.
        LGPreferences.save("isLoggedIn", "true");
        LGPreferences.save("loginType", activeUser.getLoginType());

        // The user object is passed along in memory as well as being stored.
        LGTools.gotoLanding(this, activeUser);
    }
}
