/*
 * Supplies blueprint list entries to a spinner, each shown as a black 16sp TextView holding the
 * entry's title, or empty text when the title is null. Count, items and ids come straight from the
 * list passed to the constructor, and each id equals its position.
 */
package com.lg.aiims.libraries.adapters.test;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lg.aiims.pojos.response.test.BluePrintListData;

import java.util.List;

public class BluePrintFilterSpinnerAdapter extends ArrayAdapter<BluePrintListData> {

    private Context context;
    private List<BluePrintListData> bluePrintListDataList;

    public BluePrintFilterSpinnerAdapter(final Context context, int textViewResourceId, List<BluePrintListData> bluePrintListDataList) {
        super(context, textViewResourceId, bluePrintListDataList);
        this.context = context;
        this.bluePrintListDataList = bluePrintListDataList;

    }

    @Override
    public int getCount() {
        return bluePrintListDataList.size();
    }

    @Override
    public BluePrintListData getItem(int position) {
        return bluePrintListDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // Built anew on each call with convertView unused; it is single-line with an end ellipsis,
        // so a long title is cut to one line instead of wrapping.
        final TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTextSize(16);
        label.setText(bluePrintListDataList.get(position).getTitle() == null ? "" : bluePrintListDataList.get(position).getTitle());

        return label;

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        final TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        // The drop-down row keeps the same single-line truncation and adds 20 pixels of padding on
        // each side.
        label.setPadding(20, 20, 20, 20);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTextSize(16);
        label.setText(bluePrintListDataList.get(position).getTitle() == null ? "" : bluePrintListDataList.get(position).getTitle());
        return label;
    }

}
