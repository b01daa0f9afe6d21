package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Reference to the view model's dismissBanner: adds the banner's section key to the
 * view model state that matches the banner type.
 */
class DismissBannerReference(
    private val viewModel: RouteDetailViewModel
) : (RouteDetailInfoBanner) -> Unit {

    /**
     * Banner types other than these two change no state.
     */
    override fun invoke(value: RouteDetailInfoBanner) {
        when (value) {
            is PlatformChange -> {
                viewModel.mutableSelectionState.update {
                    val section = value.section
                    // The key is the section length in meters plus the start name's hash, or plus 0
                    // when the name is null. Two sections can therefore share a key.
                    it + (section.lengthInMeter + (section.start.place.name?.hashCode() ?: 0))
                }
            }
            is ServiceCancelled -> {
                viewModel.mutableFilterState.update {
                    // Cancelled-service banners are keyed by section length alone.
                    it + value.section.lengthInMeter
                }
            }
        }
    }
}
