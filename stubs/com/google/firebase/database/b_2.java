// Stand-in for Firebase's DataSnapshot: a node of the JSON tree, mapped to classes with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b_2 {
    private final JsonElement node;

    b_2(JsonElement node) {
        this.node = node;
    }

    /** The children: an object's values in order, or an array's items. */
    public Iterable<b_2> b() {
        List<b_2> children = new ArrayList<>();
        if (node.isJsonObject())
            for (Map.Entry<String, JsonElement> e : node.getAsJsonObject().entrySet())
                children.add(new b_2(e.getValue()));
        else if (node.isJsonArray())
            for (JsonElement e : node.getAsJsonArray())
                if (!e.isJsonNull()) children.add(new b_2(e));
        return children;
    }

    public <T> T e(Class<T> type) {
        return new Gson().fromJson(node, type);
    }
}
