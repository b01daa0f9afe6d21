package app.departure

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.formatLocalizedName
import app.common.util.getContext
import app.helpers.coilImagePainter
import de.zenbetro.info.repositories.database.entity.line.Service

/**
 * One line departing near the user, as the home overview lists them (written from its callers):
 * the line's logo, described by its spoken name.
 */
@Composable
internal fun DepartingLine(
    modifier: Modifier = Modifier,
    line: Service,
) {
    Image(
        painter = coilImagePainter(line),
        contentDescription = formatLocalizedName(getContext(), line),
        modifier = modifier.height(24.dp),
    )
}
