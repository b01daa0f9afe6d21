/*
 * Builds a table once, at class initialization, indexed by TransportType ordinal, mapping eight
 * constants to case numbers 1 to 8. Every other constant keeps the array default of 0. Switches
 * look up the case number through ordinal() instead of using ordinal values directly.
 */
package app.journey.serializers;

// Ordinal-to-case lookup table used by switch statements over TransportType.
public abstract class TransportTypeMap {
    public static final int[] $SwitchMap$journey$TransportType;

    static {
        int[] map = new int[TransportType.values().length];
        // Each guard leaves a slot at 0, instead of failing initialization, if that constant is
        // absent from the loaded enum.
        try {
            map[TransportType.BICYCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransportType.CHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransportType.CHANGE_SAME_PLATFORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransportType.FOOTPATH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransportType.AIRPLANE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransportType.BUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransportType.SHIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransportType.TRAIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$journey$TransportType = map;
    }
}
