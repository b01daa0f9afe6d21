package app.core.utils

import android.view.View
import app.core.util.BaseViewUtils

/** Shows the view, or takes it out of the layout (GONE). */
fun View?.setVisible(visible: Boolean) = BaseViewUtils.setVisible(this, visible)
