/*
 * Click callback carrying the view, its list position and a flag that marks long clicks.
 */
package com.lg.aiims.libraries.tools;

import android.view.View;

public interface ItemClickListener {

    void onClick( View view, int position, boolean isLongClick );

}
