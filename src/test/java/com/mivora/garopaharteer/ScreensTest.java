/*
 * Seeds the database with two results and two predictions, starts MainActivity and checks what
 * each screen shows. The home and gallery screens show the newest entry and follow new saves. The
 * two history screens list every result under a header row, Share newest first and Slideshow in
 * stored order. The pushes happen before the activity starts, so the first answers already hold
 * the seeded data.
 */
package com.mivora.garopaharteer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.mivora.garopaharteer.ui.gallery.GalleryFragment;
import com.mivora.garopaharteer.ui.share.ShareFragment;
import com.mivora.garopaharteer.ui.slideshow.SlideshowFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The list's first item is a record holding these column titles, so rows() formats it like any
     * data row.
     */
    private static final String HEADER = "Date|Day - FR|Day - SR|Night - FR|Night - SR";
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    private MainActivity activity;

    @Before
    public void setUp() {
        // Clears data left by other tests in the process-wide tree; the seeds are pushed in date
        // order, so key order matches date order.
        root.removeValue();
        saveResult("10122026", "1", "2", "3", "4");
        saveResult("11122026", "5", "6", "7", "8");
        root.child("predict").push().setValue(new Predictionhandler("10122026", "11", "12", "13"));
        root.child("predict").push().setValue(new Predictionhandler("11122026", "14", "15", "16"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Database answers wait on the main looper; until it runs, the screens hold no data.
        idle();
    }

    @Test
    public void homeShowsTheLatestResultLive() {
        // Dates stored as ddMMyyyy show with dashes, so "11122026" reads "11-12-2026"; the last
        // pushed result is the one expected.
        assertEquals(Arrays.asList("Latest Result", "11-12-2026", "5", "6", "7", "8"),
                texts(R.id.text_home, R.id.text_homedate, R.id.dayfrtxt, R.id.daysrtxt, R.id.nightfrtxt, R.id.nightsrtxt));

        saveResult("12122026", "21", "22", "23", "24");
        idle();
        assertEquals(Arrays.asList("12-12-2026", "21", "22", "23", "24"),
                texts(R.id.text_homedate, R.id.dayfrtxt, R.id.daysrtxt, R.id.nightfrtxt, R.id.nightsrtxt));
    }

    @Test
    public void galleryShowsTheLatestPredictionLive() {
        show(new GalleryFragment());
        assertEquals(Arrays.asList("Today Common No", "14", "15", "16"),
                texts(R.id.text_gallery, R.id.housetxt, R.id.directtxt, R.id.endingtxt));

        root.child("predict").push().setValue(new Predictionhandler("12122026", "31", "32", "33"));
        idle();
        // A prediction pushed after the screen opened replaces the shown one once the looper runs.
        assertEquals(Arrays.asList("31", "32", "33"), texts(R.id.housetxt, R.id.directtxt, R.id.endingtxt));
    }

    @Test
    public void shareListsTheHeaderThenResultsNewestFirst() {
        show(new ShareFragment());
        assertEquals("History", texts(R.id.text_slideshow).get(0));
        assertEquals(Arrays.asList(HEADER, "11-12-2026|5|6|7|8", "10-12-2026|1|2|3|4"), rows());
    }

    @Test
    public void slideshowListsTheHeaderThenResultsInStoredOrder() {
        show(new SlideshowFragment());
        assertEquals("History", texts(R.id.text_slideshow).get(0));
        assertEquals(Arrays.asList(HEADER, "10-12-2026|1|2|3|4", "11-12-2026|5|6|7|8"), rows());
    }

    @Test
    public void aSaveWhileAHistoryScreenIsShownRepeatsNoRow() {
        show(new ShareFragment());
        saveResult("12122026", "21", "22", "23", "24");
        idle();
        // On Share the new result goes first and no earlier row repeats, though each database
        // answer carries every stored result.
        assertEquals(Arrays.asList(HEADER, "12-12-2026|21|22|23|24", "11-12-2026|5|6|7|8", "10-12-2026|1|2|3|4"), rows());

        show(new SlideshowFragment());
        saveResult("13122026", "41", "42", "43", "44");
        idle();
        // On Slideshow the next result is appended at the end instead.
        assertEquals(Arrays.asList(HEADER, "10-12-2026|1|2|3|4", "11-12-2026|5|6|7|8",
                "12-12-2026|21|22|23|24", "13-12-2026|41|42|43|44"), rows());
    }

    private void saveResult(String date, String dayfr, String daysr, String nightfr, String nightsr) {
        // Pushed keys sort after earlier ones, so each new result is the latest in key order.
        root.child("results").push().setValue(new Resultteerhandler(date, dayfr, daysr, nightfr, nightsr));
    }

    private void show(Fragment fragment) {
        // commitNow puts the fragment's views in place at once; the idle then delivers the
        // database answers its listeners asked for.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) activity.findViewById(id)).getText().toString());
        return texts;
    }

    /** The rows the list knows of (only a notified change reaches it), one row a string. */
    private List<String> rows() {
        ListView list = activity.findViewById(R.id.previousresultlist);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Resultteerhandler row = (Resultteerhandler) list.getItemAtPosition(i);
            rows.add(String.join("|", row.getTodaydate(), row.getDayfr(), row.getDaysr(), row.getNightfr(), row.getNightsr()));
        }
        return rows;
    }
}
