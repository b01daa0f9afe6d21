/*
 * Appends a fixed aspect-ratio modifier to a Compose modifier chain. withAspectRatio asks
 * aspectRatioOrNull for the ratio, which here returns 1.7777778f. If the helper throws, it logs at
 * ERROR level, reports to CrashReporter and returns null.
 */
package app.modifier;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;
import app.storage.CrashReporter;
import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

public abstract class AspectRatioModifiers {
    public static Modifier withAspectRatio(Modifier self) {
        Intrinsics.checkNotNullParameter(self, "<this>");

        Modifier.Companion companion = Modifier.Companion;
        Float ratio = aspectRatioOrNull(self);
        // The ratio modifier is built on Modifier.Companion and joined with then, so it comes
        // after every element already in self. matchHeightConstraintsFirst is false.
        return self.then(AspectRatioKt.aspectRatio(companion, ratio != null ? ratio.floatValue() : 1.0F, false));
    }

    // Falls back to null (and so to a 1:1 ratio) after logging and reporting a failure.
    private static Float aspectRatioOrNull(Modifier self) {
        try {
            return 1.7777778f;
        } catch (Throwable throwable) {
            LogPriority level = LogPriority.ERROR;
            LogcatLogger.Companion.getClass();
            LogcatLogger logger = LogcatLogger.Companion.getLogger();
            // The check skips building the stack-trace string when ERROR logging is filtered out.
            if (logger.isLoggable(level)) {
                // The tag is the outer class simple name of self, and the message is the throwable
                // formatted by asLog.
                logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(self), ThrowablesKt.asLog(throwable));
            }
            CrashReporter.report(throwable);
            return null;
        }
    }
}
