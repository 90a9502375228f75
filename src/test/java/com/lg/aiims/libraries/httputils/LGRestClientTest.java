package com.lg.aiims.libraries.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lg.aiims.StandIns;
import com.lg.aiims.pojos.request.SignUpRequest;
import com.lg.aiims.pojos.request.test.TestQuestionSubmitRequest;
import com.lg.aiims.pojos.response.signUp.SignUpResponse;
import com.lg.aiims.pojos.response.test.LgtestquizsummaryEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The app's REST client against the backend stand-in, called from a worker thread as the app's @Background methods do. */
@RunWith(RobolectricTestRunner.class)
public class LGRestClientTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    static <T> T inBackground(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get(60, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void signUpEnrolmentAndSubmitGiveTheScoreFromTheAnswerKey() throws Exception {
        final SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setSocialLoginId("fb-4711");
        signUpRequest.setLoginType("facebook");
        signUpRequest.setfName("Meera");
        signUpRequest.setlName("Iyer");
        signUpRequest.setEmailId("meera@example.com");
        SignUpResponse signUp = inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setRegisterParams(signUpRequest);
            return client.signUp();
        });
        assertTrue(signUp.getStatus().isSuccess());
        final int userId = signUp.getData().getUserId();

        assertFalse("a priced test needs a paid order",
                inBackground(() -> new LGRestClient().getEnrollNowTestResponse(2, userId)).getStatus().isSuccess());
        assertTrue(inBackground(() -> new LGRestClient().getEnrollNowTestResponse(1, userId)).getStatus().isSuccess());

        // Physics: 1001 right (+4), 1002 wrong (-1); Biology: 1003 right (+4), the fourth left blank.
        answer(userId, 0, 1001, "25 m");
        answer(userId, 0, 1002, "Newton");
        answer(userId, 1, 1003, "Mitochondrion");
        assertTrue(inBackground(() -> new LGRestClient().submitTest(userId, 1)).getStatus().isSuccess());

        long total = 0;
        for (LgtestquizsummaryEntity section : inBackground(() -> new LGRestClient().getTestSummaryResponse(userId, 1)).getData()) {
            total += section.getScore();
        }
        assertEquals(7, total);
    }

    private static void answer(int userId, int sectionIndex, int questionId, String userAnswer) throws Exception {
        final TestQuestionSubmitRequest request = new TestQuestionSubmitRequest();
        request.setTestQuizId(1);
        request.setTestId(1);
        request.setSubmittedBy(userId);
        request.setSectionIndex(sectionIndex);
        request.setQuestionId(questionId);
        request.setQuestionTypeId(1);
        request.setUserAnswer(userAnswer);
        request.setVisited(1);
        assertTrue(inBackground(() -> {
            LGRestClient client = new LGRestClient();
            client.setSubmitTestQuestionParams(request);
            return client.submitTestQuestion();
        }).getStatus().isSuccess());
    }
}
