/*
 * Holds a region's name and prvCtx strings as a plain Gson bean; the @NonNull setter tags are
 * hints for tools and do not reject null at run time.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

 public class HCIEuSpiritRegion {

	@Expose
	private String name;
	@Expose
	private String prvCtx;

	public String getName() {
		return name;
	}

	public String getPrvCtx() {
		return prvCtx;
	}

	public void setName(@NonNull String value) {
		this.name = value;
	}

	public void setPrvCtx(@NonNull String value) {
		this.prvCtx = value;
	}

}
