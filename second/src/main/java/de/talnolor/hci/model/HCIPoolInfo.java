/*
 * Holds one pool entry for Gson: an index, two date strings, a timestamp, a uic number and a
 * location subtype. subType starts at HCILocationType.U and timeStamp at -1, matching their
 * DefaultValue strings, while the date strings, index and uic start null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIPoolInfo {

  @DefaultValue("U") @Expose private HCILocationType subType = HCILocationType.U;

  @Expose private Integer index;

  @Expose private String beginDate;

  @Expose private String endDate;

  /**
   * Starts at -1, so getTimeStamp returns -1 rather than null when nothing set it;
   * setTimeStamp(null) still stores null.
   */
  @DefaultValue("-1") @Expose private Integer timeStamp = -1;

  @Expose private Integer uic;

  @Nullable public String getBeginDate() {
    return beginDate;
  }

  @Nullable public String getEndDate() {
    return endDate;
  }

  public Integer getIndex() {
    return index;
  }

  public HCILocationType getSubType() {
    return subType;
  }

  public Integer getTimeStamp() {
    return timeStamp;
  }

  public Integer getUic() {
    return uic;
  }

  public void setBeginDate( String beginDate ) {
    this.beginDate = beginDate;
  }

  public void setEndDate( String endDate ) {
    this.endDate = endDate;
  }

  public void setIndex( @NonNull Integer index ) {
    this.index = index;
  }

  public void setSubType( HCILocationType subType ) {
    this.subType = subType;
  }

  public void setTimeStamp( Integer timeStamp ) {
    this.timeStamp = timeStamp;
  }

  public void setUic( @NonNull Integer uic ) {
    this.uic = uic;
  }

}
