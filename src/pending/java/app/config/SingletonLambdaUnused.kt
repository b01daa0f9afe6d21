/*
 * Runs one of three kinds of work, chosen by a SingletonLambda's id: appending a fixed URL path,
 * building a value, or drawing a composable preview. invokeUnused is the two-argument entry point.
 * It casts p1 and p2 to the types the id expects, then either hands them to buildUrl or invoke or
 * builds the result itself. It returns Unit except for ids 14 and 15, which return the object they
 * build. Every composable branch in invoke has the same shape: skip the group when nothing
 * changed, otherwise open a trace section if tracing runs, emit the content, and close the
 * section. The fields at the end hold one SingletonLambda per id, so a caller gets the same
 * instance for a kind each time.
 */
package app.config

// Kinds of the SingletonLambda bag that nothing creates, kept out of it so that the Koin
// definitions it is created for (0-5, 11-13) build: 6 to 10 the announcement subscription and push
// token URL paths, 14 a card repository, 15 the coordinate-distance pair, 16 to 18 the ticket
// overview's previews, 19 to 26 the subscription card's, 27 and 28 the arc toolbar's and 29 the
// collapsable header's empty body. The code stands as the first commit's bag held it.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.google.crypto.tink.internal.w_2
import app.penalty.PreviewHelpers
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.helpers.UrlPaths
import app.hvv.common.TicketPreviews
import fa.CardRepository
import java.time.OffsetDateTime
import kj.Timestamp
import app.ticket.ui.TicketOverviewError
import app.ticket.ui.TicketOverviewLoading
import app.ticket.ui.TicketOverviewScreens
import app.ticket.ui.TicketOverviewSuccess
import aida.SubscriptionState
import aida.SyncStatus
import app.purchase.TicketGroup
import ui.component.AidaSubscriptionCards
import ui.component.ArcToolbarContent
import ui.component.ArcToolbars
import app.model.params.UrlBuilder

/**
 * Appends a fixed path to urlBuilder based on id alone. Ids 6 to 9 each add three segments under
 * "announcement" and "subscription". Every other id goes to the else branch and adds the single
 * segment "pushToken".
 */
fun SingletonLambda.buildUrl(urlBuilder: UrlBuilder, argument: UrlBuilder) {
    when (id) {
        6 -> {
            UrlPaths.appendPath(urlBuilder, "announcement", "subscription", "create")
            return
        }

        7 -> {
            UrlPaths.appendPath(urlBuilder, "announcement", "subscription", "forceNotification")
            return
        }

        8 -> {
            UrlPaths.appendPath(urlBuilder, "announcement", "subscription", "user")
            return
        }

        9 -> {
            UrlPaths.appendPath(urlBuilder, "announcement", "subscription", "togglePause")
            return
        }

        else -> {
            // Id 10 reaches this branch, because only 6 to 9 have cases of their own. Through
            // subscriptionCreateUrl and the other URL fields, that means pushTokenUrl is the only
            // one that produces this path.
            UrlPaths.appendPath(urlBuilder, "pushToken")
            return
        }
    }
}

/**
 * A cast that does not match the id's expected type throws ClassCastException before any work is
 * done. Casting null to a non-null type throws as well. For example, id 15 called with p1 = null
 * fails at the Coordinate cast.
 */
internal fun SingletonLambda.invokeUnused(p1: Any?, p2: Any?): Any? {
    when (id) {
        // For ids 6 to 10 both arguments are cast to UrlBuilder. buildUrl then picks the path from
        // the same id, so these five branches differ only in the id they pass through.
        6 -> {
            buildUrl(p1 as UrlBuilder, p2 as UrlBuilder)
            return Unit
        }

        7 -> {
            buildUrl(p1 as UrlBuilder, p2 as UrlBuilder)
            return Unit
        }

        8 -> {
            buildUrl(p1 as UrlBuilder, p2 as UrlBuilder)
            return Unit
        }

        9 -> {
            buildUrl(p1 as UrlBuilder, p2 as UrlBuilder)
            return Unit
        }

        10 -> {
            buildUrl(p1 as UrlBuilder, p2 as UrlBuilder)
            return Unit
        }

        // Builds a new CardRepository on each call. The cardRepository field is a single instance,
        // but the object it returns is not cached here.
        14 -> {
            return CardRepository()
        }

        // Returns the coordinate paired with its distance to p2. p2 is cast as nullable, so only
        // p1 must be present. With p2 given, the second element of the pair is whatever Int
        // distanceTo returns.
        15 -> {
            val coordinate = p1 as Coordinate
            val other = p2 as Coordinate?
            // Without a reference point the distance is 0
            val distance: Int = if (other != null) coordinate.distanceTo(other) else 0
            return Pair(coordinate, distance)
        }

        // Ids 16 to 28, and id 29 through the else branch, are Compose calls. p1 must be the
        // current Composer. p2 arrives boxed as a Number and is narrowed with toInt before it
        // reaches invoke as the changed flags.
        16 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        17 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        18 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        19 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        20 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        21 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        22 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        23 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        24 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        25 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        26 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        27 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        28 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }

        else -> {
            // Any id without a case of its own is treated as a composable call here, and id 29 is
            // the one meant for this branch.
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }
    }
}

/**
 * Draws the preview that belongs to the id. The composer and changed flags come from the Compose
 * runtime, either through invokeUnused or through a direct call. Each branch returns right after
 * its group, so only one preview is emitted per call.
 */
fun SingletonLambda.invoke(composer: Composer, changed: Int) {
    when (id) {
        16 -> {
            // Follows the usual Compose skip test. When the masked changed value is 2 and the
            // composer reports skipping, none of the inputs changed. The group is then skipped as
            // a whole, and no trace event or content is produced.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace events are recorded only while a trace is in progress. The start and end
                // calls sit in the same branch, so a skipped group records neither, and every
                // start has a matching end.
                if (isTraceInProgress()) {
                    traceEventStart(
                        579998965, changed, -1,
                        "de.zenbetro.info.ticket.ComposableSingletons\$TicketOverviewScreenKt.lambda-1.<anonymous> (TicketOverviewScreen.kt:76)"
                    )
                }
                // Builds a success state from preview data: a TicketGroup of three w_2.J entries,
                // followed by lists of two, one and four purchased preview tickets.
                val state = TicketOverviewSuccess(
                    TicketGroup(PreviewHelpers.listOfAll(w_2.J(null, null, 255), w_2.J(null, null, 255), w_2.J(null, null, 255))),
                    PreviewHelpers.listOfAll(TicketPreviews.purchasedTicket(), TicketPreviews.purchasedTicket()),
                    PreviewHelpers.listOfOne(TicketPreviews.purchasedTicket()),
                    PreviewHelpers.listOfAll(
                        TicketPreviews.purchasedTicket(), TicketPreviews.purchasedTicket(),
                        TicketPreviews.purchasedTicket(), TicketPreviews.purchasedTicket()
                    )
                )
                val subscriptions = PreviewHelpers.listOfOne(w_2.G(null, null, null, null, null, null, null, 4095))
                // OffsetDateTime.MIN is the earliest value the class supports. It keeps the time
                // input fixed, so this preview does not depend on the clock.
                val time = OffsetDateTime.MIN
                // The five nulls leave the remaining screen inputs unset. The composer and the two
                // Int flags follow, and the flags are passed on unchanged.
                TicketOverviewScreens.ticketOverviewScreen(state, subscriptions, time, null, null, null, null, null, composer, 584, 248)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        17 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        246696775, changed, -1,
                        "de.zenbetro.info.ticket.ComposableSingletons\$TicketOverviewScreenKt.lambda-2.<anonymous> (TicketOverviewScreen.kt:99)"
                    )
                }
                // The loading state carries no data, so the subscription list is empty, and the
                // time is the same fixed minimum as in the success preview.
                val state = TicketOverviewLoading
                val time = OffsetDateTime.MIN
                TicketOverviewScreens.ticketOverviewScreen(state, emptyList(), time, null, null, null, null, null, composer, 566, 248)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        18 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1369164845, changed, -1,
                        "de.zenbetro.info.ticket.ComposableSingletons\$TicketOverviewScreenKt.lambda-3.<anonymous> (TicketOverviewScreen.kt:111)"
                    )
                }
                // The exception is only wrapped in the error state for display. It is created here
                // but never thrown.
                val state = TicketOverviewError(IllegalStateException("someError"))
                val time = OffsetDateTime.MIN
                TicketOverviewScreens.ticketOverviewScreen(state, emptyList(), time, null, null, null, null, null, composer, 568, 248)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        19 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -552323185, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-1.<anonymous> (AidaSubscriptionCard.kt:61)"
                    )
                }
                // Draws the loading form of the card with a fixed title string and null as the
                // first argument.
                AidaSubscriptionCards.subscriptionLoading(null, "ProfiTicket", composer, 48, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        20 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -72230373, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-2.<anonymous> (AidaSubscriptionCard.kt:69)"
                    )
                }
                AidaSubscriptionCards.subscriptionPreview(null, "ProfiTicket", composer, 48, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        21 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1473475706, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-3.<anonymous> (AidaSubscriptionCard.kt:77)"
                    )
                }
                // Unlike the ticket overview previews, the subscription card previews read the
                // current clock. What they show can therefore change with the time they are drawn.
                val time = OffsetDateTime.now()
                val subscription = w_2.G(null, null, null, null, null, null, null, 4095)
                AidaSubscriptionCards.subscriptionCard(null, subscription, time, false, null, composer, 3648, 17)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        22 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1083576082, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-4.<anonymous> (AidaSubscriptionCard.kt:90)"
                    )
                }
                val time = OffsetDateTime.now()
                // Differs from id 21 only in the empty list given as the seventh argument and in
                // the trailing Int passed to w_2.G.
                val subscription = w_2.G(null, null, null, null, null, null, emptyList(), 3839)
                AidaSubscriptionCards.subscriptionCard(null, subscription, time, false, null, composer, 3648, 17)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        23 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1560216712, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-5.<anonymous> (AidaSubscriptionCard.kt:103)"
                    )
                }
                val time = OffsetDateTime.now()
                // Passes SubscriptionState.INCOMPLETE where id 21 and id 22 pass null.
                val subscription = w_2.G(null, null, null, null, null, SubscriptionState.INCOMPLETE, null, 3967)
                AidaSubscriptionCards.subscriptionCard(null, subscription, time, false, null, composer, 3648, 17)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        24 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -225570279, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-6.<anonymous> (AidaSubscriptionCard.kt:116)"
                    )
                }
                // The SUCCESS status applies to the single ticket validity built below.
                val time = OffsetDateTime.now()
                val status = SyncStatus.SUCCESS
                // The validity window runs from one day before now to one day after it, so the
                // card's time falls inside it. For example, a preview drawn at noon gets a window
                // from noon of the previous day to noon of the next day.
                val validFrom = time.minusDays(1L).toInstant()
                val from = Timestamp(validFrom)
                val validUntil = time.plusDays(1L).toInstant()
                // Fills every text field of w_2.G with long strings and passes true as the fourth
                // card argument. Every other subscription card preview passes false there.
                AidaSubscriptionCards.subscriptionCard(
                    null,
                    w_2.G(
                        "Uvuvwevwevwe Onyetenyevwe Ugwemuhwem Osas",
                        "Uvuvwevwevwe Onyetenyevwe Ugwemuhwem Osas",
                        "Organistation f\u00fcr die Unterst\u00fctzung ausgelasteter und \u00fcberarbeiteter QA-Tester",
                        "Gesamtbereich Hamburg und etwas au\u00dferhalb", "ProfiCard super special edition", null,
                        PreviewHelpers.listOfOne(PreviewHelpers.ticketValidity(status, from, Timestamp(validUntil), 11)), 3715
                    ),
                    time, true, null, composer, 3648, 17
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        25 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -356880378, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-7.<anonymous> (AidaSubscriptionCard.kt:142)"
                    )
                }
                val time = OffsetDateTime.now()
                // Uses the same two-day window as id 24, but with LOADING status and with the text
                // fields left null.
                val status = SyncStatus.LOADING
                val validFrom = time.minusDays(1L).toInstant()
                val from = Timestamp(validFrom)
                val validUntil = time.plusDays(1L).toInstant()
                AidaSubscriptionCards.subscriptionCard(
                    null,
                    w_2.G(
                        null, null, null, null, null, null,
                        PreviewHelpers.listOfOne(PreviewHelpers.ticketValidity(status, from, Timestamp(validUntil), 11)), 3839
                    ),
                    time, false, null, composer, 3648, 17
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        26 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -48860846, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-8.<anonymous> (AidaSubscriptionCard.kt:163)"
                    )
                }
                val time = OffsetDateTime.now()
                // Same as id 25 except for the ERROR status on the ticket validity.
                val status = SyncStatus.ERROR
                val validFrom = time.minusDays(1L).toInstant()
                val from = Timestamp(validFrom)
                val validUntil = time.plusDays(1L).toInstant()
                AidaSubscriptionCards.subscriptionCard(
                    null,
                    w_2.G(
                        null, null, null, null, null, null,
                        PreviewHelpers.listOfOne(PreviewHelpers.ticketValidity(status, from, Timestamp(validUntil), 11)), 3839
                    ),
                    time, false, null, composer, 3648, 17
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        27 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -556650714, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$ArcToolbarKt.lambda-2.<anonymous> (ArcToolbar.kt:28)"
                    )
                }
                // Draws the toolbar with zero floats and 0L, and with the navigationIcon content
                // in the slot. Id 28 passes actions there instead.
                ArcToolbars.arcToolbar(null, 0.0f, 0.0f, 0L, ArcToolbarContent.navigationIcon, composer, 24576, 15)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        28 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1926744468, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$ArcToolbarKt.lambda-4.<anonymous> (ArcToolbar.kt:44)"
                    )
                }
                // Passes the actions content. Its Int flags differ from those of id 27, and they
                // are passed through unchanged.
                ArcToolbars.arcToolbar(null, 0.0f, 0.0f, 0L, ArcToolbarContent.actions, composer, 24624, 13)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }

        else -> {
            // Id 29 emits nothing between the trace start and end, so apart from the skip check it
            // only records an empty trace section.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -311201866, changed, -1,
                        "de.zenbetro.info.ui.component.ComposableSingletons\$CollapsableHeaderScaffoldKt.lambda-1.<anonymous> (CollapsableHeaderScaffold.kt:103)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }
    }
}

/**
 * Each field below fixes one id. That id selects the branch in buildUrl, invokeUnused and invoke.
 */
@JvmField
val subscriptionCreateUrl: SingletonLambda = SingletonLambda(6)

@JvmField
val forceNotificationUrl: SingletonLambda = SingletonLambda(7)

@JvmField
val subscriptionUserUrl: SingletonLambda = SingletonLambda(8)

@JvmField
val togglePauseUrl: SingletonLambda = SingletonLambda(9)

/**
 * Id 10 has no case of its own in buildUrl, so this field's path comes from the else branch.
 */
@JvmField
val pushTokenUrl: SingletonLambda = SingletonLambda(10)

/**
 * The field itself is one shared instance, but invoking it through invokeUnused builds a new
 * repository on each call.
 */
@JvmField
val cardRepository: SingletonLambda = SingletonLambda(14)

/**
 * Invoked with a coordinate and a nullable reference, it returns the pair from id 15. A null
 * reference gives a distance of 0.
 */
@JvmField
val coordinatePairFactory: SingletonLambda = SingletonLambda(15)

/**
 * With ids 17 and 18, this draws the ticket overview screen in its success, loading and error
 * states.
 */
@JvmField
val ticketOverviewContent: SingletonLambda = SingletonLambda(16)

@JvmField
val ticketOverviewLoading: SingletonLambda = SingletonLambda(17)

@JvmField
val ticketOverviewError: SingletonLambda = SingletonLambda(18)

@JvmField
val subscriptionLoadingCard: SingletonLambda = SingletonLambda(19)

@JvmField
val subscriptionPreviewCard: SingletonLambda = SingletonLambda(20)

/**
 * Ids 21 to 26 all call subscriptionCard. They differ in the w_2.G arguments, the sync status and
 * the fourth flag.
 */
@JvmField
val subscriptionCardDefault: SingletonLambda = SingletonLambda(21)

@JvmField
val subscriptionCardNoTickets: SingletonLambda = SingletonLambda(22)

@JvmField
val subscriptionCardIncomplete: SingletonLambda = SingletonLambda(23)

@JvmField
val subscriptionCardSyncSuccess: SingletonLambda = SingletonLambda(24)

@JvmField
val subscriptionCardSyncLoading: SingletonLambda = SingletonLambda(25)

@JvmField
val subscriptionCardSyncError: SingletonLambda = SingletonLambda(26)

/**
 * Ids 27 and 28 draw the same toolbar with different content slots.
 */
@JvmField
val arcToolbarNavigation: SingletonLambda = SingletonLambda(27)

@JvmField
val arcToolbarActions: SingletonLambda = SingletonLambda(28)

/**
 * Its branch in invoke draws nothing, so invoking it only records an optional trace section.
 */
@JvmField
val collapsableHeaderContent: SingletonLambda = SingletonLambda(29)
