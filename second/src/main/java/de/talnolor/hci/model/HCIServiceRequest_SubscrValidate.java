/*
 * Request carrying a numeric subscription id and a user id, both exposed to Gson and both set
 * through @NonNull-annotated setters.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

// Validate subscriptions
public class HCIServiceRequest_SubscrValidate extends HCIServiceRequest {
  /**
   * The id is a boxed Integer, so it stays null until set and Gson omits it by default.
   */
  @Expose
  private Integer subscrId;
  @Expose
  private String userId;

  public Integer getSubscrId () {
    return subscrId;
  }

  public String getUserId () {
    return userId;
  }

  public void setSubscrId (@NonNull Integer subscrId) {
    this.subscrId = subscrId;
  }

  public void setUserId (@NonNull String userId) {
    this.userId = userId;
  }
}
