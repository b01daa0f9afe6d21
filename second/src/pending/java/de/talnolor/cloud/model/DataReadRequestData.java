package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * Request to read one value from the data safe by key, together with the auth key and user token.
 */
public class DataReadRequestData extends BaseRequestData
{

  @b
  private String dataSafeKey;

  @b
  private String authKey;

  @b
  private String userToken;

  public static class Builder extends BaseRequestData.Builder<DataReadRequestData, Builder>
  {
    public Builder()
    {
      super(new DataReadRequestData());
    }

    public Builder getThis()
    {
      return this;
    }

    public Builder setAuthKey(String authKey) {
      ((DataReadRequestData)this.data).authKey = authKey;
      return this;
    }

    public Builder setDataSafeKey(String dataSafeKey) {
      ((DataReadRequestData)this.data).dataSafeKey = dataSafeKey;
      return this;
    }

    public Builder setUserToken(String userToken) {
      ((DataReadRequestData)this.data).userToken = userToken;
      return this;
    }
  }
}
