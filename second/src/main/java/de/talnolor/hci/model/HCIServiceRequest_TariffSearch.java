/*
 * Gson bean for a tariff request that extends HCIServiceRequest and holds departure and arrival
 * locations, a fare group, purchase and travel strings, a context string, a single-ticket flag and
 * a list of vias. Only the flag and the via list have initial values; the other fields are null
 * until their setters run. Accessors store and return references as given.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_TariffSearch extends HCIServiceRequest {
  @Expose
  private HCILocation arr;
  @Expose
  private HCILocation dep;
  @Expose
  private String      fareGroup;
  @Expose
  private String      purchase;
  /**
   * The initializer sets true; the annotation carries the same value as the string "true".
   */
  @DefaultValue ("true")
  @Expose
  private Boolean     singleTicket = true;
  @Expose
  private String      travel;
  @Expose
  private String      trfCtx;
  /**
   * The via list starts empty, so getViaL returns a usable list until setViaL replaces it,
   * possibly with null.
   */
  @Expose
  private List<HCITariffVia> viaL = new ArrayList<>();

  public @Nullable HCILocation getArr () {
    return arr;
  }

  public @Nullable HCILocation getDep () {
    return dep;
  }

  public @Nullable String getFareGroup () {
    return fareGroup;
  }

  public @Nullable String getPurchase () {
    return purchase;
  }

  public Boolean getSingleTicket () {
    return singleTicket;
  }

  public @Nullable String getTravel () {
    return travel;
  }

  public @Nullable String getTrfCtx () {
    return trfCtx;
  }

  public List<HCITariffVia> getViaL () {
    return viaL;
  }

  public void setArr (HCILocation arr) {
    this.arr = arr;
  }

  public void setDep (HCILocation dep) {
    this.dep = dep;
  }

  public void setFareGroup (String fareGroup) {
    this.fareGroup = fareGroup;
  }

  public void setPurchase (String purchase) {
    this.purchase = purchase;
  }

  public void setSingleTicket (Boolean singleTicket) {
    this.singleTicket = singleTicket;
  }

  public void setTravel (String travel) {
    this.travel = travel;
  }

  public void setTrfCtx (String trfCtx) {
    this.trfCtx = trfCtx;
  }

  public void setViaL (List<HCITariffVia> viaL) {
    this.viaL = viaL;
  }
}
