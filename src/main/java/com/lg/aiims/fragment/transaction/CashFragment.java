/*
 * Shows one day's cash transactions for the active user as a paged list. getCashTransaction runs
 * the request on a background thread and hands the response to getCashTransactionProcessFinish on
 * the UI thread. That method stores the response in cashTransactionResponse and then either fills
 * the list through setNoContentTextViewVisibility and setAdapterData or shows the no-data text.
 * The Today and Yesterday buttons and the date picker set selectedTime and fetch the first page
 * again, while reaching the end of the list asks for the next page of that day. Each fetch starts
 * the progress HUD, and the finish step stops it.
 */
package com.lg.aiims.fragment.transaction;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.libraries.adapters.transaction.CashFragmentAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.OnLoadMoreListener;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.transaction.CashTransactionContent;
import com.lg.aiims.pojos.response.transaction.CashTransactionResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.cash_fragment)
public class CashFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = CashFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(CashFragment.class);


    @Bean
    LGAnalyticsTools lgAnalyticsTools;


    @ViewById(R.id.todayDate)
    Button todayDate;

    @ViewById(R.id.yesterdayDate)
    Button yesterdayDate;

    @ViewById(R.id.dateView)
    TextView dateView;

    /**
     * dateFormatter and fromDatePickerDialog are created only in showDatePicker(), so onClick
     * relies on init() having run first.
     */
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;

    @ViewById(R.id.cash_listView)
    RecyclerView cash_listView;

    @ViewById(R.id.noContent)
    TextView noContent;


    /**
     * Parsed from the "ActiveUser" argument in init(); when it is null, requests are sent with
     * user id 0.
     */
    LGActiveUser activeUser;
    Gson gson;


    /**
     * Rows handed to the adapter. It is null after the fragment is hidden or destroyed, and a
     * fresh list whenever a first page arrives.
     */
    private List<CashTransactionContent> cashTransactionContentList;
    CashFragmentAdapter cashFragmentAdapter;

    /**
     * Last response received, which may be null or a failure. It is kept so setListViewValues can
     * show it again while offline, and so the load-more listener can read the current page number
     * and last flag.
     */
    CashTransactionResponse cashTransactionResponse;
    int pageNumber=0;
    /**
     * Day the list shows, in epoch milliseconds; it starts at the time the fragment is created and
     * is read by the visibility fetch, the date picker and load more.
     */
    long selectedTime = System.currentTimeMillis();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // getString and getActivity cannot be used before the fragment is attached, and the hint
        // can be set earlier than that.
        if (isAdded()) {
            if (isVisibleToUser) {
                // While offline, becoming visible fetches nothing and leaves the rows already
                // shown.
                if (LGTools.checkInternetStatus(getActivity())) {
                    LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                    // Always asks for the page held in pageNumber, which nothing in this class
                    // changes from 0, dated on the day last picked.
                    getCashTransaction(pageNumber,selectedTime);
                    // The result is posted to the UI thread, so this reset runs before it arrives,
                    // and the fetched page builds on an empty list.
                    cashTransactionContentList = new ArrayList<>();
                }
            } else {
                // Null makes the next setAdapterData call start a new list.
                cashTransactionContentList = null;
            }
        }

    }

    @AfterViews
    public void init() {
        if (isAdded()) {

            // report the fragment view event
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_CashFragment), getString(R.string.action_FragmentView), "View");

            gson = new GsonBuilder().create();
            // The fragment must be created with arguments holding an "ActiveUser" string; parsing
            // it is left to LGRestTools.
            String activeUserString = getArguments().getString("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

            // The first fetch starts before the click handlers and date picker are set up; its
            // result runs on the UI thread only after init() returns.
            setListViewValues();
            cashTransactionContentList = new ArrayList<>();
            allClickViews();
            setViewData();
            showDatePicker();
        }
    }

    private void setViewData() {
        todayDate.setText(Html.fromHtml(getString(R.string.today)));
        yesterdayDate.setText(Html.fromHtml(getString(R.string.yesterday)));
        dateView.setText(TimeUtils.getDateOnlyAsString(System.currentTimeMillis()));
        // Today starts bold to match selectedTime, which begins at the current time.
        todayDate.setTypeface(null, Typeface.BOLD);
        yesterdayDate.setTypeface(null, Typeface.NORMAL);

    }

    private void allClickViews() {
        dateView.setOnClickListener(this);
        todayDate.setOnClickListener(this);
        yesterdayDate.setOnClickListener(this);
    }

    private void setListViewValues() {
        if (isAdded()) {
            // When offline, a kept response is shown again through the same finish path; with none
            // kept, the no-data text replaces the list.
            if (!LGTools.checkInternetStatus(getActivity())) {
                if (cashTransactionResponse != null) {
                    getCashTransactionProcessFinish(cashTransactionResponse);
                } else {
                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(R.string.no_data);
                    cash_listView.setVisibility(View.GONE);
                }
            } else {
                // When online, a kept response is shown at once, and then page pageNumber is
                // fetched for the current time rather than for selectedTime.
                if (cashTransactionResponse != null) {
                    setNoContentTextViewVisibility();
                }
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                getCashTransaction(pageNumber,System.currentTimeMillis());
            }
        }
    }

    /**
     * Runs on a background thread. The result is handed on; the shared field is set on the UI
     * thread with the result it shows, so overlapping requests each show their own page.
     */
    @Background
    public void getCashTransaction(int pageNumber, long time) {
        LGRestClient lgRestClient = new LGRestClient();
        // The response returned by the client is passed straight to the UI-thread method; a null
        // user sends id 0.
        getCashTransactionProcessFinish(lgRestClient.getCashTransactionResponse((activeUser==null)?0:activeUser.getUserId(), time, pageNumber));
    }

    @UiThread
    public void getCashTransactionProcessFinish(CashTransactionResponse cashTransactionResponse) {
        // The response is stored before any check, a null included, so the display methods read
        // this response and a later offline setListViewValues sees the same outcome.
        this.cashTransactionResponse = cashTransactionResponse;
        // The HUD stops for every outcome, even when the fragment is no longer attached.
        LGTools.StopProgressHUD();
        if (cashTransactionResponse != null) {
            // A non-null response is expected to carry a non-null status.
            if (cashTransactionResponse.getStatus().isSuccess()) {
                if (isAdded()) {
                    setNoContentTextViewVisibility();
                }
            } else {
                if(isAdded()) {
                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(this.getString(R.string.no_data));
                    cash_listView.setVisibility(View.GONE);
                }
            }
        } else {
            if(isAdded()){
                noContent.setVisibility(View.VISIBLE);
                noContent.setText(getString(R.string.no_data));
                cash_listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expects cashTransactionResponse and its data and content to be non-null. An empty content
     * array shows the no-data text instead of an empty list.
     */
    private void setNoContentTextViewVisibility()
    {
        if (cashTransactionResponse.getData().getContent().length != 0) {
            setAdapterData();
            noContent.setVisibility(View.GONE);
            cash_listView.setVisibility(View.VISIBLE);

        }
        else
        {
            noContent.setVisibility(View.VISIBLE);
            noContent.setText(this.getString(R.string.no_data));
            cash_listView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the adapter and layout manager on each call. A first page replaces the list; a next
     * page (load more) is added below the rows shown.
     */
    @UiThread
    public void setAdapterData() {
        if (isAdded()) {
            // For example, page 0 arriving starts a new list, while page 2 arriving after pages 0
            // and 1 keeps the list so its rows are appended.
            if (cashTransactionContentList == null || cashTransactionResponse.getData().getPageable().getPageNumber() == 0) {
                cashTransactionContentList = new ArrayList<>();
            }
            if (cashTransactionResponse.getData().getContent().length != 0) {
                // totalPages × size is the server's capacity, for example 3 pages of 20 gives 60;
                // rows are added while the list holds fewer.
                if (cashTransactionResponse.getData().getTotalPages() * cashTransactionResponse.getData().getSize() > cashTransactionContentList.size()) {
                    Collections.addAll(cashTransactionContentList, cashTransactionResponse.getData().getContent());
                } else {
                    cashTransactionContentList = new ArrayList<>();
                }
            }

            RecyclerView.LayoutManager oldLayoutManager = cash_listView.getLayoutManager();
            // Scroll state is saved only for later pages, so a loaded-more page keeps the user's
            // position, while a first page opens at the top.
            Parcelable listState = (oldLayoutManager != null && cashTransactionResponse.getData().getPageable().getPageNumber() != 0) ? oldLayoutManager.onSaveInstanceState() : null;
            // A new adapter and layout manager are made on each call; the saved state is restored
            // onto the new manager after it is attached.
            cashFragmentAdapter = new CashFragmentAdapter(this.getActivity(), cashTransactionContentList,activeUser, cash_listView);
            cash_listView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            cash_listView.setLayoutManager(linearLayoutManager);
            cash_listView.setAdapter(cashFragmentAdapter);
            if (listState != null) {
                linearLayoutManager.onRestoreInstanceState(listState);
            }

            // Kept so the delayed runnable can tell whether the list was rebuilt while it waited.
            final CashFragmentAdapter loadingAdapter = cashFragmentAdapter;
            cashFragmentAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // getLast() true means the server reported no later page, so nothing is
                    // requested.
                    if (!cashTransactionResponse.getData().getLast()) {
                        // The request is posted 500 ms later on a Handler bound to the calling
                        // thread's Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A list rebuilt meanwhile (a first page fetched again) asks for its own next page.
                                if (isAdded() && loadingAdapter == cashFragmentAdapter) {
                                    LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                                    // Next page = the page number the server reported + 1. For
                                    // example, page 0 leads to a request for page 1, dated on the day picked.
                                    getCashTransaction((cashTransactionResponse.getData().getPageable().getPageNumber()+1),selectedTime);
                                    // The adapter is notified and setLoaded is called right after
                                    // the request starts, before the next page has arrived.
                                    cashFragmentAdapter.notifyDataSetChanged();
                                    cashFragmentAdapter.setLoaded();
                                }
                            }
                        }, 500);

                    }
                }
            });
        }
    }

    @UiThread
    public void showAlertBox(String title, String message, int color) {
        // The @UiThread annotation lets a caller on any thread show an alert through LGTools.
        LGTools.setAlertDialogContent(this.getActivity(), title, message, color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the rows and asking LGRestClient to cancel its requests happen as the fragment
        // is destroyed.
        cashTransactionContentList = null;
        LGRestClient.cancelAllRequests();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId() ) {
            // Opens the picker built in showDatePicker(); the picker's callback does the fetch.
            case R.id.dateView:fromDatePickerDialog.show();
                break;
            case R.id.todayDate:
                // DateFormat.format accepts a Long as epoch milliseconds, so the current time
                // prints as day-month-year.
                dateView.setText(dateFormatter.format(System.currentTimeMillis()));
                todayDate.setTypeface(null, Typeface.BOLD);
                yesterdayDate.setTypeface(null, Typeface.NORMAL);
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                selectedTime = System.currentTimeMillis();
                // Page 0 makes setAdapterData replace the list rather than append to it.
                getCashTransaction(0,selectedTime);
                break;
            case R.id.yesterdayDate:
                todayDate.setTypeface(null, Typeface.NORMAL);
                yesterdayDate.setTypeface(null, Typeface.BOLD);
                // Yesterday keeps the current time of day, one calendar day back.
                dateView.setText(dateFormatter.format(getYesterday().getTime()));
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                selectedTime = getYesterday().getTime();
                getCashTransaction(0,selectedTime);
                break;
        }
    }

    public void showDatePicker() {

        // Day and month print as two digits each; Locale.US keeps the digits independent of the
        // device locale.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar newCalendar = Calendar.getInstance();

        fromDatePickerDialog = new DatePickerDialog(this.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                todayDate.setTypeface(null, Typeface.NORMAL);
                yesterdayDate.setTypeface(null, Typeface.NORMAL);
                Calendar newDate = Calendar.getInstance();
                // The picker's month is 0-based, as Calendar expects. The hour and minute stay
                // those of now, so selectedTime is the picked day at the current clock time.
                newDate.set(year, monthOfYear, dayOfMonth);
                dateView.setText(dateFormatter.format(newDate.getTime()));
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                selectedTime = newDate.getTimeInMillis();
                // pageNumber is 0, so a picked day also starts from the first page.
                getCashTransaction(pageNumber,selectedTime);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public static Date getYesterday() {
        final GregorianCalendar yesterday = new GregorianCalendar();
        // Calendar.add rolls across months and years. For example, the first of a month gives the
        // last day of the previous month, with the time of day unchanged.
        yesterday.add(Calendar.DATE, -1);

        return yesterday.getTime();
    }

}
