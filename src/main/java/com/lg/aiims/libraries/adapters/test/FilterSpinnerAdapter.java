/*
 * Supplies exam-type entries to a spinner and shows each entry's exam type as a black text label,
 * both in the closed spinner and in its drop-down. Count and item lookups come from the list
 * passed to the constructor, so a position maps directly to an index in that list.
 */
package com.lg.aiims.libraries.adapters.test;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lg.aiims.pojos.response.test.LgexamtypeEntity;

import java.util.List;

public class FilterSpinnerAdapter extends ArrayAdapter<LgexamtypeEntity> {

    private Context context;
    private List<LgexamtypeEntity> iCourseMasterList;

    public FilterSpinnerAdapter(Context context, int textViewResourceId,
                                     List<LgexamtypeEntity> iCourseMasterList) {
        super(context, textViewResourceId, iCourseMasterList);
        this.context = context;
        this.iCourseMasterList = iCourseMasterList;
    }

    @Override
    public int getCount() {
        return iCourseMasterList.size();
    }

    @Override
    public LgexamtypeEntity getItem(int position) {
        return iCourseMasterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * A new TextView is built on every call and convertView is ignored. It gets 20-pixel padding
     * on each side and 16 sp text. A position outside the list throws.
     */
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setPadding(20,20,20,20);
        label.setTextSize(16);
        label.setText(iCourseMasterList.get(position).getExamType());
        return label;
    }

    /**
     * Builds the drop-down rows with the same styling as getView, so open and closed rows look
     * alike.
     */
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setPadding(20,20,20,20);
        label.setTextSize(16);
        label.setText(iCourseMasterList.get(position).getExamType());
        return label;
    }
}
