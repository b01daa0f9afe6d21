/*
 * Request that stores one value in the data safe under a key. Its chained builder adds the key,
 * value, auth key and user token to the common fields from BaseRequestData, and CloudRequest marks
 * it as zippable.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class DataSaveRequestData extends BaseRequestData
{

  @Expose
  private String dataSafeKey;

  @Expose
  private String dataSafeValue;

  @Expose
  private String authKey;

  @Expose
  private String userToken;

  public static class Builder extends BaseRequestData.Builder<DataSaveRequestData, Builder>
  {
    public Builder()
    {
      super(new DataSaveRequestData());
    }

    public Builder getThis()
    {
      return this;
    }

    public Builder setAuthKey(String authKey) {
      ((DataSaveRequestData)this.data).authKey = authKey;
      return this;
    }

    public Builder setDataSafeKey(String dataSafeKey) {
      ((DataSaveRequestData)this.data).dataSafeKey = dataSafeKey;
      return this;
    }

    /**
     * The value is stored exactly as given; no encoding or size check happens here.
     */
    public Builder setDataSafeValue(String dataSafeValue) {
      ((DataSaveRequestData)this.data).dataSafeValue = dataSafeValue;
      return this;
    }

    public Builder setUserToken(String userToken) {
      ((DataSaveRequestData)this.data).userToken = userToken;
      return this;
    }
  }
}
