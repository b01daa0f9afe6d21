/*
 * Builds an attribute array from a list, with each attribute keyed by the id that the shared
 * registry gives its class. A later attribute with the same id replaces an earlier one.
 */
package attribute.map

import util.AttributeArrayOwner
import util.MultiElementArrayMap
import util.OneElementArrayMap

class EmptyCallbackHolderB(list: List<AnnouncementDefaults>) : AttributeArrayOwner<AnnouncementDefaults>() {

    companion object {
        val registry: AnnouncementReason = AnnouncementReason()
        val empty: EmptyCallbackHolderB = EmptyCallbackHolderB(emptyList())
    }

    init {
        // An attribute whose class has no qualified name, such as an anonymous one, makes the !!
        // below throw.
        for (attribute in list) {
            // every attribute is stored under the id registered for its attribute class
            val id = registry.getId(attribute::class.qualifiedName!!)
            // Storage grows from empty to a single-element map. It becomes a multi-element map
            // only when a second, different id appears; the old entry is then copied over and the
            // new one is set below.
            when (arrayMap.size) {
                0 -> {
                    arrayMap = OneElementArrayMap(attribute, id)
                    continue
                }
                1 -> {
                    val single = arrayMap as OneElementArrayMap<AnnouncementDefaults>
                    if (single.index == id) {
                        arrayMap = OneElementArrayMap(attribute, id)
                        continue
                    } else {
                        arrayMap = MultiElementArrayMap<AnnouncementDefaults>()
                        arrayMap.set(single.index, single.value)
                    }
                }
            }

            arrayMap.set(id, attribute)
        }
    }
}
