// Stand-in for Firebase's DatabaseError, the reason a read was cancelled; the in-memory
// FirebaseDatabase.java never cancels one.
package com.google.firebase.database;

public class DatabaseError {

    /**
     * Fixed message here; Firebase returns a DatabaseException.
     */
    public Exception toException() {
        return new Exception("The read was cancelled");
    }
}
