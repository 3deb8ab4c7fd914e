// Stand-in for Firebase's ComponentContainer: hands a factory what it depends on.
package com.google.firebase.components;

import java.util.Set;

public interface Container {
    <T> Set<T> b(Class<T> type);
}
