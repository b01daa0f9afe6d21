package de.rendavia.mticket.options;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;

/**
 * The shop's info screen (TickeosLibrary.showInfoScreen): login, account, backend and the shop's
 * pages; it can be opened without a login.
 */
public class InfoOptionFragment extends BaseOptionFragment {

    public static final String TAG = "InfoOptionFragment";

    private static final String FALLBACK_FILE_NAME = "info_options";

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public OptionStructure getOptionStructure() {
        return readOptionFile(BackendManager.getInstance().getInfoOptionsFilename(), FALLBACK_FILE_NAME);
    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        getNavigationController().setTitle((CharSequence) getString(R.string.headline_information));
    }
}
