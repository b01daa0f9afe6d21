package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * New user registration with name and password, without the mobile client fields.
 */
public class RegisterRequestData extends BaseRequestData
{

  @b
  private String passwd;

  @b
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
