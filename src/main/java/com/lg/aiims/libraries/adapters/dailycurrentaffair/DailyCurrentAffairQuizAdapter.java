/*
 * Shows one row per current-affair quiz in a RecyclerView, with the item's title rendered as HTML,
 * a subtitle giving its question count, and a start button. The count comes from splitting the
 * item's comma-separated question id string. Tapping start hands that row's data to the hosting
 * activity's onStartNowClick, so the adapter must be built with that activity as its context.
 */
package com.lg.aiims.libraries.adapters.dailycurrentaffair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.dailycurrentaffair.DailyCurrentAffairActivity;
import com.lg.aiims.libraries.tools.ItemClickListener;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.dailycurrectaffair.CurrentAffairData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyCurrentAffairQuizAdapter extends RecyclerView.Adapter<DailyCurrentAffairQuizAdapter.ViewHolder> {
    private static final String TAG = DailyCurrentAffairQuizAdapter.class.getName();

    Context context;
    List<CurrentAffairData> currentAffairDataList;
    LGActiveUser activeUser;
    private ItemClickListener itemClickListener;


    public DailyCurrentAffairQuizAdapter(Context context, List<CurrentAffairData> currentAffairDataList,
                                         LGActiveUser activeUser) {
        // The context is held per instance, and the start button casts it to
        // DailyCurrentAffairActivity.
        this.context = context;
        this.currentAffairDataList = currentAffairDataList;
        this.activeUser = activeUser;
    }

    public void onClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_daily_currentaffair_quiz, viewGroup, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // A null title is shown as empty text instead of being passed to Html.fromHtml.
        viewHolder.testName.setText(Html.fromHtml(currentAffairDataList.get(position).getTitle() == null ? "" :
                currentAffairDataList.get(position).getTitle()));
        // The question count is the number of comma-separated pieces, so "12,15,20" gives three
        // ids and a subtitle count of 3.
        ArrayList<String> questionIds = new ArrayList<>(Arrays.asList(
                currentAffairDataList.get(position).getQuestionIds().split(",")));
        Log.d("questionIds===", questionIds.toString());

        // The {count} placeholder in the string resource is replaced textually with the id count.
        viewHolder.testSubTitle.setText(context.getString(R.string.currentAffairQnsCount)
                .replace("{count}", String.valueOf(questionIds.size())));
        viewHolder.startBtn.setText(R.string.startNow);
        // The click reads the list at the bound position when the tap happens, so it hands over
        // whatever item sits at that index then.
        viewHolder.startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DailyCurrentAffairActivity) context).onStartNowClick(
                        currentAffairDataList.get(position));
            }
        });

        //Click
        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
            }
        });

    }


    @Override
    public int getItemCount() {
        return (currentAffairDataList.size());
    }

    /**
     * Row views are looked up once when the holder is created, and the whole row view forwards its
     * taps to onClick below.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView testName, testSubTitle;
        Button startBtn;
        private ItemClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);

            testName = (TextView) itemView.findViewById(R.id.testName);
            testSubTitle = (TextView) itemView.findViewById(R.id.testSubTitle);
            startBtn = (Button) itemView.findViewById(R.id.startBtn);

            itemView.setOnClickListener(this);

        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // A row tap rebinds every row first, then calls the listener set in onBindViewHolder
            // with the holder's position and false for a long click.
            notifyDataSetChanged();
            clickListener.onClick(view, getPosition(), false);
        }

    }
}
