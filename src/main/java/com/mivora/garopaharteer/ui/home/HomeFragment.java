/*
 * Shows the day and night values and a formatted date from the "results" node of a Firebase
 * Realtime Database, under a heading from HomeViewModel. onCreateView inflates the layout, binds
 * the heading to the view model's LiveData, looks up five text views and registers a value
 * listener on "results", storing the reference and the listener in fields. Each delivery reads
 * "dayfr", "daysr", "nightfr", "nightsr" and "todaydate" from every child, reformats the date and
 * writes all five into the views. onDestroyView unregisters the listener through the stored
 * fields.
 */
package com.mivora.garopaharteer.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mivora.garopaharteer.R;

public class HomeFragment extends Fragment {
    TextView dayfrtxt,daysrtxt,nightfrtxt,nightsrtxt,text_homedate;
    DatabaseReference rootRef,todayDBRef,demoRef;
    ValueEventListener listener;

    private HomeViewModel homeViewModel;
    Button fetch ;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final TextView textView = root.findViewById(R.id.text_home);
        homeViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        dayfrtxt=root.findViewById(R.id.dayfrtxt);
        daysrtxt=root.findViewById(R.id.daysrtxt);
        nightfrtxt=root.findViewById(R.id.nightfrtxt);
        nightsrtxt=root.findViewById(R.id.nightsrtxt);
        text_homedate=root.findViewById(R.id.text_homedate);
        rootRef= FirebaseDatabase.getInstance().getReference().child("results");
        Log.d("asd","asdsad");
       // Removed in onDestroyView, so no later change writes into views that are gone.
       listener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("asd","asdsad1"+dataSnapshot);
                // The loop writes each child into the same five views, so the last child in
                // snapshot order is the one left on screen; an empty node leaves the views
                // unchanged.
                for(DataSnapshot ds:dataSnapshot.getChildren()) {
                      String dayfr=ds.child("dayfr").getValue().toString();
                      String daysr=ds.child("daysr").getValue().toString();
                      String nightfr=ds.child("nightfr").getValue().toString();
                      String nightsr=ds.child("nightsr").getValue().toString();
                      // todaydate must hold at least four characters for the substrings below: a
                      // stored 123456 becomes 12-34-56, and a four-character 1234 becomes 12-34-
                      // with an empty tail.
                      String todaydate=ds.child("todaydate").getValue().toString();
                      // insert dashes after the second and fourth characters of the stored date
                      String modified_todaydate=todaydate.substring(0,2)+"-"+todaydate.substring(2,4)+"-"+todaydate.substring(4);
                       dayfrtxt.setText(dayfr);
                      daysrtxt.setText(daysr);
                    nightfrtxt.setText(nightfr);
                    nightsrtxt.setText(nightsr);
                    text_homedate.setText(modified_todaydate);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("asd","asdsaderr");
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs the rootRef and listener set in onCreateView; both refer to the "results"
        // registration made there.
        rootRef.removeEventListener(listener);
    }

}
