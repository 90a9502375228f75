/*
 * Shows a list of news entities as RecyclerView rows, each with a title, a date and a description.
 * onCreateViewHolder inflates a row, and the ViewHolder looks up its three text views once.
 * onBindViewHolder then fills those views from the entity at the row's position and gives the
 * holder a fresh click listener. A tap on a row reaches the holder, which refreshes every row and
 * then passes the tap on to that listener with the holder's position.
 */
package com.lg.aiims.libraries.adapters.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.subject.SubjectActivity;
import com.lg.aiims.libraries.tools.ItemClickListener;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.response.news.LgnewsEntity;

import java.util.List;

public class NewsListAdapter
        extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    private static final String TAG = NewsListAdapter.class.getName();
    List<LgnewsEntity> newsListResponse;
    SubjectActivity context;
    private ItemClickListener itemClickListener;

    public NewsListAdapter(SubjectActivity context, List<LgnewsEntity> newsListResponse) {
        this.context = context;
        this.newsListResponse = newsListResponse;
    }

    public void onClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_news, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Each null field is shown as empty text, so a reused row never keeps text from the item
        // it showed before. The date is only formatted when it is not null, so TimeUtils never
        // receives null.
        viewHolder.txtTitle.setText(newsListResponse.get(position).getTitle() == null ? "" : ""+newsListResponse.get(position).getTitle());
        viewHolder.txtDate.setText(newsListResponse.get(position).getDateCreated() == null ? "" : ""+TimeUtils.getDateOnlyAsString(newsListResponse.get(position).getDateCreated()));
        viewHolder.txtDescription.setText(newsListResponse.get(position).getDescription() == null ? "" : ""+newsListResponse.get(position).getDescription());

        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (context instanceof SubjectActivity) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsListResponse.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtTitle;
        TextView txtDate;
        TextView txtDescription;
        private ItemClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            itemView.setOnClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        /**
         * onBindViewHolder sets clickListener before a row is shown, so it is in place by the time
         * a tap arrives; false marks this as a short click rather than a long one.
         */
        @Override
        public void onClick(View view) {
            notifyDataSetChanged();
            clickListener.onClick(view, getPosition(), false);
        }
    }
}
