/*
 * Groups a map setup into four lists: base map layers and overlay layers as HCIMapLayerExt,
 * key-value pairs as HCIPropertyPair, and plain tag strings, each mapped by Gson.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIMapConfig {

	/**
	 * Every list starts empty, so a getter returns a list and not null when the JSON omits that
	 * key; the getters hand out the stored list itself, so adding to it changes this object.
	 */
	@Expose private List<HCIMapLayerExt> baseMapL = new ArrayList<HCIMapLayerExt>();
	@Expose private List<HCIMapLayerExt> overlayL = new ArrayList<HCIMapLayerExt>();
	@Expose private List<HCIPropertyPair> keyValueL = new ArrayList<HCIPropertyPair>();
	@Expose private List<String> tagL = new ArrayList<String>();

	public List<HCIMapLayerExt> getBaseMapL() {
		return baseMapL;
	}

	public List<HCIPropertyPair> getKeyValueL() {
		return keyValueL;
	}

	public List<HCIMapLayerExt> getOverlayL() {
		return overlayL;
	}

	public List<String> getTagL() {
		return tagL;
	}

	public void setBaseMapL(@NonNull List<HCIMapLayerExt> baseMapL) {
		this.baseMapL = baseMapL;
	}

	public void setKeyValueL(List<HCIPropertyPair> keyValueL) {
		this.keyValueL = keyValueL;
	}

	public void setOverlayL(List<HCIMapLayerExt> overlayL) {
		this.overlayL = overlayL;
	}

	public void setTagL(List<String> tagL) {
		this.tagL = tagL;
	}

}
