/*
 * Lists the entries of the "results" node of a Firebase Realtime Database in a ListView, last
 * database entry first, below a fixed header row and a heading from ShareViewModel. onCreateView
 * creates resultList, wraps it in a listviewAdapter set on the list, then calls populateList,
 * which adds the header and registers a value listener on "results". On each delivery the listener
 * rebuilds every row after the header from the snapshot and notifies the shared adapter.
 * onDestroyView unregisters the listener through rootRef and listener, which populateList sets.
 */
package com.mivora.garopaharteer.ui.share;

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

public class ShareFragment extends Fragment {

    private ShareViewModel shareViewModel;
    /**
     * Shared with the adapter, so rows added or cleared here show in the ListView after
     * notifyDataSetChanged; index 0 always holds the header row.
     */
    private ArrayList<Resultteerhandler> resultList;
    public listviewAdapter adapter;
    DatabaseReference rootRef;
    ValueEventListener listener;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        shareViewModel =
                ViewModelProviders.of(this).get(ShareViewModel.class);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        shareViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        resultList = new ArrayList<Resultteerhandler>();
        ListView lv = root.findViewById(R.id.previousresultlist);

        adapter = new listviewAdapter(getActivity(), resultList);
        lv.setAdapter(adapter);
        populateList();
        // Shows the header row right away; the snapshot rows are shown by the listener's own
        // notifyDataSetChanged.
        adapter.notifyDataSetChanged();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootRef.removeEventListener(listener);
    }
    private void populateList() {

        Resultteerhandler firstrow=new Resultteerhandler("Date","Day - FR","Day - SR","Night - FR","Night - SR");
        resultList.add(firstrow);
        rootRef= FirebaseDatabase.getInstance().getReference().child("results");
        Log.d("asd","asdsad");
        // Runs again on every change to "results"; the rows below the header are built anew
        // each time, so none repeats after an update.
        listener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("asd","asdsad1"+dataSnapshot);
                // The header was added before the listener, so size is at least 1 here; this drops
                // the previous delivery's rows and keeps the header.
                resultList.subList(1, resultList.size()).clear();
                for(DataSnapshot ds:dataSnapshot.getChildren()) {
                    String tempdate=ds.child("todaydate").getValue().toString();
                    // Needs at least four characters: a stored 123456 becomes 12-34-56.
                    String todaydate=tempdate.substring(0,2)+"-"+tempdate.substring(2,4)+"-"+tempdate.substring(4);
                    String dayfr=ds.child("dayfr").getValue().toString();
                    String daysr=ds.child("daysr").getValue().toString();
                    String nightfr=ds.child("nightfr").getValue().toString();
                    String nightsr=ds.child("nightsr").getValue().toString();

                    // With children A, B, C in snapshot order, the list ends as header, C, B, A.
                    Resultteerhandler result = new Resultteerhandler(todaydate,dayfr,daysr,nightfr,nightsr);
                    // Inserting at index 1 reverses database order and keeps the header row on
                    // top.
                    resultList.add(1,result);

                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("asd","asdsaderr");
            }
        });
    }
}
