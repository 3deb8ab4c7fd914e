// Stand-in for a Firebase Realtime Database reference: one read of the node at a path, delivered
// on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class Ref {
    private final String path;

    Ref(String path) {
        this.path = path;
    }

    /** Reads the node once and hands it (or the error) to the listener. */
    public void b(p listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String file = System.getProperty("firebase.database.file");
            if (file == null) {
                listener.a(new c_2("No database file set (firebase.database.file)"));
                return;
            }
            JsonElement node;
            try (Reader r = new FileReader(file)) {
                node = JsonParser.parseReader(r);
            } catch (Exception e) {
                listener.a(new c_2("Cannot read " + file + ": " + e.getMessage()));
                return;
            }
            for (String seg : path.split("/")) {
                if (seg.isEmpty()) continue;
                if (!node.isJsonObject() || !node.getAsJsonObject().has(seg)) {
                    listener.a(new c_2("No data at " + path));
                    return;
                }
                node = node.getAsJsonObject().get(seg);
            }
            listener.b(new b_2(node));
        });
    }
}
