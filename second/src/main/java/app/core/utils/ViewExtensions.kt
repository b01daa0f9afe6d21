package app.core.utils

import android.view.View
import app.core.util.ViewUtils2

/** Shows the view, or takes it out of the layout (GONE). */
fun View?.setVisible(visible: Boolean) = ViewUtils2.setVisible(this, visible)
