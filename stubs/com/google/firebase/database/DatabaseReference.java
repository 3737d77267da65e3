// Stand-in for Firebase's DatabaseReference: a path in the in-memory tree of FirebaseDatabase.java.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    private static long pushes;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    /** The last key of this path. */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A child with a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        // Counted keys, unlike Firebase's time-based random push IDs.
        synchronized (DatabaseReference.class) {
            return child(String.format("-%019d", ++pushes));
        }
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }
}
