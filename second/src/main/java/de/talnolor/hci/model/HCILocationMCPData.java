/*
 * Holds one record of strings plus type, occupancy and external-content objects, for Gson to fill
 * from JSON or write back through its @Expose-marked fields. The getters and setters only read and
 * replace fields; nothing is checked, derived or copied.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCILocationMCPData {

	@Expose private String mcpid;
	@Expose private HCILocationMCPType type;
	@Expose private String provider;
	@Expose private String providerName;
	@Expose private String details;
	@Expose private String clickout;
	@Expose private String externalId;
	@Expose @Versions( {
		"POSTAUTO.6" ,
		"POSTAUTO.8"
	} ) private HCIExternalContent extCont;
	@Expose private String lastUpd;
	@Expose private String lastUpdTime;
	@Expose private HCILocationMCPOccupancyType occupancy;

	@Nullable
	public String getClickout() {
		return clickout;
	}

	@Nullable
	public String getDetails() {
		return details;
	}

	@Nullable
	public HCIExternalContent getExtCont() {
		return extCont;
	}

	@Nullable
	public String getExternalId() {
		return externalId;
	}

	@Nullable
	public String getLastUpd() {
		return lastUpd;
	}

	@Nullable
	public String getLastUpdTime() {
		return lastUpdTime;
	}

	public String getMcpid() {
		return mcpid;
	}

	public HCILocationMCPOccupancyType getOccupancy() {
		return occupancy;
	}

	@Nullable
	public String getProvider() {
		return provider;
	}

	@Nullable
	public String getProviderName() {
		return providerName;
	}

	public HCILocationMCPType getType() {
		return type;
	}

	public void setClickout(String clickout) {
		this.clickout = clickout;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setExtCont(HCIExternalContent extCont) {
		this.extCont = extCont;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public void setLastUpd(String lastUpd) {
		this.lastUpd = lastUpd;
	}

	public void setLastUpdTime(String lastUpdTime) {
		this.lastUpdTime = lastUpdTime;
	}

	public void setMcpid(@NonNull String mcpid) {
		this.mcpid = mcpid;
	}

	public void setOccupancy(@NonNull HCILocationMCPOccupancyType occupancy) {
		this.occupancy = occupancy;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public void setType(@NonNull HCILocationMCPType type) {
		this.type = type;
	}
}
