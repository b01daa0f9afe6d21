/*
 * Coroutine body that turns a (time, ticket state) pair into an AidaSubscriptionDetailLoadedState.
 * For a TicketSuccess, it Base64-decodes the gyroscope field and picks the color code valid at the
 * current time. It then puts that color into the decoded HTML and re-encodes the HTML as bytes.
 * Any other state gives empty byte arrays. create stores the pair in input, and invoke runs create
 * and then invokeSuspend, which finishes without suspending.
 */
package app.aida.detail;

import android.util.Base64;

import app.clock.TimestampSource;
import kotlin.jvm.internal.Intrinsics;

import aida.AidaTicketColorCode;
import aida.TicketState;
import aida.TicketSuccess;


import app.storage.CrashReporter;


import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel;

import kotlin.jvm.functions.Function2;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Iterator;
import java.util.List;


import kotlin.coroutines.Continuation;

import kotlin.text.Charsets;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.text.StringsKt;

import logcat.LogPriority;
import logcat.LogcatLogger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

public final class BuildSubscriptionHtmlAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create. invokeSuspend reads its first element as a LocalDateTime and its second as a
     * TicketState.
     */
    public Object input;

    public final AidaSubscriptionDetailViewModel viewModel;

    public BuildSubscriptionHtmlAction(AidaSubscriptionDetailViewModel viewModel, Continuation continuation) {

        super(2, continuation);
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {
        BuildSubscriptionHtmlAction action = new BuildSubscriptionHtmlAction(this.viewModel, continuation);

        action.input = object;
        return action;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        return ((BuildSubscriptionHtmlAction) create((Pair) object1, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Pair pair = (Pair) this.input;

        LocalDateTime time = (LocalDateTime) pair.getFirst();
        TicketState ticketState = (TicketState) pair.getSecond();

        // Only a TicketSuccess carries the encoded payloads. Every other state, including null,
        // takes the branch that builds a pair of nulls.
        TicketSuccess success = (ticketState instanceof TicketSuccess) ? (TicketSuccess) ticketState : null;
        Pair bytePair;

        if (success != null) {
            AidaSubscriptionDetailViewModel viewModel = this.viewModel;

            byte[] gyroBytes;

            // If the gyroscope string cannot be decoded, the error is logged at ERROR level and
            // passed to CrashReporter. The value is then treated as null, so the HTML is still
            // built, and the null becomes an empty array further down.
            try {
                gyroBytes = Base64.decode(success.gyroscope, 0);
            } catch (Throwable throwable) {
                LogPriority level = LogPriority.ERROR;
                LogcatLogger.Companion.getClass();
                LogcatLogger logger = LogcatLogger.Companion.getLogger();

                if (logger.isLoggable(level)) {
                    logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(success), ThrowablesKt.asLog(throwable));
                }

                CrashReporter.record(throwable);

                gyroBytes = null;
            }

            // The current time comes from the view model's getNtpTimeRepository() through
            // TimestampSource. It is converted to a kotlinx Instant so it can be compared with the
            // color codes' bounds.
            OffsetDateTime offsetDateTime = TimestampSource.toZonedDateTime(viewModel.getNtpTimeRepository()).toOffsetDateTime();
            Intrinsics.checkNotNullExpressionValue(offsetDateTime, "toOffsetDateTime(...)");

            Instant instant = offsetDateTime.toInstant();
            Intrinsics.checkNotNullExpressionValue(instant, "toInstant(...)");

            kotlinx.datetime.Instant timestamp = new kotlinx.datetime.Instant(instant);

            AidaTicketColorCode colorCode = null;

            List colorCodes = success.colorCodes;
            Intrinsics.checkNotNullParameter(colorCodes, "<this>");

            // Pick the first color code whose validity window contains the current time.
            Iterator itr = colorCodes.iterator();

            while (itr.hasNext()) {
                Object element = itr.next();
                AidaTicketColorCode code = (AidaTicketColorCode) element;

                boolean isCurrent;

                kotlinx.datetime.Instant validFrom = code.validFrom;
                validFrom.getClass();

                // Both bounds are inclusive. With validFrom 10:00 and validTo 11:00, a current
                // time of exactly 11:00 still matches. When windows overlap, the first one in list
                // order wins.
                if (kotlinx.datetime.ConvertersKt.toJavaInstant(validFrom).compareTo(kotlinx.datetime.ConvertersKt.toJavaInstant(timestamp)) <= 0) {
                    kotlinx.datetime.Instant validTo = code.validTo;
                    Intrinsics.checkNotNullParameter(validTo, "other");

                    if (kotlinx.datetime.ConvertersKt.toJavaInstant(timestamp).compareTo(kotlinx.datetime.ConvertersKt.toJavaInstant(validTo)) <= 0) {
                        isCurrent = true;
                    } else {
                        isCurrent = false;
                    }
                } else {
                    isCurrent = false;
                }

                if (isCurrent) {
                    colorCode = (AidaTicketColorCode) element;
                    break;
                }
            }

            AidaTicketColorCode matchingCode = colorCode;

            String color;
            if (matchingCode != null) {
                color = matchingCode.color;
            } else {
                color = null;
            }

            // If no window matches, or the match has a null color, the color falls back to
            // "#000000".
            if (color == null) {
                color = "#000000";
            }

            // Unlike the gyroscope decode, this decode is not wrapped in a try block. A malformed
            // html string therefore throws out of invokeSuspend.
            byte[] rawHtml = Base64.decode(success.html, 0);
            Intrinsics.checkNotNullExpressionValue(rawHtml, "decode(...)");

            String html = new String(rawHtml, Charsets.UTF_8);
            // Replaces every occurrence of the literal securityColorPlaceholder. Matching is
            // case-sensitive because ignoreCase is false.
            String coloredHtml = StringsKt.replace(html, "securityColorPlaceholder", color, false);

            byte[] htmlBytes = StringsKt.encodeToByteArray(coloredHtml);
            bytePair = new Pair(gyroBytes, htmlBytes);
        } else {
            bytePair = new Pair(null, null);
        }

        byte[] gyroBytes = (byte[]) bytePair.getFirst();
        byte[] htmlBytes = (byte[]) bytePair.getSecond();

        // Null payloads become zero-length arrays, so the loaded state never holds null bytes. The
        // time and the original ticketState are passed through unchanged.
        gyroBytes = gyroBytes == null ? new byte[0] : gyroBytes;
        htmlBytes = htmlBytes == null ? new byte[0] : htmlBytes;

        AidaSubscriptionDetailLoadedState state =
                new AidaSubscriptionDetailLoadedState(ticketState, gyroBytes, htmlBytes, time);

        return state;
    }
}
