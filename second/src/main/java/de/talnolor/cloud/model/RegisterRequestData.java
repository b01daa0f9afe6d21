/*
 * Account registration request with a user name and password, built directly on BaseRequestData's
 * builder, so unlike login it has no client name or mobile flag. CloudRequest can send it together
 * with an unregister request.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class RegisterRequestData extends BaseRequestData
{

  @Expose
  private String passwd;

  @Expose
  private String user;

  public static class Builder extends BaseRequestData.Builder<RegisterRequestData, RegisterRequestData.Builder>
  {
    public Builder()
    {
      super(new RegisterRequestData());
    }

    public RegisterRequestData.Builder getThis()
    {
      return this;
    }

    public RegisterRequestData.Builder setPasswd(String passwd) {
      ((RegisterRequestData)this.data).passwd = passwd;
      return this;
    }

    public RegisterRequestData.Builder setUser(String user) {
      ((RegisterRequestData)this.data).user = user;
      return this;
    }
  }
}
