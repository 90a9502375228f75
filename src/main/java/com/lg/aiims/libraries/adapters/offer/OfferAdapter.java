/*
 * Feeds a ListView with one banner row per promotion and one extra row after them for the terms
 * and conditions. getView inflates a new row each time, stores its child views in the adapter's
 * fields and then calls setViewData, which reads those fields, so the lookup must come first.
 * Banner rows load the promotion's banner URL into the image with Glide.
 */
package com.lg.aiims.libraries.adapters.offer;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lg.aiims.R;
import com.lg.aiims.pojos.response.profile.LgpromotionEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfferAdapter extends BaseAdapter {

	private static final Logger logger = LoggerFactory
			.getLogger(OfferAdapter.class);
	private LayoutInflater mInflater;
	private static final String TAG = OfferAdapter.class.getName();
	List<LgpromotionEntity> content;
	Activity activity;
	/**
	 * Views of the row being built by the latest getView call; each call overwrites them.
	 */
	TextView termsAndCondn;
	LinearLayout shareLayout;
	FrameLayout bannerShareLayout;
	RelativeLayout bannerLayout;
	ImageView bannerImageView;
	TextView shareTxt;

	public OfferAdapter(Activity activity,
			List<LgpromotionEntity> lgpromotionEntities) {
		this.activity = activity;
		this.content = lgpromotionEntities;
		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// There is one row more than there are promotions: with 3 promotions the list has 4 rows,
		// with positions 0 to 2 for banners and position 3 for the terms.
		return content.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return content.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = mInflater.inflate(R.layout.offer_listitem, null);
		bannerImageView = (ImageView) view.findViewById(R.id.bannerImageView);
		shareLayout = (LinearLayout) view.findViewById(R.id.shareLayout);
		bannerShareLayout = (FrameLayout) view
				.findViewById(R.id.bannerShareLayout);
		bannerLayout = (RelativeLayout) view.findViewById(R.id.bannerLayout);
		termsAndCondn = (TextView) view.findViewById(R.id.termsAndCondn);
		shareTxt = (TextView) view.findViewById(R.id.shareTxt);

		setViewData(position);

		return view;
	}

	/**
	 * Method for update Adapter view
	 * 
	 * @param position
	 *            position
	 */
	private void setViewData(int position) {
		// A position equal to the list size is the extra last row; it hides the banner and share
		// area and shows the terms text parsed from an HTML string resource.
		if (content.size() == position) {
			termsAndCondn.setVisibility(View.VISIBLE);
			bannerShareLayout.setVisibility(View.GONE);
			termsAndCondn.setText(Html.fromHtml(activity.getResources()
					.getString(R.string.termsAndCondns)));
		} else {
			termsAndCondn.setVisibility(View.GONE);
			bannerShareLayout.setVisibility(View.VISIBLE);
			Glide.with(activity).load(content.get(position).getBannerUrl())
					.into(bannerImageView);
		}
		shareLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

}
