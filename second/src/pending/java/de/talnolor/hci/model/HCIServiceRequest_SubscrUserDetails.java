package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.b;

public class HCIServiceRequest_SubscrUserDetails extends HCIServiceRequest {
  @b
  private String userId;

  /**
   * Null until setUserId is called, as nothing sets the field at construction.
   */
  public String getUserId () {
    return userId;
  }

  public void setUserId (@NonNull String userId) {
    this.userId = userId;
  }
}
