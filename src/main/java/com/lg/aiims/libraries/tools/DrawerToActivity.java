/*
 * Callbacks for a host to fill an expandable drawer list and to receive a string result.
 */
package com.lg.aiims.libraries.tools;

import android.widget.ExpandableListView;

public interface DrawerToActivity {

  void prepareNumberList( ExpandableListView navDrawerList );

  void communicate( String result );

}
