/*
 * Shows one day's payments for the active user as a paged list. getPaymentResponse fetches a page
 * on a background thread and passes it to getPaymentResponseProcessFinish on the UI thread. That
 * method stores it in paymentResponse and either builds the list through
 * setNoContentTextViewVisibility and setAdapterData or shows the no-data text. The Today and
 * Yesterday buttons and the date picker change selectedTime and fetch the first page of that day.
 * Scrolling to the end of the list requests the next page of the same day. The progress HUD is
 * started before each fetch and stopped when its result arrives.
 */
package com.lg.aiims.fragment.transaction;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.libraries.adapters.transaction.PaymentFragmentAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.OnLoadMoreListener;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.payment.PaymentContent;
import com.lg.aiims.pojos.response.payment.PaymentResponse;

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

@EFragment(R.layout.credit_fragment)
public class PaymentFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = PaymentFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(PaymentFragment.class);


    /**
     * Injected by AndroidAnnotations before init() runs, where it reports the view event.
     */
    @Bean
    LGAnalyticsTools lgAnalyticsTools;


    @ViewById(R.id.todayDate)
    Button todayDate;

    @ViewById(R.id.yesterdayDate)
    Button yesterdayDate;

    @ViewById(R.id.dateView)
    TextView dateView;

    /**
     * Created only in showDatePicker(); onClick and the picker callback need init() to have run.
     */
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;

    @ViewById(R.id.credit_listView)
    RecyclerView payment_listView;

    @ViewById(R.id.noContent)
    TextView noContent;

    /**
     * Parsed in init() from the "ActiveUser" argument and read by every fetch.
     */
    LGActiveUser activeUser;
    Gson gson;

    /**
     * Replaced on each setAdapterData call; the load-more check compares against this field.
     */
    PaymentFragmentAdapter paymentFragmentAdapter;

    /**
     * Most recent response, possibly null or a failure. setListViewValues redisplays it while
     * offline, and load more reads its page number and last flag.
     */
    PaymentResponse paymentResponse;
    /**
     * Rows given to the adapter: an empty list after hiding, null after onDestroy, and rebuilt
     * whenever a first page arrives.
     */
    private List<PaymentContent> paymentResponseContentList;

    /**
     * An int field, so it defaults to 0.
     */
    int pageNumber;
    /**
     * Day shown, in epoch milliseconds, starting at the time the fragment is created.
     */
    long selectedTime = System.currentTimeMillis();


    /**
     * Becoming visible fetches the page in pageNumber, which stays 0, dated on the day last
     * picked. Becoming hidden leaves an empty list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getString and getActivity need the fragment to be attached, which the hint can come
        // before.
        if (isAdded()) {
            if (isVisibleToUser) {
                // With no connection, becoming visible leaves the current rows untouched and
                // fetches nothing.
                if (LGTools.checkInternetStatus(getActivity())) {
                    LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                    getPaymentResponse(pageNumber,selectedTime);
                    // Runs before the posted result reaches the UI thread, so the fetched page is
                    // laid onto an empty list.
                    paymentResponseContentList = new ArrayList<>();
                }
            } else {
                paymentResponseContentList = new ArrayList<>();
            }
        }
    }

    @AfterViews
    public void init() {
        if (isAdded()) {

            // report the fragment view event
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_CreditFragment), getString(R.string.action_FragmentView), "View");

            gson = new GsonBuilder().create();
            // The fragment must be created with arguments holding an "ActiveUser" string.
            String activeUserString = getArguments().getString("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);

            // The first fetch starts before the click handlers and date picker exist; its result
            // is posted and runs after init() returns.
            setListViewValues();
            paymentResponseContentList = new ArrayList<>();
            allClickViews();
            setViewData();
            showDatePicker();
        }
    }

    private void setViewData() {
        todayDate.setText(Html.fromHtml(getString(R.string.today)));
        yesterdayDate.setText(Html.fromHtml(getString(R.string.yesterday)));
        // Unlike the button and picker paths, this date is formatted by TimeUtils rather than by
        // dateFormatter.
        dateView.setText(TimeUtils.getDateOnlyAsString(System.currentTimeMillis()));
    }

    private void allClickViews() {
        dateView.setOnClickListener(this);
        todayDate.setOnClickListener(this);
        yesterdayDate.setOnClickListener(this);
    }

    private void setListViewValues() {
        // When offline, a kept response goes through the finish path again; with none kept, the
        // no-data text is shown if the fragment is attached.
        if (!LGTools.checkInternetStatus(getActivity())) {
            if (paymentResponse != null) {
                getPaymentResponseProcessFinish(paymentResponse);
            } else {
                if (isAdded()) {
                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(getString(R.string.no_data));
                    payment_listView.setVisibility(View.GONE);
                }
            }
        } else {
            if (isAdded()) {
                // When online, a kept response is shown at once, and then page pageNumber is
                // fetched for the current time, not for selectedTime.
                if (paymentResponse != null) {
                    setNoContentTextViewVisibility();
                }
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                getPaymentResponse(pageNumber,System.currentTimeMillis());
            }
        }
    }

    /**
     * Background thread; activeUser is read without a null check, so it must be set by init()
     * first. The result is handed on and becomes the shared field on the UI thread.
     */
    @Background
    public void getPaymentResponse(int pageNumber, long time) {
        LGRestClient lgRestClient = new LGRestClient();
        // The client's response is passed straight on to the UI-thread method.
        getPaymentResponseProcessFinish(lgRestClient.getPaymentResponse(activeUser.getUserId(), time, pageNumber));
    }

    /**
     * The HUD is always stopped; while detached, the whole result is dropped.
     */
    @UiThread
    public void getPaymentResponseProcessFinish(PaymentResponse paymentResponse) {
        // The response is stored before the isAdded check, so it is kept even when the fragment is
        // detached and can be shown later by setListViewValues.
        this.paymentResponse = paymentResponse;
        LGTools.StopProgressHUD();
        if (isAdded()) {
            if (paymentResponse != null) {
                // A non-null response is expected to carry a non-null status.
                if (paymentResponse.getStatus().isSuccess()) {
                    setNoContentTextViewVisibility();
                } else {
                    if (isAdded()) {
                        noContent.setVisibility(View.VISIBLE);
                        noContent.setText(this.getString(R.string.no_data));
                        payment_listView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (isAdded()) {
                    noContent.setVisibility(View.VISIBLE);
                    noContent.setText(getString(R.string.no_data));
                    payment_listView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Needs paymentResponse with non-null data and content. An empty content array shows the
     * no-data text.
     */
    private void setNoContentTextViewVisibility()
    {
        if (paymentResponse.getData().getContent().length != 0) {
            setAdapterData();
            noContent.setVisibility(View.GONE);
            payment_listView.setVisibility(View.VISIBLE);
        }
        else
        {
            noContent.setVisibility(View.VISIBLE);
            noContent.setText(this.getString(R.string.no_data));
            payment_listView.setVisibility(View.GONE);
        }
    }

    /**
     * A first page replaces the list; a next page (load more) is added below the rows shown. The
     * adapter is rebuilt each time.
     */
    @UiThread
    public void setAdapterData() {
        if (isAdded()) {
            // A null list, or page 0, starts fresh. For example, after pages 0 and 1 are shown,
            // page 2 is appended to the same list.
            if (paymentResponseContentList == null || paymentResponse.getData().getPageable().getPageNumber() == 0) {
                paymentResponseContentList = new ArrayList<>();
            }
            if (paymentResponse.getData().getContent().length != 0) {
                // Rows are added while the list holds fewer than totalPages × size.
                if (paymentResponse.getData().getTotalPages() * paymentResponse.getData().getSize() > paymentResponseContentList.size()) {
                    Collections.addAll(paymentResponseContentList, paymentResponse.getData().getContent());
                } else {
                    paymentResponseContentList = new ArrayList<>();
                }
            }
            // The list is made visible before the adapter is built; setNoContentTextViewVisibility
            // sets it again after this returns.
            payment_listView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager oldLayoutManager = payment_listView.getLayoutManager();
            // Scroll state is kept only for later pages, so load more leaves the user in place
            // while a first page starts at the top.
            Parcelable listState = (oldLayoutManager != null && paymentResponse.getData().getPageable().getPageNumber() != 0) ? oldLayoutManager.onSaveInstanceState() : null;
            // A new adapter and layout manager are made each call; the saved state is put onto the
            // new manager once it is attached.
            paymentFragmentAdapter = new PaymentFragmentAdapter(this.getActivity(), paymentResponseContentList,activeUser, payment_listView);
            payment_listView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            payment_listView.setLayoutManager(linearLayoutManager);
            payment_listView.setAdapter(paymentFragmentAdapter);
            if (listState != null) {
                linearLayoutManager.onRestoreInstanceState(listState);
            }

            // Captured so the delayed runnable can see whether a newer adapter replaced this one.
            final PaymentFragmentAdapter loadingAdapter = paymentFragmentAdapter;
            paymentFragmentAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // getLast() true means the server has no further page, so the listener does
                    // nothing.
                    if (!paymentResponse.getData().getLast()) {
                        // The fetch runs 500 ms later through a Handler on the calling thread's
                        // Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A list rebuilt meanwhile (a first page fetched again) asks for its own next page.
                                if (isAdded() && loadingAdapter == paymentFragmentAdapter) {
                                    LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                                    // Requests the next page after the one the server returned,
                                    // dated on the day picked.
                                    getPaymentResponse((paymentResponse.getData().getPageable().getPageNumber()+1),selectedTime);
                                    // Notifies the adapter and calls setLoaded as soon as the
                                    // request is started, not when its page arrives.
                                    paymentFragmentAdapter.notifyDataSetChanged();
                                    paymentFragmentAdapter.setLoaded();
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
        // The rows are released and LGRestClient is asked to cancel its requests when the fragment
        // is destroyed.
        paymentResponseContentList = null;
        LGRestClient.cancelAllRequests();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId() ) {
            // Opens the dialog built in showDatePicker(); its callback sets the day and fetches.
            case R.id.dateView:fromDatePickerDialog.show();
                break;
            case R.id.todayDate:
                // DateFormat.format takes a Long as epoch milliseconds, printing today as
                // day-month-year.
                dateView.setText(dateFormatter.format(System.currentTimeMillis()));
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                selectedTime = System.currentTimeMillis();
                // Page 0 makes setAdapterData replace the list instead of appending.
                getPaymentResponse(0,selectedTime);
                break;
            case R.id.yesterdayDate:
                dateView.setText(dateFormatter.format(getYesterday().getTime()));
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                // Yesterday here is the current time of day minus one calendar day.
                selectedTime = getYesterday().getTime();
                getPaymentResponse(0,selectedTime);
                // Writes the computed yesterday Date to the debug log.
                Log.d("yesterday===",""+getYesterday());
                break;
        }
    }

    public void showDatePicker() {

        // Two-digit day and month with a four-digit year; Locale.US fixes the digits whatever the
        // device locale.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar newCalendar = Calendar.getInstance();

        fromDatePickerDialog = new DatePickerDialog(this.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The month from the picker is 0-based, as Calendar expects. The time of day stays
                // that of now, so selectedTime is the picked day at the current clock time.
                newDate.set(year, monthOfYear, dayOfMonth);
                dateView.setText(dateFormatter.format(newDate.getTime()));
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                selectedTime = newDate.getTimeInMillis();
                // pageNumber is 0, so a picked day starts from its first page.
                getPaymentResponse(pageNumber,selectedTime);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public static Date getYesterday() {
        final GregorianCalendar yesterday = new GregorianCalendar();
        // Calendar.add rolls across month and year ends, so the first of a month yields the last
        // day of the previous month.
        yesterday.add(Calendar.DATE, -1);

        return yesterday.getTime();
    }

}
