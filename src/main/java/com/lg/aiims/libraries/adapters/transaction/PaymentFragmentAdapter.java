/*
 * Shows payment records in a RecyclerView and requests further pages as the list nears its end. It
 * uses the same scheme as the cash adapter: each bind fills a row, then re-registers one scroll
 * listener on the list view it was given. The listener fires OnLoadMoreListener once per setLoaded
 * cycle. Only the list and the list view are stored from the constructor arguments.
 */
package com.lg.aiims.libraries.adapters.transaction;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.OnLoadMoreListener;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.payment.PaymentContent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentFragmentAdapter extends RecyclerView.Adapter<PaymentFragmentAdapter.MyViewHolder>{


    private static final String TAG = PaymentFragmentAdapter.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(PaymentFragmentAdapter.class);

    private List<PaymentContent> content;
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    /**
     * With 30 items, a last visible position of 21 triggers a load because 21 + 9 = 30 is not less
     * than 30; position 20 does not.
     */
    private int visibleThreshold = 9;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Tracks the attached listener so each bind and the detach callback can remove it.
     */
    private RecyclerView.OnScrollListener scrollListener;
    RecyclerView credit_listView;


    public PaymentFragmentAdapter(FragmentActivity activity, List<PaymentContent> content, LGActiveUser activeUser, RecyclerView credit_listView){

        this.content = content;
        this.credit_listView = credit_listView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_item_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // When the transaction id is null, the whole cell is blank, including payment mode and
        // card name. Otherwise the cell has two lines: the id, then the mode and card name
        // separated by a comma.
        holder.creditText.setText(content.get(position).getTransactionId() == null ? "" : "Transaction Id: "+content.get(position).getTransactionId()+"\n"+content.get(position).getPaymentMode()+", "+content.get(position).getCardName());
        holder.dateText.setText(TimeUtils.getDateOnlyAsString(content.get(position).getDateCreated()));
        // Unlike the cash rows, a zero amount is shown as "0" rather than left empty.
        holder.creditPoints.setText(content.get(position).getFinalAmount() == 0 ? "0" : ""+content.get(position).getFinalAmount());
        holder.creditBalance.setText(content.get(position).getOrderStatus() == null ? "" : ""+content.get(position).getOrderStatus());

        // Needs a LinearLayoutManager on the list view, or the cast fails.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)credit_listView.getLayoutManager();
        // Removing first ensures rebinding many rows still leaves one active listener.
        credit_listView.removeOnScrollListener(scrollListener);
        credit_listView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The isLoading guard stops repeated scroll events near the end from firing
                // onLoadMore again before the page arrives.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Clears the loading flag so the next scroll near the end can request another page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Detaching removes the listener so scroll events no longer reach this adapter.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public int getItemCount() {
        return content == null ? 0 : content.size();
    }

    /**
     * Caches the row's text views at creation so onBindViewHolder only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView creditText, dateText, creditPoints, creditBalance;

        public MyViewHolder(View itemView) {
            super(itemView);

            creditText = (TextView) itemView.findViewById(R.id.creditText);
            dateText = (TextView) itemView.findViewById(R.id.dateText);
            creditPoints = (TextView) itemView.findViewById(R.id.ceditPoints);
            creditBalance = (TextView) itemView.findViewById(R.id.ceditBalance);
        }
    }
}
