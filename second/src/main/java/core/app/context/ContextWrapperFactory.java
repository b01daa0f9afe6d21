package core.app.context;

import android.content.Context;

import common.app.context.AppContextWrapper;

/**
 * The base context of the app's services: in the language the user chose (see
 * {@link AppContextWrapper}).
 */
public final class ContextWrapperFactory {

    private ContextWrapperFactory() {
    }

    public static Context wrap(Context base) {
        return AppContextWrapper.wrap(base);
    }
}
