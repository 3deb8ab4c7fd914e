package com.google.firebase.useragent;

import com.google.firebase.components.Container;
import com.google.firebase.components.Factory;
import com.google.firebase.components.n;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** Job 30: the user-agent component joins the library versions as name/version. */
public class UserAgentTest {
    @After
    public void clearRegistry() {
        e_2.a().b().clear();
    }

    /** Builds the publisher as the component runtime would: the factory given the registered versions. */
    @SuppressWarnings("unchecked")
    private static i publisher(g... versions) throws Exception {
        n<i> component = d_2.b();
        Field factory = n.class.getDeclaredField("factory");
        factory.setAccessible(true);
        Set<g> set = new LinkedHashSet<>(List.of(versions));
        Container container = new Container() {
            @Override
            public <T> Set<T> b(Class<T> type) {
                assertEquals(g.class, type);
                return (Set<T>) set;
            }
        };
        return ((Factory<i>) factory.get(component)).a(container);
    }

    @Test
    public void job30_publisherJoinsLibraryVersions() throws Exception {
        assertEquals("fire-core/20.1.0 kotlin/1.7.10", publisher(new g("fire-core", "20.1.0"), new g("kotlin", "1.7.10")).a());
    }

    @Test
    public void versionsRegisteredAtRunTimeFollowAfterOneSpaceOnEachCall() throws Exception {
        i ua = publisher(new g("fire-core", "20.1.0"));
        assertEquals("fire-core/20.1.0", ua.a());
        e_2.a().b().add(new g("fire-db", "20.0.5"));
        e_2.a().b().add(new g("android-sdk", "35"));
        assertEquals("fire-core/20.1.0 fire-db/20.0.5 android-sdk/35", ua.a());
    }
}
