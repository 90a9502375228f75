/*
 * Shows one row per test in the response's data array, with the test title, an exam-type tag and a
 * nested vertical list of that test's blueprint sections. The outer adapter binds the title and
 * tag, then gives the inner SectionListAdapter the same response plus the row index, so each
 * nested list reads only the sections of its own test. Both adapters read the shared response on
 * every bind and count, so its data array and each test's blueprint and exam-type objects must be
 * present before the list is laid out.
 */
package com.lg.aiims.libraries.adapters.test;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.AvailableTestDetailsViewResponse;
import com.lg.aiims.pojos.response.test.LgtestEntity;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.ViewHolder> {

    /**
     * The context this adapter was constructed with.
     */
    Context context;
    private static final String TAG = TestListAdapter.class.getName();
    /**
     * The response whose getData() array sets both the number of rows and, through the row index,
     * the sections each nested list shows.
     */
    AvailableTestDetailsViewResponse availableTestDetailsViewResponse;
    LgtestEntity lgtestEntity;
    /**
     * Only its test type status is read here; it decides whether the exam-type text is shown at
     * all.
     */
    LGActiveUser activeUser;

    public TestListAdapter(Context context,
                           AvailableTestDetailsViewResponse availableTestDetailsViewResponse,
                           LgtestEntity lgtestEntity,
                           LGActiveUser activeUser) {

        this.context = context;
        this.availableTestDetailsViewResponse = availableTestDetailsViewResponse;
        this.lgtestEntity = lgtestEntity;
        this.activeUser = activeUser;
    }


    @Override
    public TestListAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the item layout's params are applied.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_available_testview_list, viewGroup, false);

        return new TestListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        /*Set Test Title*/
        viewHolder.title.setText(availableTestDetailsViewResponse.getData()[i].getTitle() == null ? "" : "" + availableTestDetailsViewResponse.getData()[i].getTitle());

        // A fresh layout manager is made on every bind because one layout manager instance can
        // serve only one RecyclerView, and each row owns its own nested list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewHolder.sectionList.setLayoutManager(linearLayoutManager);

        // Status 1 fills the tag with the exam type name, using an empty string when the name is
        // null; any other status hides the tag.
        if (1 == activeUser.getTestTypeStatus()) {
            viewHolder.testQuizType.setText(
                    availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgexamtypeEntity().getExamType() == null ? "" :
                            "" + availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgexamtypeEntity().getExamType());
        } else {
            // GONE removes the tag from the layout, so it takes no space in the row.
            viewHolder.testQuizType.setVisibility(View.GONE);
        }

        //Selected Tag of Test(Prelims / Mains)

        if (1 == availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgexamtypeEntity().getExamTypeId()) {

            // Exam type id 1 gets the prelims background; any other id, for example 2, falls to
            // the mains background below. The background is set even when the tag was hidden
            // above.
            viewHolder.testQuizType.setBackground(context.getResources().getDrawable(R.drawable.prelims_square_bg));
        } else {
            viewHolder.testQuizType.setBackground(context.getResources().getDrawable(R.drawable.mains_square_bg));
        }

        //Set Section Adapter
        if (availableTestDetailsViewResponse.getData() != null && availableTestDetailsViewResponse.getData().length != 0) {

            // The nested adapter keeps the row index i, so for row 2 it lists getData()[2]'s
            // blueprint sections; a new adapter replaces the old one when a holder is reused.
            SectionListAdapter sectionListAdapter = new SectionListAdapter(context, availableTestDetailsViewResponse, i);
            viewHolder.sectionList.setAdapter(sectionListAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry in the response's data array.
        return availableTestDetailsViewResponse.getData().length;
    }

    /**
     * Inner adapter for one test's sections; it holds its own reference to the response and the
     * test index rather than reading the outer adapter's fields.
     */
    class SectionListAdapter extends RecyclerView.Adapter<SectionListAdapter.SectionRV> {

        Context activity;
        AvailableTestDetailsViewResponse availableTestDetailsViewResponse;
        /**
         * Index into getData() of the test whose sections this adapter lists; fixed for the
         * adapter's life.
         */
        int i;

        SectionListAdapter(Context context, AvailableTestDetailsViewResponse availableTestDetailsViewResponse, int i) {
            this.activity = context;
            this.availableTestDetailsViewResponse = availableTestDetailsViewResponse;
            this.i = i;

        }

        /**
         * Each number field is blanked when zero and otherwise prefixed with " * ": a section with
         * 25 questions, 0 marks and 30 minutes shows " * 25 questions", an empty mark text and " *
         * 30 minutes".
         */
        @Override
        public void onBindViewHolder(final SectionRV holder, final int position) {

            /*Section Title*/
            holder.sectionTitle.setText(availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getTitle() == null ? "" : availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getTitle());

            /*Section Questions Count*/
            holder.sectionQuestionCount.setText(availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getQuestionCount() == 0 ? "" : " * " + availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getQuestionCount() + " questions");

            /*Section Marks*/
            holder.sectionMark.setText(availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getSectionMarks() == 0 ? "" : " * " + availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getSectionMarks() + " marks");

            /*Section Time*/
            holder.sectionTime.setText(availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getSectionTime() == 0 ? "" : " * " + availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities()[position].getSectionTime() + " minutes");

        }

        @Override
        public int getItemCount() {
            // Number of sections in test i's blueprint, so position in onBindViewHolder always
            // indexes that array.
            return availableTestDetailsViewResponse.getData()[i].getLgblueprintmasterEntity().getLgblueprintsectionEntities().length;
        }

        /**
         * The parameter i here is the view type and shadows the field i; only one layout is used,
         * so it is ignored.
         */
        @Override
        public SectionRV onCreateViewHolder(ViewGroup viewGroup, final int i) {
            // Inflate the custom layout
            View contactView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_card, viewGroup, false);
            return new SectionRV(contactView);
        }

        /**
         * Holds the four section text views, looked up once when the card is created so binds only
         * set text.
         */
        class SectionRV extends RecyclerView.ViewHolder {

            TextView sectionTitle,sectionQuestionCount,sectionMark,sectionTime;

            SectionRV(View itemView) {
                super(itemView);

                sectionTitle = (TextView) itemView.findViewById(R.id.sectionTitle);
                sectionQuestionCount = (TextView) itemView.findViewById(R.id.sectionQuestionCount);
                sectionMark = (TextView) itemView.findViewById(R.id.sectionMark);
                sectionTime = (TextView) itemView.findViewById(R.id.sectionTime);

            }
        }
    }

    /*********************************************************
     * ViewHolder Class for test list items
     *********************************************************/
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title, testQuizType;
        RecyclerView sectionList;


        ViewHolder(View itemView) {

            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            testQuizType = (TextView) itemView.findViewById(R.id.testQuizType);
            sectionList = (RecyclerView) itemView.findViewById(R.id.sectionList);
        }

        @Override
        public void onClick(View view) {
            notifyDataSetChanged();
        }
    }


}
