package de.zenbetro.info;

/**
 * The build's constants (Gradle generated this class; the Maven build has it as a source). The
 * application id is the manifest's package.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "de.zenbetro.info";

    private BuildConfig() {
    }
}
