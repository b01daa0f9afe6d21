/*
 * Base for walker options that always passes "Walker" between id and key to RouteOption.
 */
package app.route.mode;

public abstract class WalkerMode extends RouteOption {

    public WalkerMode(java.lang.String id, java.lang.String key) {
        super(id, "Walker", key);
    }

}
