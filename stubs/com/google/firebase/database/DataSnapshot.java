// Stand-in for Firebase's DataSnapshot: a node of the JSON tree, mapped to classes with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The children: an object's values in order, or an array's items. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node.isJsonObject())
            for (Map.Entry<String, JsonElement> e : node.getAsJsonObject().entrySet())
                children.add(new DataSnapshot(e.getValue()));
        else if (node.isJsonArray())
            for (JsonElement e : node.getAsJsonArray())
                if (!e.isJsonNull()) children.add(new DataSnapshot(e));
        return children;
    }

    public <T> T getValue(Class<T> type) {
        return new Gson().fromJson(node, type);
    }
}
