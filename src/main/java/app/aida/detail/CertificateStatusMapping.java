/*
 * Gives each TicketValidity constant a fixed case number: EXPIRED 1, CURRENTLY_VALID 2,
 * NOT_YET_VALID 3. Any unlisted ordinal stays 0.
 */
package app.aida.detail;

import aida.TicketValidity;

// Ordinal lookup table for switching over TicketValidity values.
public abstract class CertificateStatusMapping {
    public static final int[] $SwitchMap$aida$TicketValidity;

    static {
        int[] ordinals = new int[TicketValidity.values().length];
        // A NoSuchFieldError is caught and ignored, so a missing constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[TicketValidity.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TicketValidity.CURRENTLY_VALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TicketValidity.NOT_YET_VALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aida$TicketValidity = ordinals;
    }
}
