/*
 * Builds list rows of guru content from a ContentResponse, each inflated fresh from listitem_guru.
 * With no response, as after the two-argument constructor, it reports five rows whose text stays
 * blank. getView stores the row's child views in fields and setViewData fills them: the avatar
 * always gets the app icon, circle-cropped, and the title and description come from the content
 * entity at that position, parsed as HTML.
 */
package com.lg.aiims.libraries.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lg.aiims.R;
import com.lg.aiims.libraries.utils.UITagHandler;
import com.lg.aiims.pojos.response.content.contentsearch.ContentResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GuruAdapter extends BaseAdapter {
    private static final String TAG = GuruAdapter.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(GuruAdapter.class);
    /**
     * Neither constructor sets this; getView fetches it on each call before inflating.
     */
    LayoutInflater mInflater;
    Activity activity;
    TextView txtName, txtDescription,userIconText;
    ImageView imgAvatar;
    String fragmentName;
    ContentResponse contentResponse;

    public GuruAdapter(Activity activity, String fragmentName, ContentResponse contentResponse) {
        this.activity = activity;
        this.fragmentName = fragmentName;
        this.contentResponse = contentResponse;
    }

    /**
     * Leaves contentResponse null, which makes getCount report five rows and setViewData leave
     * their text blank.
     */
    public GuruAdapter(Activity activity, String fragmentName) {
        this.activity = activity;
        this.fragmentName = fragmentName;
    }

    @Override
    public int getCount() {
        // With a response, the count comes from the data's own count, not from the entity list's
        // size.
        return contentResponse == null ? 5 : contentResponse.getData().getCount();
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null response with data and an entity list; with the two-argument
        // constructor this call would throw.
        return contentResponse.getData().getLgcontentEntities().get(position);
    }

    @Override
    public long getItemId(int position) {
        return contentResponse == null ? 5 : contentResponse.getData().getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = mInflater.inflate(R.layout.listitem_guru, null);
        txtName = vi.findViewById(R.id.txtName);
        txtDescription = vi.findViewById(R.id.txtDescription);
        imgAvatar = vi.findViewById(R.id.imgAvatar);
        userIconText = vi.findViewById(R.id.userIconText);
        setViewData(position);
        return vi;
    }

    private void setViewData(int position) {
        // The avatar loads a local drawable, not a URL from the content, cropped to a circle.
        Glide
                .with(activity)
                .asBitmap()
                .load(activity.getResources().getDrawable(R.drawable.app_icon_transparent))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(activity.getResources().getDrawable(R.drawable.app_icon_transparent))
                )
                .into(imgAvatar);

        // Set name and description.
        txtName.setText(contentResponse == null ? "" : contentResponse.getData() == null ? "" : contentResponse.getData().getLgcontentEntities() == null ? "" : contentResponse.getData().getLgcontentEntities().size() == 0 ? "" : contentResponse.getData().getLgcontentEntities().get(position) == null ? "" : Html.fromHtml(contentResponse.getData().getLgcontentEntities().get(position).getTitle(), null, new UITagHandler()));

        // Each level of the chain (response, data, entity list, empty list, null entity) falls
        // back to "", so the five placeholder rows show nothing; otherwise the description is
        // parsed from HTML with no image getter and UITagHandler for tags the parser does not
        // handle itself.
        txtDescription.setText(contentResponse == null ? "" : contentResponse.getData() == null ? "" : contentResponse.getData().getLgcontentEntities() == null ? "" : contentResponse.getData().getLgcontentEntities().size() == 0 ? "" : contentResponse.getData().getLgcontentEntities().get(position) == null ? "" : Html.fromHtml(contentResponse.getData().getLgcontentEntities().get(position).getDescription(), null, new UITagHandler()));
    }
}
