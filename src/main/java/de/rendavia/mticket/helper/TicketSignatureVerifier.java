package de.rendavia.mticket.helper;

import android.content.Context;
import android.util.Base64;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.model.ticket.TicketDetails;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;

/**
 * Checks that a downloaded ticket is the shop's, from what the ticket table keeps of it: the meta
 * and the template must each verify (SHA256withRSA, signatures Base64) under the public key of the
 * certificate (X.509, Base64) that came with them.
 */
public class TicketSignatureVerifier {

    private final Context context;

    public TicketSignatureVerifier(Context context) {
        this.context = context;
    }

    public boolean verify(TicketData ticketData, BaseTicketMeta meta, TicketDetails details) {
        if (ticketData == null || ticketData.getCertificate() == null
                || ticketData.getMetaSignature() == null || ticketData.getTemplateSignature() == null) {
            return false;
        }
        try {
            PublicKey key = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(
                    Base64.decode(ticketData.getCertificate(), Base64.DEFAULT))).getPublicKey();
            return verify(key, ticketData.getMeta(), ticketData.getMetaSignature())
                    && verify(key, ticketData.getTemplate(), ticketData.getTemplateSignature());
        } catch (Exception e) {
            LogCat.w("TicketSignatureVerifier", "verify " + ticketData.getPurchaseId() + ": " + e);
            return false;
        }
    }

    private static boolean verify(PublicKey key, String text, String signed) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(key);
        signature.update(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.decode(signed, Base64.DEFAULT));
    }
}
