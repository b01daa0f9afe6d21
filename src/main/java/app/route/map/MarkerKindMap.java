/*
 * Maps LocationType ordinals to case numbers, DEST to 1 and START to 2, with other slots left 0; a
 * constant that no longer exists is skipped through the caught NoSuchFieldError.
 */
package app.route.map;

public abstract class MarkerKindMap {
    public static final int[] $SwitchMap$app$route$map$LocationType;

    static {
        int[] ordinals = new int[LocationType.values().length];
        try {
            ordinals[LocationType.DEST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[LocationType.START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$route$map$LocationType = ordinals;
    }
}
