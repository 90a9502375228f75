/*
 * Builds list rows for a list of grades, each inflated fresh from common_chooser_listitem and
 * filled with the title, a subject and question summary, an optional offer line, a banner image
 * and an icon. getView first looks up the row's child views into shared fields, then setViewData
 * fills them from the grade at that position, so the two must run in that order. Each row's button
 * records its position in selectedPos and, when the hosting activity is a ChooseGradeActivity,
 * passes the position and grade to it; setSelectedPosition also sets selectedPos and asks the list
 * to redraw.
 */
package com.lg.aiims.libraries.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseGradeActivity;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.pojos.LGGrades;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GradeAdapter extends BaseAdapter
{
    private static final String TAG = GradeAdapter.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(SubjectAdapter.class);

    List<LGGrades> content;
    /**
     * -1 means no row chosen yet; it changes through setSelectedPosition or a button click.
     */
    int selectedPos = -1;
    Activity activity;
    private LayoutInflater mInflater;
    /**
     * These fields hold the views of whichever row getView built last, and each call overwrites
     * them before setViewData reads them.
     */
    TextView nameTxt, detailsTxt, iconText,offerText;
    ImageView bannerImageView,iconImageView;
    Button button ;

    public GradeAdapter(Activity context, List<LGGrades> content)
    {
        this.activity = context;
        this.content = content;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return content.size();
    }

    public void setSelectedPosition(int pos)
    {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    public Object getItem(int position)
    {
        return content.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so every call inflates and returns a new row and no state
        // carries over from an earlier row.
        View view = mInflater.inflate(R.layout.common_chooser_listitem, null);

        nameTxt = view.findViewById(R.id.nameTxt);
        detailsTxt = view.findViewById(R.id.detailsTxt);
        bannerImageView = view.findViewById(R.id.bannerImageView);
        iconImageView=view.findViewById(R.id.icon);
        iconText = view.findViewById(R.id.iconText);
        button =  view.findViewById(R.id.button);
        offerText =  view.findViewById(R.id.offerText);

        // Must come after the lookups above, because setViewData writes only through those fields.
        setViewData(position);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity instanceof ChooseGradeActivity) {
                    // The listener captures this call's final position, so each button reports its
                    // own row even though the view fields are later overwritten.
                    selectedPos = position;
                    ((ChooseGradeActivity) activity).onGetForFreeButtonClick(position, content.get(position));
                }

            }
        });

        return view;
    }

    private void setViewData(int position)
    {

        button.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorPrimary, null));
        nameTxt.setText(content.get(position).getTitle() == null? "" : content.get(position).getTitle());

        // Practice and test counts are summed, e.g. 40 practice and 60 test give 100.
        int questionCount = content.get(position).getPracticeQuestionCount() + content.get(position).getTestQuestionCount();

        // With 3 subjects and 100 questions this shows "3 Subjects | 100 Questions"; a subject
        // count of zero leaves the line blank whatever the question count.
        detailsTxt.setText(content.get(position).getSubjectCount() == 0 ? "" : content.get(position).getSubjectCount() +" Subjects | "+questionCount+" Questions");


        // A nonzero percentage, e.g. 20, shows the offer line with "20%" in a bold heading parsed
        // from HTML; zero removes the line from the layout with GONE.
        if (content.get(position).getOfferPercentage()!= 0) {
            offerText.setVisibility(View.VISIBLE);
            offerText.setText(Html.fromHtml("ENROLL FOR A TEST & SAVE UP TO  <h1><b>"+ content.get(position).getOfferPercentage() + "%</b></h1>"));
        } else {
            offerText.setVisibility(View.GONE);

        }
        button.setText(R.string.startNow);

        detailsTxt.setSelected(true);
        detailsTxt.setSingleLine(true);
        offerText.setSelected(true);


        // Glide shows the transparent app icon as a placeholder until the grade's image URL loads
        // into the banner.
        Glide.with(activity)
                .load(content.get(position).getImageUrl())
                .apply(RequestOptions.noTransformation().placeholder(activity.getResources().getDrawable(R.drawable.app_icon_transparent)))
                .into(bannerImageView);

        LGTools.checkAndSetImage(iconImageView, iconText, content.get(position).getIconUrl(), content.get(position).getTitle(),activity);


    }
}
