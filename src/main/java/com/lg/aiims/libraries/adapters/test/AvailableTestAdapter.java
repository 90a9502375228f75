/*
 * Turns a list of test entities into folding-cell rows for an Android list, where each row has a
 * collapsed title half and an expanded content half. For every row, getView first settles the
 * entity's button-action code from subscription state and price, then fills both halves; their
 * labels, price text and enroll button branch on that code, on whether the start date has passed,
 * and on whether a date falls in the 0–2 range of TimeUtils.calculateDateDifference. The set of
 * unfolded positions, changed through the register methods, decides which half a row shows when it
 * is next drawn. Detail and enroll clicks go to the host only when it is a TestActivity.
 */
package com.lg.aiims.libraries.adapters.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.test.TestActivity;
import com.lg.aiims.libraries.tools.statusenums.ETestButtonAction;
import com.lg.aiims.libraries.tools.statusenums.ETestQuizType;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.LgtestEntity;
import com.ramotion.foldingcell.FoldingCell;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * List adapter whose rows are built fresh on every getView call and whose click handlers read each
 * entity's button-action code at click time, so that code must already be set by
 * initTestBtnAction.
 */
public class AvailableTestAdapter extends BaseAdapter {

    private static final String TAG = AvailableTestAdapter.class.getName();

    /**
     * Refetched from the activity at the start of every getView call, so its value between calls
     * does not matter.
     */
    LayoutInflater mInflater;
    /**
     * Static, so every adapter instance shares the host activity passed to the most recent
     * constructor call; every resource lookup and click callback goes through it.
     */
    static Activity activity;

    /**
     * Positions whose rows should show the content half; a HashSet makes repeated unfold calls for
     * one position harmless.
     */
    private HashSet<Integer> unfoldedIndexes = new HashSet<>();

    /**
     * Backing list; entities in it are modified in place when initTestBtnAction stores a
     * button-action code on them.
     */
    List<LgtestEntity> availableTestResponse;
    /**
     * Read for the test subscription flag and the grade offer percentage; initTestBtnAction calls
     * it without a null check, while the offer text checks it first.
     */
    LGActiveUser activeUser;

    /**
     * Shared by all rows: holds the result of the latest TimerAction_Title call, true when a
     * countdown runnable was built and false when the plain date was shown, so the row drawn last
     * decides its value.
     */
    public boolean callbackPresent_title = false;
    /**
     * Same as the title flag but for TimerAction_Content.
     */
    public boolean callbackPresent_content = false;

    /**
     * Stores the list by reference, so later changes to it show up in getCount and in rows drawn
     * afterwards.
     */
    public AvailableTestAdapter(Activity activity, List<LgtestEntity> lgtestResponse, LGActiveUser activeUser){
        this.activity = activity;
        this.availableTestResponse = lgtestResponse;
        this.activeUser = activeUser;
    }
    @Override
    public int getCount() {
        // Row count equals the entity count; an empty list gives zero rows.
        return availableTestResponse.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return availableTestResponse.size();
    }

    /**
     * register fold and unfold items
     */
    public void registerToggle(int position) {
        // Flips a position between the folded and unfolded states; the change only shows once the
        // list redraws that row.
        if (unfoldedIndexes.contains(position))
            registerFold(position);
        else
            registerUnfold(position);
    }

    /**
     * register fold item
     * @param position index
     */
    public void registerFold(int position) {
        // Removing a position that is not unfolded changes nothing.
        unfoldedIndexes.remove(position);
    }

    /**
     * register unfold item
     * @param position index
     */
    public void registerUnfold(int position) {
        // Adding a position that is already unfolded changes nothing, because the set keeps one
        // copy.
        unfoldedIndexes.add(position);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        // Inflates a new row on every call without reusing convertView, so no views, listeners or
        // text carry over from an earlier row.
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = mInflater.inflate(R.layout.availabletest_list_item, null);

        // New holder for each call; it is not attached to the row and is only passed along to the
        // fill methods during this call.
        final AvailableTestListViewHolder holder = new AvailableTestListViewHolder();

        holder.foldingCell = convertView.findViewById(R.id.folding_cell);

        holder.testName = convertView.findViewById(R.id.testName);
        holder.testSubTitle = convertView.findViewById(R.id.testSubTitle);
        holder.viewTestQuizDetailsButton = convertView.findViewById(R.id.viewTestQuizDetailsButton);
        holder.testEndDate = convertView.findViewById(R.id.testEndDate);
        holder.viewDetails = convertView.findViewById(R.id.viewDetails);
        holder.testPriceCategory = convertView.findViewById(R.id.testPriceCategory);
        holder.testTitle = convertView.findViewById(R.id.testTitle);
        holder.testDescription = convertView.findViewById(R.id.testDescription);
        holder.enrollBtn = convertView.findViewById(R.id.enrollBtn);
        holder.viewCount = convertView.findViewById(R.id.viewCount);
        holder.viewCountText = convertView.findViewById(R.id.viewCountText);
        holder.testPriceType = convertView.findViewById(R.id.testPriceType);
        holder.quizCount = convertView.findViewById(R.id.quizCount);
        holder.titleView = convertView.findViewById(R.id.titleView);
        holder.contentView = convertView.findViewById(R.id.contentView);
        holder.endDateLayout = convertView.findViewById(R.id.endDateLayout);
        holder.dateViewTitle = convertView.findViewById(R.id.dateViewTitle);
        holder.testBanner = convertView.findViewById(R.id.testBanner);
        holder.date_ContentView = convertView.findViewById(R.id.date_ContentView);
        holder.testDate_contentView = convertView.findViewById(R.id.testDate_contentView);
        holder.testOfferPercentage = convertView.findViewById(R.id.testOfferPercentage);
        holder.validityDays = convertView.findViewById(R.id.validityDays);
        holder.validityDaysLayout = convertView.findViewById(R.id.validityDaysLayout);
        holder.detailsView = convertView.findViewById(R.id.detailsView);
        holder.enrollsView = convertView.findViewById(R.id.enrollsView);
        holder.lockView = convertView.findViewById(R.id.lockView);

        // Sets up the folding animation and back-side colour of the cell; the second initialize
        // call runs last, so its settings apply.
        holder.foldingCell.initialize(1000,Color.DKGRAY,2);

        holder.foldingCell.initialize(30,1000,Color.DKGRAY,2);

            // Must run before both fill steps below, because it writes the button-action code that
            // setLeftTitleView, setTestHeader and the enroll click handler switch on.
            initTestBtnAction(holder,i);

        //titleView
        setTitleView(holder,i);
        //contentView
        setContentView(holder,i);

        // The folded state comes only from unfoldedIndexes; for example, after registerToggle(3)
        // position 3 shows its content half and hides the title half on its next draw.
        if (unfoldedIndexes.contains(i)){
            holder.titleView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Order matters for the date label: setLeftTitleView finishes by writing dateViewTitle and
     * testEndDate, and setRightTitleView does not touch them.
     */
    private void setTitleView(AvailableTestListViewHolder holder,int i) {

        setBorderForTitleView(holder, i);
        setLeftTitleView(holder,i);
        setRightTitleView(holder,i);
    }

    /**
     * Shows the plain end date when the date is outside the two-day countdown range
     */
    private void enableTimer_title(final AvailableTestListViewHolder holder, int i){

        // Re-renders the started-state date label, which may itself start another countdown if the
        // end date is within range.
        test_Started_TitleView(i,holder);
    }

    /**
     * Shows the remaining time when the date is within the two-day countdown range
     */
    void disableTimer_title(long milliseconds, final AvailableTestListViewHolder holder, final int i){
        // The same printDifference result is logged and then shown as the countdown text.
        Log.d("printDifference=======",""+TimeUtils.printDifference(milliseconds));
        holder.testEndDate.setText(TimeUtils.printDifference(milliseconds));

        // Builds a runnable and stores it on the holder; this method does not schedule it. When
        // run, it re-checks the window against the current time and either shows a countdown to
        // the start date or falls back to the plain end-date label.
        holder.titleView_runnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"run=======");
                //2 day
                if (TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) <= 2
                        && TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) >= 0
                        && availableTestResponse.get(i).getStartDate() > System.currentTimeMillis()){
                    disableTimer_title(availableTestResponse.get(i).getStartDate(),holder,i);
                }else{
                    enableTimer_title(holder,i);
                }
            }
        };
    }

    /**
     * If test started for taking already
     * @param i
     * @param holder
     */
    private void test_Started_TitleView(int i, final AvailableTestListViewHolder holder) {
        // Shows the "ends on" label with the formatted end date as the default, then swaps to the
        // countdown form if the end date is close.
        holder.dateViewTitle.setText(activity.getResources().getString(R.string.endsOn));
        holder.testEndDate.setText(TimeUtils.getDateAsStringFormat(availableTestResponse.get(i).getEndDate()));

        // Window test: a difference of 1 or 2 passes and switches to "ends in" with a countdown,
        // while 5 or a negative value keeps the plain date.
        if (TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) <= 2
                && TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) >= 0){

            holder.dateViewTitle.setText(activity.getResources().getString(R.string.endsIn));
            TimerAction_Title(availableTestResponse.get(i).getEndDate(),holder,i);
        }
    }

    /**
     * Runs the same window check again on the given time; inside the range it builds the
     * countdown, otherwise it re-renders the plain started-state date.
     */
    private void TimerAction_Title(long milliseconds, AvailableTestListViewHolder holder, int i) {
        if (TimeUtils.calculateDateDifference(milliseconds,Calendar.getInstance().getTimeInMillis()) <= 2
                && TimeUtils.calculateDateDifference(milliseconds,Calendar.getInstance().getTimeInMillis()) >= 0){

            disableTimer_title(milliseconds,holder,i);
            // Set after the countdown setup, so it reports the latest row that went through this
            // method.
            callbackPresent_title = true;
        }else {
            enableTimer_title(holder,i);
            callbackPresent_title = false;
        }
    }

    /**
     * Fallback for content rows: shows the "ends on" date form again, which may in turn re-enter
     * the countdown.
     */
    private void enableTimer_content(int i, AvailableTestListViewHolder holder) {

        test_Started_ContentView(i,holder);
    }

    /**
     * Content-half version of the countdown: writes the remaining time into testDate_contentView
     * and stores a runnable on the holder without scheduling it.
     */
    private void disableTimer_content(long milliseconds, final int i, final AvailableTestListViewHolder holder) {

        holder.testDate_contentView.setText(TimeUtils.printDifference(milliseconds));

        // When run, it shows a new countdown to the end date if the end date is still in range and
        // the start date is still in the future; otherwise it falls back to the started-state
        // content text.
        holder.contentView_runnable = new Runnable() {
            @Override
            public void run() {

                if (TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) <= 2
                        && TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) >= 0
                        && availableTestResponse.get(i).getStartDate() > System.currentTimeMillis()){
                    disableTimer_content(availableTestResponse.get(i).getEndDate(),i,holder);
                }else {
                    enableTimer_content(i,holder);
                }
            }
        };
    }

    /**
     * Fills the right side of the collapsed row: HTML title and subtitle, either the enroll count
     * or a lock, quiz count, the details link, and the validity section based on test type.
     */
    private void setRightTitleView(AvailableTestListViewHolder holder,int i) {

        // A null title or subtitle becomes empty text rather than being passed to Html.fromHtml.
        holder.testName.setText((availableTestResponse.get(i).getTitle() == null)?"":Html.fromHtml(availableTestResponse.get(i).getTitle()));
        holder.testSubTitle.setText((availableTestResponse.get(i).getSubTitle() == null)?"":Html.fromHtml(availableTestResponse.get(i).getSubTitle()));

        // Once the start date has passed, the enroll count is shown in place of the lock icon;
        // before that, only the lock is visible.
        if (TimeUtils.dateExpired(availableTestResponse.get(i).getStartDate())){
            holder.enrollsView.setVisibility(View.VISIBLE);
            holder.lockView.setVisibility(View.GONE);

            holder.viewCount.setText(setEnrollViewCount(i,holder));
        }else {
            holder.enrollsView.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.VISIBLE);
        }

        holder.quizCount.setText(String.valueOf(availableTestResponse.get(i).getQuizCount()));

        holder.viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callingDetailsPage(i);
            }
        });

        holder.viewDetails.setText(Html.fromHtml(activity.getString(R.string.view_details)));

        // Weekly tests hide the validity column and shrink the weight sum from 3 to 2, so the two
        // remaining columns share the row width.
        if (ETestQuizType.WEEKLY.getCode() == availableTestResponse.get(i).getTestType()){
            holder.detailsView.setWeightSum(2);
            holder.validityDaysLayout.setVisibility(View.GONE);
        }else {
            holder.detailsView.setWeightSum(3);
            holder.validityDaysLayout.setVisibility(View.VISIBLE);
            // Appends the days string to the number, so a validity of 30 gives "30" followed by
            // that resource text.
            holder.validityDays.setText(String.valueOf(availableTestResponse.get(i).getValidityDays())+activity.getResources().getString(R.string.days));
        }
    }

    /**
     * Sets the collapsed-row price label from the button-action code, then the date label.
     */
    private void setLeftTitleView(AvailableTestListViewHolder holder,int i) {

        // Codes 1 and 3 show "free", 2 shows "enrolled" and 4 shows the rupee price; any other
        // code leaves testPriceType as the layout has it.
        switch (availableTestResponse.get(i).getBtnAction()){

            case 1:
            case 3:
                setLeftTitle_freeView(i,holder);
                break;
            case 2:
                setLeftTitle_enrolledView(i,holder);
                break;
            case 4:
                setLeftTitle_paidView(i,holder);
                break;
            default:
                break;
        }

        // Always runs after the price switch, whatever the code.
        setLeftTitle_dateView(i,holder);
    }

    /**
     * Fills the offer line by substituting the grade's offer percentage into the {offerPercentage}
     * placeholder of the string resource.
     */
    private void setLeftOfferPercentage_View(AvailableTestListViewHolder holder) {

        // When there is no user or no grade, the text is left unchanged.
        if (activeUser !=null && activeUser.getLggradeEntity()!=null) {
            holder.testOfferPercentage.setText(activity.getResources().getString(R.string.offer_availability).replace("{offerPercentage}", String.valueOf(activeUser.getLggradeEntity().getOfferPercentage())));
        }
    }

    /**
     * Chooses the started or not-started date form for the title half, depending on whether
     * TimeUtils.dateExpired reports the start date as passed.
     */
    private void setLeftTitle_dateView(int i,AvailableTestListViewHolder holder) {

        if (TimeUtils.dateExpired(availableTestResponse.get(i).getStartDate())) {
            test_Started_TitleView(i, holder);
        }else {
            test_NotStarted_TitleView(i, holder);
        }
    }

    /**
     * Test not started only .Since start date is not expired
     * @param i
     * @param holder
     */
    private void test_NotStarted_ContentView(int i, AvailableTestListViewHolder holder) {

        // Default is the "registration starts on" label with the formatted start date; it is
        // replaced by the "starts in" form when the start date is within range.
        holder.date_ContentView.setText(activity.getResources().getString(R.string.reg_startsOn));
        holder.testDate_contentView.setText(TimeUtils.getDateAsStringFormat(availableTestResponse.get(i).getStartDate()));

        // The countdown that follows goes through TimerAction_Title, so it writes into the
        // title-half holder views rather than testDate_contentView.
        if (TimeUtils.calculateDateDifference(availableTestResponse.get(i).getStartDate(),Calendar.getInstance().getTimeInMillis()) <= 2
                && TimeUtils.calculateDateDifference(availableTestResponse.get(i).getStartDate(),Calendar.getInstance().getTimeInMillis()) >= 0){
            holder.date_ContentView.setText(activity.getResources().getString(R.string.reg_startsIn));
            TimerAction_Title(availableTestResponse.get(i).getStartDate(),holder,i);
        }
    }

    /**
     * Test already started for taking
     * @param i
     * @param holder
     */
    private void test_Started_ContentView(int i,AvailableTestListViewHolder holder) {

        // Content-half counterpart of test_Started_TitleView, using the registration "ends on" and
        // "ends in" strings.
        holder.date_ContentView.setText(activity.getResources().getString(R.string.reg_endsOn));
        holder.testDate_contentView.setText(TimeUtils.getDateAsStringFormat(availableTestResponse.get(i).getEndDate()));
        if (TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) <= 2
                && TimeUtils.calculateDateDifference(availableTestResponse.get(i).getEndDate(),Calendar.getInstance().getTimeInMillis()) >= 0){
            holder.date_ContentView.setText(activity.getResources().getString(R.string.reg_endsIn));

            TimerAction_Content(availableTestResponse.get(i).getEndDate(),holder,i);
        }
    }

    /**
     * Re-runs the window check on the given time, then either builds the content countdown
     * runnable or re-renders the plain end date.
     */
    private void TimerAction_Content(long milliseconds, AvailableTestListViewHolder holder, int i) {

        if (TimeUtils.calculateDateDifference(milliseconds,Calendar.getInstance().getTimeInMillis()) <= 2
                && TimeUtils.calculateDateDifference(milliseconds,Calendar.getInstance().getTimeInMillis()) >= 0){

            disableTimer_content(milliseconds,i,holder);
            // Like the title flag, it is shared by all rows, so the last row processed sets it.
            callbackPresent_content = true;
        }else {

            enableTimer_content(i,holder);
            callbackPresent_content = false;
        }
    }

    /**
     * For tests whose start date has not passed: shows the "starts on" date by default and
     * switches to "starts in" with a countdown when the start date is within range.
     */
    private void test_NotStarted_TitleView(int i,AvailableTestListViewHolder holder) {
        holder.dateViewTitle.setText(activity.getResources().getString(R.string.startsOn));
        holder.testEndDate.setText(TimeUtils.getDateAsStringFormat(availableTestResponse.get(i).getStartDate()));

        if (TimeUtils.calculateDateDifference(availableTestResponse.get(i).getStartDate(),Calendar.getInstance().getTimeInMillis()) <= 2
                && TimeUtils.calculateDateDifference(availableTestResponse.get(i).getStartDate(),Calendar.getInstance().getTimeInMillis()) >= 0){
            holder.dateViewTitle.setText(activity.getResources().getString(R.string.startsIn));
            TimerAction_Title(availableTestResponse.get(i).getStartDate(),holder,i);
        }
    }

    /**
     * Price label for code 4; it fills in the offer line first, and both values go into the
     * collapsed half.
     */
    private void setLeftTitle_paidView(int i, AvailableTestListViewHolder holder) {

        setLeftOfferPercentage_View(holder);
        // Price is the rupee symbol followed by the amount; a null price category entity would
        // throw here.
        holder.testPriceType.setText(activity.getResources().getString(R.string.rupeeSymbol) + availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount());
    }

    private void setLeftTitle_freeView(int i, AvailableTestListViewHolder holder) {
        holder.testPriceType.setText(activity.getString(R.string.free));
    }

    private void setLeftTitle_enrolledView(int i, AvailableTestListViewHolder holder) {
        holder.testPriceType.setText(activity.getString(R.string.enrolled));
    }

    /**
     * The content-half price labels below set testPriceCategory, while the title-half ones set
     * testPriceType.
     */
    private void setLeftContent_paidView(int i, AvailableTestListViewHolder holder) {
        holder.testPriceCategory.setText(activity.getResources().getString(R.string.rupeeSymbol) + availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount());
    }

    private void setLeftContent_freeView(int i, AvailableTestListViewHolder holder) {
        holder.testPriceCategory.setText(activity.getString(R.string.free));
    }

    /**
     * Upper-cases the resolved string, so the resource can stay in normal case.
     */
    private void setLeftContent_subscribedView(int i, AvailableTestListViewHolder holder) {
        holder.testPriceCategory.setText(activity.getResources().getString(R.string.alreadySubscribed).toUpperCase());
    }

    private void setLeftContent_enrolledView(int i, AvailableTestListViewHolder holder) {
        holder.testPriceCategory.setText(activity.getResources().getString(R.string.enrolled).toUpperCase());
    }

    /**
     * Fills the expanded half in three steps: price header, title and description body, then the
     * date and enroll footer.
     */
    private void setContentView(AvailableTestListViewHolder holder,int i) {
        //contentheader
        setTestHeader(i,holder);
        //content
        setTestBody(i,holder);
        //footer
        setTestFooter(i,holder);
    }

    /**
     * Builds the footer: the date line and an active enroll button once the start date has passed,
     * or a disabled grey "Available from" button before then.
     */
    private void setTestFooter(int i, AvailableTestListViewHolder holder) {

        // The date views are hidden rather than filled before the start, so
        // test_Started_ContentView only runs for tests that have started.
        if (TimeUtils.dateExpired(availableTestResponse.get(i).getStartDate())) {
            holder.date_ContentView.setVisibility(View.VISIBLE);
            holder.testDate_contentView.setVisibility(View.VISIBLE);

            test_Started_ContentView(i, holder);
            setEnrollViewCount(i, holder);
        }else {
            holder.date_ContentView.setVisibility(View.GONE);
            holder.testDate_contentView.setVisibility(View.GONE);
        }

        holder.viewTestQuizDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callingDetailsPage(i);
            }
        });

        // For a started test, the count line substitutes the view count into {enrolledCount}; for
        // example, 42 views gives the template with 42 in place.
        if (TimeUtils.dateExpired(availableTestResponse.get(i).getStartDate())){
            holder.viewCountText.setVisibility(View.VISIBLE);
            holder.viewCountText.setText(activity.getResources().getString(R.string.enrollCountText).replace("{enrolledCount}",setEnrollViewCount(i,holder)));

            holder.enrollBtn.setClickable(true);

            setClickForEnrollButton(i,holder);

            holder.enrollBtn.setBackground(activity.getResources().getDrawable(R.drawable.ripple_effect));

        }else {

            holder.viewCountText.setVisibility(View.GONE);
            // Replaces the button text set by initTestBtnAction with the start date; no click
            // listener is attached on this path.
            holder.enrollBtn.setText("Available from "+ TimeUtils.getDateAsStringFormat(availableTestResponse.get(i).getStartDate()));
            holder.enrollBtn.setClickable(false);

            holder.enrollBtn.setBackground(activity.getResources().getDrawable(R.drawable.ripple_effect_gray));
        }
    }

    /**
     * Title is upper-cased before HTML parsing, so tag names are upper-cased too; the banner
     * always uses the same default drawable.
     */
    private void setTestBody(int i, AvailableTestListViewHolder holder) {

        // Null title or description becomes empty text.
        holder.testTitle.setText((availableTestResponse.get(i).getTitle() == null)?"":Html.fromHtml(availableTestResponse.get(i).getTitle().toUpperCase()));
        holder.testDescription.setText((availableTestResponse.get(i).getDescription() == null)?"":Html.fromHtml(availableTestResponse.get(i).getDescription()));
        holder.testBanner.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_test_bg));

    }

    /**
     * Same code-to-label mapping as setLeftTitleView, written into the expanded-half price label;
     * unknown codes leave it unchanged.
     */
    private void setTestHeader(int i, AvailableTestListViewHolder holder) {
            switch (availableTestResponse.get(i).getBtnAction()){

                case 1:
                case 3:
                    setLeftContent_freeView(i,holder);
                    break;
                case 2:
                    setLeftContent_enrolledView(i,holder);
                    break;
                case 4:
                    setLeftContent_paidView(i,holder);
                    break;
                default:
                    break;
            }
    }

    /**
     * The three button setters below differ only in their text; all use the same ripple
     * background.
     */
    private void setEnrollNowView(AvailableTestListViewHolder holder) {
        holder.enrollBtn.setText(R.string.enroll_now);
        holder.enrollBtn.setBackground(activity.getResources().getDrawable(R.drawable.ripple_effect));
    }

    private void setBuyNowView(AvailableTestListViewHolder holder) {
        holder.enrollBtn.setText(R.string.buy_now);
        holder.enrollBtn.setBackground(activity.getResources().getDrawable(R.drawable.ripple_effect));
    }

    private void setEnrolledView(AvailableTestListViewHolder holder) {
        holder.enrollBtn.setText(R.string.view_enrolled_btn_text);
        holder.enrollBtn.setBackground(activity.getResources().getDrawable(R.drawable.ripple_effect));
    }

    /**
     * Works out the button-action code in priority order: an already-subscribed test wins, then a
     * user with an active test subscription, then the price.
     */
    private void initTestBtnAction(AvailableTestListViewHolder holder,int i) {

        // Only the value 1 counts as subscribed; anything else falls through to the next check.
        if (1 == availableTestResponse.get(i).getAlreadySubscribed()){

            availableTestResponse.get(i).setBtnAction(ETestButtonAction.ENROLLED.getCode());
            setEnrolledView(holder);

        }else if (1 == activeUser.getTestSubscriptionStatus()){

            // A user-level subscription overrides the price, so even a paid test gets the "enroll
            // now" button.
            availableTestResponse.get(i).setBtnAction(ETestButtonAction.SUBSCRIBED.getCode());
            setEnrollNowView(holder);

        }else {
            //check price
            if (availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount() > 0){
                // A positive price gives "buy now" and a zero price gives "enroll now"; a negative
                // amount matches neither check and leaves the earlier code and button text in
                // place.
                availableTestResponse.get(i).setBtnAction(ETestButtonAction.BUY_NOW.getCode());
                setBuyNowView(holder);
            }
            // A separate if rather than an else, though the two tests cannot both be true for one
            // amount.
            if (availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount() == 0){
                availableTestResponse.get(i).setBtnAction(ETestButtonAction.ENROLL_NOW.getCode());
                setEnrollNowView(holder);
            }
        }
    }

    /**
     * Opens the details for a row only when the host is a TestActivity; with any other host the
     * click does nothing.
     */
    private void callingDetailsPage(int i) {

        if (activity instanceof TestActivity){
            ((TestActivity)activity).onViewSelectedAvailableTestClick(availableTestResponse.get(i));
        }
    }

    /**
     * Sets the enroll button click according to the item's button action
     * @param i
     * @param holder
     */
    private void setClickForEnrollButton(final int i, final AvailableTestListViewHolder holder) {

        // The listener reads the code when it is clicked, not when it is attached, so it uses
        // whatever initTestBtnAction stored on that entity.
        holder.enrollBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Codes 1 and 3 both start enrolment with the entity, 2 opens the enrolled tests
                // without passing the entity, and 4 starts a purchase; other codes, or a host that
                // is not a TestActivity, do nothing.
                switch (availableTestResponse.get(i).getBtnAction()){

                    case 1:
                        if (activity instanceof TestActivity){

                            ((TestActivity)activity).onEnrollNowClick(availableTestResponse.get(i));
                        }
                        break;
                    case 2:
                        if (activity instanceof TestActivity){

                            ((TestActivity)activity).onViewEnrolledTestClick();
                        }
                        break;
                    case 3:
                        if (activity instanceof TestActivity){

                            ((TestActivity)activity).onEnrollNowClick(availableTestResponse.get(i));
                        }
                        break;
                    case 4:
                        if (activity instanceof TestActivity){

                            ((TestActivity)activity).onBuyNowClick(availableTestResponse.get(i));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns the entity's view count as text; both price branches give the same value, and the
     * holder argument is not read.
     */
    private String setEnrollViewCount(int i, AvailableTestListViewHolder holder){

        String tempEnrollCount;

        if (availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount() != 0){
            tempEnrollCount = String.valueOf(availableTestResponse.get(i).getViewCount());

        }else
        {
            tempEnrollCount = String.valueOf(availableTestResponse.get(i).getViewCount());
        }

        return tempEnrollCount;
    }

    /**
     * Weekly tests get the weekly end-date indicator and square background on both halves; every
     * other type gets the standard drawables.
     */
    private void setBorderForTitleView(AvailableTestListViewHolder holder,int i) {

        holder.endDateLayout.setBackground((ETestQuizType.WEEKLY.getCode() ==availableTestResponse.get(i).getTestType())?
                activity.getResources().getDrawable(R.drawable.enddate_indicator_weeklytest):
                activity.getResources().getDrawable(R.drawable.enddate_indicator_test));

        holder.titleView.setBackground((ETestQuizType.WEEKLY.getCode() ==availableTestResponse.get(i).getTestType())?
                activity.getResources().getDrawable(R.drawable.weekly_test_square):
                activity.getResources().getDrawable(R.drawable.test_bg));

        holder.contentView.setBackground((ETestQuizType.WEEKLY.getCode() ==availableTestResponse.get(i).getTestType())?
                activity.getResources().getDrawable(R.drawable.weekly_test_square):
                activity.getResources().getDrawable(R.drawable.test_bg));
    }
}
