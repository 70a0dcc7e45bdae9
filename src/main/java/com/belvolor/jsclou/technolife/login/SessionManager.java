/*
 * Wraps one private SharedPreferences file under a fixed name, so every instance reads and writes
 * the same three keys, whatever Context made it. Setters and getters can be called in any order: a
 * getter for a key that was never written returns false or an empty string, not null.
 */
package com.belvolor.jsclou.technolife.login;

import android.content.Context;
import android.content.SharedPreferences;

// kelas SessionManager menyimpan status login, jenis user dan nim di SharedPreferences.
public class SessionManager {
    private static final String PREF_NAME = "TechnolifeLogin";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_USER = "user";
    private static final String KEY_NIM = "nim";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLogin(boolean isLoggedIn) {
        // apply() updates memory at once, so the getters see the value immediately, while the disk
        // write happens later and reports no failure.
        pref.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    // "dosen" atau "mahasiswa".
    public void setUser(String user) {
        pref.edit().putString(KEY_USER, user).apply();
    }

    public String getUser() {
        return pref.getString(KEY_USER, "");
    }

    public void setNim(String nim) {
        pref.edit().putString(KEY_NIM, nim).apply();
    }

    public String getNim() {
        return pref.getString(KEY_NIM, "");
    }
}
