/*
 * Service type singleton with code 2, short name "S", and a string resource for its display name.
 */
package announcement;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class SBahnService extends ServiceType {

    public static final SBahnService INSTANCE = new SBahnService();

    public SBahnService() {
        super(2, "S", R.string.common_service_type_sbahn);
    }
}
