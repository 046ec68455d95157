// Stand-in for Firebase Authentication (FirebaseAuth): accounts and the signed-in user kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Results come as completed Tasks; their listeners run on the main looper, as Firebase's do. */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final List<Account> accounts = new ArrayList<>();
    private FirebaseUser currentUser;

    private static final class Account {
        final FirebaseUser user;
        final String password;
        final String credential;

        Account(FirebaseUser user, String password, String credential) {
            this.user = user;
            this.password = password;
            this.credential = credential;
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Test hook: forgets every account and signs out. */
    public static synchronized void resetForTests() {
        instance = new FirebaseAuth();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Any password is taken and the email's format is not checked, unlike Firebase, which rejects
     * passwords under six characters with FirebaseAuthWeakPasswordException; a used email fails
     * with a plain FirebaseAuthException, not FirebaseAuthUserCollisionException.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (find(email) != null) {
            return Tasks.forException(new FirebaseAuthException(
                    "This email address is already used by another account."));
        }
        return signIn(add(email, password, null));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = find(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException(
                    "There is no account with this email address."));
        }
        // A wrong password fails with a plain FirebaseAuthException, not with Firebase's
        // FirebaseAuthInvalidCredentialsException subclass.
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthException("The password is wrong."));
        }
        return signIn(account.user);
    }

    /**
     * Signs in the account of this provider's user, making it on first use. The sign-in stand-ins'
     * tokens are the user's profile as JSON text (sub, name, email); another token is its own user.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject profile;
        try {
            profile = new JSONObject(credential.token);
        } catch (JSONException e) {
            profile = new JSONObject();
        }
        String key = credential.getProvider() + ":" + profile.optString("sub", credential.token);
        for (Account a : accounts) {
            if (key.equals(a.credential)) {
                return signIn(a.user);
            }
        }
        FirebaseUser user = add(profile.optString("email", null), null, key);
        user.displayName = profile.optString("name", null);
        return signIn(user);
    }

    private Account find(String email) {
        for (Account a : accounts) {
            if (a.password != null && a.user.getEmail().equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    private FirebaseUser add(String email, String password, String credential) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        FirebaseUser user = new FirebaseUser(uid, email == null ? null : email.trim());
        accounts.add(new Account(user, password, credential));
        return user;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
