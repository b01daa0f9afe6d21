/*
 * Fills a lazy list with the app-info rows in a fixed order, one item per row. One copy lambda is
 * made per call and shared by the push token and subscriber reference rows, so both go through the
 * same clipboard path. Each link row is a tappable, clipped, link-coloured text that calls its own
 * handler under its own tag.
 */
package app.compose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.CrashTestItem.renderItem as CrashTestRow
import app.compose.LiveEnvironmentItem.renderItem as EnvironmentRow
import app.modifier.clickable
import app.route.compose.HvvTheme
import location.LocationState
import ui.component.KeyValueView

/**
 * The app-info list: build, OS, environment and location rows, the push token and subscriber
 * reference (a tap copies the value through [context]), the licences and debug links and the
 * crash test row.
 */
internal fun LazyListScope.contentItem(
    pushToken: String?,
    subscriberReference: String?,
    context: Context,
    location: LocationState,
    onLicensesClick: () -> Unit,
    onDebugClick: () -> Unit,
) {
    // Puts the value on the system clipboard as plain text labelled with its key. A missing value
    // is copied as an empty string, so the clip is replaced with empty text instead of the call
    // failing.
    val copy = { key: String, value: String? ->
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(key, value.orEmpty()))
    }
    item { BuildNumberItem(this) }
    item { BuildDateItem(this) }
    item { OsVersionItem(this) }
    item { EnvironmentRow() }
    // The location and key-value rows all fill the parent's width with 8 dp of padding, so they
    // line up with the link rows.
    item { LocationKeyValue(Modifier.fillParentMaxWidth().padding(8.dp), location) }
    item { KeyValueView(Modifier.fillParentMaxWidth().padding(8.dp), "Push token", pushToken, copy) }
    item { KeyValueView(Modifier.fillParentMaxWidth().padding(8.dp), "Subscriber reference", subscriberReference, copy) }
    item { ItemDivider() }
    item { LinkRow("Licenses", "AppInfo.licenses", onLicensesClick) }
    item { LinkRow("Debug", "AppInfo.debug", onDebugClick) }
    item { CrashTestRow() }
}

@androidx.compose.runtime.Composable
private fun androidx.compose.foundation.lazy.LazyItemScope.LinkRow(text: String, tag: String, onClick: () -> Unit) {
    // The row is clipped before the click handling and padded after it. The tappable area is
    // therefore the whole clipped row, padding included.
    Text(
        text = text,
        modifier = Modifier
            .fillParentMaxWidth()
            .clip(HvvTheme.shapes.listItem)
            .clickable(tag = tag, onClick = onClick)
            .padding(8.dp),
        color = HvvTheme.colors.link,
        style = HvvTheme.typographies.body,
    )
}
