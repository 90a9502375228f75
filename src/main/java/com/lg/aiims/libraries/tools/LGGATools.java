package com.lg.aiims.libraries.tools;

import android.app.Activity;

import com.lg.aiims.pojos.common.LGApplication;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Analytics reporter used by LGAnalyticsTools. No Google Analytics library is available in this
 * build, so each report is only written to the log.
 */
@EBean(scope = EBean.Scope.Singleton)
public class LGGATools {

    private static final Logger logger = LoggerFactory.getLogger(LGGATools.class);

    @App
    LGApplication lgApplication;

    public void reportPageViewToGoogle(Activity activity, String pageName) {
        // Logged only; nothing is sent anywhere.
        logger.info("GA page view: {}", pageName);
    }

    public void reportActionToGoogle(Activity activity, String category, String action, String label) {
        // Null arguments appear as "null" in the log line.
        logger.info("GA event: category={}, action={}, label={}", category, action, label);
    }
}
