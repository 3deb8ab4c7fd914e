// Stand-in for the Firebase Realtime Database (FirebaseDatabase): reads a JSON tree from the file
// named by the system property "firebase.database.file".
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A reference to the node at the given slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
