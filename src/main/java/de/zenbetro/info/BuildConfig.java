package de.zenbetro.info;

/** Build constants of the app (Secrets hands the application id to the native getters). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "de.zenbetro.info";

  private BuildConfig() {
  }
}
