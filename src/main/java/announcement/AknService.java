/*
 * Service type singleton with code 3, short name "A" and a string resource for its display name.
 */
package announcement;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class AknService extends ServiceType {

    public static final AknService INSTANCE = new AknService();

    public AknService() {
        super(3, "A", R.string.common_service_type_akn);
    }
}
