// Stand-in for the Cocos engine's com.cocos.lib.CocosHelper (not served by a registry): runs tasks as the game thread.
package com.cocos.lib;

public final class CocosHelper {
    private CocosHelper() {
    }

    /** The engine queues the task for its game thread; here the caller's thread plays that thread. */
    public static void runOnGameThread(Runnable runnable) {
        synchronized (CocosHelper.class) {
            runnable.run();
        }
    }
}
