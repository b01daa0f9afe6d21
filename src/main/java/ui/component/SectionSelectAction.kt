package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

private class SectionSelectAction(
    val f: (Any?) -> Unit,
    val section: Section,
    val i: Int
) : Function0<Unit> {
    // Mode 0 hands over the section itself, any other mode its announcements.
    override fun invoke() {
        // The callback takes Any?, so the receiver must tell the two payload types apart itself.
        if (i == 0) f(section) else f(section.announcements)
    }
}
