package aida;

import contract.ContractLimit;
import contract.ContractStatus;

// Ordinal lookup tables used when switching over the contract enums.
public abstract class StateSwitchMaps {
    /**
     * Index is an enum ordinal and the value is a case number starting at 1; ordinals not listed
     * here stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$contract$ContractStatus;
    public static final int[] $SwitchMap$contract$ContractLimit;

    static {
        int[] statusMap = new int[ContractStatus.values().length];
        // Each entry sits in its own try so an enum constant absent at run time leaves only that
        // entry at 0 instead of failing the whole static initializer.
        try {
            statusMap[ContractStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ContractStatus.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ContractStatus.TERMINATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ContractStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$contract$ContractStatus = statusMap;
        // Sized from values() so every ordinal of the current enum is a valid index.
        int[] limitMap = new int[ContractLimit.values().length];
        try {
            limitMap[ContractLimit.LIMITED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            limitMap[ContractLimit.UNLIMITED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$contract$ContractLimit = limitMap;
    }
}
