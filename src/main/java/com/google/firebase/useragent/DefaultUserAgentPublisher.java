package com.google.firebase.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {

	private final String libraryUserAgent;
	private final GlobalLibraryVersionRegistrar registrar;

	DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar registrar) {
		// Built once here; only the part registered at run time is recomputed on each call.
		this.libraryUserAgent = toUserAgent(libraryVersions);
		this.registrar = registrar;
	}

	public static Component<UserAgentPublisher> component() {
		return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class)).factory(
				c -> new DefaultUserAgentPublisher(c.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance())).build();
	}

	// Joins the entries as "name/version", separated by spaces
	private static String toUserAgent(Set<LibraryVersion> versions) {
		StringBuilder sb = new StringBuilder();
		for (Iterator<LibraryVersion> it = versions.iterator(); it.hasNext(); ) {
			LibraryVersion version = it.next();
			sb.append(version.getLibraryName());
			sb.append('/');
			sb.append(version.getVersion());
			if (it.hasNext()) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}

	@Override
	public String getUserAgent() {
		if (registrar.getRegisteredVersions().isEmpty()) {
			return libraryUserAgent;
		}
		// Versions registered at run time follow the library list after a single space, in the
		// same name/version form.
		return libraryUserAgent + ' ' + toUserAgent(registrar.getRegisteredVersions());
	}
}
