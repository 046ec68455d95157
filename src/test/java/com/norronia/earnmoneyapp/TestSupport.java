package com.norronia.earnmoneyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

/** Shared steps for the tests: the looper, the next screen, the stand-in database and a signed-in user. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Clears the stand-in database and accounts. */
    public static void reset() {
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class of the next activity that {@code activity} started, or null. */
    public static Class<?> nextScreen(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The value stored at {@code path}. */
    public static Object read(String path) {
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value.get();
    }

    public static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /** Creates an account with its Users record, as sign-up does, signs it in and returns its uid. */
    public static String signedInUser(String name, int coins, int ads) throws Exception {
        Task<AuthResult> account = FirebaseAuth.getInstance()
                .createUserWithEmailAndPassword(name.toLowerCase() + "@example.com", "secret1");
        idle();
        String uid = account.getResult().getUser().getUid();
        String androidId = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ProfileModel record = new ProfileModel(name, name.toLowerCase() + "@example.com", androidId, uid);
        record.coins = coins;
        record.ads = ads;
        write("Users/" + uid, record);
        return uid;
    }
}
