package de.rendavia.mticket;

import android.content.Context;
import android.content.pm.PackageManager;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import java.util.List;
import java.util.Locale;

/**
 * Whether this device can pay with a payment method: a method lists the device features it needs
 * ("nfc", "fingerprint", "camera", "google_pay"). A check answers 0 when all are there, else the
 * text (string id) that tells the customer what is missing; getRestrictionText gives it for the
 * last check.
 */
public class PaymentMethodMatcher {

    private final Context context;
    private String restrictionText;

    public PaymentMethodMatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Looks at the device again (a feature may have been switched on meanwhile).
     */
    public void reload() {
        restrictionText = null;
    }

    public int findRestriction(List<String> requirements) {
        restrictionText = null;
        for (String requirement : requirements) {
            int resId = checkRequirement(requirement);
            if (resId != 0) {
                restrictionText = context.getString(resId);
                return resId;
            }
        }
        return 0;
    }

    /**
     * The check for a payment key: wallet payments need their wallet, the others nothing.
     */
    public int match(String paymentKey) {
        restrictionText = null;
        if (paymentKey != null && paymentKey.toLowerCase(Locale.ROOT).contains("google_pay")) {
            int resId = checkRequirement("google_pay");
            if (resId != 0) {
                restrictionText = context.getString(resId);
            }
            return resId;
        }
        return 0;
    }

    public int checkPaymentMethod(String identifier) {
        return match(identifier);
    }

    public String getRestrictionText() {
        return restrictionText;
    }

    private int checkRequirement(String requirement) {
        PackageManager pm = context.getPackageManager();
        switch (requirement.toLowerCase(Locale.ROOT)) {
            case "nfc":
                return pm.hasSystemFeature(PackageManager.FEATURE_NFC) ? 0 : R.string.tickeos_payment_requirement_nfc;
            case "fingerprint":
                return pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ? 0 : R.string.tickeos_payment_requirement_fingerprint;
            case "camera":
                return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) ? 0 : R.string.tickeos_payment_requirement_camera;
            case "google_pay":
                return isInstalled(pm, "com.google.android.gms") ? 0 : R.string.tickeos_payment_requirement_google_pay;
            default:
                return R.string.tickeos_payment_requirement_unknown;
        }
    }

    private static boolean isInstalled(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
