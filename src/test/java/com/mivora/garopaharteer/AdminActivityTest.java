/*
 * Drives the admin screen's two forms by typing into fields and clicking each submit button. It
 * then reads the database back under "results" or "predict" to check what was stored and which
 * toast appeared. Each helper runs the main looper after clicking or reading, because database
 * answers are posted there rather than given at once.
 */
package com.mivora.garopaharteer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdminActivityTest {

    /**
     * The date in ddMMyyyy form that each stored record is expected to carry under todaydate.
     */
    private final String today = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date());
    private AdminActivity activity;

    @Before
    public void setUp() {
        // The database is one tree per process, so without this, children saved by an earlier test
        // would be counted here.
        FirebaseDatabase.getInstance().getReference().removeValue();
        activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
    }

    @Test
    public void saveResultStoresOneResultForToday() {
        saveResult("11", "22", "33", "44");

        List<Map<?, ?>> results = read("results");
        assertEquals(1, results.size());
        // A stored child is a Map from lower-cased getter name to String, so one Map.of holds
        // every field.
        assertEquals(Map.of("todaydate", today, "daysr", "11", "dayfr", "22", "nightsr", "33", "nightfr", "44"),
                results.get(0));
        assertEquals("Result Successfully Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savePredictionAddsOneAndKeepsEarlierOnes() {
        savePrediction("5", "6", "7");
        // An empty ending is still stored, as the empty String, which the second expected Map
        // checks.
        savePrediction("8", "9", "");

        List<Map<?, ?>> predictions = read("predict");
        assertEquals(2, predictions.size());
        assertEquals(Map.of("todaydate", today, "house", "5", "direct", "6", "ending", "7"), predictions.get(0));
        assertEquals(Map.of("todaydate", today, "house", "8", "direct", "9", "ending", ""), predictions.get(1));
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondSaveOnOneDayReplacesTheFirstAndKeepsOtherDates() {
        DatabaseReference results = FirebaseDatabase.getInstance().getReference().child("results");
        // Pushed first, so its key sorts before both saves and it reads back at index 0.
        results.push().setValue(new Resultteerhandler("01012020", "1", "2", "3", "4"));
        saveResult("11", "22", "33", "44");
        // Same day again: the expected count stays 2, with today's entry carrying these later
        // values.
        saveResult("55", "66", "77", "88");

        List<Map<?, ?>> stored = read("results");
        assertEquals(2, stored.size());
        assertEquals("01012020", stored.get(0).get("todaydate"));
        assertEquals(Map.of("todaydate", today, "daysr", "55", "dayfr", "66", "nightsr", "77", "nightfr", "88"),
                stored.get(1));
    }

    private void saveResult(String daysr, String dayfr, String nightsr, String nightfr) {
        type(R.id.daysr, daysr);
        type(R.id.dayfr, dayfr);
        type(R.id.nightsr, nightsr);
        type(R.id.nightfr, nightfr);
        activity.findViewById(R.id.btnSubmit).performClick();
        // Runs posted work, including database answers, so the save is done before the test reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void savePrediction(String house, String direct, String ending) {
        type(R.id.house, house);
        type(R.id.direct, direct);
        type(R.id.ending, ending);
        activity.findViewById(R.id.btnSubmitPredic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The children stored under key, in key order. */
    private static List<Map<?, ?>> read(String key) {
        final List<Map<?, ?>> children = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child(key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child comes back as a Map of its fields, in key order, which is push order.
                for (DataSnapshot child : dataSnapshot.getChildren()) children.add((Map<?, ?>) child.getValue());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The single read is answered by a post to the main looper; without running it, the list
        // would return empty.
        shadowOf(Looper.getMainLooper()).idle();
        return children;
    }
}
