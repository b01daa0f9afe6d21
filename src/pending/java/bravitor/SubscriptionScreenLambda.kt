/*
 * Composable function object that calls PreviewAidaSubscriptionScreen with the captured deeplink
 * and callbacks. It ignores the incoming changed value and the tag, and hands on
 * updateChangedFlags(flags or 1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bravitor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import kotlin.jvm.internal.Lambda

class SubscriptionScreenLambda constructor(
    val deeplink: AddAidaSubscriptionDeeplink,
    val onBack: () -> Unit,
    val onAdd: (Any?) -> Unit,
    val onRemove: (Any?) -> Unit,
    val flags: Int,
    val tag: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        PreviewAidaSubscriptionScreen(
            deeplink,
            onBack,
            onAdd,
            onRemove,
            composer,
            updateChangedFlags(
                flags or 0x1
            )
        )
    }
}
