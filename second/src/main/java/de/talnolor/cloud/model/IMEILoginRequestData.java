/*
 * Login request that carries a login token, built through a builder that inherits from
 * TokenizedLoginRequestData's builder.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class IMEILoginRequestData extends TokenizedLoginRequestData
{

  @Expose
  private String loginToken;

  public static class Builder extends TokenizedLoginRequestData.Builder
  {
    public Builder()
    {
      super(new IMEILoginRequestData());
    }

    public Builder getThis()
    {
      return this;
    }

    public Builder setToken(String token)
    {
      // Writes only when the held data has this type; otherwise the call changes nothing.
      if ((this.data instanceof IMEILoginRequestData)) {
        ((IMEILoginRequestData)this.data).loginToken = token;
      }
      return this;
    }
  }
}
