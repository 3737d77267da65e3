// Stand-in for Firebase's Query: the children at a path, all of them or those whose child key
// holds one value; see FirebaseDatabase.java.
package com.google.firebase.database;

import java.util.Iterator;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderKey;
    private final String equalValue;

    Query(FirebaseDatabase database, String path, String orderKey, String equalValue) {
        this.database = database;
        this.path = path;
        this.orderKey = orderKey;
        this.equalValue = equalValue;
    }

    /**
     * Children stay in key order here; Firebase sorts them by this child.
     */
    public Query orderByChild(String key) {
        return new Query(database, path, key, null);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderKey, value);
    }

    /** Answers now and again after every change at, above or below this path, each time later on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.watch(this, listener);
        return listener;
    }

    /** Stops the answers to a listener that addValueEventListener took. */
    public void removeEventListener(ValueEventListener listener) {
        database.unwatch(listener);
    }

    /** Answers once, later on the main thread, with the data as stored now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.answer(this, listener);
    }

    DataSnapshot snapshot() {
        Object value = database.read(path);
        if (equalValue != null && value instanceof Map) {
            for (Iterator<?> it = ((Map<?, ?>) value).values().iterator(); it.hasNext(); ) {
                Object child = it.next();
                if (!(child instanceof Map) || !equalValue.equals(((Map<?, ?>) child).get(orderKey))) it.remove();
            }
            if (((Map<?, ?>) value).isEmpty()) value = null;
        }
        return new DataSnapshot(new DatabaseReference(database, path), value);
    }
}
