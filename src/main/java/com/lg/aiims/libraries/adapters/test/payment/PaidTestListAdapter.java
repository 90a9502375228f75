/*
 * Shows purchasable tests as cards with a title, subtitle, HTML description, end date, price tag
 * and an enroll button. The price amount chooses between a paid tag and a free tag and between the
 * BUY NOW and ENROLL NOW labels. The subscription flag can override those labels with ENROLLED.
 * Enroll clicks on paid tests and View Details clicks are passed to TestPaymentStatusActivity with
 * the LgtestEntity bound to that row.
 */
package com.lg.aiims.libraries.adapters.test.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.ccavenue.TestPaymentStatusActivity;
import com.lg.aiims.libraries.tools.ItemClickListener;
import com.lg.aiims.libraries.tools.UlTagHandler;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.LgtestEntity;

import java.util.List;

public class PaidTestListAdapter extends RecyclerView.Adapter<PaidTestListAdapter.ViewHolder> {

    /**
     * The context this adapter was constructed with.
     */
    Context context;
    private static final String TAG = PaidTestListAdapter.class.getName();
    private ItemClickListener itemClickListener;
    /**
     * The list backing the rows; the adapter position i indexes it directly and its size is the
     * item count.
     */
    List<LgtestEntity > availableTestResponse;
    LGActiveUser activeUser;

    public PaidTestListAdapter(Context context, List<LgtestEntity> availableTestResponse,LGActiveUser activeUser) {

        this.context = context;
        this.availableTestResponse = availableTestResponse;
        this.activeUser = activeUser;
    }

    public void onClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PaidTestListAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_available_test, viewGroup, false);

        return new PaidTestListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // Null title or subtitle becomes an empty string before HTML rendering.
        viewHolder.testName.setText(Html.fromHtml(availableTestResponse.get(i).getTitle() == null ? "" :availableTestResponse.get(i).getTitle()));
        viewHolder.testSubTitle.setText(Html.fromHtml(availableTestResponse.get(i).getSubTitle() == null? "" : availableTestResponse.get(i).getSubTitle()));
        // The tag handler receives tags that Html.fromHtml does not handle itself.
        viewHolder.testDescription.setText(Html.fromHtml(availableTestResponse.get(i).getDescription() ,null, new UlTagHandler()));
        // An end date of 0 means no date is shown; any other value becomes "Available till " plus
        // the date from TimeUtils.getDateAsString.
        viewHolder.testEndDate.setText(availableTestResponse.get(i).getEndDate() == 0 ? "" : "Available till " + TimeUtils.getDateAsString(availableTestResponse.get(i).getEndDate()));
        // The label is underlined through the HTML u tag, not through a text style.
        viewHolder.viewDetails.setText(Html.fromHtml("<u>View Details</u>"));

        // A nonzero amount makes a paid tag: an amount of 499 shows the rupee symbol followed by
        // "499" on the paid background.
        if (availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount() != 0){
            viewHolder.testPriceCategory.setText(availableTestResponse.get(i).getLgtestpricecategoryEntity() == null ? "" : context.getResources().getString(R.string.rupeeSymbol) + String.valueOf(availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount()));
            viewHolder.testPriceCategory.setBackground(context.getResources().getDrawable(R.drawable.paid_test_square_test));
        }else {
            // With a zero amount the tag reads "FREE" only when the price category string is
            // non-null; otherwise it is empty but still gets the free background.
            viewHolder.testPriceCategory.setText(availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceCategory() == null ? "" : "FREE");
            viewHolder.testPriceCategory.setBackground(context.getResources().getDrawable(R.drawable.free_test_square_bg));
        }


        //Enroll button text and background
        //depending on whether the user has already subscribed
        if (availableTestResponse.get(i).getAlreadySubscribed() == 0){
            // Flag 0 means not subscribed: paid tests read BUY NOW and free tests ENROLL NOW on
            // the normal ripple. Any other flag value shows ENROLLED on the gray ripple.
            if (availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount() != 0){
                viewHolder.enrollBtn.setText("BUY NOW");
            }else {
                viewHolder.enrollBtn.setText("ENROLL NOW");
            }
            viewHolder.enrollBtn.setBackground(context.getResources().getDrawable(R.drawable.ripple_effect));
        }else {
            viewHolder.enrollBtn.setText("ENROLLED");
            viewHolder.enrollBtn.setBackground(context.getResources().getDrawable(R.drawable.ripple_effect_gray));
        }

        //Enroll button Click
        viewHolder.enrollBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paid tests react; the context is cast without a type check, so for paid
                // rows the adapter must be built with a TestPaymentStatusActivity. The listener
                // uses the index i captured at bind time.
                if (availableTestResponse.get(i).getLgtestpricecategoryEntity().getPriceAmount() != 0){
                    ((TestPaymentStatusActivity) context).onBuyNowClick(availableTestResponse.get(i));
                }

            }
        });

        //OnItemClick on View Details
        viewHolder.viewDetails.setOnClickListener(new View.OnClickListener() {
            // Unlike the enroll button, this checks the context type first, so View Details does
            // nothing in any other context.
            @Override
            public void onClick(View v) {

                //for Paid Tests
                if (context instanceof TestPaymentStatusActivity) {
                    ((TestPaymentStatusActivity) context).onViewSelectedAvailableTestClick((availableTestResponse.get(i)));
                }

            }
        });



        // An empty listener gives the holder a non-null clickListener, so a row tap only redraws
        // the list.
        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null before the RecyclerView asks for the count.
        return availableTestResponse.size();
    }

    /*********************************************************
     * ViewHolder Class for paid test list items
     *********************************************************/
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView testName,testSubTitle,testDescription,testPriceCategory,testEndDate,viewDetails;
        Button enrollBtn;
        private ItemClickListener clickListener;


        ViewHolder(View itemView) {

            super(itemView);

            testName = (TextView)itemView.findViewById(R.id.testName);
            testSubTitle = (TextView) itemView.findViewById(R.id.testSubTitle);
            testDescription = (TextView) itemView.findViewById(R.id.testDescription);
            testEndDate = (TextView)itemView.findViewById(R.id.testEndDate);
            viewDetails = (TextView) itemView.findViewById(R.id.viewDetails);
            testPriceCategory = (TextView)itemView.findViewById(R.id.testPriceCategory);
            enrollBtn = (Button) itemView.findViewById(R.id.enrollBtn);

            // Taps on the row itself go to the holder's onClick below.
            itemView.setOnClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Every visible row is rebound before the listener receives the tapped adapter
            // position.
            notifyDataSetChanged();
            clickListener.onClick(view, getPosition(), false);
        }
    }


}
