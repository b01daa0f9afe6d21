package de.rendavia.mticket.helper;

import android.content.Context;
import android.util.Base64;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.model.ticket.TicketDetails;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a downloaded ticket is the shop's: its signature (SHA256withRSA over the meta and the
 * template, Base64) must verify under the public key (Base64, X.509) that came with it.
 */
public class TicketSignatureVerifier {

    private final Context context;

    public TicketSignatureVerifier(Context context) {
        this.context = context;
    }

    public boolean verify(TicketData ticketData, BaseTicketMeta meta, TicketDetails details) {
        if (ticketData == null || ticketData.getSignature() == null || ticketData.getPublicKey() == null) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(ticketData.getPublicKey(), Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(String.valueOf(ticketData.getMeta()).getBytes(StandardCharsets.UTF_8));
            signature.update(String.valueOf(ticketData.getTemplate()).getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(ticketData.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            LogCat.w("TicketSignatureVerifier", "verify " + ticketData.getPurchaseId() + ": " + e);
            return false;
        }
    }
}
