/*
 * Scanner fragment that opens without authentication and publishes its tag and a scan result
 * action name built from its class name.
 */
package de.rendavia.mticket.barcodescanner;


import de.rendavia.mticket.BaseFragment;

public class BarcodeScannerFragment extends BaseFragment {

	public static final String TAG = "BarcodeScannerFragment";
	public static final String SCAN_RESULT_ACTION = BarcodeScannerFragment.class.getName() + ".SCAN_RESULT";

	@Override
	public boolean isAuthenticationRequired() {
		return false;
	}
}
