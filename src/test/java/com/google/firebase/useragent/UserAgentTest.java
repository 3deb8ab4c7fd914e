/*
 * Builds DefaultUserAgentPublisher through a ComponentRuntime, with the library versions supplied
 * as set components. It then checks the joined string, including versions added to the global
 * registrar after construction. The registrar is a shared singleton, so clearRegistry empties it
 * after each test and a version added in one test cannot leak into the next.
 */
package com.google.firebase.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** The user-agent component joins the library versions as name/version. */
public class UserAgentTest {
    @After
    public void clearRegistry() {
        GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions().clear();
    }

    /** Builds the publisher through the component runtime, with the versions as set members. */
    private static UserAgentPublisher publisher(LibraryVersion... versions) {
        List<Component<?>> components = new ArrayList<>();
        for (LibraryVersion version : versions)
            components.add(Component.intoSet(version, LibraryVersion.class));
        components.add(DefaultUserAgentPublisher.component());
        // Runnable::run runs runtime callbacks inline and List.of() adds no registrars, so only
        // the components built here exist.
        return new ComponentRuntime(Runnable::run, List.of(), components.toArray(new Component<?>[0]))
                .get(UserAgentPublisher.class);
    }

    @Test
    public void publisherJoinsLibraryVersions() {
        String userAgent = publisher(new LibraryVersion("fire-core", "20.1.0"), new LibraryVersion("kotlin", "1.7.10")).getUserAgent();
        // Compared as sets, because the iteration order of the injected set is not fixed.
        assertEquals(Set.of("fire-core/20.1.0", "kotlin/1.7.10"), Set.of(userAgent.split(" ")));
    }

    @Test
    public void versionsRegisteredAtRunTimeFollowAfterOneSpaceOnEachCall() {
        UserAgentPublisher ua = publisher(new LibraryVersion("fire-core", "20.1.0"));
        assertEquals("fire-core/20.1.0", ua.getUserAgent());
        GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions().add(new LibraryVersion("fire-db", "20.0.5"));
        GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions().add(new LibraryVersion("android-sdk", "35"));
        // Both versions were registered after the publisher was built, yet they appear, so the
        // registry is read on every call rather than captured once.
        assertEquals("fire-core/20.1.0 fire-db/20.0.5 android-sdk/35", ua.getUserAgent());
    }
}
