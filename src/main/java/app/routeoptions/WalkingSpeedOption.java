/*
 * Abstract base for walking speed options that share the OptionFilters key built from 8 and 0. Its
 * no-arg constructor supplies the walking_speed_normal label with no icon.
 */
package app.routeoptions;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import location.OptionFilters;

public abstract class WalkingSpeedOption extends RouteOptionWithIcon {
    public static final OptionFilters walkingSpeedKey = new OptionFilters(8, 0);

    public WalkingSpeedOption() {
        super(R.string.route_options_category_mobility_walking_speed_normal, null);
    }

    public WalkingSpeedOption(int labelRes, Integer iconRes) {
        super(labelRes, iconRes);
    }
}
