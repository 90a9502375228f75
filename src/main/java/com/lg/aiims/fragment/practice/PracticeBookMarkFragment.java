/*
 * Lists the subjects the active user has bookmarked in practice and offers a way back to
 * practicing when there are none. Each fetch first stores a request built from the active user in
 * a field, then a background call reads that field and stores the reply in another field. A
 * UI-thread step reads the reply and shows either the list or the empty layout. Fetches start
 * after the views are bound, whenever the fragment becomes visible while online, and on
 * pull-to-refresh. The empty layout's button asks the host activity to switch to its first tab.
 */
package com.lg.aiims.fragment.practice;

import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.practice.PracticeAnalyticsActivity;
import com.lg.aiims.libraries.adapters.practise.analytics.PracticeBookMarkedSubjectAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.practice.analytics.PracticeBookMarkedSubjectRequest;
import com.lg.aiims.pojos.response.practice.analytics.PracticeBookMarkedSubjectResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.fragment_practice_bookmark)
public class PracticeBookMarkFragment extends DialogFragment implements View.OnClickListener{

    private static final String TAG = PracticeBookMarkFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(PracticeBookMarkFragment.class);

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;

    @ViewById(R.id.subject_RecyclerView)
    RecyclerView subject_RecyclerView;
    @ViewById(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @ViewById(R.id.no_practice_layout)
    RelativeLayout no_practice_layout;

    @ViewById(R.id.goToPracticeBtn)
    Button goToPracticeBtn;

    //Data
    PracticeBookMarkedSubjectResponse practiceBookMarkedSubjectResponse;
    PracticeBookMarkedSubjectRequest practiceBookMarkedSubjectRequest;

    Gson gson;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignores hints that arrive before attach. A fetch here needs activeUser, which is set
        // only in initBookMarkFragment.
        if (isAdded() && isVisibleToUser) {
            if (LGTools.checkInternetStatus(getActivity())) {
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                // The request must be rebuilt before each fetch, because the background call reads
                // the practiceBookMarkedSubjectRequest field rather than taking an argument.
                setPracticeBookMarkedSubjectRequest();
                getPracticeBookMarkedSubject();
            }
        }
    }

    @AfterViews
    public void initBookMarkFragment() {
        if (isAdded()) {
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_PracticeBookMarkFragment), getString(R.string.action_FragmentView), "View");
            gson = new GsonBuilder().create();
            // The fragment must be created with an arguments bundle holding an "ActiveUser"
            // string; request building dereferences the parsed user.
            String activeUserString = getArguments().getString("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
            LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
            setPracticeBookMarkedSubjectRequest();
            getPracticeBookMarkedSubject();
            goToPracticeBtn.setOnClickListener(this);
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull-to-refresh with no connection fetches nothing and clears the refresh
                    // spinner.
                    if (isAdded() && LGTools.checkInternetStatus(getActivity())) {
                        // Starts no progress HUD, so only the swipe spinner shows; the spinner is
                        // cleared in getPracticeBookMarkedSubjectProcessFinish.
                        setPracticeBookMarkedSubjectRequest();
                        getPracticeBookMarkedSubject();
                    } else {
                        swipeContainer.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Unlike a plain user lookup, this request also carries the user's subject id.
     */
    private void setPracticeBookMarkedSubjectRequest() {
        practiceBookMarkedSubjectRequest = new PracticeBookMarkedSubjectRequest();
        practiceBookMarkedSubjectRequest.setStateId(activeUser.getStateId());
        practiceBookMarkedSubjectRequest.setLanguageId(activeUser.getLanguageId());
        practiceBookMarkedSubjectRequest.setGradeId(activeUser.getGradeId());
        practiceBookMarkedSubjectRequest.setSubjectId(activeUser.getSubjectId());
        practiceBookMarkedSubjectRequest.setUserId(activeUser.getUserId());
    }

    /**
     * Runs off the main thread and hands the reply to the UI step through the
     * practiceBookMarkedSubjectResponse field.
     */
    @Background
    public void getPracticeBookMarkedSubject(){
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.getPracticeBookMarkedSubjectPrams(practiceBookMarkedSubjectRequest);
        practiceBookMarkedSubjectResponse = lgRestClient.getPracticeBookMarkedSubjectResponse();
        getPracticeBookMarkedSubjectProcessFinish();
    }

    @UiThread
    public void getPracticeBookMarkedSubjectProcessFinish(){
        // When the fragment is detached, neither the HUD nor the swipe spinner is stopped here.
        if (isAdded()) {
            LGTools.StopProgressHUD();
            swipeContainer.setRefreshing(false);
            // A null reply or a non-success status leaves the list and the empty layout as they
            // were, with only the HUD and spinner cleared.
            if (practiceBookMarkedSubjectResponse != null && practiceBookMarkedSubjectResponse.getStatus().isSuccess()) {
                if (practiceBookMarkedSubjectResponse.getData() != null && practiceBookMarkedSubjectResponse.getData().length != 0) {
                    subject_RecyclerView.setVisibility(View.VISIBLE);
                    no_practice_layout.setVisibility(View.GONE);
                    setAdapterData();
                } else {
                    // An empty or missing bookmark array hides the list and shows the empty layout
                    // with its practice button.
                    subject_RecyclerView.setVisibility(View.GONE);
                    setVisibilityForNoContentText();
                }
            }
        }
    }

    @UiThread
    public void setAdapterData() {
        // A new adapter is built from the whole response on each successful fetch, replacing the
        // old one.
        PracticeBookMarkedSubjectAdapter adapter = new PracticeBookMarkedSubjectAdapter(getActivity(), practiceBookMarkedSubjectResponse);
        subject_RecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        subject_RecyclerView.setLayoutManager(mLayoutManager);
        subject_RecyclerView.setItemAnimator(new DefaultItemAnimator());
        subject_RecyclerView.setAdapter(adapter);
    }

    private void setVisibilityForNoContentText() {
        no_practice_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Only goToPracticeBtn is handled. The instanceof check makes the click do nothing when
     * another activity hosts this fragment, and otherwise asks the host to select tab index 0.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.goToPracticeBtn:
                if (getActivity() instanceof PracticeAnalyticsActivity) {
                    ((PracticeAnalyticsActivity) getActivity()).gotoSelectedTab(0);
                }
                break;
        }

    }
}
