/*
 * Reads and writes the session id in a private preferences file; init must run first, and
 * getSessionId returns null until an id is set.
 */
package com.obvinia.eweishop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's SharedPreferences: the session id that the shop server gave.
 */
public class SpManager {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("eweishop", Context.MODE_PRIVATE);
    }

    public static String getSessionId() {
        return preferences.getString("session_id", null);
    }

    public static void setSessionId(String sessionId) {
        // apply updates the in-memory value at once and writes to disk later.
        preferences.edit().putString("session_id", sessionId).apply();
    }
}
