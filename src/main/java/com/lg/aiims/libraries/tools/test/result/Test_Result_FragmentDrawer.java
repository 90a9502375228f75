package com.lg.aiims.libraries.tools.test.result;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.DrawerToActivity;
import com.lg.aiims.pojos.LGActiveUser;

/**
 * Question palette drawer of TestResultActivity. Its list is handed to the host through
 * {@link DrawerToActivity#prepareNumberList}; the host fills it with the result section /
 * question-number adapter and handles the number clicks.
 */
public class Test_Result_FragmentDrawer extends Fragment {

    private ExpandableListView questionNumberList;
    private TextView userName;
    private FragmentDrawerListener drawerListener;

    /**
     * Gets the group position of each tapped group. With no listener set, a tap only expands or
     * collapses the group.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_test_result_drawer, container, false);
        userName = (TextView) layout.findViewById(R.id.drawerUserName);
        questionNumberList = (ExpandableListView) layout.findViewById(R.id.drawerQuestionList);
        questionNumberList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (drawerListener != null) {
                    drawerListener.onDrawerItemSelected(v, groupPosition);
                }
                // False lets the ExpandableListView still expand or collapse the group after the
                // listener has run.
                return false;
            }
        });
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the list already exists. The host activity must implement
        // DrawerToActivity, or the cast below throws ClassCastException.
        super.onActivityCreated(savedInstanceState);
        // The host keeps the list and fills it once its questions have arrived.
        ((DrawerToActivity) getActivity()).prepareNumberList(questionNumberList);
    }

    /**
     * Called by the host once the answered questions are loaded: shows the user and puts the
     * drawer toggle on the host's toolbar.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar, LGActiveUser activeUser) {
        // Call only after onCreateView, since userName is set there. With no user or no display
        // name, the name stays blank.
        userName.setText(activeUser == null || activeUser.getUserDisplayName() == null ? "" : activeUser.getUserDisplayName());
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // syncState is posted so it runs after the drawer layout has settled its open or closed
        // state, and the toggle icon then matches it.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }
}
