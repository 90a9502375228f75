/*
 * Singleton bean that passes page views and click events on to the LGGATools instance the
 * annotation framework injects.
 */
package com.lg.aiims.libraries.tools;

import android.app.Activity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class LGAnalyticsTools {

  @Bean
  LGGATools lggaTools;

  public void reportPageViews(Activity activity, String pageName) {
    // Unlike reportEvents, this call has no try block, so exceptions from the page-view report
    // reach the caller.
    lggaTools.reportPageViewToGoogle(activity, pageName);
  }

  public void reportEvents(Activity activity, String eventId, String actionId, String studentid ) {
    try {

      // Each event goes out with fixed "UX" and "Click" values plus eventId, and any exception is
      // caught and dropped so a reporting failure stops here.
      lggaTools.reportActionToGoogle(activity, "UX", "Click", eventId);

    } catch (Exception e) {

    }
  }

}
