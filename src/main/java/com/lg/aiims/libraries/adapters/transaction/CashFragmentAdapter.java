/*
 * Binds a list of cash transaction records to rows of a RecyclerView and asks for another page
 * when the user scrolls near the end. Each bind fills four text views from one record, then
 * replaces the scroll listener on the list view passed to the constructor. That listener calls the
 * OnLoadMoreListener and sets isLoading, which blocks further calls until setLoaded is called.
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
import com.lg.aiims.pojos.response.transaction.CashTransactionContent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashFragmentAdapter extends RecyclerView.Adapter<CashFragmentAdapter.MyViewHolder> {

    private static final String TAG = CashFragmentAdapter.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(CashFragmentAdapter.class);

    FragmentActivity activity;
    List<CashTransactionContent> contents;
    LGActiveUser activeUser;
    /**
     * Refreshed from the layout manager on every scroll event and read only inside the scroll
     * listener.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set true once a load is requested and cleared only by setLoaded, so each trigger produces a
     * single onLoadMore call.
     */
    private boolean isLoading;
    /**
     * Loading starts when the last visible position is within this many rows of the end. With 20
     * items, position 11 gives 11 + 9 = 20, which meets the check.
     */
    private int visibleThreshold = 9;
    private OnLoadMoreListener onLoadMoreListener;
    RecyclerView payment_listView;
    /**
     * The listener currently attached, kept so it can be removed before a replacement is added and
     * on detach.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public CashFragmentAdapter(FragmentActivity activity, List<CashTransactionContent> contents, LGActiveUser activeUser, RecyclerView payment_listView){

        this.activity = activity;
        this.contents = contents;
        this.activeUser = activeUser;
        this.payment_listView = payment_listView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_item_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Null fields render as an empty string instead of the text "null". Concatenating with ""
        // turns values into text.
        holder.cashText.setText(contents.get(position).getCashNote() == null ? "" : ""+contents.get(position).getCashNote());
        holder.dateText.setText(contents.get(position).getDateCreated() == null ? "" : ""+ TimeUtils.getDateOnlyAsString(contents.get(position).getDateCreated()));
        // A zero amount or balance is shown as blank rather than "0".
        holder.cashPoints.setText(contents.get(position).getAddedCash() == 0 ? "" : ""+contents.get(position).getAddedCash());
        holder.cashBalance.setText(contents.get(position).getNewCash() == 0 ? "" : ""+contents.get(position).getNewCash());

        // The cast requires the list view to use a LinearLayoutManager, since the listener needs
        // findLastVisibleItemPosition.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)payment_listView.getLayoutManager();
        // Every bind runs this, so removing the previous listener first keeps only one listener
        // attached to the list.
        payment_listView.removeOnScrollListener(scrollListener);
        payment_listView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set after the callback even when no listener is registered, so further
                    // scrolling does nothing until setLoaded.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the listener so the list view stops calling into this adapter after the two are
        // separated.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    /**
     * Re-arms the load-more trigger. Call it after the next page has been added.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not search the layout
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView cashText, dateText, cashPoints, cashBalance;

        public MyViewHolder(View itemView) {
            super(itemView);

            cashText = (TextView) itemView.findViewById(R.id.cashText);
            dateText = (TextView) itemView.findViewById(R.id.dateText);
            cashPoints = (TextView) itemView.findViewById(R.id.cashPoints);
            cashBalance = (TextView) itemView.findViewById(R.id.cashBalance);
        }
    }
}
