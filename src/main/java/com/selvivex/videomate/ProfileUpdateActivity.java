package com.selvivex.videomate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selvivex.videomate.utils.SessionManager;

/**
 * Edits the profile passed in the extras; Save stores it in the session and closes the screen.
 */
public class ProfileUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);
        Intent intent = getIntent();
        EditText name = findViewById(R.id.edit_name);
        EditText bio = findViewById(R.id.edit_bio);
        EditText phone = findViewById(R.id.edit_phone);
        EditText link = findViewById(R.id.edit_link);
        name.setText(intent.getStringExtra("name"));
        bio.setText(intent.getStringExtra("bio"));
        phone.setText(intent.getStringExtra("phone"));
        link.setText(intent.getStringExtra("link"));
        // The picture is not edited here: it is saved back as it came.
        String profile = intent.getStringExtra("profile");
        // Save writes name, picture, bio, phone and link; the user id and the token are left as
        // they are.
        findViewById(R.id.save).setOnClickListener(v -> {
            new SessionManager(this).saveProfile(name.getText().toString(), profile,
                    bio.getText().toString(), phone.getText().toString(), link.getText().toString());
            // The session preferences hold the new values in memory as soon as saveProfile
            // returns, so the screen returned to reads them even while the disk write is still
            // pending.
            finish();
        });
    }
}
