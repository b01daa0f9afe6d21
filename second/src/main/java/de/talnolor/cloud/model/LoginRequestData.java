/*
 * Username-and-password login request, adding user and passwd to the mobile and common fields; its
 * builder chains all of them.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class LoginRequestData extends MobileRequestData
{

  @Expose
  private String passwd;

  @Expose
  private String user;

  public static class Builder extends MobileRequestData.Builder<LoginRequestData, Builder>
  {
    public Builder()
    {
      super(new LoginRequestData());
    }

    public Builder getThis()
    {
      return this;
    }

    /**
     * The password is kept as given and, being exposed, is serialized with the request.
     */
    public Builder setPasswd(String passwd) {
      ((LoginRequestData)this.data).passwd = passwd;
      return this;
    }

    public Builder setUser(String user) {
      ((LoginRequestData)this.data).user = user;
      return this;
    }
  }
}
