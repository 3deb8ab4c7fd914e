// Stand-in for Firebase's Component: an interface type, its dependencies and the factory that builds it.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class n<T> {
    private final Class<T> type;
    private final List<u> dependencies;
    private final Factory<T> factory;

    private n(Class<T> type, List<u> dependencies, Factory<T> factory) {
        this.type = type;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
    }

    public static <T> Builder<T> a(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final List<u> dependencies = new ArrayList<>();
        private Factory<T> factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> b(u dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> f(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public n<T> d() {
            return new n<>(type, dependencies, factory);
        }
    }
}
