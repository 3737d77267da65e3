/*
 * Lets an admin save the day's result and prediction entries to the Firebase Realtime Database.
 * onCreate binds seven input fields and two buttons, then keeps references to the "results" and
 * "predict" children of the database root. The result button writes one Resultteerhandler under a
 * fresh push key in "results". In a single-value query callback it also removes every other
 * "results" entry whose todaydate equals today's string. The prediction button only appends a
 * Predictionhandler under "predict" and removes nothing, so several predictions for one day can
 * build up.
 */
package com.mivora.garopaharteer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdminActivity extends AppCompatActivity {

    /**
     * Four result inputs, for day and night with an fr and an sr value each, and three prediction
     * inputs. Their text is read as entered and stored as strings, with no checks.
     */
    EditText daysredit,dayfredit,nightsredit,nightfredit,house,direct,ending;
    Button submit,submitpre;
    /**
     * These are set once in onCreate, before any button can be clicked, and both click listeners
     * depend on them.
     */
    DatabaseReference rootRef,todayDBRef,predictRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        daysredit = findViewById(R.id.daysr);
        dayfredit = findViewById(R.id.dayfr);
        nightfredit = findViewById(R.id.nightfr);
        nightsredit = findViewById(R.id.nightsr);

        house = findViewById(R.id.house);
        direct = findViewById(R.id.direct);
        ending = findViewById(R.id.ending);

        submit = findViewById(R.id.btnSubmit);
        submitpre = findViewById(R.id.btnSubmitPredic);

        rootRef = FirebaseDatabase.getInstance().getReference();

        todayDBRef = rootRef.child("results");
        predictRef = rootRef.child("predict");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives today's date as day, month and four-digit year with no separators. The
                // string is stored on the entry and is also the key for finding same-day results
                // to replace, so every write on one day shares it.
                String todaydate = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date());
                String daysr = daysredit.getText().toString();
                String dayfr = dayfredit.getText().toString();
                String nightsr = nightsredit.getText().toString();
                String nightfr = nightfredit.getText().toString();

                // Matches children whose todaydate property equals today's string. Firebase maps
                // the getTodaydate getter of Resultteerhandler to that child name.
                Query todayQuery = todayDBRef.orderByChild("todaydate").equalTo(todaydate);
                Log.d("Sampledevtez",todayQuery.toString());
                // The new entry's key is made now, so that the callback below, which may already
                // see the new entry, leaves it in place.
                final DatabaseReference newResultRef = todayDBRef.push();
                todayQuery.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each same-day match other than the new entry is deleted, which leaves
                        // the just-pushed entry as the only result for that date.
                        for (DataSnapshot resultSnapshot: dataSnapshot.getChildren()) {
                            if (resultSnapshot.getRef().getKey().equals(newResultRef.getKey())) continue;
                            Log.d("sampledevTez", resultSnapshot.getChildren().toString());
                            resultSnapshot.getRef().removeValue();
                        }



                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // If the query is cancelled, nothing is removed, but the new entry is
                        // still written below, so older same-day results stay beside it.
                        Log.e("samp", "onCancelled", databaseError.toException());
                    }
                });

                Resultteerhandler teerhandler = new Resultteerhandler(todaydate, dayfr, daysr, nightfr, nightsr);
                // push() above made a new unique child key, so nothing here overwrites an
                // entry. Only the query callback above removes older ones.
                newResultRef.setValue(teerhandler);

                Toast.makeText(AdminActivity.this, "Result Successfully Saved", Toast.LENGTH_SHORT).show();

            }
        });

        submitpre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String todaydate = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date());
                String house_n = house.getText().toString();
                String direct_n = direct.getText().toString();
                String ending_n = ending.getText().toString();
                Predictionhandler predictionhandler = new Predictionhandler(todaydate, house_n, direct_n, ending_n);
                // Unlike results, each prediction is appended under a new push key, and no earlier
                // entry for the date is removed.
                predictRef.push().setValue(predictionhandler);

                Toast.makeText(AdminActivity.this, "Successfully Saved", Toast.LENGTH_SHORT).show();


            }
        });
    }
}
