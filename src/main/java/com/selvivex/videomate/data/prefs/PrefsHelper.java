package com.selvivex.videomate.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvivex.videomate.utils.SessionManager;

/**
 * Static access to the session token, read from the same preferences as SessionManager.
 */
public class PrefsHelper {

    /**
     * Shared by all callers and kept until a later init replaces it.
     */
    private static SharedPreferences prefs;

    /**
     * A null context (a fragment not yet given its activity) leaves the store as it was.
     */
    public static void init(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(SessionManager.PREFS, Context.MODE_PRIVATE);
        }
    }

    /**
     * Before any init with a context, def is returned without reading anything; once a token is
     * stored, def is not used.
     */
    public static String getToken(String def) {
        return prefs == null ? def : prefs.getString(SessionManager.KEY_TOKEN, def);
    }
}
