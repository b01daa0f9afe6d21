/*
 * Bean for a location-match request built around one HCILocationInput, plus an optional country
 * string and a data source that starts as HCILocMatchDataSource.GS. cntry and dts carry the same
 * @Versions list, while input has none.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIServiceRequest_LocMatch extends HCIServiceRequest {
	@Expose
	@Versions({"DB.R15.04.a","DB.R15.06.a","DB.R15.12.a","DB.R15.12.b","DB.R16.06.a","DB.R16.08.a","DB.R16.10.a","DB.R16.12.a","DB.R17.08.a","DB.R17.10.a","DB.R18.04.a","DB.R18.04.b","DB.R18.06.b","DB.R19.04.a"})
	private String cntry;
	@DefaultValue("GS")
	@Expose
	@Versions({"DB.R15.04.a","DB.R15.06.a","DB.R15.12.a","DB.R15.12.b","DB.R16.06.a","DB.R16.08.a","DB.R16.10.a","DB.R16.12.a","DB.R17.08.a","DB.R17.10.a","DB.R18.04.a","DB.R18.04.b","DB.R18.06.b","DB.R19.04.a"})
	private HCILocMatchDataSource dts = HCILocMatchDataSource.GS;
	@Expose
	private HCILocationInput input;
	
	
	@Nullable
	public String getCntry() {
		return cntry;
	}
	
	public HCILocMatchDataSource getDts() {
		return dts;
	}
	
	public HCILocationInput getInput() {
		return input;
	}
	
	public void setCntry(String value) {
		this.cntry = value;
	}
	
	public void setDts(HCILocMatchDataSource value) {
		this.dts = value;
	}
	
	public void setInput(@NonNull HCILocationInput value) {
		this.input = value;
	}
	
}
