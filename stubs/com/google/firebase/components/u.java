// Stand-in for Firebase's Dependency: a component's need for another type.
package com.google.firebase.components;

public final class u {
    private final Class<?> type;
    private final boolean set;

    private u(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    /** A dependency on the set of all instances of the type. */
    public static u l(Class<?> type) {
        return new u(type, true);
    }
}
