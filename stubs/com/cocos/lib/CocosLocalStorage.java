// Stand-in for the Cocos engine's com.cocos.lib.CocosLocalStorage (not served by a registry): the game's localStorage.
package com.cocos.lib;

import java.util.HashMap;
import java.util.Map;

public final class CocosLocalStorage {
    /**
     * Memory only, unlike Cocos's SQLite store, so items end with the process.
     */
    private static final Map<String, String> items = new HashMap<>();

    private CocosLocalStorage() {
    }

    /** The game's localStorage.setItem. */
    public static synchronized void setItem(String key, String value) {
        items.put(key, value);
    }

    /** The stored item, or null when the game never set it. */
    public static synchronized String getItem(String key) {
        return items.get(key);
    }
}
