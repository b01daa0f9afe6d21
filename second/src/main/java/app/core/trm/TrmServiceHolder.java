package app.core.trm;

import android.app.Activity;

import de.talnolor.trm.NoCampaignsTrmService;
import de.talnolor.trm.TrmService;

/**
 * The campaign service (TRM) of the app. The campaign SDK is not part of the app; without it the
 * stand-in {@link NoCampaignsTrmService} shows no campaigns.
 */
public final class TrmServiceHolder {

    private TrmServiceHolder() {
    }

    public static TrmService service = new NoCampaignsTrmService();

    /** Banners change the room below a bottom sheet; lay the screen out again. */
    public static void updateBottomSheetPeekHeight(Activity activity) {
        activity.getWindow().getDecorView().requestLayout();
    }
}
