/*
 * A zero-argument callback that stores two captured values and a tag, then calls one of two
 * top-level functions with them. The first constructor stores a deeplink, the preview view model
 * and the caller's tag. The second stores an onClick function and an announcements list and always
 * sets tag 2. invoke picks the target from the tag and casts the stored values back to that
 * constructor's types.
 */
package bravitor

import announcements.handleAnnouncementsClick
import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.collections.immutable.ImmutableList

class AddSubscriptionReference : FunctionReferenceImpl, Function0<Unit> {
    /**
     * Tags 0 and 1 select addSubscription; any other value, including the 2 set by the second
     * constructor, selects handleAnnouncementsClick.
     */
    val tag: Int
    val deeplink: Any?
    val model: Any?

    constructor(
        deeplink: AddAidaSubscriptionDeeplink,
        model: PreviewAidaSubscriptionViewModel,
        tag: Int
    ) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "addSubscription",
        "PreviewAidaSubscriptionScreen\$addSubscription(Lde/zenbetro/info/navigation/deeplink/AddAidaSubscriptionDeeplink;Lde/zenbetro/info/feature/aida/screen/preview/PreviewAidaSubscriptionViewModel;)V",
        0
    ) {
        this.tag = tag
        this.deeplink = deeplink
        this.model = model
    }

    /**
     * Both constructors give FunctionReferenceImpl arity 0 plus the referenced function's name and
     * JVM signature; only the fields below differ.
     */
    constructor(
        onClick: Function2<*, *, *>,
        announcements: ImmutableList<*>
    ) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "handleAnnouncementsClick",
        "Announcements\$lambda\$2\$handleAnnouncementsClick(Lkotlin/jvm/functions/Function2;Lkotlinx/collections/immutable/ImmutableList;)V",
        0
    ) {
        this.tag = 2
        this.deeplink = onClick
        this.model = announcements
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (tag) {
            0, 1 -> addSubscription(
                deeplink as AddAidaSubscriptionDeeplink,
                model as PreviewAidaSubscriptionViewModel
            )
            else -> handleAnnouncementsClick(
                deeplink as Function2<Any?, Any?, Any?>,
                model as ImmutableList<Any?>
            )
        }
    }
}
