package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * Request to delete the user that the token identifies.
 */
public class UnregisterRequestData extends BaseRequestData
{

  @b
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
