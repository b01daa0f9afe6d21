package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The system screens the shop sends the customer to: the app's settings (to allow a permission
 * asked for before) and the location settings (to switch location on).
 */
public final class ProductIntents {

    private ProductIntents() {
    }

    public static Intent getAppSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    public static Intent getSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
