/*
 * Abstract route option whose constructor ignores both int arguments and passes zero to
 * RouteOption.
 */
package app.routeoptions;

public abstract class BaseRouteOption extends RouteOption {
    public BaseRouteOption(int i, int i2) {
        super(0);
    }
}
