package com.prinotro.cgdzz.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinotro.cgdzz.app.App;

public class CacheUtil {
    public static String getData(String key) {
        // The file is private to this app. A missing key reads back as an empty string,
        // never null.
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void setData(String key, String data) {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }
}
