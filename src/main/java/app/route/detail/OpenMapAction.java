/*
 * Single shared route action with no data, compared by identity.
 */
package app.route.detail;

public final class OpenMapAction extends RouteAction {
    public static final OpenMapAction instance = new OpenMapAction();
}
