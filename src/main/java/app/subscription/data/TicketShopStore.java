/*
 * Holds the Android context, app configuration and settings store given at construction as final
 * fields for this ShopStore implementation; it defines no methods of its own.
 */
package app.subscription.data;

import android.content.Context;

import app.linecolor.AppConfig;

import app.settings.SettingsStore;

public final class TicketShopStore implements ShopStore {
    public final AppConfig config;
    public final Context context;
    public final SettingsStore settings;

    public TicketShopStore(Context context2, AppConfig config2, SettingsStore settings2) {
        this.context = context2;
        this.config = config2;
        this.settings = settings2;
    }
}
