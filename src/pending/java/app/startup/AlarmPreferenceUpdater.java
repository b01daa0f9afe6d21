package app.startup;

import de.zenbetro.info.App;

import java.util.Collection;
import java.util.List;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;
import app.flow2.ComposeUtils;

import kotlin.coroutines.Continuation;

/**
 * Once the collected line list is non-empty, records that the disturbance alarm was added.
 */
public final class AlarmPreferenceUpdater extends wf.h implements dg.n_2 {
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
        AlarmPreferenceUpdater updater = (AlarmPreferenceUpdater) create((List) o, (Continuation) o1);
        qf.z_2 unit = qf.z_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        vf.a_2 suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(o);
        List lines = (List) this.lines;
        // Null and empty lists leave the preference alone; the flag is only ever set to true,
        // never cleared.
        if ((lines != null && !((Collection) lines).isEmpty() ? 1 : 0) != 0) {
            l4.a_2 settings = app.settings;
            if (settings == null) {
                // Reaching this point with settings unset is an error and throws.
                if_.j_2.T("settings");
                throw null;
            }
            ComposeUtils.putBooleanPref(((SettingsRepository) (SettingsStore) ((t4.a_2) settings).get()).preferences, "key_added_disturbance_alarm_once", true);
        }
        return qf.z_2.a;
    }
}
