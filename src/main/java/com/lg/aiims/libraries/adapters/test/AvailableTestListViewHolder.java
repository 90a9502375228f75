/*
 * Plain field container with no behaviour of its own. It holds package-private references to a
 * row's views, including a FoldingCell from the ramotion folding-cell library, plus two public
 * Runnable fields that code using it fills and reads.
 */
package com.lg.aiims.libraries.adapters.test;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

class AvailableTestListViewHolder {

    LinearLayout lockView;
    FoldingCell foldingCell;
    LinearLayout detailsView;
    TextView testName;
    TextView testDescription;
    TextView testPriceType;
    TextView viewDetails;
    TextView enrollBtn;
    TextView viewTestQuizDetailsButton;
    LinearLayout enrollsView;
    TextView quizCount;
    TextView viewCountText;
    TextView viewCount;
    ImageView testBanner;
    LinearLayout contentView;
    LinearLayout endDateLayout;
    LinearLayout titleView;
    TextView testDate_contentView;
    TextView testEndDate;

    /*Validity:*/
    LinearLayout validityDaysLayout;
    TextView validityDays;

    TextView testSubTitle;
    TextView testTitle;
    TextView testPriceCategory;
    /**
     * Public, unlike the view fields, so these Runnables can be reached from outside the package.
     */
    public Runnable contentView_runnable;
    public Runnable titleView_runnable;
    TextView testOfferPercentage;
    TextView date_ContentView;
    TextView dateViewTitle;
}
