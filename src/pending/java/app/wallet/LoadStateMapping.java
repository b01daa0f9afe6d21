/*
 * Table from LoadState ordinals to the numbers 1 to 4 for LOADING, RELOADABLE, ERROR and SUCCESS,
 * built once at class load. For example, ERROR maps to 3. Any constant not listed stays at 0.
 */
package app.wallet;

public abstract class LoadStateMapping {
    public static final int[] $SwitchMap$app$wallet$LoadState;

    static {
        int[] mapping = new int[LoadState.values().length];
        // Each entry has its own catch, so a constant that is absent at run time only leaves its
        // own slot at 0.
        try {
            mapping[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoadState.RELOADABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoadState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoadState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wallet$LoadState = mapping;
    }
}
