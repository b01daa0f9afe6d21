/*
 * Opens the tariff search when the activity is started with the tariff search action. It builds a
 * TariffFilter from the filter extra, opens the main mask with inter-app handling cleared, and
 * posts a TariffSearchLauncher to the UI thread. Any other intent, including a missing one or one
 * without an action, returns false.
 */
package de.talnolor.android;

import android.content.Intent;

import de.talnolor.main.TalnolorApp;

import core.base.ticketing.filter.TariffFilter;
import app.core.util.AppFlags;
import core.base.navigation.TariffSearchLauncher;

public class TariffSearchActivity extends TalnolorApp {

	/**
	 * Opens the tariff search if the activity was started with the tariff search action.
	 */
	@Override
	public boolean handleStartIntent() {
		Intent startIntent = getIntent();
		if ((startIntent != null) && (startIntent.getAction() != null)
			&& ("de.talnolor.android.ACTION_TARIFFSEARCH".equals(startIntent.getAction()))) {
			TariffFilter tariffFilter = new TariffFilter(
				startIntent.getStringExtra("de.talnolor.android.EXTRA_TARIFF_FILTER"));
			displayHistoryEntries = false;
			handleInterApp = false;
			openMainMask("tariffsearch",
				handleInterApp);
			AppFlags.runOnUiThread(new TariffSearchLauncher(this, tariffFilter));
			return true;
		} else {
			return false;
		}
	}
}
