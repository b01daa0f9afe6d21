package app.linecolor;

import app.penalty.CoroutineLauncher;

/**
 * Single shared instance; it adds nothing to CoroutineLauncher.
 */
public final class DefaultConfigSingleton extends CoroutineLauncher {
    public static final DefaultConfigSingleton instance = new DefaultConfigSingleton();
}
