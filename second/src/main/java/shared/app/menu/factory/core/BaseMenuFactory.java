package shared.app.menu.factory.core;

import android.content.Context;

import de.talnolor.app.menu.NavigationMenuProvider;

/**
 * Builds the navigation menu provider that the app's configuration names: the class and the array
 * resources of its tags, titles and icons, which a subclass reads.
 */
public abstract class BaseMenuFactory {

    public final Context context;

    protected BaseMenuFactory(Context context) {
        this.context = context;
    }

    /** The provider class, constructed with (tags, titles, icons) array resources. */
    public NavigationMenuProvider createNavigationMenuProvider() {
        try {
            Class<? extends NavigationMenuProvider> type = Class.forName(getClassName()).asSubclass(NavigationMenuProvider.class);
            return type.getConstructor(Integer.class, Integer.class, Integer.class)
                    .newInstance(getTagArrayRes(), getTitleArrayRes(), getIconArrayRes());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create navigation menu provider " + getClassName(), e);
        }
    }

    public abstract String getClassName();

    public abstract int getTagArrayRes();

    public abstract int getTitleArrayRes();

    public abstract int getIconArrayRes();
}
