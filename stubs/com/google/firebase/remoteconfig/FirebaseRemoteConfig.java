// Stand-in for Firebase Remote Config: a key's value is the system property "remoteconfig.<key>".
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Unset keys read false. */
    public boolean getBoolean(String key) {
        return Boolean.getBoolean("remoteconfig." + key);
    }
}
