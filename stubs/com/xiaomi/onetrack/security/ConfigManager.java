// Stand-in for Xiaomi OneTrack's ConfigManager: a pair of tokens made once per process.
package com.xiaomi.onetrack.security;

import java.util.UUID;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final String[] tokens = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String[] getTokens() {
        return tokens.clone();
    }
}
