package app.wallet

/** What the wallet's reload button shows: the spinner, the reload icon, or a sync's outcome. */
enum class SyncButtonState {
    LOADING,
    RELOADABLE,
    ERROR,
    SUCCESS,
}
