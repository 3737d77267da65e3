/*
 * Lists the entries of the "results" node of a Firebase Realtime Database in a ListView in
 * snapshot order, below a fixed header row and a heading from SlideshowViewModel. onCreateView
 * builds resultList and a listviewAdapter over it, attaches the adapter, then calls populateList,
 * which adds the header and registers a value listener on "results". Each delivery replaces every
 * row after the header with one row per child and notifies the adapter. onDestroyView unregisters
 * the listener through the rootRef and listener fields that populateList sets.
 */
package com.mivora.garopaharteer.ui.slideshow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.mivora.garopaharteer.Resultteerhandler;
import com.mivora.garopaharteer.listviewAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class SlideshowFragment extends Fragment {
    private SlideshowViewModel slideshowViewModel;
    private ArrayList<Resultteerhandler> resultList;
    private listviewAdapter adapter;
    DatabaseReference rootRef;
    ValueEventListener listener;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel =
                ViewModelProviders.of(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        slideshowViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        resultList = new ArrayList<Resultteerhandler>();
        ListView lv = root.findViewById(R.id.previousresultlist);

        // resultList is still empty here, so this sort changes nothing; rows added later by the
        // listener are not passed through it.
        Collections.sort(resultList,Collections.reverseOrder());

        // The adapter shares resultList, so rows added in populateList appear once the adapter is
        // notified.
        adapter = new listviewAdapter(getActivity(), resultList);

        lv.setAdapter(adapter);
        populateList();
        // Displays the header row added by populateList; later rows are shown by the listener's
        // own notifyDataSetChanged.
        adapter.notifyDataSetChanged();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on populateList having stored rootRef and listener during onCreateView.
        rootRef.removeEventListener(listener);
    }

    private void populateList() {

        Resultteerhandler firstrow = new Resultteerhandler("Date", "Day - FR", "Day - SR", "Night - FR", "Night - SR");
        resultList.add(firstrow);
        rootRef = FirebaseDatabase.getInstance().getReference().child("results");
        Log.d("asd", "asdsad");
        // Fires on start and on each change; the rows below the header are built anew each time.
        listener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("asd", "asdsad1" + dataSnapshot);
                // Index 0 holds the header added just before the listener was registered, so
                // clearing from index 1 drops only the previous delivery's rows.
                resultList.subList(1, resultList.size()).clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String tempdate = ds.child("todaydate").getValue().toString();
                    // Expects at least four characters: a stored 123456 becomes 12-34-56.
                    String todaydate = tempdate.substring(0, 2) + "-" + tempdate.substring(2, 4) + "-" + tempdate.substring(4);
                    String dayfr = ds.child("dayfr").getValue().toString();
                    String daysr = ds.child("daysr").getValue().toString();
                    String nightfr = ds.child("nightfr").getValue().toString();
                    String nightsr = ds.child("nightsr").getValue().toString();

                    Resultteerhandler result = new Resultteerhandler(todaydate, dayfr, daysr, nightfr, nightsr);
                    // Appending keeps snapshot order: children A, B, C give header, A, B, C, the
                    // reverse of the ShareFragment list.
                    resultList.add(result);

                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("asd", "asdsaderr");
            }
        });
    }
}
