/*
 * Suspend lambda that receives a splash state and, when that state is Loaded and carries an
 * update, shows an update dialog over the activity; any other state does nothing. create copies
 * the activity into a fresh instance and stores the state in result, and invoke then runs
 * invokeSuspend on that instance, which finishes without suspending and returns Unit. The dialog
 * texts come from the update's strings for the current locale, and its dismiss listener receives
 * the update, a no-op action and an ActivityAction.
 */
package app.startup;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import de.obvovan.lib.rcm.update.AppUpdate;
import de.zenbetro.info.AppActivity;
import de.zenbetro.info.navigation.NavigationTheme;

import app.actions.ActionClickListener;
import locale.CurrentLocaleKt;
import kotlin.jvm.internal.Intrinsics;
import app.linecolor.ConfigAppUpdate;
import app.linecolor.DialogDismissListener;
import splash.SplashState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class UpdateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppActivity activity;
    public Object result;

    public UpdateDialogCoroutine(AppActivity act, Continuation continuation) {
        // Arity 2 matches Function2: the state and the continuation.
        super(2, continuation);
        activity=act;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateDialogCoroutine coroutine = new UpdateDialogCoroutine(activity, continuation);
        coroutine.result = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast to SplashState means any other argument type fails here with a
        // ClassCastException before anything is shown.
        UpdateDialogCoroutine coroutine = (UpdateDialogCoroutine) create((SplashState) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so the dialog is already shown by the time invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure; otherwise that value is ignored and
        // the state is read from result.
        ResultKt.throwOnFailure(obj);
        SplashState splashState = (SplashState) result;
        // Once loaded, offer the app update in a themed dialog.
        if (splashState instanceof SplashState.Loaded && ((SplashState.Loaded) splashState).update != null) {
            SplashState.Loaded splashLoaded = (SplashState.Loaded) splashState;
            ConfigAppUpdate res = splashLoaded.update;
            AppActivity res4 = this.activity;

            ContextThemeWrapper res5 = new ContextThemeWrapper(res4, NavigationTheme.HVV.getStyleRes());
            ActivityAction res6 = new ActivityAction(res4, 3);
            // A recommended update that is put off lets the user go on into the app.
            Function0 res7 = () -> Unit.INSTANCE;
            Locale value = CurrentLocaleKt.currentLocale();
            // May be null when no string exists for the locale, in which case the title, the
            // message and both button labels below are all null.
            AppUpdate.LocalizedString res10 = res.appUpdate.getLocalizedStringForLocale(value);
            AlertDialog.Builder res11 = new AlertDialog.Builder(res5);
            String title;
            AppUpdate.LocalizedString.Option res13;
            // setCancelable(true) lets the back button cancel the dialog, which also ends at the
            // dismiss listener set below.
            AlertDialog.Builder res15 = res11.setTitle(res10 != null ? res10.getTitle() : null).setMessage(res10 != null ? res10.getText() : null).setCancelable(true).setPositiveButton(res10 != null && (res13 = res10.getUpdateOption()) != null ? res13.getTitle() : null, new ActionClickListener(res5, res));
            if (res10 != null) {
                var ref14 = res10.getCancelOption();
                title = ref14 != null ? ref14.getTitle() : null;
            } else {
                title = null;
            }
            // The negative button only dismisses; everything after that is left to the dismiss
            // listener.
            AlertDialog.Builder res16 = res15.setNegativeButton(title, (dialog, which) -> dialog.dismiss());
            // Dismissal, whether through a button or cancellation, reaches this listener together
            // with the go-on action and the activity's finish action.
            DialogDismissListener dialogDismissListener = new DialogDismissListener(res, res7, res6);
            Dialog res18 = res16.setOnDismissListener(dialogDismissListener).create();
            Intrinsics.checkNotNullExpressionValue(res18, "create(...)");
            res18.show();
        }
        return Unit.INSTANCE;
    }

}
