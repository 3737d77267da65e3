// Stand-in for Firebase's DatabaseError, the reason a read was cancelled; the in-memory
// FirebaseDatabase.java never cancels one.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        return new Exception(message);
    }
}
