/*
 * Request to renew a login with the user token, built on the mobile builder so the client name and
 * mobile flag can be set too.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class RefreshLoginRequestData extends MobileRequestData
{

  @Expose
  private String userToken;

  public static class Builder extends MobileRequestData.Builder<RefreshLoginRequestData, RefreshLoginRequestData.Builder>
  {
    public Builder()
    {
      super(new RefreshLoginRequestData());
    }

    public RefreshLoginRequestData.Builder getThis()
    {
      return this;
    }

    /**
     * Writes the userToken key of the payload.
     */
    public RefreshLoginRequestData.Builder setToken(String token) {
      ((RefreshLoginRequestData)this.data).userToken = token;
      return this;
    }
  }
}
