// Stand-in for Firebase Authentication FirebaseUser: one in-memory account.
package com.google.firebase.auth;

/**
 * Concrete with three getters, while the real FirebaseUser is abstract.
 */
public class FirebaseUser {

    private final String uid;
    private final String email;
    String displayName;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
