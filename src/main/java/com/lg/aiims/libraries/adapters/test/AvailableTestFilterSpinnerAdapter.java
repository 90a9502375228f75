/*
 * Supplies price-category entities to a spinner, showing each one as a black 16sp TextView built
 * in code from its getPriceCategory value, with null shown as empty text. getCount and getItem
 * read the list given to the constructor, and item ids are simply the positions.
 */
package com.lg.aiims.libraries.adapters.test;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lg.aiims.pojos.response.test.LgtestpricecategoryEntity;

import java.util.List;

public class AvailableTestFilterSpinnerAdapter extends ArrayAdapter<LgtestpricecategoryEntity> {

    private Context context;
    private List<LgtestpricecategoryEntity> lgtestpricecategoryEntities;

    public AvailableTestFilterSpinnerAdapter(final Context context, int textViewResourceId, List<LgtestpricecategoryEntity> lgtestpricecategoryEntities) {
        super(context, textViewResourceId, lgtestpricecategoryEntities);
        this.context = context;
        this.lgtestpricecategoryEntities = lgtestpricecategoryEntities;

    }

    @Override
    public int getCount() {
        return lgtestpricecategoryEntities.size();
    }

    @Override
    public LgtestpricecategoryEntity getItem(int position) {
        return lgtestpricecategoryEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // A fresh TextView is built on every call and convertView is ignored, so the layout id
        // passed to the constructor never shapes these views.
        final TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setTextSize(16);
        label.setText(lgtestpricecategoryEntities.get(position).getPriceCategory() == null ? "" : lgtestpricecategoryEntities.get(position).getPriceCategory());

        return label;

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        final TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        // Drop-down rows add 20 pixels of padding on every side, while the closed spinner view has
        // none.
        label.setPadding(20, 20, 20, 20);
        label.setTextSize(16);
        label.setText(lgtestpricecategoryEntities.get(position).getPriceCategory() == null ? "" : lgtestpricecategoryEntities.get(position).getPriceCategory());
        return label;
    }

}
