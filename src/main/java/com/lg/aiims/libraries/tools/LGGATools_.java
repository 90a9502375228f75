/*
 * Generated singleton subclass that builds one LGGATools on first request. getInstance_ creates it
 * from the application context and runs init_ to set lgApplication, then returns the same object
 * on later calls. The view-change notifier is cleared during construction and restored afterwards.
 */
package com.lg.aiims.libraries.tools;

import android.content.Context;

import com.lg.aiims.pojos.common.LGApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LGGATools_ extends LGGATools {
  private static LGGATools_ instance_;
  private Context context_;

  private LGGATools_(Context context) {
    context_ = context;
  }

  public static LGGATools_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new LGGATools_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // lgApplication comes from LGApplication_.getInstance(), not from the context passed to
    // getInstance_.
    lgApplication = LGApplication_.getInstance();
  }

}
