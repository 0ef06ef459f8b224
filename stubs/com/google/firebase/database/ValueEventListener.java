/*
 * Stand-in for the Firebase Realtime Database client and server: what a query hands its data or
 * its failure to.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
