package com.lg.aiims.libraries.httputils;

import static com.lg.aiims.activity.Screens.answeredByRest;
import static com.lg.aiims.activity.Screens.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lg.aiims.JobTest;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;
import com.lg.aiims.pojos.response.test.LgtestquizsummaryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's REST client against the backend stand-in, called from a worker thread as the app's @Background methods do. */
@RunWith(RobolectricTestRunner.class)
public class LGRestClientTest extends JobTest {

    @Test
    public void signUpEnrolmentAndSubmitGiveTheScoreFromTheAnswerKey() throws Exception {
        SignUpResponse signUp = Screens.signUp("fb-4711", "facebook", "Meera", "Iyer", "meera@example.com", null);
        assertTrue(signUp.getStatus().isSuccess());
        final int userId = signUp.getData().getUserId();

        // Test 2 is priced and this new user has no paid order, so its enrolment is expected to
        // fail, while test 1 enrols without one.
        assertFalse("a priced test needs a paid order",
                inBackground(() -> new LGRestClient().getEnrollNowTestResponse(2, userId)).getStatus().isSuccess());
        assertTrue(inBackground(() -> new LGRestClient().getEnrollNowTestResponse(1, userId)).getStatus().isSuccess());

        // Physics: 1001 right (+4), 1002 wrong (-1); Biology: 1003 right (+4), the fourth left blank.
        answeredByRest(userId, 1, 1, 0, 1001, "25 m");
        // The fourth argument is the section index, 0 for Physics and 1 for Biology as the comment
        // above pairs them; the fifth is the question id.
        answeredByRest(userId, 1, 1, 0, 1002, "Newton");
        answeredByRest(userId, 1, 1, 1, 1003, "Mitochondrion");
        assertTrue(inBackground(() -> new LGRestClient().submitTest(userId, 1)).getStatus().isSuccess());

        // Scores are summed over the returned sections: 4 - 1 = 3 for Physics plus 4 + 0 = 4 for
        // Biology gives 7.
        long total = 0;
        for (LgtestquizsummaryEntity section : inBackground(() -> new LGRestClient().getTestSummaryResponse(userId, 1)).getData()) {
            total += section.getScore();
        }
        assertEquals(7, total);
    }
}
