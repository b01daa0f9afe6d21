/*
 * Holds one name and value string pair, N and V; V may be null, and the @NonNull on setN is only
 * checked by tools.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

 public class HCIFareNamedValue {

	@Expose
	private String N;
	@Expose
	private String V;

	public String getN() {
		return N;
	}

	@Nullable
	public String getV() {
		return V;
	}

	public void setN(@NonNull String value) {
		this.N = value;
	}

	public void setV(String value) {
		this.V = value;
	}

}
