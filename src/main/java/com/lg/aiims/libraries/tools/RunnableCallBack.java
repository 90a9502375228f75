/*
 * Callback through which an implementer receives a Handler and a Runnable together.
 */
package com.lg.aiims.libraries.tools;

import android.os.Handler;

public interface RunnableCallBack
{
    void setRunnable(Handler handler, Runnable runnable);
}
