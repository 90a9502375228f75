/*
 * Shows a refreshable list of blackboard questions requested with the all-questions flag set,
 * filled first from a cached JSON response so the list has content before the network answers.
 * After the views are bound, the cached response is parsed; it is shown when offline, and
 * otherwise a request is built from the active user and sent on a background thread. The result
 * comes back on the UI thread, where a successful response is saved to preferences and becomes the
 * shared bbGetQuestionResponse field. The adapter, the empty-state text and row taps all read that
 * field. setAvailableBBQuestionRequestData must run before getAllAvailableQuestionList, because
 * the fetch reads the request it builds.
 */
package com.lg.aiims.fragment.blackboard;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.blackboard.BlackBoardViewDetailsActivity_;
import com.lg.aiims.libraries.adapters.blackboard.MyBoardAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.BlackBoardDetailViewType;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.blackboard.BBGetQuestionRequest;
import com.lg.aiims.pojos.response.blackboard.BBGetQuestionResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.fragment_available)
public class AvailableFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = AvailableFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(AvailableFragment.class);
    /**
     * Rebuilt by setAvailableBBQuestionRequestData before each fetch and read by the background
     * fetch.
     */
    BBGetQuestionRequest bbGetQuestionRequest;
    MyBoardAdapter myBoardAdapter;
    Gson gson;
    LGActiveUser activeUser;
    /**
     * Holds the cached response at start and then each successful fetch; the list, the empty-state
     * logic and row taps all read it.
     */
    BBGetQuestionResponse bbGetQuestionResponse;
    @ViewById(R.id.availableListView)
    ListView availableListView;
    @ViewById(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @Bean
    LGAnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.noContent)
    TextView noContent;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refetches each time the page becomes visible while attached and online; offline,
        // whatever is shown stays as it is.
        if( isAdded() && isVisibleToUser && LGTools.checkInternetStatus(getActivity())) {
            LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
            setAvailableBBQuestionRequestData();
            getAllAvailableQuestionList();
        }
    }
    @AfterViews
    public void initAvailableFragment() {
        if( isAdded()) {
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_BBAvailableFragment),
                    getString(R.string.action_FragmentView), "View");
            gson = new GsonBuilder().create();
            // The arguments must carry the active user as a JSON string under ActiveUser; every
            // request field is taken from it.
            String activeUserString = getArguments().getString("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
            // Cached JSON from the last successful fetch, read under the same key that
            // getAllAvailableQuestionListProcessFinish saves to.
            String getAllMyBBResponseResponseString = LGPreferences.get("getAllAvailableBBResponse");
            bbGetQuestionResponse = LGRestTools.getInstance().getAllQuestionResponse(getAllMyBBResponseResponseString);
            setListViewValues();
            availableListView.setOnItemClickListener(this);
            // Swipe refresh reuses the same build-and-fetch pair; when offline or detached, the
            // spinner is stopped at once because no response will arrive to stop it.
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (isAdded() && LGTools.checkInternetStatus(getActivity())) {
                        setAvailableBBQuestionRequestData();
                        getAllAvailableQuestionList();
                    } else {
                        swipeContainer.setRefreshing(false);
                    }
                }
            });
            availableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                private boolean scrollEnabled;
                @Override
                public void onScrollStateChanged(final AbsListView view, final int scrollState) {}
                @Override
                public void onScroll(final AbsListView view, final int firstVisibleItem,
                                     final int visibleItemCount, final int totalItemCount) {
                    // Pull-to-refresh only when the list is scrolled to the very top
                    boolean enable = false;
                    // Top of the first visible child: 0 or more means the list is not scrolled
                    // past its top, and with no children it counts as 0, so an empty list still
                    // allows refresh.
                    int i = availableListView != null && availableListView.getChildCount() != 0
                            ? availableListView.getChildAt(0).getTop() : 0;
                    // For example, first item 0 with a top of -12 disables refresh, while a top of
                    // 0 enables it.
                    if (firstVisibleItem == 0 && i >= 0) {
                        enable = true;
                    }

                    // Calls setEnabled only when the state changes and records it in
                    // scrollEnabled; that starts false, so the first scroll at the top enables the
                    // container.
                    if(swipeContainer != null && scrollEnabled != enable) {
                        swipeContainer.setEnabled(enable);
                        scrollEnabled = enable;
                    }
                }
            });
        }
    }

    /**
     * Offline, shows the cached response or the empty text; online, shows the cached data at once
     * and then starts a fresh fetch whose result replaces it.
     */
    private void setListViewValues() {
        if( isAdded()) {

            if (!LGTools.checkInternetStatus(getActivity())) {
                if (bbGetQuestionResponse != null) {
                    // Sends the cache through the same UI-thread handler a fetch uses, which also
                    // saves it again if its status is success.
                    getAllAvailableQuestionListProcessFinish(bbGetQuestionResponse);
                } else {

                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(getActivity().getString(R.string.noQuestion));
                    availableListView.setVisibility(View.GONE);

                }
            } else {
                if (bbGetQuestionResponse != null) {
                    setNoContentTextViewVisibility();
                }
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                setAvailableBBQuestionRequestData();
                getAllAvailableQuestionList();
            }
        }
    }


    /**
     * Builds the query from the active user; setAllQuestions(true) is the one field that differs
     * from MyBoardFragment's request, which passes false.
     */
    private void setAvailableBBQuestionRequestData() {
        bbGetQuestionRequest = new BBGetQuestionRequest();
        bbGetQuestionRequest.setAskedBy(activeUser.getUserId());
        bbGetQuestionRequest.setStateId(activeUser.getStateId());
        bbGetQuestionRequest.setLanguageId(activeUser.getLanguageId());
        bbGetQuestionRequest.setGradeId(activeUser.getGradeId());
        bbGetQuestionRequest.setSubjectId(activeUser.getSubjectId());
        bbGetQuestionRequest.setAllQuestions(true);
    }

    /**
     * Runs on a background thread; the request field must already be built, because it is read
     * here without a null check.
     */
    @Background
    public void getAllAvailableQuestionList() {

        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setSearchParams(bbGetQuestionRequest);
        // The field is replaced on the UI thread, and only with a successful response.
        getAllAvailableQuestionListProcessFinish(lgRestClient.getAllQuestion());
    }

    @UiThread
    public void getAllAvailableQuestionListProcessFinish(BBGetQuestionResponse bbGetQuestionResponse) {
        // Stops the progress HUD and the swipe spinner on every outcome, since the caller may have
        // started either one.
        LGTools.StopProgressHUD();
        swipeContainer.setRefreshing(false);
        // A null response and a failed status both show the no-question text; a success with no
        // data or a count of 0 does the same through setNoContentTextViewVisibility.
        if (bbGetQuestionResponse != null) {
            if (bbGetQuestionResponse.getStatus().isSuccess()) {
                LGPreferences.save("getAllAvailableBBResponse", gson.toJson(bbGetQuestionResponse));
                // Stores the parameter in the field, which setNoContentTextViewVisibility reads.
                this.bbGetQuestionResponse = bbGetQuestionResponse;
                setNoContentTextViewVisibility();
            } else {
                //Error message
                if (isAdded()) {
                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(R.string.noQuestion);
                }
            }
        } else {
            if (isAdded()) {

                noContent.setVisibility(View.VISIBLE);
                noContent.setText(getActivity().getString(R.string.noQuestion));
                availableListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the list with a new adapter when the field holds at least one entry, and otherwise
     * shows the no-question text; any exception thrown in here is caught and ignored, leaving the
     * views as they were.
     */
    private void setNoContentTextViewVisibility() {
        try {

            if (bbGetQuestionResponse.getData() != null && bbGetQuestionResponse.getData().getCount() != 0) {

                setAdapterData(bbGetQuestionResponse);
                noContent.setVisibility(View.GONE);
                availableListView.setVisibility(View.VISIBLE);
            } else {
                noContent.setVisibility(View.VISIBLE);
                noContent.setText(getActivity().getString(R.string.noQuestion));
                availableListView.setVisibility(View.GONE);
            }
        }
       catch (Exception ex)
       {

       }
    }

    /**
     * Posted to the UI thread; each call builds a new adapter instead of updating the existing
     * one.
     */
    @UiThread
    public void setAdapterData(BBGetQuestionResponse getQuestionResponse) {
        if( isAdded()) {
            myBoardAdapter = new MyBoardAdapter(getActivity(), getQuestionResponse, activeUser);
            availableListView.setAdapter(myBoardAdapter);
        }
    }

    /**
     * Posted to the UI thread, so background work can call it.
     */
    @UiThread
    public void showAlertBox(final String title, final String message, final int messageType ){
        LGTools.setAlertDialogContent(getActivity(), title, message, messageType);
    }

    /**
     * Taps do nothing while offline or before any response is held.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        if( isAdded()) {
            lgAnalyticsTools.reportEvents(getActivity(), getActivity().getResources().getString(R.string.event_list_item),
                    getString(R.string.action_ButtonClick), "BB available ListItem Click");
            if( LGTools.checkInternetStatus(getActivity())) {
                if( bbGetQuestionResponse!=null) {

                    goToBlackBoardViewDetails(bbGetQuestionResponse, position);
                }
            }
        }
    }
    private void goToBlackBoardViewDetails(BBGetQuestionResponse bbGetQuestionResponse, int position) {
        if( isAdded()) {
            Intent intent = new Intent(getActivity(), BlackBoardViewDetailsActivity_.class);
            intent.putExtra("Flow Status", BlackBoardDetailViewType.availableBlackBoard.getCode());
            // position indexes directly into the entities array of the held response, and only
            // that single entity is serialized for the details screen.
            intent.putExtra("bbGetQuestionResponse", gson.toJson(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position]));
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }
}
