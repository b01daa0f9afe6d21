/*
 * Request holding a single exposed user id; the setter's @NonNull is only a static-analysis hint
 * and is not checked at runtime.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_SubscrUserDetails extends HCIServiceRequest {
  @Expose
  private String userId;

  public String getUserId () {
    return userId;
  }

  public void setUserId (@NonNull String userId) {
    this.userId = userId;
  }
}
