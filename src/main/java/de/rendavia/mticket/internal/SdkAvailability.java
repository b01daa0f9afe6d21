/*
 * Lists optional SDKs by display name, each paired with a class used to probe whether that SDK is
 * present, and checks a class name by trying to load it. The map keeps insertion order, so
 * iterating it yields the SDK names in the order they are added below.
 */
package de.rendavia.mticket.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class SdkAvailability {
    // optional SDKs mapped to a class that is only present when the SDK is bundled
    public static final Map<String, String> sdkClassNames = new LinkedHashMap<>();
    static {
        sdkClassNames.put("Matomo", "org.matomo.sdk.Matomo");
        sdkClassNames.put("card.io", "io.card.payment.CardIOActivity");
        sdkClassNames.put("Paypal Magnes", "com.paypal.android.lib.riskcomponent.RiskComponent");
        sdkClassNames.put("Barcode Scanner", "com.journeyapps.barcodescanner.CameraPreview");
        sdkClassNames.put("Secure Ticketing", "com.gide.android.smt.SmtController");
        sdkClassNames.put("Google Pay", "com.google.android.gms.wallet.PaymentDataRequest");
    }

    /**
     * Class.forName also initializes the class. A missing class, a failed dependency or a native
     * library that fails to link counts as unavailable, while other errors thrown during static
     * initialization propagate to the caller.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException | UnsatisfiedLinkError | NoClassDefFoundError e) {
            return false;
        }
        return true;
    }
}
