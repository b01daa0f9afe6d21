/*
 * Account deletion request carrying only the user token besides the common fields; CloudRequest
 * sends it alone or together with a registration through its two-argument constructor.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class UnregisterRequestData extends BaseRequestData
{

  @Expose
  private String userToken;

  public static class Builder extends BaseRequestData.Builder<UnregisterRequestData, UnregisterRequestData.Builder>
  {
    public Builder()
    {
      super(new UnregisterRequestData());
    }

    public UnregisterRequestData.Builder getThis()
    {
      return this;
    }

    public UnregisterRequestData.Builder setUserToken(String userToken) {
      ((UnregisterRequestData)this.data).userToken = userToken;
      return this;
    }
  }
}
