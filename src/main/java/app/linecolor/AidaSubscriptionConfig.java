package app.linecolor;

import v4.PreferenceStore;

import v4.StringPreferenceStore;

/**
 * AIDA subscription settings read from keys with the "aidaSubscriptionConfig_" prefix.
 */
public final class AidaSubscriptionConfig {
    public final PreferenceStore store;

    public AidaSubscriptionConfig(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
    }

    /** Minutes between the delayed background syncs of the subscriptions; an hour unless the config sets it. */
    public final int getSyncDelayInMinutes() {
        return ((StringPreferenceStore) store).getInt(60, "aidaSubscriptionConfig_syncDelayInMinutes");
    }
}
