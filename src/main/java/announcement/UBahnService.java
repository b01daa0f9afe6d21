/*
 * Service type singleton with code 1, short name "U", and a string resource for its display name.
 */
package announcement;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class UBahnService extends ServiceType {

    public static final UBahnService INSTANCE = new UBahnService();

    public UBahnService() {
        super(1, "U", R.string.common_service_type_ubahn);
    }
}
