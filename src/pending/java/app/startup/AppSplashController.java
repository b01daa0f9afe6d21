package app.startup;

import android.content.Intent;

import androidx.core.splashscreen.SplashScreen;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import de.zenbetro.info.AppActivity;
import de.zenbetro.info.splash.SplashViewModel;

import splash.SplashState;
import kotlin.jvm.internal.Intrinsics;
import logcat.LogPriority;
import logcat.ThrowablesKt;

/**
 * Keeps the splash screen up while loading and handles the finished review-info task.
 */
public final class AppSplashController implements SplashScreen.KeepOnScreenCondition, b3.a_2 {
    public final AppActivity activity;

    public AppSplashController(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(b3.j_2 task) {
        AppActivity activity = this.activity;
        int classInit = AppActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A successful task either completes at once when info.b is set or launches the review
        // dialog wrapper activity.
        if (task.c()) {
            ReviewManager reviewManager = activity.reviewManager;
            if (reviewManager != null) {
                x2.a_2 info = (x2.a_2) (ReviewInfo) task.b();
                if (info.b) {
                    b3.j_2 newTask = new b3.j_2();
                    synchronized (newTask.b) {
                        // A task can complete only once; completing it again throws.
                        if (!!newTask.a) {
                            throw new IllegalStateException("Task is already complete");
                        }
                        newTask.a = true;
                        newTask.c = null;
                    }
                    ((q1.s_2) newTask.d).c(newTask);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", info.a);
                    // Passes on the current system UI flags so the dialog window matches them.
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    b3.h resultHolder = new b3.h();
                    intent.putExtra("result_receiver", new x2.b_2(reviewManager.b, resultHolder));
                    activity.startActivity(intent);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                throw null;
            }
        } else {
            // A failed task is only logged at DEBUG; there is no retry and nothing is shown to the
            // user.
            Exception exception;
            synchronized (task.b) {
                exception = (Exception) task.e;
            }
            if (exception != null) {
                LogPriority level = LogPriority.DEBUG;
                uj.c_2.g0.getClass();
                uj.c_2 logger = uj.b_2.b;
                if (logger.h(level)) {
                    logger.e(level, eb.r_2.b0(activity), ThrowablesKt.asLog(exception));
                }
            }
        }
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        int classInit = AppActivity.classInitMarker;
        AppActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Returns true while the splash state is SplashState.Initial, which keeps the splash on
        // screen.
        return ((SplashViewModel) activity.splashViewModel.getValue()).getState().getValue() instanceof SplashState.Initial;
    }
}
