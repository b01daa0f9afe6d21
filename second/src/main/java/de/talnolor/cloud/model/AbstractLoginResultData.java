/*
 * Shared base for login-style responses: Gson fills the exposed fields and callers read them
 * through getters.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AbstractLoginResultData
{
  @Expose
  private List<String> loggedInClients = new ArrayList<String>();

  @Expose
  private Long serverTime = Long.valueOf(0L);

  /**
   * Starts as serverTime's initial 0 and is not linked to it afterwards, so a reply that sets only
   * serverTime leaves this at 0.
   */
  @Expose
  private Long validUntil = this.serverTime;

  public List<String> getLoggedInClients()
  {
    return this.loggedInClients;
  }

  public Long getServerTime() {
    return this.serverTime;
  }

  public Long getValidUntil() {
    return this.validUntil;
  }
}
