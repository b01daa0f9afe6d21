/*
 * Holds a downloaded ticket as stored strings: meta and template JSON with their signatures, the
 * certificate, the key and the barcode content. getTicketMeta and getTicketDetails parse their
 * JSON with the shared Gson on every call, so each call returns a new object, and changes to it
 * are not written back to the strings. getTicketDetails fills in this record's purchase id when
 * the template carries none.
 */
package de.rendavia.mticket.model.ticket;

import de.rendavia.mticket.common.GsonProvider;

/**
 * A downloaded ticket (table "ticket"): the meta and the template as the shop sent them (JSON
 * text, each with its signature), the certificate and the Aztec content of its barcode.
 */
public class TicketData {

    private String ticketId;
    private String purchaseId;
    private String backendKey;
    private String meta;
    private String metaSignature;
    private String template;
    private String templateSignature;
    private String certificate;
    private String signature;
    private String publicKey;
    private String aztecContent;

    /**
     * The meta parsed; null without meta.
     */
    public BaseTicketMeta getTicketMeta() {
        // Parsed again on each call and not cached, so repeated calls cost a full parse each.
        return meta == null ? null : GsonProvider.getGson().fromJson(meta, BaseTicketMeta.class);
    }

    /**
     * Gives the same result as getTicketMeta.
     */
    public BaseTicketMeta getMeta2() {
        return getTicketMeta();
    }

    /**
     * The template parsed; null while the ticket has no template yet.
     */
    public TicketDetails getTicketDetails() {
        // A null or empty template returns null before any parsing is tried.
        if (template == null || template.isEmpty()) {
            return null;
        }
        TicketDetails details = GsonProvider.getGson().fromJson(template, TicketDetails.class);
        // The template's own purchase id is kept when present; this record's id only fills the
        // gap, and only for this parsed object.
        if (details != null && details.getPurchaseId() == null) {
            details.setPurchaseId(purchaseId);
        }
        return details;
    }

    /**
     * Gives the same result as getTicketDetails, including the purchase id fill-in.
     */
    public TicketDetails getDetails() {
        return getTicketDetails();
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getBackendKey() {
        return backendKey;
    }

    public void setBackendKey(String backendKey) {
        this.backendKey = backendKey;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getMetaSignature() {
        return metaSignature;
    }

    public void setMetaSignature(String metaSignature) {
        this.metaSignature = metaSignature;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTemplateSignature() {
        return templateSignature;
    }

    public void setTemplateSignature(String templateSignature) {
        this.templateSignature = templateSignature;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSignature() {
        return signature;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getAztecContent() {
        return aztecContent;
    }

    public void setAztecContent(String aztecContent) {
        this.aztecContent = aztecContent;
    }
}
