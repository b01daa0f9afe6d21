/*
 * Cleanup that runs when the announcement list's effect is disposed: it cancels the view model's
 * running job, if there is one, and resets the state to loading.
 */
package app.announcements.list;

import kotlinx.coroutines.Job;

import androidx.compose.runtime.DisposableEffectResult;

import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel;

public final class AnnouncementListDisposable implements DisposableEffectResult {
    public final AnnouncementListViewModel viewModel;

    public AnnouncementListDisposable(AnnouncementListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void dispose() {
        Job job = viewModel.job;
        // A null job is skipped, and the state reset below still happens.
        if (job != null) {
            job.cancel(null);
        }

        LoadingState loadingState = LoadingState.INSTANCE;
        viewModel.state.setValue(loadingState);
    }
}
