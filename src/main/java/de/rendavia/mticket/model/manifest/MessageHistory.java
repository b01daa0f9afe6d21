/*
 * Records this device's display history of one shop message under an id; a ManifestMessage holds
 * it as its history, and its fields are set one by one through setters without checks.
 */
package de.rendavia.mticket.model.manifest;

import java.util.Date;

/**
 * When a shop message was shown and dismissed last, in which app session, and whether the customer
 * asked never to see it again (table message_history).
 */
public class MessageHistory {

    private String id;
    /**
     * Each date pairs with the session id after it; both stay null until set, and the Date objects
     * passed in are kept, not copied, so changing one afterwards changes this history.
     */
    private Date lastShownDate;
    private String lastShownSessionId;
    private Date lastCancelDate;
    private String lastCancelSessionId;
    /**
     * False until set, since a Java boolean field defaults to false.
     */
    private boolean neverShowAgain;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getLastShownDate() {
        return lastShownDate;
    }

    public void setLastShownDate(Date lastShownDate) {
        this.lastShownDate = lastShownDate;
    }

    public String getLastShownSessionId() {
        return lastShownSessionId;
    }

    public void setLastShownSessionId(String lastShownSessionId) {
        this.lastShownSessionId = lastShownSessionId;
    }

    public Date getLastCancelDate() {
        return lastCancelDate;
    }

    public void setLastCancelDate(Date lastCancelDate) {
        this.lastCancelDate = lastCancelDate;
    }

    public String getLastCancelSessionId() {
        return lastCancelSessionId;
    }

    public void setLastCancelSessionId(String lastCancelSessionId) {
        this.lastCancelSessionId = lastCancelSessionId;
    }

    public boolean isNeverShowAgain() {
        return neverShowAgain;
    }

    public void setNeverShowAgain(boolean neverShowAgain) {
        this.neverShowAgain = neverShowAgain;
    }
}
