package com.google.firebase.useragent;

import com.google.firebase.components.n;
import com.google.firebase.components.u;

import java.util.Iterator;
import java.util.Set;

public class d_2 implements i {

	private final String a;
	private final e_2 b;

	d_2(Set<g> libraryVersions, e_2 heartBeatInfo) {
		// Built once here; only the heartbeat part is recomputed on each call to a().
		this.a = d(libraryVersions);
		this.b = heartBeatInfo;
	}

	public static n<i> b() {
		return n.a(i.class).b(u.l(g.class)).f(
				c -> new d_2(c.b(g.class), e_2.a())).d();
	}

	// Joins the entries as "name/version", separated by spaces
	private static String d(Set<g> versions) {
		StringBuilder sb = new StringBuilder();
		for (Iterator<g> it = versions.iterator(); it.hasNext(); ) {
			g version = it.next();
			sb.append(version.b());
			sb.append('/');
			sb.append(version.c());
			if (it.hasNext()) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}

	@Override
	public String a() {
		if (b.b().isEmpty()) {
			return a;
		}
		// Any heartbeat entries follow the library list after a single space, in the same
		// name/version form.
		return a + ' ' + d(b.b());
	}
}
