/*
 * Service type singleton with code 4, short name "Schiff", and a string resource for its display
 * name.
 */
package announcement;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class FerryService extends ServiceType {

    public static final FerryService INSTANCE = new FerryService();

    public FerryService() {
        super(4, "Schiff", R.string.common_service_type_ferry);
    }
}
