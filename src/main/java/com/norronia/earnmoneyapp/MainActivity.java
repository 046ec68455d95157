package com.norronia.earnmoneyapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners.ProfileLoadListener2;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Main screen: the header shows the signed-in user's name, e-mail, coins and picture from Users/<uid>.
 */
public class MainActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    public DatabaseReference usersRef;
    public TextView nameTv, emailTv, coinsTv;
    public CircleImageView profileImage;
    public Animation topAnimation, bottomAnimation, imageAnimation;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        nameTv = findViewById(R.id.nameTv);
        emailTv = findViewById(R.id.emailTv);
        coinsTv = findViewById(R.id.coinsTv);
        profileImage = findViewById(R.id.profileImage);
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom);
        imageAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_x_o);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        usersRef.child(currentUser.getUid()).addValueEventListener(new ProfileLoadListener2(this));
    }
}
