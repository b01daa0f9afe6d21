/*
 * Initializes the PayPal risk component with the app id as its client id and a pairing id in the
 * additional data. It then sends the risk payload right away, and that send depends on the init
 * call just before it.
 */
package de.rendavia.mticket.magnes;

import android.content.Context;

import androidx.annotation.Nullable;

import com.paypal.android.lib.riskcomponent.RiskComponent;
import com.paypal.android.lib.riskcomponent.SourceApp;

import de.rendavia.mticket.helper.AppInfo;

import java.util.HashMap;
import java.util.UUID;

public class RiskComponentSetup {

    public static void initAndSendRiskPayload(Context context, @Nullable String paypalRiskAdditionalPairingId) {

        String paypalRiskAdditionalClientId = AppInfo.getAppId(context);

        String riskPairingID;
        // Without a supplied pairing id, a random UUID is used, so each such call pairs under a
        // fresh id that is never returned to the caller.
        if (paypalRiskAdditionalPairingId == null) {
            riskPairingID = UUID.randomUUID().toString();
        } else {
            riskPairingID = paypalRiskAdditionalPairingId;
        }

        HashMap<String, Object> additionalData = new HashMap<>(1);
        additionalData.put("RISK_MANAGER_PAIRING_ID", riskPairingID);

        RiskComponent.getInstance().init(context, SourceApp.UNKNOWN, paypalRiskAdditionalClientId, additionalData);
        RiskComponent.getInstance().sendRiskPayload();
    }
}
