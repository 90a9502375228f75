/*
 * Builds list rows for an array of answer entities: each row shows the answer rendered from HTML,
 * a line naming who answered and on which date, and an avatar. getView inflates a new row and
 * stores its widgets in shared fields, then setViewData and setAvatarImage write into those
 * fields, so both helpers are valid only inside one getView call and only after the lookups. The
 * active user decides whether the attribution line reads as the user's own answer or names the
 * author.
 */
package com.lg.aiims.libraries.adapters.blackboard;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.libraries.utils.UITagHandler;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.blackboard.LgbbAnswerEntities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The answer array handed to the constructor fixes the rows; its length is the row count, so it
 * must be non-null.
 */
public class BlackBoardViewDetailsAdapter extends BaseAdapter {

    private static final Logger logger = LoggerFactory.getLogger(BlackBoardViewDetailsAdapter.class);
    private static final String TAG = BlackBoardViewDetailsAdapter.class.getName();
    Activity activity;
    /**
     * Row widgets are kept as fields rather than locals: getView reassigns them for every row, and
     * the private binders read them.
     */
    TextView txtAnswer, txtAvatar, txtAnsweredBy;
    LgbbAnswerEntities[] lgbbAnswerEntities;
    ImageView answeredProfileImage;
    /**
     * Only its user id is read, to compare with each answer's author.
     */
    LGActiveUser activeUser;
    LayoutInflater mInflater;


    public BlackBoardViewDetailsAdapter(Activity activity, LgbbAnswerEntities[] lgbbAnswerEntities, LGActiveUser activeUser){

        this.activity = activity;
        this.activeUser = activeUser;
        this.lgbbAnswerEntities = lgbbAnswerEntities;
    }
    @Override
    public int getCount() {
        return lgbbAnswerEntities.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return lgbbAnswerEntities.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no widget state
        // carries over between rows.
        mInflater = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = mInflater.inflate( R.layout.listitem_blackboardview, null );
        txtAnswer = (TextView) view.findViewById(R.id.txtAnswer);
        txtAnsweredBy = (TextView) view.findViewById(R.id.txtAnsweredBy);
        answeredProfileImage = (ImageView) view.findViewById(R.id.answeredProfileImage);
        txtAvatar = (TextView) view.findViewById(R.id.txtAvatar);

        // These must follow the findViewById calls above, since both helpers write through the
        // widget fields.
        setViewData(position);
        setAvatarImage(position);
        return view;
    }

    private void setViewData(int position) {

        // A null answer shows empty text; otherwise the HTML is rendered, with UITagHandler
        // receiving any tags Html does not handle itself.
        txtAnswer.setText(lgbbAnswerEntities[position].getAnswer() == null ? "" : Html.fromHtml(lgbbAnswerEntities[position].getAnswer() , null, new UITagHandler()));

        // A matching author id selects the 'answered by you' template; any other id selects the
        // template that names the author.
        boolean thisUser = (lgbbAnswerEntities[position].getAnsweredBy() == activeUser.getUserId())?true:false;

        if(thisUser) {
            // The template's {1} placeholder receives the creation date as a date-only string.
            String answeredByYou = activity.getString(R.string.answered_by_you).replace("{1}", TimeUtils.getDateOnlyAsString(lgbbAnswerEntities[position].getDateCreated()));
            txtAnsweredBy.setText(answeredByYou);
        }
        else if(thisUser==false) {
            // Null name parts become empty strings before substitution; for example, a present
            // first name and a null last name put the first name in {1} and nothing in {2}.
            String fName = (lgbbAnswerEntities[position].getLguserinfoEntity().getfName() == null) ? "" : lgbbAnswerEntities[position].getLguserinfoEntity().getfName();
            String lName = (lgbbAnswerEntities[position].getLguserinfoEntity().getlName() == null) ? "" : lgbbAnswerEntities[position].getLguserinfoEntity().getlName();
            // {1}, {2} and {3} are replaced in turn with the first name, the last name and the
            // date-only creation date.
            String answeredBy = activity.getString(R.string.answered_by).replace("{1}", fName).replace("{2}", lName).replace("{3}", TimeUtils.getDateOnlyAsString(lgbbAnswerEntities[position].getDateCreated()));
            txtAnsweredBy.setText(answeredBy);
        }

    }

    /**
     * Each answer must carry a user info entity, because it is read here without a null check. The
     * profile image, the upper-cased first name (empty when null), both avatar views and the
     * activity go to LGTools.checkAndSetImage.
     */
    private void setAvatarImage(int position) {
        String fName = lgbbAnswerEntities[position].getLguserinfoEntity().getfName();
        LGTools.checkAndSetImage(answeredProfileImage, txtAvatar, lgbbAnswerEntities[position].getLguserinfoEntity().getProfileImage(), fName == null ? "" : fName.toUpperCase(), activity);
    }
}
