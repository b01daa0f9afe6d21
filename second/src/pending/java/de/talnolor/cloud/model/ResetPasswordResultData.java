package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * Password reset result. It does not extend the base result class, and its status code is 0 until
 * the server sets one.
 */
public class ResetPasswordResultData
{

  @b
  private Boolean emailSent;

  @b
  private String passwordToken;

  @b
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
