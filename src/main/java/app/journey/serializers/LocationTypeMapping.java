/*
 * Builds, once when the class loads, a table from each LocationKind ordinal to a case number from
 * 1 to 4, so that code can switch on a fixed number instead of the ordinal.
 */
package app.journey.serializers;

public abstract class LocationTypeMapping {
    // Maps LocationKind ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$journey$serializers$LocationKind;

    static {
        // The table is sized to all LocationKind constants, and any slot not assigned below stays
        // 0.
        int[] ordinals = new int[LocationKind.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0 and the rest are still filled.
        try {
            ordinals[LocationKind.ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LocationKind.COORDINATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LocationKind.POI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LocationKind.STATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$journey$serializers$LocationKind = ordinals;
    }
}
