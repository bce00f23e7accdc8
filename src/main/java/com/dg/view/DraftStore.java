package com.dg.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the contract form's last entries (text by key) across app starts, in shared preferences.
 */
public class DraftStore {

    private static DraftStore instance;

    private final SharedPreferences prefs;

    private DraftStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("contract_draft", Context.MODE_PRIVATE);
    }

    public static synchronized DraftStore getInstance(Context context) {
        if (instance == null) {
            instance = new DraftStore(context);
        }
        return instance;
    }

    /** The stored text, or "" when there is none. */
    public String get(String key) {
        return prefs.getString(key, "");
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
