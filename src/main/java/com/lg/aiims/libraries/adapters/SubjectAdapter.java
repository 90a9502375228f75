/*
 * Builds list rows for a list of subjects from the same common_chooser_listitem layout used for
 * grades, each row inflated fresh. getView looks up the row's child views into shared fields and
 * setViewData fills them: the title in upper case, practice and test question counts, and a banner
 * that appears only when the subject has an icon URL. Each row's button stores its position in
 * selectedPos and, when the host is a ChooseSubjectActivity, hands it the position and subject.
 */
package com.lg.aiims.libraries.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lg.aiims.R;
import com.lg.aiims.activity.choose.ChooseSubjectActivity;
import com.lg.aiims.pojos.LGSubjects;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubjectAdapter extends BaseAdapter
{
    private static final String TAG = SubjectAdapter.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(SubjectAdapter.class);

    private List<LGSubjects> lgSubjectsList;
    private LayoutInflater mInflater;
    private TextView nameTxt, detailsTxt;
    private ImageView bannerImageView;
    private Button button ;
    /**
     * -1 until setSelectedPosition or a button click sets a row.
     */
    int selectedPos = -1;
    Activity activity;
    RelativeLayout bannerLayout;

    public SubjectAdapter(Activity context, List<LGSubjects> subjects)
    {
        this.activity = context;
        this.lgSubjectsList = subjects;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return lgSubjectsList.size();
    }

    public void setSelectedPosition(int pos)
    {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    public Object getItem(int position)
    {
        return lgSubjectsList.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call, so a banner hidden in one row never carries over to
        // another.
        View view = mInflater.inflate(R.layout.common_chooser_listitem, null);

        nameTxt = view.findViewById(R.id.nameTxt);
        detailsTxt = view.findViewById(R.id.detailsTxt);
        bannerImageView = view.findViewById(R.id.bannerImageView);
        bannerLayout = view.findViewById(R.id.bannerLayout);
        button =  view.findViewById(R.id.button);

        // Runs after the lookups because setViewData writes only through the fields just assigned.
        setViewData(position);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity instanceof ChooseSubjectActivity) {
                    // Uses this call's captured position, not the shared fields, so the right
                    // subject is passed on.
                    selectedPos = position;
                    ((ChooseSubjectActivity) activity).onGetForFreeButtonClick(position, lgSubjectsList.get(position));
                }
            }
        });

        return view;
    }

    private void setViewData(int position)
    {

        button.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorPrimary, null));
        // A null title shows as blank; otherwise, e.g. "biology" becomes "BIOLOGY".
        nameTxt.setText(lgSubjectsList.get(position).getTitle() == null? "" : "" + lgSubjectsList.get(position).getTitle().toUpperCase());
        int practiceQuestionCount = lgSubjectsList.get(position).getPracticeQuestionCount() == 0 ? 0 : lgSubjectsList.get(position).getPracticeQuestionCount();
        int testQuestionCount = lgSubjectsList.get(position).getTestQuestionCount() == 0 ? 0 : lgSubjectsList.get(position).getTestQuestionCount();
        // E.g. 25 practice and 10 test questions give "25 practice questions | 10 test questions".
        detailsTxt.setText(practiceQuestionCount + " practice questions" + " | " + testQuestionCount + " test questions");

        button.setText(R.string.startNow);

        // A TextView's marquee scrolls only while it is selected, on a single line with MARQUEE
        // ellipsize, hence these three calls together.
        detailsTxt.setSelected(true);
        detailsTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        detailsTxt.setSingleLine(true);

        // A non-null, non-empty icon URL makes the banner visible, and the subject's image URL is
        // what gets loaded into it.
        if ((lgSubjectsList.get(position).getIconUrl() != null) && !lgSubjectsList.get(position).getIconUrl().isEmpty()) {
            bannerImageView.setVisibility(View.VISIBLE);

            Glide.with(activity)
                .load(lgSubjectsList.get(position).getImageUrl())
                .apply(RequestOptions.noTransformation().placeholder(activity.getResources().getDrawable(R.drawable.app_icon_transparent)))
                .into(bannerImageView);
        }else
        {
            // Hiding the enclosing layout as well as the image removes the whole banner area from
            // the row.
            bannerLayout.setVisibility(View.GONE);
            bannerImageView.setVisibility(View.GONE);
        }

    }
}
