/*
 * Stand-in for the Firebase Realtime Database client and server: a query reads the JSON file that
 * the system property firebase.database.json names, each time a listener is added. A listener stays
 * until it is removed, and each such read tells it of a change to its data.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Query {

    private static final Map<ValueEventListener, Query> listening = new LinkedHashMap<>();
    private static final Map<ValueEventListener, String> delivered = new HashMap<>();
    private static String listeningTo;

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

    /**
     * In this stub the file is read and the listeners are called inside this call; Firebase
     * returns first and calls the listener later.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        String file = System.getProperty("firebase.database.json");
        JSONObject node;
        try {
            if (file == null) {
                throw new IOException("the system property firebase.database.json is not set");
            }
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // Here any unset, missing or unparsable file leads to onCancelled; Firebase calls it
            // when the server refuses the read.
            listener.onCancelled(new DatabaseError("cannot read the database (" + e + ")"));
            return listener;
        }
        // Another file is another database, with none of the listeners of the last one.
        if (!file.equals(listeningTo)) {
            listening.clear();
            delivered.clear();
            listeningTo = file;
        }
        listening.put(listener, this);
        for (Map.Entry<ValueEventListener, Query> entry : new ArrayList<>(listening.entrySet())) {
            JSONObject result = entry.getValue().select(node);
            if (!result.toString().equals(delivered.put(entry.getKey(), result.toString()))) {
                entry.getKey().onDataChange(new DataSnapshot(result));
            }
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
        delivered.remove(listener);
    }

    private JSONObject select(JSONObject node) {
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
        return result;
    }
}
