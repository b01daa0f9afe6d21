/*
 * Renders the tariff text for a lazy list item. A headline describes the fare rings, then an info
 * text lists the zones, and each block appears only when its list is non-empty. The zone block
 * gets a top gap only when the ring block is shown above it.
 */
package app.route.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.ModifierUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

class RouteTariffInfoItem(val rings: List<List<String>>, val zones: List<List<String>>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (rings.isNotEmpty()) {

            // Each ring's letters are joined with no separator, and rings are joined with the "or"
            // string. For example, [[A,B],[C]] gives the common_hamburg text, "AB", " or ", "C"
            // and a final ".".
            val info = rings.withIndex().fold(StringBuilder()) { buffer, (index, ring) ->
                if (ring == listOf("A", "B")) {
                    buffer.append(stringResource(R.string.common_hamburg)).append(" ")
                }
                buffer.append(ring.joinToString(""))
                if (index != rings.size - 1) {
                    buffer.append(" ").append(stringResource(R.string.common_or)).append(" ")
                }
                buffer
            }.append(".").toString()

            val ruleModifier =
                Modifier
                    .padding(horizontal = 24.dp)

            // The plural quantity is 1 only when every ring has a single letter, otherwise 2.
            val amountInfo =  rings.all { it.size == 1 }.let { if (it) 1 else 2 }
            val tariffInfo = pluralStringResource(R.plurals.route_tariff_ring_info, amountInfo, info)
            Text(
                text = tariffInfo,
                modifier = ruleModifier,
                color = HvvTheme.colors.foreground,
                style = HvvTheme.typographies.headline3
            )
        }
        if (zones.isNotEmpty()) {
            // Counts all zone names across the groups, so [[a,b],[c]] gives 3 and picks the plural
            // heading.
            val amount = zones.sumOf { zone -> zone.size }

            val tariffInfo = StringBuilder().apply {
                append(pluralStringResource(R.plurals.route_tariff_zones_info, amount))
                // A single zone stays on the heading's line, while several zones start on a new
                // line. Each group becomes one comma-separated line ending in a newline.
                if (amount == 1) {
                    append(" ")
                }else {
                    append('\n')
                }
                zones.forEach { zone ->
                    append(zone.joinToString())
                    append('\n')
                }
            }.toString()
            val style = HvvTheme.typographies.info
            // The extra gap above the zones applies only when the ring text is shown above.
            val modifier = ModifierUtils.applyIf(
                Modifier
                    .padding(horizontal = 24.dp),
                rings.isNotEmpty(), { m: Modifier -> m.padding(top = 8.dp) }
            )
            Text(text = tariffInfo, modifier = modifier,
                color = HvvTheme.colors.foreground, style = style)
        }
    }
}
