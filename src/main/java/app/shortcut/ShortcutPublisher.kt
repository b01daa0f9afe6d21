/*
 * Publishes a connection-search launcher shortcut, then collects snapshots of favourite places for
 * as long as the calling coroutine is active. Each snapshot goes to a FavoriteShortcutCollector,
 * which gets the same source and the same intent flags. The cast to FavoritesRepositoryImpl
 * requires `source.favorites` to be that class at runtime. Otherwise it throws before any snapshot
 * is collected.
 */
package app.shortcut

import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.manipulation.FavoritesRepositoryImpl
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

internal class ShortcutPublisher(
    private val source: FavoriteShortcutSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = source.context
        // Rank 0 places this shortcut ahead of dynamic shortcuts with higher ranks.
        val connectionSearch = ShortcutInfoCompat
            .Builder(context, "shortcut_id_connection_search")
            .setRank(0)
            .setShortLabel(context.getString(R.string.shortcut_connection_search))
            .setIcon(
                IconCompat.createWithResource(
                    context,
                    R.mipmap.repositories_ic_shortcut_connection_search,
                ),
            )
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://privarel.zenbetro.de/websearch/de/connections-mobile?execute=true"),
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                ),
            )
            .build()

        // Pushing by a fixed id updates the existing shortcut, so repeated invocations do not add
        // duplicates.
        ShortcutManagerCompat.pushDynamicShortcut(context, connectionSearch)

        // Favourite shortcuts get the same new-task and clear-task launch behaviour as the
        // connection search.
        val flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

        (source.favorites as FavoritesRepositoryImpl)
            .observePlacesSnapshot()
            .collect(
                FavoriteShortcutCollector(
                    source,
                    flags,
                ),
            )
    }
}
