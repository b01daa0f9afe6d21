package de.rendavia.mticket.helper;

import android.content.Context;

import androidx.biometric.BiometricManager;

/**
 * Whether the device can confirm a purchase with the customer's fingerprint (or another strong
 * biometric).
 */
public final class FingerprintUtils {

    private FingerprintUtils() {
    }

    public static boolean isAvailable(Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
