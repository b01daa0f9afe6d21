/*
 * Base for the journey-change options: it stores a label id and a nullable icon id and returns
 * them through final getters, so subclasses only choose the values.
 */
package app.routeoptions;

import location.OptionFilters;

public abstract class JourneyChangeOption extends RouteOption {

    public final int labelRes;

    public final Integer iconRes;

    public JourneyChangeOption(int labelRes, Integer iconRes) {
        super(labelRes);
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    @Override
    public final int getLabelRes() {
        return labelRes;
    }

    @Override
    public final Integer getIconRes() {
        return iconRes;
    }

    /**
     * Built once when the class loads and shared by all subclasses.
     */
    public static final OptionFilters defaultOrder = new OptionFilters(3, 0);
}
