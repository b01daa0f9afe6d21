/*
 * Checkbox entry for using the device location to find stations. The checked state is the
 * CHECKBOX_STATION_GEOLOCATION preference (default true) combined with the coarse location
 * permission. Unchecking writes false. Checking without the permission opens a three-button
 * permission dialog. Checking with the permission writes true, refreshes the list group, and
 * offers location settings if neither the GPS nor the network provider is on. Each dialog is also
 * sent to the tracker as an error event.
 */
package de.rendavia.mticket.options.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.product.ProductIntents;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.tracking.TrackerManager;

public class GeolocationOptionItem extends BaseOptionItem {

    private static final String TAG = "GeolocationOptionItem";

    private boolean mChecked;

    /**
     * The settings dialog appears only when both providers are off.
     */
    private void checkGpsEnabled() {
        boolean providerEnabled = isProviderEnabled();
        if (!providerEnabled) {
            showGpsDialog();
        }
    }

    /**
     * Only coarse location is checked; fine location is not needed for the checkbox to count as
     * checked.
     */
    private boolean checkLocationPermsission() {
        int permissionCheckCoarseLocation = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return (permissionCheckCoarseLocation == PackageManager.PERMISSION_GRANTED);
    }

    private boolean isProviderEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough: with GPS off and the network provider on, no dialog is shown.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void showGpsDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_gps_disabled_title)
                .setMessage(R.string.dialog_gps_disabled_msg)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settingIntents = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getContext().startActivity(settingIntents);
                    }
                })
                .show();
        // Track location-enable popup
        TrackerManager.getTracker().trackErrorEvent("global", getContext().getString(R.string.dialog_gps_disabled_msg));
    }

    private void showPermissionDialog() {
        // One listener serves all three buttons and branches on which button was pressed.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This flag is true for both the Settings and the Set button, so either one stores
                // true; only Cancel leaves the preference as it was.
                boolean neverAskAgainChecked = which != DialogInterface.BUTTON_NEGATIVE;
                if (neverAskAgainChecked) {
                    SharedPrefsHelper.saveString(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, String.valueOf(true));
                }
                // BUTTON_NEGATIVE has no case and only closes the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_NEUTRAL:
                        getContext().startActivity(ProductIntents.getAppSettingsIntent(getContext()));
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        // The preference was already stored as true above, so once the permission
                        // is granted, update() yields a checked box.
                        getOptionFragment().requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION});
                        break;
                }
            }
        };
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.tickeos_title_need_permission_location)
                .setMessage(R.string.tickeos_msg_permission_required_findlocationstation)
                .setNegativeButton(R.string.dialog_cancel, listener)
                .setNeutralButton(R.string.dialog_settings, listener)
                .setPositiveButton(R.string.dialog_set, listener)
                .show();
        // Track location-permission popup
        TrackerManager.getTracker().trackErrorEvent("global", getContext().getString(R.string.tickeos_msg_permission_required_findlocationstation));
    }

    @Override
    public int getCheckboxState() {
        return mChecked ? CHECK_CHECKED : CHECK_UNCHECKED;
    }

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        // The entry is active only for backends with a station locator.
        return backend.hasStationLocator();
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        if (mChecked) {
            SharedPrefsHelper.saveString(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, String.valueOf(false));
            optionFragment.refreshListItemGroup(this);
        } else {
            // The permission is checked before anything is written; without it, the preference
            // changes only through a non-Cancel button in the dialog.
            if (!checkLocationPermsission()) {
                showPermissionDialog();
            } else {
                SharedPrefsHelper.saveString(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, String.valueOf(true));
                optionFragment.refreshListItemGroup(this);
                checkGpsEnabled();
            }
        }
    }

    @Override
    public void update() {
        // If the preference is true but the permission has been revoked, the box shows unchecked,
        // and tapping it goes down the permission path again.
        mChecked = SharedPrefsHelper.getBoolean(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true)
                && checkLocationPermsission();
    }
}
