package app.base.home.module;

/**
 * A home module that loads its content again when it is shown and its refresh interval has passed.
 */
public interface AutoRefreshableModule {

    void refreshIfNeeded();
}
