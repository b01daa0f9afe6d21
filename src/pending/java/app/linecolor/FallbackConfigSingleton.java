package app.linecolor;

import app.penalty.CoroutineLauncher;

/**
 * Single shared instance; it adds nothing to CoroutineLauncher.
 */
public final class FallbackConfigSingleton extends CoroutineLauncher {
    public static final FallbackConfigSingleton instance = new FallbackConfigSingleton();
}
