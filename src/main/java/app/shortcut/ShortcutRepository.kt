package app.shortcut

/**
 * The app's dynamic launcher shortcuts (FavoriteShortcutSource): the connection search and one per
 * favourite place, kept up to date while the app runs.
 */
interface ShortcutRepository {
    fun publishShortcuts()
}
