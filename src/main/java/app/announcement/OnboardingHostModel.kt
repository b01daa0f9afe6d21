/*
 * Binds an analytics view model, a callback and a fixed integer variant into one zero-argument
 * action, so the instance can be handed anywhere a () -> Unit click handler is expected. Each
 * invocation branches on variant to pick which event is reported, whether it is sent through
 * viewModel.analytics or through viewModel itself, and whether the report comes before or after
 * the callback. The variant is set once at construction and never changes, so one instance always
 * takes the same branch.
 */
package app.announcement

import de.zenbetro.info.analytics.AnalyticsViewModel
import app.ui.event.GoBack2
import app.ui.event.GoBack3
import app.ui.event.GoInstructions
import app.ui.event.GoPrivacyPolicy
import app.ui.event.GoSettings
import app.ui.event.Open
import app.ui.event.OpenGithub
import app.ui.event.PrefsReset
import app.ui.event.SearchFrom

/**
 * Reports the analytics event belonging to [variant] and runs [callback];
 * some variants run the callback before reporting.
 */
class OnboardingHostModel(
    private val viewModel: AnalyticsViewModel,
    private val callback: () -> Unit,
    private val variant: Int,
) : () -> Unit {

    /**
     * Same as the primary constructor with the first two arguments swapped; it only reorders them,
     * so either argument order builds an identical object.
     */
    constructor(
        callback: () -> Unit,
        viewModel: AnalyticsViewModel,
        variant: Int,
    ) : this(viewModel, callback, variant)

    override operator fun invoke() {
        when (variant) {
            0 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            1 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            2 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            // Runs the callback first, so its effects happen before GoSettings is recorded; if the
            // callback throws, no event is sent.
            3 ->{
                callback()
                viewModel.analytics.trackEvent(GoSettings)
            }

            // Reports through viewModel.trackEvent rather than viewModel.analytics.trackEvent; the
            // event is still GoPrivacyPolicy.
            4 -> {
                viewModel.trackEvent(GoPrivacyPolicy)
                callback()
            }

            // Variants 4, 5, 7 and 8 are the only branches that report through
            // viewModel.trackEvent directly.
            5 -> {
                viewModel.trackEvent(GoPrivacyPolicy)
                callback()
            }

            6 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            7 -> {
                viewModel.trackEvent(GoPrivacyPolicy)
                callback()
            }

            8 -> {
                viewModel.trackEvent(GoPrivacyPolicy)
                callback()
            }

            // As in variant 3, the callback runs before the report, so an exception in it skips
            // the GoPrivacyPolicy event.
            9 -> {
                callback()
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
            }

            10 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            11 -> {
                // Reports GoInstructions instead of the GoPrivacyPolicy event used by most
                // variants.
                viewModel.analytics.trackEvent(GoInstructions)
                callback()
            }

            12 -> {
                // Variant 12 sends GoBack2, while 26 sends GoBack3 and 27 sends Open.
                viewModel.analytics.trackEvent(GoBack2)
                callback()
            }

            13 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            14 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            15 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            16 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            17 -> {
                // Variants 17, 18 and 19 report OpenGithub, PrefsReset and SearchFrom
                // respectively, each before the callback.
                viewModel.analytics.trackEvent(OpenGithub)
                callback()
            }

            18 -> {
                viewModel.analytics.trackEvent(PrefsReset)
                callback()
            }

            19 -> {
                viewModel.analytics.trackEvent(SearchFrom)
                callback()
            }

            20 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            21 -> {
                // Third variant, with 3 and 9, that calls back before reporting.
                callback()
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
            }

            22 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            23 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            24 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            25 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            26 -> {
                viewModel.analytics.trackEvent(GoBack3)
                callback()
            }

            27 -> {
                viewModel.analytics.trackEvent(Open)
                callback()
            }

            28 -> {
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }

            else -> {
                // Covers every variant above 28 and below 0, so 29 or -1 both report
                // GoPrivacyPolicy and then call back.
                viewModel.analytics.trackEvent(GoPrivacyPolicy)
                callback()
            }
        }
    }
}
