/*
 * Service type singleton with code 5 and no short name, so only its string resource names it for
 * display.
 */
package announcement;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class RegionalTrainService extends ServiceType {

    public static final RegionalTrainService INSTANCE = new RegionalTrainService();

    public RegionalTrainService() {
        super(5, null, R.string.common_service_type_regionalbahn);
    }
}
