/*
 * Maps the constants of two model enums to case numbers 1 to 3 by ordinal, for switch statements
 * over them. Each entry sits in its own try block, so a constant missing at run time leaves its
 * slot at 0, which matches no case.
 */
package ui.component;

import model.LoadStatus;
import model.ValidityStatus;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$model$ValidityStatus;
    public static final int[] $SwitchMap$model$LoadStatus;

    static {
        // The array is sized from the enum's current constant count, so every ordinal is a valid
        // index.
        int[] iArr = new int[ValidityStatus.values().length];
        try {
            iArr[ValidityStatus.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValidityStatus.CURRENTLY_VALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValidityStatus.NOT_YET_VALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$ValidityStatus = iArr;
        int[] iArr2 = new int[LoadStatus.values().length];
        try {
            iArr2[LoadStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[LoadStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[LoadStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$LoadStatus = iArr2;
    }
}
