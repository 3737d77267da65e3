// Stand-in for the Firebase Realtime Database client (com.google.firebase.database), which no
// registry here serves: one in-memory tree per process, with only the members this app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /** null, or a Map of children by key; each child is a String or such a Map. */
    private Object root;
    private final List<SimpleEntry<Query, ValueEventListener>> watchers = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** A copy of what is stored at path, or null. */
    synchronized Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    /** Stores value at path (null removes it), then answers each listener on, above or below it. */
    synchronized void write(String path, Object value) {
        root = put(root, path.split("/"), 1, toData(value));
        for (SimpleEntry<Query, ValueEventListener> w : watchers) {
            String watched = w.getKey().path + "/";
            if ((path + "/").startsWith(watched) || watched.startsWith(path + "/")) {
                answer(w.getKey(), w.getValue());
            }
        }
    }

    synchronized void watch(Query query, ValueEventListener listener) {
        watchers.add(new SimpleEntry<>(query, listener));
        answer(query, listener);
    }

    /**
     * Removes the listener from every query, unlike Firebase, which removes it only where called.
     */
    synchronized void unwatch(ValueEventListener listener) {
        watchers.removeIf(w -> w.getValue() == listener);
    }

    /** Posts the data as stored now to the main thread: the service answers later, never at once. */
    synchronized void answer(Query query, final ValueEventListener listener) {
        final DataSnapshot snapshot = query.snapshot();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** node with data put at keys[i...]; like the service, it keeps no empty node. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object data) {
        if (i == keys.length) return data;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(keys[i]), keys, i + 1, data);
        if (child == null) map.remove(keys[i]); else map.put(keys[i], child);
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /** A String as it is; any other object as a Map of what its public getters give. */
    private static Object toData(Object value) {
        // Unlike Firebase, public fields are skipped, and a number or boolean has no getters, so
        // it stores nothing.
        if (value == null || value instanceof String) return value;
        Map<String, Object> data = new TreeMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            if (name.startsWith("get") && name.length() > 3 && m.getParameterCount() == 0
                    && m.getDeclaringClass() != Object.class) {
                try {
                    Object child = toData(m.invoke(value));
                    if (child != null) data.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), child);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + name + " of " + value, e);
                }
            }
        }
        return data.isEmpty() ? null : data;
    }
}
