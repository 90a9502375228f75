/*
 * Fetches the practice subjects and chapters for the active user's grade and shows them as an
 * expandable list, with subjects as groups and chapters as children. A fetch starts on resume,
 * when the fragment becomes visible and on swipe-to-refresh. The REST call runs on a worker thread
 * and its result is handled on the UI thread, where it is copied into group entities for the
 * adapter. Clicking a chapter writes the selection into the shared activeUser object and saves it
 * as JSON under "ActiveUser". If that chapter has practice questions, a request is handed to the
 * host PracticeAnalyticsActivity.
 */
package com.lg.aiims.fragment.practice;

import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.practice.PracticeAnalyticsActivity;
import com.lg.aiims.libraries.adapters.practise.ExpandablePracticeSubjectListAdapter;
import com.lg.aiims.libraries.adapters.practise.PracticeSubjectGroupEntity;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.QuizFlow;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.practice.PracticeRequest;
import com.lg.aiims.pojos.response.practice.LgpracticechapterEntity;
import com.lg.aiims.pojos.response.practice.LgpracticesubjectEntity;
import com.lg.aiims.pojos.response.practice.PracticeSubjectResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.fragment_practice_subject_chooser)
public class PracticeSubjectChapterListFragment extends DialogFragment implements ExpandableListView.OnChildClickListener {
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.expandableListView)
    ExpandableListView expandableListView;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    /**
     * Practice question count of the last clicked chapter, forwarded to the host activity when
     * practice starts; zero keeps the user on this list.
     */
    int selectedChapterQuestionCount = 0;
    private static final String TAG = PracticeSubjectChapterListFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(PracticeSubjectChapterListFragment.class);

    /**
     * Last fetched response, written from the worker thread and read on the UI thread by
     * setVisibilityForNoContentText and prepareResource; only its first data element is ever used.
     */
    PracticeSubjectResponse practiceSubjectResponse;
    ExpandablePracticeSubjectListAdapter adapter;
    /**
     * Rebuilt by prepareResource on each successful fetch in server order, so its indexes match
     * the adapter's group positions that onChildClick receives.
     */
    private List<PracticeSubjectGroupEntity> mGroupCollection;
    /**
     * Parsed from the "ActiveUser" fragment argument in initSubjectChapterListFragment;
     * getPracticeSubject sends grade id 0 when it is null.
     */
    LGActiveUser activeUser;
    Gson gson;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes while attached and online; the UI-thread handler
        // stops the progress HUD started here.
        if (this.isAdded() && LGTools.checkInternetStatus(getActivity())) {
            LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
            getPracticeSubject();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also reloads when a parent marks this fragment visible to the user, guarded by the same
        // attached and online checks as onResume.
        if (this.isAdded() && isVisibleToUser && LGTools.checkInternetStatus(getActivity())) {
            LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
            getPracticeSubject();
        }
    }

    @AfterViews
    public void initSubjectChapterListFragment() {
        if (this.isAdded()) {
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_PracticeSubjectChapterFragment),getString(R.string.action_FragmentView),"View");

            // This Gson instance serialises activeUser whenever it is saved to preferences, both
            // after a fetch and after a chapter click.
            gson = new GsonBuilder().create();
            // The caller must put the user JSON under the "ActiveUser" argument key.
            String activeUserString = getArguments().getString("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
            expandableListView.setOnChildClickListener(this);

            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // When no fetch can start, the spinner is cleared here because
                    // getPracticeSubjectProcessFinish, which normally clears it, will not run.
                    if (PracticeSubjectChapterListFragment.this.isAdded() && LGTools.checkInternetStatus(getActivity())) {
                        getPracticeSubject();
                    } else {
                        swipeContainer.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Background
    public void getPracticeSubject() {
        LGRestClient lgRestClient = new LGRestClient();
        practiceSubjectResponse = lgRestClient.getPracticeSubject(activeUser ==null?0: activeUser.getGradeId());
        getPracticeSubjectProcessFinish(practiceSubjectResponse);
    }

    @UiThread
    public void getPracticeSubjectProcessFinish(PracticeSubjectResponse practiceSubjectResponse) {
        // The fragment may have been detached while the request ran, so views are touched only if
        // it is still added.
        if (this.isAdded()) {
            swipeContainer.setRefreshing(false);
            try {
                // Success needs a non-null response, a successful status and a non-empty data
                // array. Otherwise only the HUD stops and the list keeps whatever it showed
                // before.
                if (practiceSubjectResponse != null
                        && practiceSubjectResponse.getStatus().isSuccess()
                        && practiceSubjectResponse.getData() != null
                        && practiceSubjectResponse.getData().length != 0) {
                    if (practiceSubjectResponse.getData()[0].getLgpracticesubjectEntities() != null
                            && practiceSubjectResponse.getData()[0].getLgpracticesubjectEntities().size() != 0) {
                        // The number of subjects is stored on the user and saved at once, so other
                        // readers of the "ActiveUser" preference see it.
                        activeUser.setSubjectCount(practiceSubjectResponse.getData()[0].getLgpracticesubjectEntities().size());
                        LGPreferences.save("ActiveUser", gson.toJson(activeUser));
                        expandableListView.setVisibility(View.VISIBLE);
                        prepareResource();
                        setAdapterData();
                    } else {
                        setVisibilityForNoContentText();
                    }
                } else {
                    LGTools.StopProgressHUD();
                }
            } catch (Exception e) {
                LGTools.StopProgressHUD();
                if (LogFlag.bLogOn) Log.e(TAG, "Exception=======" + e.getMessage());
            }
        }
    }

    /**
     * Called only when the first data element has a null or empty subject list, so from here the
     * else branch runs and shows the server's status description, or an empty string when there is
     * none.
     */
    private void setVisibilityForNoContentText() {
        if (this.isAdded()) {
            LGTools.StopProgressHUD();
            if (practiceSubjectResponse.getData()[0].getLgpracticesubjectEntities() != null && practiceSubjectResponse.getData()[0].getLgpracticesubjectEntities().size() != 0) {
                expandableListView.setVisibility(View.VISIBLE);
                noContent.setVisibility(View.GONE);
            } else {
                expandableListView.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
                noContent.setText(practiceSubjectResponse.getStatus().getDescription() == null ? "" : practiceSubjectResponse.getStatus().getDescription());
            }
        }
    }

    /**
     * Copies each subject into a group entity, with its chapters as child items. chapterCount is
     * taken from the full chapter list before the loop copies the chapters.
     */
    private void prepareResource() {
        if (this.isAdded()) {
            mGroupCollection = new ArrayList<>();
            for (LgpracticesubjectEntity lgpracticesubjectEntity : practiceSubjectResponse.getData()[0].getLgpracticesubjectEntities()) {
                PracticeSubjectGroupEntity practiceSubjectGroupEntity = new PracticeSubjectGroupEntity();
                practiceSubjectGroupEntity.stateId = lgpracticesubjectEntity.getStateId();
                practiceSubjectGroupEntity.languageId = lgpracticesubjectEntity.getLanguageId();
                practiceSubjectGroupEntity.gradeId = lgpracticesubjectEntity.getGradeId();
                practiceSubjectGroupEntity.subjectId = lgpracticesubjectEntity.getSubjectId();
                practiceSubjectGroupEntity.title = lgpracticesubjectEntity.getTitle();
                practiceSubjectGroupEntity.description = lgpracticesubjectEntity.getDescription();
                practiceSubjectGroupEntity.imageUrl = lgpracticesubjectEntity.getImageUrl();
                practiceSubjectGroupEntity.iconUrl = lgpracticesubjectEntity.getIconUrl();
                practiceSubjectGroupEntity.questionCount = lgpracticesubjectEntity.getQuestionCount();
                practiceSubjectGroupEntity.quizQuestionCount = lgpracticesubjectEntity.getQuizQuestionCount();
                practiceSubjectGroupEntity.testQuestionCount = lgpracticesubjectEntity.getTestQuestionCount();
                practiceSubjectGroupEntity.practiceQuestionCount = lgpracticesubjectEntity.getPracticeQuestionCount();
                practiceSubjectGroupEntity.quizCount = lgpracticesubjectEntity.getQuizCount();
                practiceSubjectGroupEntity.totalScore = lgpracticesubjectEntity.getTotalScore();
                practiceSubjectGroupEntity.bestScore = lgpracticesubjectEntity.getBestScore();
                practiceSubjectGroupEntity.lowScore = lgpracticesubjectEntity.getLowScore();
                practiceSubjectGroupEntity.audioCount = lgpracticesubjectEntity.getAudioCount();
                practiceSubjectGroupEntity.videoCount = lgpracticesubjectEntity.getVideoCount();
                practiceSubjectGroupEntity.bbQuestionCount = lgpracticesubjectEntity.getBbQuestionCount();
                practiceSubjectGroupEntity.studyGuideCount = lgpracticesubjectEntity.getStudyGuideCount();
                practiceSubjectGroupEntity.qnDisplayCount = lgpracticesubjectEntity.getQnDisplayCount();
                practiceSubjectGroupEntity.qnCorrectlyAnsweredCount = lgpracticesubjectEntity.getQnCorrectlyAnsweredCount();
                practiceSubjectGroupEntity.qnWronglyAnsweredCount = lgpracticesubjectEntity.getQnWronglyAnsweredCount();
                practiceSubjectGroupEntity.chapterCount = lgpracticesubjectEntity.getLgpracticechapterEntities().size();

                for (LgpracticechapterEntity lgpracticechapterEntity : lgpracticesubjectEntity.getLgpracticechapterEntities()) {
                    PracticeSubjectGroupEntity.SubjectGroupItemEntity chapterEntity = practiceSubjectGroupEntity.new SubjectGroupItemEntity();
                    // A chapter whose copy throws is logged and left out, and the loop goes on
                    // with the remaining chapters of the subject.
                    try {
                        chapterEntity.chapterId = lgpracticechapterEntity.getChapterId();
                        chapterEntity.subjectId = lgpracticechapterEntity.getSubjectId();
                        chapterEntity.title = lgpracticechapterEntity.getTitle();
                        chapterEntity.description = lgpracticechapterEntity.getDescription();
                        chapterEntity.questionCount = lgpracticechapterEntity.getQuestionCount();
                        chapterEntity.quizQuestionCount = lgpracticechapterEntity.getQuizQuestionCount();
                        chapterEntity.testQuestionCount = lgpracticechapterEntity.getTestQuestionCount();
                        chapterEntity.practiceQuestionCount = lgpracticechapterEntity.getPracticeQuestionCount();
                        chapterEntity.qnDisplayCount = lgpracticechapterEntity.getQnDisplayCount();
                        chapterEntity.qnCorrectlyAnsweredCount = lgpracticechapterEntity.getQnCorrectlyAnsweredCount();
                        chapterEntity.qnWronglyAnsweredCount = lgpracticechapterEntity.getQnWronglyAnsweredCount();
                        practiceSubjectGroupEntity.subjectGroupItemEntities.add(chapterEntity);

                    } catch (Exception ae) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "Exception=======" + ae.getMessage());
                    }
                }
                mGroupCollection.add(practiceSubjectGroupEntity);
            }
        }
    }

    /**
     * Builds a new adapter for each fetch. It expands the first group whose subject id matches the
     * user's current subject: with groups of ids 3, 7 and 9 and a user subject of 7, group 1
     * opens.
     */
    @UiThread
    public void setAdapterData() {
        if (this.isAdded()) {
            LGTools.StopProgressHUD();
            if (mGroupCollection.size() != 0) {
                expandableListView.setVisibility(View.VISIBLE);
                adapter = new ExpandablePracticeSubjectListAdapter(getActivity(), expandableListView, mGroupCollection, activeUser);
                expandableListView.setAdapter(adapter);
                for (int i = 0; i < mGroupCollection.size(); i++) {
                    if (activeUser.getSubjectId() == mGroupCollection.get(i).subjectId) {
                        expandableListView.expandGroup(i);
                        break;
                    }
                }
            } else {
                // Shown when the server returned subjects but none were copied into the
                // collection.
                expandableListView.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
                noContent.setText(R.string.no_subjects_found);
            }

        }
    }

    /**
     * Copies the clicked group's state, language, grade, subject, image and chapter into
     * activeUser. It then saves the user, so the practice screen and later fetches use the new
     * grade and selection.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        activeUser.setStateId(mGroupCollection.get(groupPosition).stateId);
        if (activeUser.getState() != null) {
            activeUser.setState(activeUser.getState());
        }

        activeUser.setLanguageId(mGroupCollection.get(groupPosition).languageId);
        if (activeUser.getLanguage() != null) {
            activeUser.setLanguage(activeUser.getLanguage());
        }

        activeUser.setGradeId(mGroupCollection.get(groupPosition).gradeId);
        if (activeUser.getGrade() != null) {
            activeUser.setGrade(activeUser.getGrade());
        }

        activeUser.setSubjectId(mGroupCollection.get(groupPosition).subjectId);
        activeUser.setChapterId(mGroupCollection.get(groupPosition).subjectGroupItemEntities.get(childPosition).chapterId);
        activeUser.setChapter(mGroupCollection.get(groupPosition).subjectGroupItemEntities.get(childPosition).title);

        activeUser.setSubject(mGroupCollection.get(groupPosition).title);
        activeUser.setSubjectUrl(mGroupCollection.get(groupPosition).imageUrl);

        LGPreferences.save("ActiveUser", gson.toJson(activeUser));

        // Lets the list redraw after the selection held in activeUser has changed.
        adapter.notifyDataSetChanged();
        selectedChapterQuestionCount = mGroupCollection.get(groupPosition).subjectGroupItemEntities.get(childPosition).practiceQuestionCount;

        // A chapter with no practice questions only records the selection. For example, a count of
        // 0 leaves the user here, while a count of 12 starts practice.
        if (selectedChapterQuestionCount > 0) {
            gotoGo(QuizFlow.practice.getCode());
        }

        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }

    /**
     * Only flow code 2 starts practice; any other code, or being detached or offline, does
     * nothing. The HUD shown here is stopped at the start of gotoPractice.
     */
    private void gotoGo(int flowStatus){
        if (this.isAdded() && LGTools.checkInternetStatus(getActivity())) {
            switch (flowStatus){
                case 2:
                    LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                        gotoPractice();
                    break;
            }
        }

    }


    /**
     * Builds the {@link PracticeRequest} from the active user's state, language, grade,
     * subject, chapter and user ids.
     */
    private PracticeRequest setPracticeRequestData() {
        // Reads activeUser, so it has to run after onChildClick has written the selected chapter
        // into it.
        PracticeRequest practiceRequest = new PracticeRequest();
        practiceRequest.setStateId(activeUser.getStateId());
        practiceRequest.setLanguageId(activeUser.getLanguageId());
        practiceRequest.setGradeId(activeUser.getGradeId());
        practiceRequest.setSubjectId(activeUser.getSubjectId());
        practiceRequest.setChapterId(activeUser.getChapterId());
        practiceRequest.setUserId(activeUser.getUserId());
       return practiceRequest;
    }

    /**
     * The host activity must be a PracticeAnalyticsActivity, or the cast throws
     * ClassCastException.
     */
    private void gotoPractice() {
        LGTools.StopProgressHUD();
        if (this.isAdded()) {

            ((PracticeAnalyticsActivity) this.getActivity()).gotoPractice(setPracticeRequestData(), activeUser, selectedChapterQuestionCount);
        }
    }
}
