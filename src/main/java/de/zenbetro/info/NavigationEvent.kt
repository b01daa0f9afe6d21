package de.zenbetro.info

/**
 * A navigation AppViewModel hands to AppActivity, which carries it out while it is at least created
 * and the terms are accepted.
 */
sealed interface NavigationEvent

/** Navigations the activity carries out itself. */
sealed class ActivityAction : NavigationEvent {
    /** A deep link to open; [navigate] performs the navigation. */
    class DeepLink(val navigate: () -> Unit) : ActivityAction()
}
