/*
 * Loads the argument's lines and announcements into the view model on each call and ignores its
 * parameter. With caseIndex 0 it returns an AnnouncementListDisposable wrapping the view model;
 * any other index returns Unit.
 */
package app.announcements.list

import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel
import de.zenbetro.info.navigation.argument.AnnouncementListArgument
import kotlin.jvm.internal.Lambda

class AnnouncementListEffect(private val viewModel:
                             AnnouncementListViewModel, private val argument:
                             AnnouncementListArgument, private val caseIndex: Int): Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {

        when (caseIndex) {
            0 -> {
                viewModel.load(argument.lines, argument.announcements)
                return AnnouncementListDisposable(viewModel)
            }
        }
        // Same load call as case 0; only the return value differs.
        viewModel.load(argument.lines, argument.announcements)
        return Unit
    }
}
