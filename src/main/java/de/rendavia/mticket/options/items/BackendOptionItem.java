/*
 * Option entry that shows the current backend's display name and opens the backend selection
 * dialog. On a tap it registers itself with BackendChangeNotifier before showing the dialog, so it
 * receives progress callbacks for the change that follows. Progress below 100 shows a progress bar
 * with a message; 100 hides it and ends the registration. isRequiredLicenceActive always returns
 * false for this item.
 */
package de.rendavia.mticket.options.items;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.helper.BackendChangeNotifier;
import de.rendavia.mticket.options.BaseOptionFragment;

public class BackendOptionItem extends BaseOptionItem implements BackendChangeNotifier.BackendChangeListener {

    @Override
    public String getInfo() {
        return BackendManager.getInstance().getDisplayName();
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        BackendChangeNotifier.register(this);
        TickeosLibrary.getBackendSelectionDialog(optionFragment.getContext(), true).show();
    }

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        return false;
    }

    /**
     * Any value below 100 keeps the bar visible: 40 shows it with the backend-change text, while
     * 100 hides it and clears the text.
     */
    private void updateProgressView(int progress) {
        if (progress < 100) {
            getOptionFragment().updateProgressBar(true, getContext().getString(R.string.progress_backend_change));
        } else {
            getOptionFragment().updateProgressBar(false, null);
        }
    }

    public void onBackendChanged(String from, String to) {
    }

    public void onBackendChangeProgressUpdate(int progress) {
        updateProgressView(progress);
        // Unregistering at 100 matches the register call in onAction, so each tap listens to
        // exactly one backend change.
        if (progress == 100){
            BackendChangeNotifier.unregister(this);
        }
    }
}
