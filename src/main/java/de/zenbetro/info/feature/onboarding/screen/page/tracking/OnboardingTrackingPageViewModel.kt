package de.zenbetro.info.feature.onboarding.screen.page.tracking

import androidx.lifecycle.ViewModel
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders

class OnboardingTrackingPageViewModel(
    val config: AppConfig,
) : ViewModel() {
    /**
     * Lazy, so the work runs at most once and only on first access.
     * The privacy policy's address, as the configured "privacy" URL, which the page's link opens.
     */
    val trackingLazy: Lazy<String?> = lazy {
        (config as ConfigProviders).urlConfig.getUrl(
            "privacy",
            "https://shop.transit.example/mobile.php/cms/privacy_policy/1",
        )
    }
}
