/*
 * Service type singleton with code 6, no short name, and a string resource for its display name.
 */
package announcement;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class BusService extends ServiceType {

    public static final BusService INSTANCE = new BusService();

    public BusService() {
        super(6, null, R.string.common_service_type_bus);
    }
}
