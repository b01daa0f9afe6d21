package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * Logout request that identifies the session by its user token.
 */
public class LogoutRequestData extends MobileRequestData
{

  @b
  private String userToken;

  public static class Builder extends MobileRequestData.Builder<LogoutRequestData, Builder>
  {
    public Builder()
    {
      super(new LogoutRequestData());
    }

    public Builder getThis()
    {
      return this;
    }

    public Builder setToken(String token) {
      ((LogoutRequestData)this.data).userToken = token;
      return this;
    }
  }
}
