/*
 * Shows the blackboard questions returned for the active user with the all-questions flag cleared,
 * with pull-to-refresh and a button that leads to asking a new question. It follows a
 * cache-then-fetch flow: the cached JSON response is parsed after the views bind, then shown when
 * offline or while a background fetch runs. The UI-thread handler replaces the shared
 * bbGetQuestionResponse field and the cache only when a response is successful and holds at least
 * one question. setMyBBQuestionRequestData must run before getAllMyQuestionList. The button opens
 * subject choice first when the user's subject id is 0.
 */
package com.lg.aiims.fragment.blackboard;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AskQuestionActivity_;
import com.lg.aiims.activity.blackboard.BlackBoardViewDetailsActivity_;
import com.lg.aiims.activity.choose.ChooseSubjectActivity_;
import com.lg.aiims.libraries.adapters.blackboard.MyBoardAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.BlackBoardDetailViewType;
import com.lg.aiims.libraries.tools.ChooseSubjectType;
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

/**
 * AndroidAnnotations inflates fragment_myboard and injects the annotated fields before
 * initMyBoardFragment runs.
 */
@EFragment(R.layout.fragment_myboard)
public class MyBoardFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {
    private static final String TAG = MyBoardFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(MyBoardFragment.class);
    BBGetQuestionRequest bbGetQuestionRequest;
    MyBoardAdapter myBoardAdapter;
    Gson gson;
    LGActiveUser activeUser;
    /**
     * Holds the cached response at start and then each non-empty successful fetch; it stays null
     * when there is no cache and no fetch succeeds.
     */
    BBGetQuestionResponse bbGetQuestionResponse;
    @ViewById(R.id.listView)
    ListView myBoardListView;
    @ViewById(R.id.button)
    Button btnAskQuestion;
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

        // Refetches each time the page becomes visible while attached and online.
        if( isAdded() && isVisibleToUser && LGTools.checkInternetStatus(getActivity())) {
            LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
            setMyBBQuestionRequestData();
            getAllMyQuestionList();
        }
    }

    @AfterViews
    public void initMyBoardFragment() {
        if( isAdded()) {
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_BBMyBoardFragment),
                    getString(R.string.action_FragmentView), "View");
            gson = new GsonBuilder().create();
            String activeUserString = getArguments().getString("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
            // The cache key differs from the available list's key, so the two lists never read
            // each other's cached data.
            String getAllMyBBResponseResponseString = LGPreferences.get("getAllMyBBResponse");

            bbGetQuestionResponse = LGRestTools.getInstance().getAllQuestionResponse(getAllMyBBResponseResponseString);
            // Runs before the button and listeners are wired, so cached data can be shown and a
            // fetch started first.
            setListViewValues();

            setVisibilityForAskQuestion();
            btnAskQuestion.setText(getString(R.string.askQuestionButton));
            btnAskQuestion.setOnClickListener(this);
            myBoardListView.setOnItemClickListener(this);
            // When offline or detached no fetch starts, so the spinner is stopped here instead of
            // by the response handler.
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (isAdded() && LGTools.checkInternetStatus(getActivity())) {
                        setMyBBQuestionRequestData();
                        getAllMyQuestionList();
                    } else {
                        swipeContainer.setRefreshing(false);
                    }
                }
            });
            myBoardListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                private boolean scrollEnabled;
                @Override
                public void onScrollStateChanged(final AbsListView view, final int scrollState) {}
                @Override
                public void onScroll(final AbsListView view, final int firstVisibleItem,
                                     final int visibleItemCount, final int totalItemCount) {
                    // Pull-to-refresh only when the list is scrolled to the very top
                    boolean enable = false;
                    // A top of 0 or more on the first child means the list sits at its top; with
                    // no children this counts as 0, which allows refresh.
                    int i = myBoardListView != null && myBoardListView.getChildCount() != 0
                            ? myBoardListView.getChildAt(0).getTop() : 0;
                    if (firstVisibleItem == 0 && i >= 0) {
                        enable = true;
                    }

                    // Calls setEnabled only on a change; scrollEnabled starts false, so the first
                    // scroll at the top enables the container.
                    if(swipeContainer != null && scrollEnabled != enable) {
                        swipeContainer.setEnabled(enable);
                        scrollEnabled = enable;
                    }
                }
            });
        }
    }

    /**
     * Shows the button without checking any condition.
     */
    private void setVisibilityForAskQuestion() {
            btnAskQuestion.setVisibility(View.VISIBLE);

    }

    /**
     * Here the isAdded checks sit inside the branches, so the offline cached path reaches the
     * handler even when the fragment is detached.
     */
    private void setListViewValues() {

        if (!LGTools.checkInternetStatus(getActivity())) {
            if (bbGetQuestionResponse != null) {
                // Sending the cache through the handler saves it again when it is successful and
                // holds data.
                getAllMyQuestionListProcessFinish(bbGetQuestionResponse);
            } else {
                if (isAdded()) {
                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(getActivity().getString(R.string.noQuestion));
                    myBoardListView.setVisibility(View.GONE);
                }
            }

        } else {
            if (bbGetQuestionResponse != null) {
                setNoContentTextViewVisibility();
            }
            if (isAdded()) {
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                setMyBBQuestionRequestData();
                getAllMyQuestionList();
            }
        }
    }

    /**
     * allQuestions false is the one field that differs from the request AvailableFragment sends
     * with true.
     */
    private void setMyBBQuestionRequestData() {
        bbGetQuestionRequest = new BBGetQuestionRequest();
        bbGetQuestionRequest.setAskedBy(activeUser.getUserId());
        bbGetQuestionRequest.setStateId(activeUser.getStateId());
        bbGetQuestionRequest.setLanguageId(activeUser.getLanguageId());
        bbGetQuestionRequest.setGradeId(activeUser.getGradeId());
        bbGetQuestionRequest.setSubjectId(activeUser.getSubjectId());
        bbGetQuestionRequest.setAllQuestions(false);
    }

    /**
     * Runs on a background thread and reads the request field without a null check, so the field
     * must already be built.
     */
    @Background
    public void getAllMyQuestionList() {

        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setSearchParams(bbGetQuestionRequest);
        // The field is replaced on the UI thread, and only with a non-empty response.
        getAllMyQuestionListProcessFinish(lgRestClient.getAllQuestion());
    }

    @UiThread
    public void getAllMyQuestionListProcessFinish(BBGetQuestionResponse response) {
        // Stops the HUD and the swipe spinner on every outcome, whichever one the caller started.
        LGTools.StopProgressHUD();
        swipeContainer.setRefreshing(false);
        if (response != null) {
            // Success alone is not enough here: a successful response with a count of 0 goes to
            // the no-question branch and leaves the older field and cache in place, while the list
            // is hidden.
            if (response.getStatus().isSuccess() &&  response.getData() != null
                    && response.getData().getCount() != 0) {
                LGPreferences.save("getAllMyBBResponse", gson.toJson(response));
                // Stores the parameter in the field, which setNoContentTextViewVisibility reads.
                bbGetQuestionResponse = response;
                setNoContentTextViewVisibility();
            } else {
                if (isAdded()) {

                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(getActivity().getString(R.string.noQuestion));
                    myBoardListView.setVisibility(View.GONE);
                }
            }
        } else {
            if (isAdded()) {

                noContent.setVisibility(View.VISIBLE);
                noContent.setText(getActivity().getString(R.string.noQuestion));
                myBoardListView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Reads the field, which every caller has set to a non-null value beforehand; the empty text
     * here is a literal string rather than the R.string.noQuestion resource used elsewhere.
     */
    private void setNoContentTextViewVisibility() {

        if( bbGetQuestionResponse.getData()!=null && bbGetQuestionResponse.getData().getCount()!=0)
        {
            setAdapterData(bbGetQuestionResponse);
            noContent.setVisibility(View.GONE);
            myBoardListView.setVisibility(View.VISIBLE);
        }
        else
        {
            noContent.setVisibility(View.VISIBLE);
            noContent.setText("No question found");
            myBoardListView.setVisibility(View.GONE);
        }
    }

    @UiThread
    public void setAdapterData(BBGetQuestionResponse getQuestionResponse) {
        if( isAdded()) {
            myBoardAdapter = new MyBoardAdapter(getActivity(), getQuestionResponse, activeUser);
            myBoardListView.setAdapter(myBoardAdapter);
        }
    }


    @UiThread
    public void showAlertBox(final String title, final String message, final int messageType ){
        LGTools.setAlertDialogContent(getActivity(), title, message, messageType);
    }

    /**
     * Only the ask-question button is handled; other ids fall through to break.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                if( isAdded()) {
                    lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_BBMyBoardFragment),
                            getString(R.string.action_ButtonClick), "My board button click");
                    if (LGTools.checkInternetStatus(getActivity())) {
                        // With subject id 0 the choose-subject screen opens; any other id goes
                        // straight to the ask-question screen. Offline, the click is only reported
                        // to analytics.
                        if (activeUser.getSubjectId() == 0) {
                            goToChooseSubject();
                        } else {
                            gotoAskQuestion();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        if( isAdded()) {
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_list_item),
                    getString(R.string.action_ButtonClick), "My board list item click");
            // Offline taps are reported to analytics and do nothing else.
            if (LGTools.checkInternetStatus(getActivity())) {

                   goToBlackBoardViewDetails(bbGetQuestionResponse, position);
            }
        }
    }
    private void goToChooseSubject() {
        if( isAdded()) {
            Intent intent = new Intent(getActivity(), ChooseSubjectActivity_.class);
            // Passes the askQuestion flow code and the active user as JSON.
            intent.putExtra("Flow Status", ChooseSubjectType.askQuestion.getCode());
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }
    private void gotoAskQuestion() {
        if( isAdded()) {
            Intent intent = new Intent(getActivity(), AskQuestionActivity_.class);
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }

    /**
     * Sends the same payload as the available list, but tagged with the myBlackBoard code instead
     * of availableBlackBoard.
     */
    private void goToBlackBoardViewDetails(BBGetQuestionResponse bbGetQuestionResponse, int position) {
        if( isAdded()) {
            Intent intent = new Intent(getActivity(), BlackBoardViewDetailsActivity_.class);
            intent.putExtra("Flow Status", BlackBoardDetailViewType.myBlackBoard.getCode());
            // position indexes directly into the held response's entities array, and only that one
            // entity is serialized.
            intent.putExtra("bbGetQuestionResponse", gson.toJson(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position]));
            intent.putExtra("ActiveUser", gson.toJson(activeUser));
            startActivity(intent);
        }
    }
}
