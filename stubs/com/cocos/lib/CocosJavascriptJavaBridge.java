// Stand-in for the Cocos engine's com.cocos.lib.CocosJavascriptJavaBridge (not served by a registry): plays the game.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

/** Records and prints each script the game receives, so a run or a test can read it. */
public final class CocosJavascriptJavaBridge {
    private static final List<String> received = new ArrayList<>();

    private CocosJavascriptJavaBridge() {
    }

    /**
     * Runs no script, unlike Cocos, which evaluates it as JavaScript.
     */
    public static synchronized void evalString(String script) {
        received.add(script);
        System.out.println("[game] " + script);
    }

    /** The scripts the game has received so far, oldest first. */
    public static synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public static synchronized void clear() {
        received.clear();
    }
}
