package app.aida.crypto;

/**
 * The shared module's settings source that its repositories take from Koin; DefaultSettingsSource is its
 * one instance. The repositories that hold it call none of its members.
 */
public interface SettingsSource {
}
