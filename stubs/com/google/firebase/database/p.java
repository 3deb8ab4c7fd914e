// Stand-in for Firebase's ValueEventListener.
package com.google.firebase.database;

public interface p {
    void a(c_2 error);

    void b(b_2 snapshot);
}
