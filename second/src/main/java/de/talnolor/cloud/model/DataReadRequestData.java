/*
 * Request for reading one value from the data safe, built through its chained builder; the key,
 * auth key and user token sit beside the common fields from BaseRequestData.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class DataReadRequestData extends BaseRequestData
{

  @Expose
  private String dataSafeKey;

  @Expose
  private String authKey;

  @Expose
  private String userToken;

  /**
   * Binds T and S to this class and its builder, so base setters such as setSwName return this
   * builder.
   */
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
