/*
 * Two callbacks share one class, chosen by mode and exposed as the two companion instances. Mode 0
 * takes a KClass and a list of type projections, derives a type list from them and builds a class
 * type from both. It hands that type to c1.a_2.q, or returns null when none is built. Any other
 * mode is a composable body that draws SetFavoritePlaceLayout with three created places, the
 * current date-time and a fixed title.
 */
package app.favorites.ui

import androidx.compose.runtime.Composer
import app.datetime.DateTimes
import app.hvv.common.createPlace
import app.ticket.availability.AvailableState
import de.zenbetro.info.repositories.database.entity.locality.Place
import favorites.setplace.SetFavoritePlaceLayout
import favorites.setplace.Suggestions
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class SetPlaceScreenLambda(val mode: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                // These casts throw ClassCastException when the callback is called with arguments
                // of other types.
                val clazz = p1 as KClass<*>
                val typeProjections = p2 as List<*>
                val typeMapper = tj.b_2.a
                // The true flag is passed through to Intrinsics.P unchanged.
                val types = Intrinsics.P(typeMapper, typeProjections, true)
                Intrinsics.checkNotNull(types)
                val classType = Intrinsics.E(clazz, typeProjections, types)
                if (classType != null) {
                    c1.a_2.q(classType)
                } else {
                    null
                }
            }

            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Masking with 0xb keeps bits 0, 1 and 3; for changed = 6 it gives 2, so with a
                // skipping composer the whole layout call is skipped.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dateTimes = db.b_2.f0(DateTimes.now())
                    val suggestions = Suggestions(
                        db.b_2.g0(
                            arrayOf<Place>(
                                createPlace(),
                                createPlace(),
                                createPlace()
                            )
                        ),
                        dateTimes,
                        true
                    )
                    val place = createPlace()
                    val title = "Some Title"
                    SetFavoritePlaceLayout(
                        suggestions,
                        AvailableState(place),
                        title,
                        null, null, null, null, null, null, null, null, null,
                        composer, 392, 0, 4088
                    )
                }
                // Both branches return Unit here, so only mode 0 can return null.
                Unit
            }
        }
    }

    companion object {
        val TypesLambdaInstance = SetPlaceScreenLambda(0)
        val PreviewLambdaInstance = SetPlaceScreenLambda(1)
    }
}
