// Stand-in for Firebase's DataSnapshot: a copy of the data at one path, as it was when read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) children.add(child((String) key));
        }
        return children;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(ref.child(key), value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /** The leaf's String, a Map of the children, or null where nothing is stored. */
    public Object getValue() {
        // Only String or Map here; Firebase also returns numbers and booleans.
        return value;
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
