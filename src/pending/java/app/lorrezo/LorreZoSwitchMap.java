/*
 * Maps ZoneRing ordinals to case numbers, ZONE to 1 and RING to 2, with all others left 0. A
 * missing constant is skipped instead of failing setup.
 */
package app.lorrezo;

import tariff.ZoneRing;

public abstract class LorreZoSwitchMap {
    public static final int[] $SwitchMap$tariff$ZoneRing;

    static {
        int[] iArr = new int[ZoneRing.values().length];
        try {
            iArr[ZoneRing.ZONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ZoneRing.RING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$tariff$ZoneRing = iArr;
    }
}
