package de.zenbetro.info.feature.onboarding.screen.page.tracking

import androidx.lifecycle.ViewModel
import app.flow.transform.PermitAcquirer
import app.linecolor.AppConfig

class OnboardingTrackingPageViewModel(
    val config: AppConfig,
) : ViewModel() {
    /**
     * Lazy, so the work runs at most once and only on first access.
     */
    val trackingLazy: Lazy<Unit> = lazy(PermitAcquirer(this, 12))
}
