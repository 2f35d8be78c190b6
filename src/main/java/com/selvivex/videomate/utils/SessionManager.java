/*
 * Wraps the private "session" SharedPreferences. getProfile reads all six profile keys into a new
 * UserProfile, with empty defaults. saveProfile writes five of them and leaves the user id and
 * token as sign-in wrote them. PrefsHelper opens the same file by PREFS and reads KEY_TOKEN, so
 * renaming these constants changes what both classes see.
 */
package com.selvivex.videomate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvivex.videomate.model.UserProfile;

/**
 * The signed-in user, kept in the session preferences. Signing in writes the user id, the token
 * and the profile under these keys; signed out, every field reads as empty.
 */
public class SessionManager {

    /**
     * Public so PrefsHelper and the tests reach the same file and keys.
     */
    public static final String PREFS = "session";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_NAME = "name";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_BIO = "bio";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_LINK = "link";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public UserProfile getProfile() {
        return new UserProfile(prefs.getString(KEY_USER_ID, ""), prefs.getString(KEY_NAME, ""),
                prefs.getString(KEY_PROFILE, ""), prefs.getString(KEY_BIO, ""),
                prefs.getString(KEY_PHONE, ""), prefs.getString(KEY_LINK, ""));
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a getProfile right
     * after this sees the new values.
     */
    public void saveProfile(String name, String profile, String bio, String phone, String link) {
        prefs.edit()
                .putString(KEY_NAME, name)
                .putString(KEY_PROFILE, profile)
                .putString(KEY_BIO, bio)
                .putString(KEY_PHONE, phone)
                .putString(KEY_LINK, link)
                .apply();
    }
}
