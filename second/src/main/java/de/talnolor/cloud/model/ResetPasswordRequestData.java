/*
 * Password reset request for a user name, with a flag that defaults to sending an email.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class ResetPasswordRequestData extends BaseRequestData
{

  @Expose
  private Boolean sendEmail = Boolean.valueOf(true);

  @Expose
  private String userName;

  /**
   * Private, so outside this class only the nested Builder creates instances.
   */
  private ResetPasswordRequestData()
  {
  }

  public static class Builder extends BaseRequestData.Builder<ResetPasswordRequestData, Builder>
  {
    public Builder()
    {
      super(new ResetPasswordRequestData());
    }

    public Builder getThis()
    {
      return this;
    }

    /**
     * Boxes the primitive, so this setter cannot clear the flag to null.
     */
    public Builder setSendEmail(boolean sendEmail) {
      ((ResetPasswordRequestData)this.data).sendEmail = Boolean.valueOf(sendEmail);
      return this;
    }

    public Builder setUserName(String userName) {
      ((ResetPasswordRequestData)this.data).userName = userName;
      return this;
    }
  }
}
