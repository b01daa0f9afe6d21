/*
 * Login request that carries an existing user token, built through the tokenized login builder;
 * CloudRequest sends it under loginByUserTokenReq.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class UserTokenLoginRequestData extends TokenizedLoginRequestData
{

  @Expose
  private String userToken;

  public static class Builder extends TokenizedLoginRequestData.Builder
  {
    public Builder()
    {
      super(new UserTokenLoginRequestData());
    }

    public Builder getThis()
    {
      return this;
    }

    public Builder setToken(String token)
    {
      // Writes only when the held data has this type; otherwise nothing changes.
      if ((this.data instanceof UserTokenLoginRequestData)) {
        ((UserTokenLoginRequestData)this.data).userToken = token;
      }
      return this;
    }
  }
}
