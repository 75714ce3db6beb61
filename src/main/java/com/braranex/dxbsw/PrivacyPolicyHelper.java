/*
 * Keeps one boolean, which defaults to true, under the same name used for the preferences file and
 * the key. setShowPolicy writes it with apply, which does not block.
 */
package com.braranex.dxbsw;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyPolicyHelper {
    private static final String KEY = "showPolicy";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    public static boolean shouldShowPolicy(Context context) {
        return prefs(context).getBoolean(KEY, true);
    }

    public static void setShowPolicy(Context context, boolean show) {
        prefs(context).edit().putBoolean(KEY, show).apply();
    }
}
