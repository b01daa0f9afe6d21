/*
 * Service type singleton with code 0, no short name, and a general-category display name resource.
 */
package announcement;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class GeneralCategory extends ServiceType {

    public static final GeneralCategory INSTANCE = new GeneralCategory();

    public GeneralCategory() {
        super(0, null, R.string.announcement_category_general);
    }
}
