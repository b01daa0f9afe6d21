/*
 * Coroutine exception handler with two modes chosen by constructor. Mode 0 logs to logcat at error
 * level, tagged with the owner's class name, and for non-cancellation failures reports to
 * CrashReporter and then calls onError. Mode 1 logs through an optional Kermit logger and calls
 * onError without reporting. In both modes a CancellationException is only logged, and anything
 * onError throws is caught and logged, so it never leaves handleException.
 */
package app.lifecycle3;


import app.storage.CrashReporter;


import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

import co.touchlab.kermit.Logger;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

/**
 * Coroutine exception handler; variant 0 logs through the shared logger and reports crashes,
 * variant 1 logs through the given Kermit Logger, which may be null.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Selects the branch in handleException: 1 comes from the Logger constructor and 0 from the
     * Object constructor.
     */
    public final int variant;
    /**
     * In mode 0 this only supplies the log tag; in mode 1 it is the Logger to write to, or null
     * for no logging.
     */
    public final Object owner;
    public final Function1<? super Throwable, Unit> onError;

    public CoroutineErrorHandler(Logger logger, Function1<? super Throwable, Unit> function1) {
        super(CoroutineExceptionHandler.Key);
        this.variant = 1;
        this.owner = logger;
        this.onError = function1;
    }

    /**
     * Overload resolution picks this constructor only when the argument's static type is not
     * Logger.
     */
    public CoroutineErrorHandler(Object obj, Function1<? super Throwable, Unit> function1) {
        super(CoroutineExceptionHandler.Key);
        this.variant = 0;
        this.owner = obj;
        this.onError = function1;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.variant) {
            case 0:
                Object obj = this.owner;
                LogPriority logLevel = LogPriority.ERROR;
                LogcatLogger.Companion.getClass();
                LogcatLogger logger2 = LogcatLogger.Companion.getLogger();
                // The throwable is turned into log text only if the global logcat logger accepts
                // ERROR.
                if (logger2.isLoggable(logLevel)) {
                    logger2.log(logLevel, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(obj), ThrowablesKt.asLog(th));
                }
                // A cancellation is neither reported nor passed to onError.
                if (!(th instanceof CancellationException)) {
                    CrashReporter.report(th);
                    try {
                        // Reporting happens before onError runs, so the failure is recorded even
                        // if onError throws.
                        this.onError.invoke(th);
                        return;
                    } catch (Throwable th2) {
                        // If onError itself throws, the new throwable is reported and
                        // logged.
                        CrashReporter.report(th2);
                        Object owner = this.owner;
                        LogcatLogger.Companion.getClass();
                        LogcatLogger logger22 = LogcatLogger.Companion.getLogger();
                        if (logger22.isLoggable(logLevel)) {
                            logger22.log(logLevel, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(owner), ThrowablesKt.asLog(th2));
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                Logger logger = (Logger) this.owner;
                // Logs only when the logger is enabled.
                if (logger != null) {
                    // The message lambda is evaluated only when Kermit actually writes the entry.
                    logger.e(th, () -> "Exception occurred while running coroutine");
                }
                if (!(th instanceof CancellationException)) {
                    try {
                        this.onError.invoke(th);
                        return;
                    } catch (Throwable th3) {
                        // Mode 1 has no crash reporting, so a failure inside onError is only
                        // logged, and it is dropped silently when there is no logger.
                        if (logger != null) {
                            logger.e(th3, () -> "Exception occurred while running coroutine");
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
