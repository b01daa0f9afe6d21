package app.departure

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.compose.util.spToDp
import app.util.formatLocalizedName
import app.common.util.getContext
import app.helpers.coilImagePainter
import de.zenbetro.info.repositories.database.entity.line.Service

/**
 * One line departing near the user, as the home overview lists them (written from its callers):
 * the line's logo, described by its spoken name, at the size the overview gives each line's logo
 * (DepartingLinesContent).
 */
@Composable
internal fun DepartingLine(
    modifier: Modifier = Modifier,
    line: Service,
) {
    Image(
        painter = coilImagePainter(line),
        contentDescription = formatLocalizedName(getContext(), line),
        modifier = modifier.size(spToDp(34.sp)),
    )
}
