/*
 * Launched effect for an onboarding pager page that updates a snackbar's state. When the pager's
 * current page equals the expected index, it checks whether the permission is granted. It then
 * calls ActionBarState.update with a flag, a DeferredAction wrapping the launcher, the message
 * strings, and a WebViewAction over the shown-state. On any other page it returns at once, and it
 * never suspends.
 */
package app.onboarding;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import database2.DeferredAction;
import kotlin.ResultKt;
import app.screen.lambdas.WebViewAction;
import app.ui.actionbar.ActionBarState;

import base.UnitValue;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines.TaskScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class SnackbarActionEffect extends SuspendLambda implements Function2 {
    public final int $expectedPageIndex;
    public final String $message;
    public final String $onClickLabel;
    public final String $permissionDeclined;
    public final String $withDismissAction;
    /**
     * Its value must be a Number; the current page index is read from it.
     */
    public final State $pagerState;
    public final ActionBarState $snackbarState;
    public final State $visible;
    public final ManagedActivityResultLauncher $launcher;
    public final MutableState $pagedInfoShownState;

    public SnackbarActionEffect(int expectedPageIndex, ActionBarState snackbarState,
            String message, String permissionDeclined,
            String onClickLabel, String withDismissAction, State pagerState,
            State visible, MutableState pagedInfoShownState,
            ManagedActivityResultLauncher launcher, Continuation c) {
        super(2, c);
        $expectedPageIndex = expectedPageIndex;
        $snackbarState = snackbarState;
        $message = message;
        $permissionDeclined = permissionDeclined;
        $onClickLabel = onClickLabel;
        $withDismissAction = withDismissAction;
        $pagerState = pagerState;
        $visible = visible;
        $pagedInfoShownState = pagedInfoShownState;
        $launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arguments follow the constructor's order exactly; four of them are Strings, so a swap
        // would still compile but show the wrong text.
        return new SnackbarActionEffect($expectedPageIndex, $snackbarState, $message, $permissionDeclined, $onClickLabel, $withDismissAction, $pagerState, $visible, $pagedInfoShownState, $launcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each invoke runs a fresh copy, and the Unit result of invokeSuspend is discarded.
        SnackbarActionEffect effect = (SnackbarActionEffect) create(scope, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the page this effect belongs to shows the snackbar
        if (((Number) this.$pagerState.getValue()).intValue() != $expectedPageIndex) {
            return UnitValue.INSTANCE;
        }
        ActionBarState actionBarState = $snackbarState;
        State state = this.$visible;
        // $visible is consulted only once the page matches, so a page that is not current never
        // reads it.
        boolean permissionGranted = OnboardingLocationPageKt.isPermissionGranted(state);
        MutableState pagedInfoShownState = this.$pagedInfoShownState;
        // The first argument is true when the permission is granted or the info was shown.
        // pagedInfoShownState is unboxed only when the permission is not granted, and a null value
        // there would throw. For example, page 1 with expected index 1, permission not granted and
        // shown false gives false.
        actionBarState.update(
                permissionGranted || (Boolean) pagedInfoShownState.getValue(),
                new DeferredAction(13, $launcher, state),
                $message,
                $permissionDeclined,
                new WebViewAction(pagedInfoShownState, 6),
                $onClickLabel,
                $withDismissAction);
        return UnitValue.INSTANCE;
    }
}
