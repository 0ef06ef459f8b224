/*
 * Stand-in for the Firebase Realtime Database client and server: a query reads the JSON file that
 * the system property firebase.database.json names, each time a listener is added.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

public class Query {

    private final String path;
    private final String orderBy;
    private final String equalTo;

    Query(String path, String orderBy, String equalTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String path) {
        return new Query(this.path, path, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, value);
    }

    public void keepSynced(boolean keepSynced) {
        // The data is local: there is nothing to keep synced.
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        String file = System.getProperty("firebase.database.json");
        JSONObject node;
        try {
            if (file == null) {
                throw new IOException("the system property firebase.database.json is not set");
            }
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError("cannot read the database (" + e + ")"));
            return listener;
        }
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                JSONObject child = node.optJSONObject(name);
                node = child != null ? child : new JSONObject();
            }
        }
        JSONObject result = new JSONObject();
        for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject child = node.optJSONObject(key);
            if (child != null && (equalTo == null || equalTo.equals(child.opt(orderBy)))) {
                try {
                    result.put(key, child);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        listener.onDataChange(new DataSnapshot(result));
        return listener;
    }
}
