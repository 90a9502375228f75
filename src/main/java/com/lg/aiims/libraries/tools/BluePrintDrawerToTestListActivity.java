/*
 * Callback for a host to fill the navigation drawer's ListView with blueprint entries.
 */
package com.lg.aiims.libraries.tools;

import android.widget.ListView;

public interface BluePrintDrawerToTestListActivity {

    void prepareBluePrintList( ListView navDrawerList );

}
