/*
 * Options screen for services, reachable without login. Its items are read from an option file
 * named by the current backend, and FALLBACK_FILE_NAME is passed along as a second name. The title
 * is set to the services headline. The services menu entry is removed while this screen is shown.
 */
package de.rendavia.mticket.options;

import android.view.Menu;
import android.view.MenuInflater;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;

public class ServiceOptionFragment extends BaseOptionFragment {
	
	public static final String TAG = "ServiceOptionFragment";
	
	private static final String FALLBACK_FILE_NAME = "service_options";
	
	@Override
	public boolean isAuthenticationRequired() {
		return false;
	}
	
	@Override
	public OptionStructure getOptionStructure() {
		String filename = BackendManager.getInstance().getServiceOptionsFilename();
		return super.readOptionFile(filename, FALLBACK_FILE_NAME);
	}
	
	@Override
	public void setupNavigation() {
		super.setupNavigation();
		getNavigationController().setTitle((CharSequence) mActivity.getResources().getString(R.string.headline_services));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The services entry would lead back to this same screen, so it is taken out of the menu
		// here.
		menu.removeItem(R.id.tickeos_main_menu_services);
	}
}
