package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.b;

 /**
  * N is expected non-null through its setter, while V may be null.
  */
 public class HCIFareNamedValue {

	@b
	private String N;
	@b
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
