package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.b;

// Validate subscriptions
public class HCIServiceRequest_SubscrValidate extends HCIServiceRequest {
  @b
  private Integer subscrId;
  @b
  private String userId;

  /**
   * Boxed Integer so that null means unset, which is the state before setSubscrId is called.
   */
  public Integer getSubscrId () {
    return subscrId;
  }

  public String getUserId () {
    return userId;
  }

  /**
   * The NonNull mark is only a lint hint; it does not block null at runtime.
   */
  public void setSubscrId (@NonNull Integer subscrId) {
    this.subscrId = subscrId;
  }

  public void setUserId (@NonNull String userId) {
    this.userId = userId;
  }
}
