// Stand-in for a Firebase Realtime Database reference: one read of the node at a path, delivered
// on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the node once and hands it (or the error) to the listener. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String file = System.getProperty("firebase.database.file");
            if (file == null) {
                listener.onCancelled(new DatabaseError("No database file set (firebase.database.file)"));
                return;
            }
            JsonElement node;
            try (Reader r = new FileReader(file)) {
                node = JsonParser.parseReader(r);
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e.getMessage()));
                return;
            }
            for (String seg : path.split("/")) {
                if (seg.isEmpty()) continue;
                if (!node.isJsonObject() || !node.getAsJsonObject().has(seg)) {
                    listener.onCancelled(new DatabaseError("No data at " + path));
                    return;
                }
                node = node.getAsJsonObject().get(seg);
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }
}
