/*
 * Generated singleton subclass that builds one LGAnalyticsTools on first request. getInstance_
 * creates it lazily from the application context and runs init_ to inject lggaTools, then returns
 * the same object on later calls. The view-change notifier is set to null while the instance is
 * built and restored afterwards.
 */
package com.lg.aiims.libraries.tools;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LGAnalyticsTools_ extends LGAnalyticsTools {
  private static LGAnalyticsTools_ instance_;
  private Context context_;

  private LGAnalyticsTools_(Context context) {
    context_ = context;
  }

  public static LGAnalyticsTools_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored rather than the caller's, so the static instance
      // references the application, not an activity.
      instance_ = new LGAnalyticsTools_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // Injection runs inside getInstance_, so lggaTools is set before the instance is first handed
    // out.
    lggaTools = LGGATools_.getInstance_(context_);
  }

}
