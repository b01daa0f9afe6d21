package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.Serialized;

/**
 * Request body for sharing a trip, chosen by ctxRecon and sent through mail, sms or both.
 */
public class HCIServiceRequest_ShareTrip extends HCIServiceRequest {
  @Serialized private String ctxRecon;
  @Serialized private HCIShareMail mail;
  @Serialized private HCIShareSMS sms;

  
  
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
