package de.talnolor.cloud.model;

import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields shared by login and refresh results; the defaults stand until the server sends values.
 */
public class AbstractLoginResultData
{
  @b
  private List<String> loggedInClients = new ArrayList<String>();

  @b
  private Long serverTime = Long.valueOf(0L);

  /**
   * Starts at the default server time of 0, because it is copied when the object is created.
   */
  @b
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
