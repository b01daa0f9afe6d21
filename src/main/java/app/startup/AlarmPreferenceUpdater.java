/*
 * Sets the boolean preference key_added_disturbance_alarm_once to true when it is given a list
 * that is not empty. create builds a fresh instance over the same App and stores the list in it.
 * invoke builds that instance and runs invokeSuspend on it, and invokeSuspend reads the list back
 * from the field.
 */
package app.startup;

import de.zenbetro.info.App;

import java.util.Collection;
import java.util.List;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;
import app.flow2.ComposeUtils;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import dagger.Lazy;

public final class AlarmPreferenceUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read as a List in invokeSuspend, where a null list is treated like an
     * empty one.
     */
    public Object lines;
    public final App app;

    public AlarmPreferenceUpdater(App app, Continuation continuation) {
        super(2, continuation);
        this.app = app;
    }

    @Override
    public final Continuation create(Object lines, Continuation continuation) {
        AlarmPreferenceUpdater updater = new AlarmPreferenceUpdater(app, continuation);
        updater.lines = lines;
        return updater;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The value of invokeSuspend is dropped and Unit returned, since the body ends without
        // suspending on every path.
        AlarmPreferenceUpdater updater = (AlarmPreferenceUpdater) create((List) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        List lines = (List) this.lines;
        // A null or empty list leaves the preference untouched; this code only ever sets the flag
        // to true and never clears it.
        if ((lines != null && !((Collection) lines).isEmpty() ? 1 : 0) != 0) {
            Lazy<SettingsStore> settings = app.settings;
            if (settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }
            ComposeUtils.putBooleanPref(((SettingsRepository) settings.get()).preferences, "key_added_disturbance_alarm_once", true);
        }
        return Unit.INSTANCE;
    }
}
