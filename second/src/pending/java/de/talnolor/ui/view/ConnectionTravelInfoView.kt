/*
 * Shows a connection's travel details in a wrapping flex row, using one of two layouts picked once
 * from a config flag. Construction inflates the chosen layout. setConnection builds a
 * ConnectionTravelInfo and copies its texts into the child views, which are looked up lazily on
 * first use. setFixLinesCount and setMessageIconAdapters can be called afterwards to limit lines
 * and supply message icons.
 */
package de.talnolor.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

import de.talnolor.android.R

import app.core.config.AppConfig
import app.core.data.Connection
import core.app.ui.adapter.MessageIconListAdapter
import core.app.ui.adapter.MessageIconResIdSource
import core.app.ui.adapter.TariffMessageAdapterSource
import core.app.ui.model.ConnectionTravelInfo
import core.app.utils.setTextOrGone

class ConnectionTravelInfoView(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    /**
     * Read once per instance; it decides both the inflated layout and how setFixLinesCount behaves
     * for the view's lifetime.
     */
    private val illustrated = AppConfig.instance.getBoolean("ILLUSTRATE_CONNECTION_TRAVEL_INFOS", false)

    /**
     * findViewById returns null when the inflated layout lacks an id, so every use of these views
     * goes through a null-checked call.
     */
    private val iconsView by lazy { findViewById<TextViewWithIcons>(R.id.view_connection_travel_infos_icons) }
    private val titleView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_title) }
    private val departureView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_departure) }
    private val arrivalView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_arrival) }
    private val durationView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_duration) }
    private val changesView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_changes) }
    private val platformView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_platform) }
    private val productView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_product) }
    private val remarksView by lazy { findViewById<TextView>(R.id.view_connection_travel_infos_remarks) }
    private val messageListView by lazy { findViewById<CustomListView>(R.id.view_connection_travel_infos_message_list) }

    /**
     * Stays null until setConnection is called.
     */
    private var travelInfo: ConnectionTravelInfo? = null

    init {
        inflate(
            context,
            if (illustrated) R.layout.haf_view_connection_travel_infos_illustrated else R.layout.haf_view_connection_travel_infos,
            this
        )

        // Items that do not fit move onto further flex lines instead of being squeezed.
        flexWrap = FlexWrap.WRAP

        if (illustrated) {
            // The int overload of setFocusable exists only from API 26, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setFocusable(View.NOT_FOCUSABLE)
            }
        } else {
            // The plain layout is held to a single flex line.
            maxLine = 1
        }
    }

    private fun updateViews() {
        iconsView?.text = travelInfo?.iconsText
        titleView?.text = travelInfo?.titleText
        departureView?.setTextOrGone(travelInfo?.departureText)
        arrivalView?.setTextOrGone(travelInfo?.arrivalText)
        durationView?.setTextOrGone(travelInfo?.durationText)
        changesView?.setTextOrGone(travelInfo?.changesText)
        platformView?.setTextOrGone(travelInfo?.platformText)
        productView?.setTextOrGone(travelInfo?.productText)
        remarksView?.setTextOrGone(travelInfo?.remarksText)

        // Gives accessibility services one spoken summary of the whole row.
        contentDescription = travelInfo?.description
    }

    /**
     * Generates a Java overload that omits enabledFuture and passes true.
     */
    @JvmOverloads
    fun setConnection(connection: Connection, enabledFuture: Boolean = true) {
        travelInfo = ConnectionTravelInfo(context.applicationContext, connection, enabledFuture)

        updateViews()
    }

    fun setFixLinesCount(maxLines: Int) {
        if (illustrated) {
            // limit the number of flex lines and keep every item on a single, non-growing line
            setMaxLine(maxLines)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Children of a FlexboxLayout are expected to carry its LayoutParams; any other
                // type makes this cast throw.
                val lParams = child.layoutParams as FlexboxLayout.LayoutParams
                lParams.flexGrow = 0f
                if (child is TextView) {
                    child.maxLines = 1
                    // With no ellipsize, overflowing text is cut off without an ellipsis.
                    child.ellipsize = null
                }
                // Reassigning the params makes the changed flexGrow take effect.
                child.layoutParams = lParams
            }
        } else {
            // In the plain layout only the icons line count is capped.
            iconsView?.maxLines = maxLines
        }
    }

    fun setMessageIconAdapters(
        messageIconAdapterIllustrated: MessageIconListAdapter<Connection>,
        messageIconAdapterNonIllustrated: TariffMessageAdapterSource<Connection>
    ) {
        messageListView?.adapter = messageIconAdapterIllustrated
        // The second adapter must also implement MessageIconResIdSource, or this cast throws.
        iconsView?.setIconsByResIds((messageIconAdapterNonIllustrated as MessageIconResIdSource).iconResIds)
    }
}
