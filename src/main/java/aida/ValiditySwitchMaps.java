/*
 * Maps TicketValidity ordinals to case numbers, with EXPIRED as 1, CURRENTLY_VALID as 2 and
 * NOT_YET_VALID as 3, and is filled once in the static initializer. A NoSuchFieldError for a
 * missing constant is caught, so that slot keeps 0 and no case matches it.
 */
package aida;

// Ordinal lookup table used when switching over TicketValidity.
public abstract class ValiditySwitchMaps {
    public static final int[] $SwitchMap$aida$TicketValidity;

    static {
        int[] validityMap = new int[TicketValidity.values().length];
        try {
            validityMap[TicketValidity.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            validityMap[TicketValidity.CURRENTLY_VALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            validityMap[TicketValidity.NOT_YET_VALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aida$TicketValidity = validityMap;
    }
}
