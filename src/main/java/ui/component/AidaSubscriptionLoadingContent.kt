/*
 * Draws loading placeholders for a subscription card inside a constraint layout. It places four
 * Skeleton bars in the two given colors around a product name element whose reference the caller
 * supplies. The bars sit relative to that element and to the parent. It is invoked as a composable
 * lambda over the caller's ConstraintLayoutScope.
 */
package ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

class AidaSubscriptionLoadingContent(
    private val primaryColor: Color,
    private val secondaryColor: Color
) : @Composable (ConstraintLayoutScope, ConstrainedLayoutReference) -> Unit {
    @Composable
    override fun invoke(scope: ConstraintLayoutScope, productNameRef: ConstrainedLayoutReference) {
        with(scope) {
            // All four references are created up front so that statusRef can link to statusDateRef
            // before that element's own constraints are declared.
            val (descriptionRef, priceRef, statusRef, statusDateRef) = createRefs()

            Skeleton(
                modifier = Modifier.constrainAs(descriptionRef) {
                    top.linkTo(productNameRef.bottom)
                    start.linkTo(productNameRef.start)
                }.size(180.dp, 12.dp),
                primaryColor, secondaryColor
            )

            // The price bar sits at the parent's bottom-start corner and does not depend on the
            // other bars.
            Skeleton(
                modifier = Modifier.constrainAs(priceRef) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }.size(110.dp, 16.dp),
                primaryColor, secondaryColor
            )

            Skeleton(
                modifier = Modifier.constrainAs(statusRef) {
                    end.linkTo(parent.end)
                    // Status is stacked directly above status date, forming a column at the
                    // parent's end.
                    bottom.linkTo(statusDateRef.top)
                }.size(60.dp, 12.dp),
                primaryColor, secondaryColor
            )

            Skeleton(
                modifier = Modifier.constrainAs(statusDateRef) {
                    end.linkTo(parent.end)
                    // Status date's bottom lines up with the description bar's bottom, so the end
                    // column finishes level with the description row.
                    bottom.linkTo(descriptionRef.bottom)
                }.size(100.dp, 16.dp),
                primaryColor, secondaryColor
            )
        }
    }
}
