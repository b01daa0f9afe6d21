/*
 * Password reset response. It does not extend BaseResultData, so it carries only these three
 * fields, and the status code reads 0 when the reply omits it.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class ResetPasswordResultData
{

  @Expose
  private Boolean emailSent;

  @Expose
  private String passwordToken;

  @Expose
  private Integer resetPasswordStatusCode = Integer.valueOf(0);

  public Boolean getEmailSent()
  {
    return this.emailSent;
  }

  public String getPasswordToken() {
    return this.passwordToken;
  }

  public Integer getResetPasswordStatusCode() {
    return this.resetPasswordStatusCode;
  }
}
