package app.subscription.model

import aida.StateSwitchMaps
import aida.SubscriptionState
import aida.SubscriptionType

/**
 * The stored state for the backend's status (the cases of StateSwitchMaps); a subscription sent
 * without a status counts as INCOMPLETE.
 */
fun aida.model.SubscriptionState?.toRepository(): SubscriptionState =
    when (if (this == null) 0 else StateSwitchMaps.`$SwitchMap$contract$ContractStatus`[ordinal]) {
        1 -> SubscriptionState.ACTIVE
        2 -> SubscriptionState.LOCKED
        3 -> SubscriptionState.TERMINATED
        4 -> SubscriptionState.CANCELLED
        else -> SubscriptionState.INCOMPLETE
    }

/** The stored type for the backend's type; a subscription sent without a type is UNKNOWN. */
fun aida.model.SubscriptionType?.toRepository(): SubscriptionType =
    when (if (this == null) 0 else StateSwitchMaps.`$SwitchMap$contract$ContractLimit`[ordinal]) {
        1 -> SubscriptionType.LIMITED
        2 -> SubscriptionType.UNLIMITED
        else -> SubscriptionType.UNKNOWN
    }
