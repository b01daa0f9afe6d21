package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import java.util.Objects

/**
 * One element of the route detail tree: a section of the connection, shown together with the
 * footpath that leads to it ([precedingSection]). [index] is the position of its first section in
 * the connection, [isLoading] marks the variant shown while the section's line still loads, and
 * [lastUpdateTime] is when its realtime data was last applied.
 */
data class SectionElement(
    val index: Int = 0,
    val section: Section,
    val precedingSection: Section? = null,
    val isLoading: Boolean = false,
    val lastUpdateTime: LocalDateTime? = null,
) {
    /**
     * The element's hash: the tree keys the children that follow an element by it, and an element
     * and its loading variant share it.
     */
    @get:JvmName("totalLength")
    val totalLength: Int
        get() = Objects.hash(index, section, precedingSection)
}
