package com.lg.aiims.libraries.tools.test.testlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.BluePrintDrawerToTestListActivity;
import com.lg.aiims.pojos.LGActiveUser;

/**
 * Blueprint (exam pattern) drawer of TestActivity. Its list is handed to the host through
 * {@link BluePrintDrawerToTestListActivity#prepareBluePrintList}; the host fills it with
 * BluePrintListAdapter, and its own item click listener stores the chosen blueprint and reloads
 * the test lists. The host opens the drawer with its side-panel button, so the toolbar keeps its
 * up arrow and gets no drawer toggle.
 */
public class TestListBluePrintFragmentDrawer extends Fragment {

    private ListView bluePrintListView;
    private TextView gradeName;
    private FragmentDrawerListener drawerListener;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_blueprint_drawer, container, false);
        gradeName = (TextView) layout.findViewById(R.id.drawerGradeName);
        // No click listener is set here; the host sets its own on this list.
        bluePrintListView = (ListView) layout.findViewById(R.id.bluePrintListView);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host activity must implement BluePrintDrawerToTestListActivity, or the cast below
        // throws ClassCastException. This runs after onCreateView, so the list is already set.
        super.onActivityCreated(savedInstanceState);
        ((BluePrintDrawerToTestListActivity) getActivity()).prepareBluePrintList(bluePrintListView);
    }

    /**
     * Called by the host after each blueprint fetch: heads the list with the user's grade, whose
     * blueprints it shows.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar, LGActiveUser activeUser) {
        // Call only after onCreateView, since gradeName is set there. Only the grade is shown;
        // with no user or no grade it stays blank.
        gradeName.setText(activeUser == null || activeUser.getGrade() == null ? "" : activeUser.getGrade());
    }
}
