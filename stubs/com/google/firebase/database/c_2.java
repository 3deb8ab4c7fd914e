// Stand-in for Firebase's DatabaseError.
package com.google.firebase.database;

public class c_2 {
    private final String message;

    c_2(String message) {
        this.message = message;
    }

    public String g() {
        return message;
    }
}
