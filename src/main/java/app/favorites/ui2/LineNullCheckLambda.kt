package app.favorites.ui2

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

/**
 * Default handler for a favorite line that does nothing.
 */
val LineNullCheckLambda: (FavoriteLine) -> Unit = {}
