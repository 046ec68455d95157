// Stand-in for Firebase Authentication AuthResult.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
