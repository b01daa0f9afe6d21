/*
 * Holds a main HCIContent with a list of alternatives, an iconX index, text and textS strings, and
 * two provider strings tagged with @Versions; all access is plain getters and setters.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

 public class HCIExternalContent {

	@Expose
	private HCIContent content;
	/**
	 * Starts empty so getContentAlt can be iterated when the JSON omits the key; the getter
	 * returns this same list, not a copy.
	 */
	@Expose
	private List<HCIContent> contentAlt = new ArrayList<>();
	@Expose
	private Integer iconX;
	/**
	 * The tag string matches the wire value of HCIExtension.NT_3.
	 */
	@Expose
	@Versions("NT.3")
	private String provider;
	@Expose
	@Versions("NT.3")
	private String providerName;
	@Expose
	private String text;
	@Expose
	private String textS;

	/**
	 * Has no initializer, so unlike contentAlt this is null when absent.
	 */
	@Nullable
	public HCIContent getContent() {
		return content;
	}

	public List<HCIContent> getContentAlt() {
		return contentAlt;
	}

	@Nullable
	public Integer getIconX() {
		return iconX;
	}

	public String getProvider() {
		return provider;
	}

	public String getProviderName() {
		return providerName;
	}

	public String getText() {
		return text;
	}

	@Nullable
	public String getTextS() {
		return textS;
	}

	public void setContent(HCIContent value) {
		this.content = value;
	}

	public void setContentAlt(List<HCIContent> value) {
		this.contentAlt = value;
	}

	public void setIconX(Integer value) {
		this.iconX = value;
	}

	public void setProvider(String value) {
		this.provider = value;
	}

	public void setProviderName(String value) {
		this.providerName = value;
	}

	public void setText(String value) {
		this.text = value;
	}

	public void setTextS(String value) {
		this.textS = value;
	}

}
