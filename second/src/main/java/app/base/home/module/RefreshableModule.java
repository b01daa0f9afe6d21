package app.base.home.module;

/**
 * A home module whose content is loaded from a server and can be loaded again.
 */
public interface RefreshableModule {

    void refresh();
}
