/*
 * Holds one shared AppShapes value that is built from a fixed list of rounded and rectangular
 * corner shapes. The whole list is created together when ShapeDefaults is first used.
 */
package app.route.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * As a Kotlin object, its shapes value is built on first access and then shared by every reader.
 */
object ShapeDefaults {
    /**
     * The arguments are positional, so each shape's place in this list decides which AppShapes
     * slot it fills, and inserting or removing one shifts every later slot. Corners not named in a
     * RoundedCornerShape call stay square at 0 dp. For example, 16.dp * 1.5f gives 24 dp on all
     * corners. RoundedCornerShape(50) means 50 percent, a pill shape at any size. The 50-percent
     * start or end pairs round just that side into a half circle. Repeated shapes such as 8 dp all
     * round still each fill their own slot.
     */
    val shapes = AppShapes(
        RoundedCornerShape(topStart = 4.dp, bottomEnd = 4.dp),
        RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(16.dp * 1.5f),
        RoundedCornerShape(bottomStart = 20.dp),
        RoundedCornerShape(bottomStart = 30.dp),
        RoundedCornerShape(16.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        RoundedCornerShape(12.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(topStart = 16.dp),
        RoundedCornerShape(16.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50),
        RoundedCornerShape(16.dp),
        RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp),
        RoundedCornerShape(topStart = 4.dp, bottomEnd = 4.dp),
        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50),
        RoundedCornerShape(12.dp),
        RoundedCornerShape(14.dp),
        RoundedCornerShape(50),
        RoundedCornerShape(4.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(16.dp),
        RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp),
        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp),
        RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp),
        RoundedCornerShape(topEnd = 30.dp, bottomEnd = 30.dp),
        RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 10.dp),
        RectangleShape,
        RoundedCornerShape(16.dp),
        RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(4.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp, topEnd = 8.dp),
    )
}
