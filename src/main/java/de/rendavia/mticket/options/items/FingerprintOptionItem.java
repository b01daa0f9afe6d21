/*
 * Checkbox entry for biometric confirmation. update() loads mChecked from the
 * CHECKBOX_FINGERPRINT_CONFIRMATION preference, which defaults to true. Tapping a checked box
 * stores false and refreshes the list group. Tapping an unchecked box hands over to
 * optionFragment.enableFingerprint without writing the preference. The entry is active only with
 * the biometric permission, backend support and a usable biometric sensor. It is visible only with
 * a session of type USER_PASSWORD or AUTHORIZATION.
 */
package de.rendavia.mticket.options.items;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

public class FingerprintOptionItem extends BaseOptionItem {

    private boolean mChecked;

    @Override
    public int getCheckboxState() {
        return mChecked ? CHECK_CHECKED : CHECK_UNCHECKED;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean isRequiredLicenceActive(Backend backend) {
        int permissionState;

        // From API 28 (P) on, the USE_BIOMETRIC permission is checked; older versions check
        // USE_FINGERPRINT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionState = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.USE_BIOMETRIC);
        } else {
            permissionState = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT);
        }

        boolean hasPermission = permissionState == PackageManager.PERMISSION_GRANTED;

        // Evaluation short-circuits: without the permission, neither the backend flag nor
        // BiometricManager is queried.
        return hasPermission && backend.hasBiometricConfirmation()
                && BiometricManager.from(getContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        return SessionManager.hasSession(getContext())
                && (authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION);
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        if (mChecked) {
            // mChecked is not changed here; the new value only shows once update() runs again.
            SharedPrefsHelper.saveString(getContext(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, String.valueOf(false));
            optionFragment.refreshListItemGroup(this);
        } else {
            optionFragment.enableFingerprint();
        }
    }

    @Override
    public void update() {
        // With no saved value the box is shown as checked, because the default is true.
        mChecked = SharedPrefsHelper.getBoolean(getContext(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);
    }
}
