/*
 * Builds a table from ShareAction ordinals to case numbers 1 and 2; constants not listed, or
 * missing at run time (which the caught NoSuchFieldError covers), stay 0.
 */
package ui.component;

public abstract class ShareActionSwitchMap {
    public static final int[] $SwitchMap$wc$ShareAction;

    static {
        int[] is = new int[ShareAction.values().length];
        try {
            is[ShareAction.ADD_CALENDAR_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShareAction.SHARE_CONNECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wc$ShareAction = is;
    }
}
