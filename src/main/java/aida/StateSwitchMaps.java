/*
 * Builds two int tables once, at class initialization, indexed by enum ordinal. They turn
 * SubscriptionState and SubscriptionType constants into small case numbers for switch statements.
 */
package aida;

import aida.model.SubscriptionState;
import aida.model.SubscriptionType;

// Ordinal lookup tables used when switching over the backend's status and type enums.
public abstract class StateSwitchMaps {
    public static final int[] $SwitchMap$contract$ContractStatus;
    public static final int[] $SwitchMap$contract$ContractLimit;

    static {
        // The array is sized to the enum's constant count so that every ordinal has a slot. Slots
        // not assigned below stay 0, which matches no case number.
        int[] statusMap = new int[SubscriptionState.values().length];
        // Catching NoSuchFieldError means that a constant missing at run time leaves its slot at 0
        // instead of failing the class initializer. The table maps ACTIVE to 1, LOCKED to 2,
        // TERMINATED to 3 and CANCELLED to 4.
        try {
            statusMap[SubscriptionState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[SubscriptionState.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[SubscriptionState.TERMINATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[SubscriptionState.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$contract$ContractStatus = statusMap;
        // The table maps LIMITED to 1 and UNLIMITED to 2; any other SubscriptionType ordinal stays
        // 0.
        int[] limitMap = new int[SubscriptionType.values().length];
        try {
            limitMap[SubscriptionType.LIMITED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            limitMap[SubscriptionType.UNLIMITED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$contract$ContractLimit = limitMap;
    }
}
