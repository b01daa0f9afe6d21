/*
 * Keeps a label id and a nullable icon id and returns them through getters that subclasses cannot
 * override.
 */
package app.routeoptions;

public abstract class RouteOptionWithIcon extends RouteOption {

    public final int labelRes;

    public final Integer iconRes;

    public RouteOptionWithIcon(int labelRes, Integer iconRes) {
        super(labelRes);
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Integer getIconRes() {
        return iconRes;
    }

    @Override
    public final int getLabelRes() {
        return labelRes;
    }
}
