/*
 * Immutable tree of alternative route sections. Each node holds candidate section elements, one of
 * them selected by index, and child nodes keyed by a SectionElementHash made from an element's
 * totalLength. The path from the root down through each childNode forms the current route, which
 * allSections flattens and getScheduleInfo turns into schedule info. Updates return copies:
 * replaceElement splices in new elements and children, and replaceSection applies realtime trip
 * data and then calls shiftToTime to realign the preceding sections.
 */
package app.route.detail

import app.clock.StepDefaults
import app.journey.serializers.RealtimeUpdateResponse
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.Duration
import java.time.LocalDateTime

data class RouteTreeNode(
    val parentHash: SectionElementHash? = null,
    val selectedSectionElementIndex: Int = 0,
    val sectionElements: List<SectionElement> = emptyList(),
    val children: Map<SectionElementHash, RouteTreeNode> = emptyMap(),
) {
    /**
     * Null when the index lies outside sectionElements, as on an empty node; allSections,
     * replaceSection, shiftToTime and endTime then stop early.
     */
    val selectedElement: SectionElement? get() = sectionElements.getOrNull(selectedSectionElementIndex)
    /**
     * The child is looked up by wrapping the selected element's totalLength in a
     * SectionElementHash, the same key form used when children are stored.
     */
    val childNode: RouteTreeNode? get() = selectedElement?.let { children[SectionElementHash(it.totalLength)] }

    val allSections: List<Section>
        get() {
            // Each node adds its preceding section, then its section, then the child's sections; a
            // root element without a preceding section and a child with one give three sections.
            val element = selectedElement ?: return emptyList()
            val result = mutableListOf<Section>()
            element.precedingSection?.let(result::add)
            result.add(element.section)
            childNode?.allSections?.let(result::addAll)
            return result
        }

    /**
     * Every descendant is reset to index 0, recursively, so none keeps its former selection.
     */
    fun withSelectedIndex(idx: Int): RouteTreeNode = copy(
        selectedSectionElementIndex = idx,
        children = children.mapValues { (_, node) -> node.withSelectedIndex(0) },
    )

    /**
     * Depth-first search that checks this node before its children and returns the first node with
     * an element whose totalLength equals the hash, or null.
     */
    fun findNodeByHash(hash: Int): RouteTreeNode? {
        if (sectionElements.any { it.totalLength == hash }) {
            return this
        }
        for ((_, node) in children) {
            node.findNodeByHash(hash)?.let { return it }
        }
        return null
    }

    fun replaceElement(
        elementToSearchFor: SectionElement,
        list: ArrayList<SectionElement>,
        map: LinkedHashMap<SectionElementHash, RouteTreeNode>,
    ): RouteTreeNode {
        // An element matches on totalLength and loading flag, and the match index becomes the new
        // selection after the list is changed.
        val idx = sectionElements.indexOfFirst { it.totalLength == elementToSearchFor.totalLength && it.isLoading == elementToSearchFor.isLoading }
        val hasSearchable = idx != -1
        val newElements = if (hasSearchable) sectionElements.toMutableList().apply {
            remove(elementToSearchFor)
            addAll(list)
        } else {
            sectionElements
        }
        val newChildren = children.toMutableMap()
        if (hasSearchable) {
            newChildren.putAll(map)
        }
        // In a matching node the children stay as they are; in any other node the call recurses
        // into every child, so matches in separate branches are all replaced.
        val replacedChildren = newChildren.mapValues { (_, node) ->
            if (hasSearchable) node else node.replaceElement(elementToSearchFor, list, map)
        }
        return copy(
            selectedSectionElementIndex = if (hasSearchable) idx else selectedSectionElementIndex,
            sectionElements = newElements,
            children = replacedChildren,
        )
    }

    /**
     * Returns null when there is no selected element or no trip in the response matches the
     * selected section.
     */
    fun replaceSection(metaData: RealtimeUpdateResponse, time: LocalDateTime, selectedElement: SectionElementHash?): RouteTreeNode? {
        val element = this.selectedElement ?: return null
        val updatedSection = metaData.trips.firstOrNull {
            element.section.matchesTrip(it)
        }?.let {
            element.section.updateWithTrip(it)
        } ?: return null
        // The preceding section is updated only when its own trip is in the response; otherwise it
        // stays unchanged.
        val precedingChanged = element.precedingSection
            ?.let { s -> metaData.trips.firstOrNull { s.matchesTrip(it) }?.let { s.updateWithTrip(it) } }
            ?: element.precedingSection
        val replacement  = element.copy(section = updatedSection, precedingSection = precedingChanged, lastUpdateTime = time)
        val updatedElements = sectionElements.toMutableList().apply {
            this[selectedSectionElementIndex] = replacement
        }
        val updatedChildren = children.toMutableMap()
        val child = childNode
        // If the child cannot be updated, its previous version stays in the map.
        if (child != null) {
            child.replaceSection(metaData, time, SectionElementHash(replacement.totalLength))
                ?.let { updatedChildren[SectionElementHash(replacement.totalLength)] = it }
        }
        // parentHash takes the passed hash, and shiftToTime only moves preceding sections of nodes
        // whose parentHash is not null.
        return copy(
            parentHash = selectedElement,
            sectionElements = updatedElements,
            children = updatedChildren,
        ).shiftToTime(null)
    }

    fun shiftToTime(newBaseTime: LocalDateTime?): RouteTreeNode? {
        val element = selectedElement ?: return null
        // Moves the preceding section so that it ends right before the selected section departs,
        // but never earlier than the given base time
        val newElement = if (element.precedingSection != null && parentHash != null) {
            // A missing realtime time here aborts the whole shift with null.
            val originalBaseTime = element.section.start.realtimeDepartureDateTime ?: return null
            val diffFloor = element.precedingSection.start.realtimeDepartureDateTime ?: return null
            val diffCeil = element.precedingSection.dest.realtimeArrivalDateTime ?: return null
            // Example: a preceding walk from 10:00 to 10:05 (300 s) before a 10:20 departure gives
            // newBase 10:15; with base time 10:17 it is clamped to 10:17, ends at 10:22, and
            // leaves a 3-minute change duration.
            val diff = Duration.between(diffFloor, diffCeil).seconds
            val newBase = originalBaseTime.minusSeconds(diff)
            // A null base time compares as LocalDateTime.MIN, so newBase is kept and the change
            // duration becomes null.
            val adjNewBase = if (!newBase.isAfter(newBaseTime ?: LocalDateTime.MIN)) newBaseTime else newBase
            val newChangeTime = newBaseTime?.let {
                Duration.between(it, originalBaseTime)
            }
            element.copy(
                precedingSection = element.precedingSection.copy(
                    start = element.precedingSection.start.copy(realtimeDepartureDateTime = adjNewBase),
                    dest = element.precedingSection.dest.copy(realtimeArrivalDateTime = adjNewBase?.plusSeconds(diff)),
                    availableChangeDuration = newChangeTime,
                )
            )
        } else {
            element
        }
        val updatedElements = sectionElements.toMutableList().apply { this[selectedSectionElementIndex] = newElement }
        // The child is aligned to this element's realtime arrival, so its preceding section cannot
        // start before this section arrives.
        val shiftedChildNode = childNode?.shiftToTime(newElement.section.dest.realtimeArrivalDateTime)
        val updatedChildren = children.toMutableMap()
        // A child that cannot be shifted keeps its previous version.
        if (shiftedChildNode != null) {
            updatedChildren[SectionElementHash(newElement.totalLength)] = shiftedChildNode
        }
        return copy(
            sectionElements = updatedElements,
            children = updatedChildren,
        )
    }

    /**
     * Yields the lastUpdateTime of the deepest selected element that has one; a node whose own
     * element lacks it returns null whatever its descendants hold.
     */
    val endTime: LocalDateTime?
        get() {
            val element = selectedElement ?: return null
            val lastUpdateTime = element.lastUpdateTime ?: return null
            return childNode?.endTime ?: lastUpdateTime
        }

    /**
     * Matching uses structural equality, so every subtree equal to oldNode is swapped, and the
     * search does not go into a subtree once it is replaced.
     */
    fun replaceNode(oldNode: RouteTreeNode, newNode: RouteTreeNode): RouteTreeNode {
        if (this == oldNode) {
            return newNode
        }
        val replacedChildren = children.mapValues { (_, node) ->
            node.replaceNode(oldNode, newNode)
        }
        return copy(
            children = replacedChildren,
        )
    }

    /**
     * Only the sections on the currently selected path go into the schedule info.
     */
    fun getScheduleInfo(time: LocalDateTime, currentScheduleInfo: ScheduleInfo): ScheduleInfo {
        val allSegments = allSections
        return StepDefaults.buildScheduleInfo(allSegments, time, currentScheduleInfo)
    }
}
