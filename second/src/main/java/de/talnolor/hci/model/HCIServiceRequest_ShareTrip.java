/*
 * Holds a share-trip service request for Gson: a ctxRecon string plus optional mail and SMS parts,
 * each reached through getters and setters.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_ShareTrip extends HCIServiceRequest {
  @Expose private String ctxRecon;
  @Expose private HCIShareMail mail;
  @Expose private HCIShareSMS sms;

  
  
  public String getCtxRecon() {
    return this.ctxRecon;
  }
  
  @Nullable
  public HCIShareMail getMail() {
    return this.mail;
  }
  
  @Nullable
  public HCIShareSMS getSms() {
    return this.sms;
  }
  
  public void setCtxRecon(@NonNull String ctxRecon) {
    this.ctxRecon = ctxRecon;
  }
  
  public void setMail(HCIShareMail mail) {
    this.mail = mail;
  }
  
  public void setSms(HCIShareSMS sms) {
    this.sms = sms;
  }
}
