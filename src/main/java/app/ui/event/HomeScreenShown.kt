package app.ui.event

import kotlinx.parcelize.Parcelize

/** Screen view of the home screen, tracked again when the drawer closes over it. */
@Parcelize
data object HomeScreenShown : ScreenView
