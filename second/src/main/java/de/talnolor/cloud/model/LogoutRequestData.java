/*
 * Logout request carrying the user token on top of the mobile and common fields.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class LogoutRequestData extends MobileRequestData
{

  @Expose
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

    /**
     * Writes the userToken field, which is the JSON key that gets sent.
     */
    public Builder setToken(String token) {
      ((LogoutRequestData)this.data).userToken = token;
      return this;
    }
  }
}
