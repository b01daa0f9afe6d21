/*
 * Abstract route option that stores a label resource and an optional icon resource, returned by
 * getLabelRes and getIconRes. Its subclasses share the OptionFilters key built from 6 and 0.
 */
package app.routeoptions;

import location.OptionFilters;

public abstract class RouteOptionItem extends RouteOption {
    public static final OptionFilters categoryKey = new OptionFilters(6, 0);
    public final Integer iconRes;
    public final int labelRes;

    public RouteOptionItem(int i, Integer num) {
        super(i);
        this.labelRes = i;
        this.iconRes = num;
    }

    @Override // app.routeoptions.RouteOption
    public final Integer getIconRes() {
        return this.iconRes;
    }

    @Override // app.routeoptions.RouteOption
    public final int getLabelRes() {
        return this.labelRes;
    }
}
