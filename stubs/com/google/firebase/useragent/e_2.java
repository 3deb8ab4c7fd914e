// Stand-in for Firebase's GlobalLibraryVersionRegistrar: the versions registered at run time.
package com.google.firebase.useragent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private final Set<g> versions = new CopyOnWriteArraySet<>();

    public static e_2 a() {
        return INSTANCE;
    }

    /** The registered versions; add to this set to register one. */
    public Set<g> b() {
        return versions;
    }
}
