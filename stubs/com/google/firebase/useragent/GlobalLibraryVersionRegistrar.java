// Stand-in for Firebase's GlobalLibraryVersionRegistrar: the versions registered at run time.
package com.google.firebase.useragent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    private final Set<LibraryVersion> versions = new CopyOnWriteArraySet<>();

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    /** The registered versions; add to this set to register one. */
    public Set<LibraryVersion> getRegisteredVersions() {
        return versions;
    }
}
