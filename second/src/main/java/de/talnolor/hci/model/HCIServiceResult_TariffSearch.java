/*
 * Wraps the single tariff result of a tariff search reply; it stays null when the reply carries
 * none.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_TariffSearch extends HCIServiceResult {

	@Expose
	private HCITariffResult trfRes;

	@Nullable
	public HCITariffResult getTrfRes() {
		return trfRes;
	}

	public void setTrfRes(HCITariffResult trfRes) {
		this.trfRes = trfRes;
	}
}
