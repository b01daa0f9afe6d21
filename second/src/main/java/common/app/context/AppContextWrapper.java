package common.app.context;

import android.content.Context;
import android.content.ContextWrapper;

import lib.core.base.LocaleHelper;

/**
 * The base context of the app's components outside activities (services, receivers): the given
 * context in the language the user chose in the app's settings.
 */
public class AppContextWrapper extends ContextWrapper {

    public AppContextWrapper(Context base) {
        super(base);
    }

    public static AppContextWrapper wrap(Context base) {
        return new AppContextWrapper(LocaleHelper.update(base));
    }
}
