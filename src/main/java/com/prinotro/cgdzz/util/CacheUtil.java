package com.prinotro.cgdzz.util;

import android.content.SharedPreferences;

import com.prinotro.cgdzz.app.App;

public class CacheUtil {
    public static String getData(String key) {
        // Mode 0 keeps the file private to this app. A missing key reads back as an empty string,
        // never null.
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("cache_prefs", 0);
        return sharedPreferences.getString(key, "");
    }

    public static void setData(String key, String data) {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("cache_prefs", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }
}
