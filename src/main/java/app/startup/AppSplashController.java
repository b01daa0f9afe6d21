package app.startup;

import android.content.Intent;

import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.util.ExceptionHandlerKt;
import de.zenbetro.info.AppActivity;
import de.zenbetro.info.splash.SplashViewModel;

import splash.SplashState;
import kotlin.jvm.internal.Intrinsics;
import logcat.LogPriority;
import logcat.LogcatKt;
import logcat.LogcatLogger;
import logcat.ThrowablesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import startup.SplashErrorHandlerKt;

/**
 * AppActivity's splash-screen condition (kept up while the start-up state is Initial) and the
 * listener of its review-info request (launches the review flow), and its process lifecycle
 * observer (loads the start-up state each time the app comes to the foreground).
 */
public final class AppSplashController implements SplashScreen.KeepOnScreenCondition, OnCompleteListener<ReviewInfo>, DefaultLifecycleObserver {
    public final AppActivity activity;

    public AppSplashController(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        AppActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A successful request launches the review flow: Play shows its dialog wrapper activity,
        // or completes at once when it decides not to show the review.
        if (task.isSuccessful()) {
            ReviewManager reviewManager = activity.reviewManager;
            if (reviewManager != null) {
                reviewManager.launchReviewFlow(activity, task.getResult());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                throw null;
            }
        } else {
            // A failed task is only logged at DEBUG; there is no retry and nothing is shown to the
            // user.
            Exception exception = task.getException();
            if (exception != null) {
                LogPriority level = LogPriority.DEBUG;
                LogcatLogger logger = LogcatLogger.Companion.getLogger();
                if (logger.isLoggable(level)) {
                    logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(activity), ThrowablesKt.asLog(exception));
                }
            }
        }
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        AppActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Returns true while the splash state is SplashState.Initial, which keeps the splash on
        // screen.
        return activity.getSplashViewModel().getState().getValue() instanceof SplashState.Initial;
    }

    /**
     * The activity's own start-up state begins Initial, which keeps its splash up: it is loaded as
     * SplashActivity loads its own (remote config, clock, update check), failures going to the
     * splash error state.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        SplashViewModel viewModel = activity.getSplashViewModel();
        // A load still running is not started again: the activity recreated by a configuration
        // change adds this observer anew, and the started process calls its onStart at once.
        if (viewModel.isLoading()) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), ExceptionHandlerKt.exceptionHandler(viewModel, SplashErrorHandlerKt.SplashErrorHandler(viewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.loadSplash(continuation));
    }
}
