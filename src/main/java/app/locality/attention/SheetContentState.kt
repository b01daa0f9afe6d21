package app.locality.attention

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/** What the route detail sheet's content holds open: the sections the person expanded. */
data class SheetContentState(val expandedSections: Set<Section> = emptySet())
