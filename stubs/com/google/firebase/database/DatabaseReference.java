/*
 * Stand-in for the Firebase Realtime Database client and server: a reference is the query of all
 * the children under its path.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, null);
    }
}
