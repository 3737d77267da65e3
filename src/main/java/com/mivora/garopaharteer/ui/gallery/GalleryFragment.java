/*
 * Shows the latest values under the "predict" node of a Firebase Realtime Database in three text
 * views, beneath a heading taken from GalleryViewModel. onCreateView inflates the layout, binds
 * the heading view to the view model's LiveData, looks up the three views, then registers a value
 * listener on "predict" and keeps both the reference and the listener in fields. Each delivery
 * walks the node's children and writes their "direct", "house" and "ending" values into the views.
 * onDestroyView uses those two fields to unregister the listener, so it relies on onCreateView
 * having run first.
 */
package com.mivora.garopaharteer.ui.gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class GalleryFragment extends Fragment {
    TextView directtxt,housetxt,endingtxt;
    DatabaseReference rootRef;
    ValueEventListener listener;
    private GalleryViewModel galleryViewModel;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                ViewModelProviders.of(this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        final TextView textView = root.findViewById(R.id.text_gallery);
        galleryViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
       directtxt=root.findViewById(R.id.directtxt);
        housetxt=root.findViewById(R.id.housetxt);
        endingtxt=root.findViewById(R.id.endingtxt);
        rootRef= FirebaseDatabase.getInstance().getReference().child("predict");
        Log.d("asd","asdsad");
        // A value listener fires once with the current data and again on every later change, so
        // the views track the database live, until onDestroyView removes it.
        listener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.d("asd","asdsad1"+dataSnapshot);

                // Every child overwrites the same three views, so after the loop they show the
                // last child in snapshot order; with no children nothing is written and the views
                // keep their earlier text.
                for(DataSnapshot ds:dataSnapshot.getChildren()) {
                    String direct=ds.child("direct").getValue().toString();
                    String house=ds.child("house").getValue().toString();
                    String ending=ds.child("ending").getValue().toString();
                    directtxt.setText(direct);
                    housetxt.setText(house);
                    endingtxt.setText(ending);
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
        // Passes the exact listener object that addValueEventListener returned, which is the
        // instance removeEventListener matches on.
        rootRef.removeEventListener(listener);
    }
}
