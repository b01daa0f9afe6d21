package app.announcement

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink

/**
 * Passes either the whole [link] (variant 0) or only its url to [callback].
 */
class AnnouncementLinkCallback(
    private val callback: (Any?) -> Unit,
    private val link: AnnouncementLink,
    private val variant: Int,
) : () -> Unit {
    /**
     * Variant 0 passes the AnnouncementLink itself; every other variant passes only link.url.
     */
    override fun invoke() {
        when (variant) {
            0 -> callback(link)

            else -> callback(link.url)
        }
    }
}
