/*
 * Maps SyncStatus ordinals to case numbers, with ERROR as 1, LOADING as 2 and SUCCESS as 3, and is
 * built once in the static initializer. A constant that is missing at run time keeps slot value 0,
 * which no case matches.
 */
package aida;

// Ordinal lookup table used when switching over SyncStatus.
public abstract class TicketStatusSwitchMap {
    public static final int[] $SwitchMap$aida$SyncStatus;

    static {
        int[] statusMap = new int[SyncStatus.values().length];
        try {
            statusMap[SyncStatus.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[SyncStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[SyncStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aida$SyncStatus = statusMap;
    }
}
