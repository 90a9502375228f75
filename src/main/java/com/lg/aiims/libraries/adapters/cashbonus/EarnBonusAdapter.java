/*
 * Shows a RecyclerView list of action and bonus-cash pairs taken from a list of EarnBonusCash
 * items. onCreateViewHolder inflates a row and its holder looks up the two text views once.
 * onBindViewHolder fills them from the item at that position, and the list size sets the item
 * count.
 */
package com.lg.aiims.libraries.adapters.cashbonus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.pojos.response.EarnBonusCash;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EarnBonusAdapter extends RecyclerView.Adapter<EarnBonusAdapter.MyViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(EarnBonusAdapter.class);
    private static final String TAG = EarnBonusAdapter.class.getName();

    /**
     * The constructor stores this reference; it must be non-null because getItemCount calls size()
     * on it.
     */
    List<EarnBonusCash> contents;

    public EarnBonusAdapter (List<EarnBonusCash> contents)
    {
        this.contents= contents;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which then attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earnbonuscash_item_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // Null values show as empty text. Non-null values are turned into text by concatenation,
        // so a bonus of 50, for example, displays as "50".
        holder.actionText.setText(contents.get(position).getAction() == null ? "" : contents.get(position).getAction()+"");
        holder.bonusCash.setText(contents.get(position).getBonusCash() == null ? "" : contents.get(position).getBonusCash()+"");

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * The views are found once per inflated row, so each rebind on scroll only sets their text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
       TextView actionText, bonusCash;

        public MyViewHolder(View itemView) {
            super(itemView);

            actionText = itemView.findViewById(R.id.actionText);
            bonusCash = itemView.findViewById(R.id.bonusCash);
        }
    }
}
