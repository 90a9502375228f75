/*
 * Exercises the study guide reached from the dashboard. It covers the article, audio and video
 * tabs, the subject filter, which tabs a grade gets, an article's PDF download with its like
 * count, and the media player. The helpers chain together: studyGuide opens the list and waits for
 * its first adapter, titles reads every row's name from the adapter, and openItem switches tab and
 * opens a row by title. Tab switches are detected only by the list getting a different adapter
 * object. likeCountOnServer checks the server's count through the app's own REST client.
 */
package com.lg.aiims.activity.content;

import static com.lg.aiims.activity.Screens.click;
import static com.lg.aiims.activity.Screens.dashboard;
import static com.lg.aiims.activity.Screens.facebookDashboard;
import static com.lg.aiims.activity.Screens.inBackground;
import static com.lg.aiims.activity.Screens.open;
import static com.lg.aiims.activity.Screens.registered;
import static com.lg.aiims.activity.Screens.text;
import static com.lg.aiims.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.aiims.JobTest;
import com.lg.aiims.R;
import com.lg.aiims.activity.Screens;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.videoplayer.EasyVideoPlayer;
import com.lg.aiims.pojos.request.content.ContentRequest;
import com.lg.aiims.pojos.response.content.contentsearch.LgcontentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The study guide from the dashboard: the three tabs, an article's PDF, and the audio/video player. */
@RunWith(RobolectricTestRunner.class)
public class StudyGuideTest extends JobTest {

    /**
     * The dashboard starts the study guide as its next activity. Content loads asynchronously, so
     * the list is returned only once an adapter is set.
     */
    private static Activity studyGuide() throws Exception {
        Activity landing = dashboard();
        click(landing, R.id.studyGuideButton);
        Activity list = open(shadowOf(landing).getNextStartedActivity());
        waitFor(() -> ((ListView) list.findViewById(R.id.content_ListView)).getAdapter() != null);
        return list;
    }

    /**
     * Each title comes from the adapter, not from on-screen children. getView with a null
     * convertView builds a fresh row for every position, including rows that are not laid out.
     */
    private static List<String> titles(Activity list) {
        ListView listView = list.findViewById(R.id.content_ListView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            titles.add(((TextView) listView.getAdapter().getView(i, null, listView).findViewById(R.id.txtName)).getText().toString());
        }
        return titles;
    }

    /** Shows the tab, waits for its list and opens the row with the title. */
    private static Activity openItem(Activity list, int tab, String title) throws Exception {
        ListView listView = list.findViewById(R.id.content_ListView);
        // The current adapter is kept so the wait below can tell when the new tab has installed
        // its own. A tab that reused the same adapter object would never meet that condition.
        Object before = listView.getAdapter();
        click(list, tab);
        waitFor(() -> listView.getAdapter() != before);
        // The title must be listed on the chosen tab, because indexOf returns -1 when it is not.
        int row = titles(list).indexOf(title);
        // The position is passed as both the position and the row id.
        listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
        // The row click starts the detail page as the list's next activity.
        return open(shadowOf(list).getNextStartedActivity());
    }

    /** The article's count as the app's REST client reads it from the server. */
    private static int likeCountOnServer(int contentId) {
        // The request carries fixed state, language, grade and type ids, so it reads the same
        // content list the app shows.
        ContentRequest request = new ContentRequest();
        request.setStateId(24);
        request.setLanguageId(1);
        request.setGradeId(1);
        request.setTypeId(1);
        try {
            // The client call runs through inBackground, and the loop walks the entities in the
            // response's data.
            for (LgcontentEntity item : inBackground(() -> {
                LGRestClient client = new LGRestClient();
                client.setContentParams(request);
                return client.getContent();
            }).getData().getLgcontentEntities()) {
                if (item.getContentId() == contentId) {
                    return item.getLikeCount();
                }
            }
        } catch (Exception e) {
            // Any failure of the call is rethrown as an AssertionError, which fails the test with
            // the cause attached.
            throw new AssertionError(e);
        }
        // -1 is returned when the id is not listed. Since count is parsed from digits it is at
        // least 0, so -1 never equals count + 1 and the wait in the article test keeps polling.
        return -1;
    }

    @Test
    public void theStudyGuideListsTheGradesArticlesAudioAndVideo() throws Exception {
        Activity list = studyGuide();
        assertEquals("AIIMS MBBS", text(list, R.id.selectedGradeTV));
        assertEquals(List.of("Kinematics notes", "Cell organelles"), titles(list));

        ListView listView = list.findViewById(R.id.content_ListView);
        // The articles adapter is shown first, so it is the baseline for detecting the audio tab.
        Object articles = listView.getAdapter();
        click(list, R.id.audioBtn);
        waitFor(() -> listView.getAdapter() != articles);
        assertEquals(List.of("Heart sounds"), titles(list));

        Object audio = listView.getAdapter();
        click(list, R.id.videoBtn);
        // Switching from audio to video is likewise detected by a new adapter.
        waitFor(() -> listView.getAdapter() != audio);
        assertEquals(List.of("Cell division"), titles(list));
    }

    @Test
    public void withASubjectChosenOnlyItsItemsAreListed() throws Exception {
        // ThoughtBox is where a subject gets chosen: Biology, then back to the dashboard.
        Activity landing = dashboard();
        click(landing, R.id.thoughtBoxButton);
        Activity chooser = open(shadowOf(landing).getNextStartedActivity());
        ListView subjects = chooser.findViewById(R.id.subjectListView);
        // The subject row is chosen through its button view, since clicking the list item itself
        // is not what selects it.
        subjects.getAdapter().getView(1, null, subjects).findViewById(R.id.button).performClick();
        Activity board = open(shadowOf(chooser).getNextStartedActivity());
        // Going back from the board starts a new dashboard rather than returning to the old one,
        // so the next started activity is opened and used.
        board.onBackPressed();
        Activity again = open(shadowOf(board).getNextStartedActivity());

        click(again, R.id.studyGuideButton);
        Activity list = open(shadowOf(again).getNextStartedActivity());
        waitFor(() -> ((ListView) list.findViewById(R.id.content_ListView)).getAdapter() != null);
        // With the subject chosen, only this one article remains of the two listed without a
        // filter.
        assertEquals(List.of("Cell organelles"), titles(list));
    }

    @Test
    public void onlyTheKindsTheGradeHasGetATab() throws Exception {
        // A second account is registered and signed in, so its grade differs from the default one.
        registered("fb-nisha-nursing", "Nisha", "Rao", "nisha@example.com", null);
        Activity landing = facebookDashboard("fb-nisha-nursing", "Nisha Rao", "nisha@example.com", 1);
        click(landing, R.id.studyGuideButton);
        Activity list = open(shadowOf(landing).getNextStartedActivity());
        waitFor(() -> ((ListView) list.findViewById(R.id.content_ListView)).getAdapter() != null);
        assertEquals("AIIMS B.Sc Nursing", text(list, R.id.selectedGradeTV));
        assertEquals(List.of("Vital signs guide"), titles(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.videoBtn).getVisibility());
        // The grade has no audio, so the audio tab is hidden while the video tab stays.
        assertEquals("no audio in this grade", View.GONE, list.findViewById(R.id.audioBtn).getVisibility());
    }

    @Test
    public void anArticleShowsItsDetailsAndOpensItsPdfFromTheContentHost() throws Exception {
        Activity article = openItem(studyGuide(), R.id.articleBtn, "Cell organelles");
        assertEquals("Cell organelles", text(article, R.id.articleName));
        assertEquals("A one-page summary of the organelles and what they do.", text(article, R.id.articleDescription));
        String shown = text(article, R.id.txtLikeCount);
        // Every non-digit is stripped from the label, so count is the number it shows.
        int count = Integer.parseInt(shown.replaceAll("\\D", ""));

        click(article, R.id.viewPdf);
        Intent viewer = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The PDF address is the aiims.contentUrl system property plus the content path, so the
        // property must be set for the run.
        assertEquals(Uri.parse(System.getProperty("aiims.contentUrl") + "24/1/1/article/cell_organelles.pdf"), viewer.getData());
        // The download runs through inBackground. ISO_8859_1 maps each byte to one char, so the
        // PDF's binary bytes survive and its header and text can be searched.
        String pdf = new String(inBackground(() -> {
            try (InputStream in = new URL(viewer.getData().toString()).openStream()) {
                return in.readAllBytes();
            }
        }), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("(Cell organelles)"));
        // After the download, the label shows the same text with the number raised by one; for a
        // count of 3, "3" becomes "4".
        assertEquals(shown.replace(String.valueOf(count), String.valueOf(count + 1)), text(article, R.id.txtLikeCount));

        // The server counts the download; back on the list, the article opened again shows the new count.
        waitFor(() -> likeCountOnServer(2) == count + 1);
        // Going back finishes the article and starts the list anew, which is why the list is taken
        // from the next started activity.
        article.onBackPressed();
        assertTrue(article.isFinishing());
        Activity list = open(shadowOf(article).getNextStartedActivity());
        waitFor(() -> ((ListView) list.findViewById(R.id.content_ListView)).getAdapter() != null);
        Activity again = openItem(list, R.id.articleBtn, "Cell organelles");
        // The reopened article reads the raised count, matching what the server now reports.
        assertEquals(count + 1, Integer.parseInt(text(again, R.id.txtLikeCount).replaceAll("\\D", "")));
    }

    @Test
    public void audioAndVideoPlayTheirStreamInThePlayerWhichReportsProgress() throws Exception {
        String contentUrl = System.getProperty("aiims.contentUrl");
        // Each entry holds the tab's view id as a string, the title, and the stream address the
        // player is expected to load.
        String[][] items = {
                {String.valueOf(R.id.audioBtn), "Heart sounds", contentUrl + "24/1/1/audio/heart_sounds.mp3"},
                {String.valueOf(R.id.videoBtn), "Cell division", contentUrl + "24/1/1/video/cell_division.mp4"}};
        Activity list = studyGuide();
        for (String[] item : items) {
            // Robolectric's media player shadow needs info registered for a data source before the
            // player uses it. Here the duration is 60000 ms and the preparation delay is 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item[2]), new ShadowMediaPlayer.MediaInfo(60000, 0));
            Activity details = openItem(list, Integer.parseInt(item[0]), item[1]);
            // An audio item shows its title in audioName, and a video item shows it in txtName.
            assertEquals(item[1], text(details, item[1].equals("Heart sounds") ? R.id.audioName : R.id.txtName));

            click(details, R.id.btnPlay);
            Activity player = open(shadowOf(details).getNextStartedActivity());
            EasyVideoPlayer easyVideoPlayer = player.findViewById(R.id.player);
            // Both slots start at -1, so an assertion fails if the progress callback never fires.
            final int[] progress = {-1, -1};
            easyVideoPlayer.setProgressCallback((position, duration) -> {
                progress[0] = position;
                progress[1] = duration;
            });
            // Advancing two seconds of time lets playback move and report a position above 0 with
            // the registered duration.
            Screens.pass(Duration.ofSeconds(2));
            assertTrue("playing " + item[2], progress[0] > 0);
            assertEquals(60000, progress[1]);

            // Back from the player leads to the list of its kind.
            player.onBackPressed();
            assertTrue(player.isFinishing());
            // list is replaced by the newly started list, so the next item's tab is clicked on a
            // live screen.
            list = open(shadowOf(player).getNextStartedActivity());
            ListView listView = list.findViewById(R.id.content_ListView);
            waitFor(() -> listView.getAdapter() != null);
            // Back from the player lands on the list of that item's kind, which holds only that
            // item.
            assertEquals(List.of(item[1]), titles(list));
        }
    }
}
