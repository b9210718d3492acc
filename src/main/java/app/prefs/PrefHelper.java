/*
 * Static helpers that read and write strings and ints in one private SharedPreferences file named
 * "My Preferences". The presenters read the user id, token and version values through getString
 * and getInt.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefHelper {

    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("My Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        edit.apply();
    }

    /**
     * The third argument is the default that is returned when the key is absent.
     */
    public static String getString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("My Preferences", Context.MODE_PRIVATE);
        return preferences.getString(key, value);
    }

    public static int getInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("My Preferences", Context.MODE_PRIVATE);
        // If the key holds a value that is not an int, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return preferences.getInt(key, value);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("My Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

}
