package com.lg.aiims.libraries.adapters.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.pojos.response.test.BluePrintListData;
import com.lg.aiims.pojos.response.test.BluePrintListResponse;

/**
 * Rows of the blueprint drawer: one title per blueprint, in response order, so a row position is
 * the index TestActivity reads back from the same response.
 */
public class BluePrintListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final BluePrintListData[] bluePrintListData;

    public BluePrintListAdapter(Context context, BluePrintListResponse bluePrintListResponse) {
        this.inflater = LayoutInflater.from(context);
        // The array is kept as returned. getItem and getView index it directly, so position must
        // stay below getCount().
        this.bluePrintListData = bluePrintListResponse.getData();
    }

    @Override
    public int getCount() {
        // A failed fetch can come back without data; the drawer then stays empty.
        return bluePrintListData == null ? 0 : bluePrintListData.length;
    }

    @Override
    public BluePrintListData getItem(int position) {
        return bluePrintListData[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, which is the same index TestActivity uses on the response
        // array.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.blueprint_list_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.bluePrintTitle);
        // A blueprint without a title shows an empty row rather than failing.
        title.setText(bluePrintListData[position].getTitle() == null ? "" : bluePrintListData[position].getTitle());
        return convertView;
    }
}
