package de.talnolor.data.more;

/**
 * Kind of action an entry triggers; each constant describes how its target value is interpreted.
 */
public enum MoreActionType {
    /**
     * Open the given {@link MoreScreenTargets}.
     */
    SCREEN,
    /**
     * Open the given URL with a webview within the app.
     */
    WEBVIEW,
    /**
     * Open / query the given package name.
     */
    APP,
}
