/*
 * A single stateless SettingsSource implementation, shared through its INSTANCE field.
 */
package app.aida.crypto;

public final class DefaultSettingsSource implements SettingsSource {

    public static final DefaultSettingsSource INSTANCE = new DefaultSettingsSource();
}
