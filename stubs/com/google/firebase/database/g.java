// Stand-in for the Firebase Realtime Database (FirebaseDatabase): reads a JSON tree from the file
// named by the system property "firebase.database.file".
package com.google.firebase.database;

public class g {
    private static final g INSTANCE = new g();

    public static g b() {
        return INSTANCE;
    }

    /** A reference to the node at the given slash-separated path. */
    public Ref e(String path) {
        return new Ref(path);
    }
}
