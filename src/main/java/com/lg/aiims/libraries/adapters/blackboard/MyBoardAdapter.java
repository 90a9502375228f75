/*
 * Builds list rows for the questions in a question response: each row shows the question as one
 * line of scrolling HTML, its answer count, who asked it and when, colours chosen by the
 * question's status, and an avatar. Every value is read through bbGetQuestionResponse.getData(),
 * and each row is picked by indexing the question entity array with the list position. getView
 * inflates a new row and stores its widgets in shared fields. Three helpers then fill those fields
 * in turn: setViewData, showBBStatus and setAvatarImage.
 */
package com.lg.aiims.libraries.adapters.blackboard;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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
import com.lg.aiims.pojos.response.blackboard.BBGetQuestionResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The response and its data must be non-null before the list asks for a count or a row.
 */
public class MyBoardAdapter extends BaseAdapter {

    private static final Logger logger = LoggerFactory.getLogger(MyBoardAdapter.class);
    private static final String TAG = MyBoardAdapter.class.getName();
    Activity activity;
    BBGetQuestionResponse bbGetQuestionResponse;
    /**
     * These fields are reassigned by every getView call and read by the helpers it calls.
     */
    TextView txtQuestion, txtAskedOn, txtAvatar, txtAnswerCount, txtGradeSubject;
    ImageView imgAvatar;
    LGActiveUser activeUser;
    LayoutInflater mInflater;


    public MyBoardAdapter(Activity activity, BBGetQuestionResponse bbGetQuestionResponse, LGActiveUser activeUser){

        this.activity = activity;
        this.bbGetQuestionResponse = bbGetQuestionResponse;
        this.activeUser = activeUser;
    }
    @Override
    public int getCount() {
        // The count comes from the data's count field, not from the entity array length, so it
        // must not exceed the length of getLgbbquestionEntities() or indexing will go out of
        // bounds.
        return bbGetQuestionResponse.getData().getCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return bbGetQuestionResponse.getData().getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so colours and texts
        // start from the layout defaults each time.
        mInflater = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = mInflater.inflate( R.layout.listitem_blackboard, null );
        txtQuestion = (TextView) view.findViewById(R.id.txtQuestion);
        txtAskedOn = (TextView) view.findViewById(R.id.txtAskedOn);
        imgAvatar = (ImageView) view.findViewById(R.id.imgAvatar);
        txtAvatar = (TextView) view.findViewById(R.id.txtAvatar);
        txtAnswerCount = (TextView) view.findViewById(R.id.txtAnswerCount);
        txtGradeSubject = (TextView) view.findViewById(R.id.txtGradeSubject);


        // The order here is needed: all three helpers rely on the widget fields assigned just
        // above.
        setViewData(position);
        showBBStatus(position);
        setAvatarImage(position);

        return view;
    }

    private void setViewData(int position) {
        // The grade/subject label is hidden on every row of this list.
        txtGradeSubject.setVisibility(View.GONE);
        // Selecting the view is what lets MARQUEE ellipsizing scroll, so together with single-line
        // mode a long question scrolls sideways instead of wrapping.
        txtQuestion.setSelected(true);
        txtQuestion.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtQuestion.setSingleLine(true);
        // A null question shows empty text; otherwise the HTML is rendered, with UITagHandler
        // receiving any tags Html does not handle.
        txtQuestion.setText(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getQuestion() == null ? "" : Html.fromHtml(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getQuestion(), null, new UITagHandler()));

        // The count is set only when the answer array exists; three answers, for example, give
        // "3". A null array leaves the layout's default text.
        if(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLgbbanswerEntities()!=null)
            txtAnswerCount.setText(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLgbbanswerEntities() == null ? "0" : bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLgbbanswerEntities().length +"");
        // Without user info, the asked-by line keeps the layout's default text.
        if(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity()!= null) {
            // The asker's id is compared with the active user's id to choose the 'asked by you'
            // template or the named one.
            boolean thisUser = (bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getAskedBy() == activeUser.getUserId()) ? true : false;

            if (thisUser) {
                // Only {1} is filled here, with the date-only creation date.
                String askedByYou = activity.getString(R.string.asked_by_you).replace("{1}", TimeUtils.getDateOnlyAsString(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getDateCreated()));
                txtAskedOn.setText(askedByYou);
            } else if (thisUser == false) {
                // Null first or last names become empty strings, so the replace calls below always
                // receive a non-null value.
                String fName = (bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity().getfName() == null) ? "" : bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity().getfName();
                String lName = (bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity().getlName() == null) ? "" : bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity().getlName();
                // {1}, {2} and {3} take the first name, the last name and the date-only creation
                // date.
                String askedOn = activity.getResources().getString(R.string.asked_by).replace("{1}", fName).replace("{2}", lName).replace("{3}", TimeUtils.getDateOnlyAsString(bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getDateCreated()));
                txtAskedOn.setText(askedOn);
            }

        }
    }

    /**
     * The question text, the asked-by line and the answer count are coloured by status id. Status
     * 1 uses quiz_page_text_color, status 2 uses DarkGray, and any other id keeps the inflated
     * colours. The status entity must be non-null.
     */
    private void showBBStatus(int position){
        switch (bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLgbbquestionstatusEntity().getStatusId()) {
            case 1:
                txtAnswerCount.setTextColor(activity.getResources().getColor(R.color.quiz_page_text_color));
                txtQuestion.setTextColor(activity.getResources().getColor(R.color.quiz_page_text_color));
                txtAskedOn.setTextColor(activity.getResources().getColor(R.color.quiz_page_text_color));
                break;
            case 2:
                txtAnswerCount.setTextColor(activity.getResources().getColor(R.color.DarkGray));
                txtQuestion.setTextColor(activity.getResources().getColor(R.color.DarkGray));
                txtAskedOn.setTextColor(activity.getResources().getColor(R.color.DarkGray));
                break;

        }

    }


    /**
     * The avatar is skipped when user info is null. The first name goes to checkAndSetImage as is,
     * not upper-cased, with a null name passed as an empty string.
     */
    private void setAvatarImage(int position) {

        if (bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity() != null)
            LGTools.checkAndSetImage(imgAvatar, txtAvatar, bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity().getProfileImage(), bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity().getfName() == null ? "" : bbGetQuestionResponse.getData().getLgbbquestionEntities()[position].getLguserinfoEntity().getfName(), activity);

    }
}
