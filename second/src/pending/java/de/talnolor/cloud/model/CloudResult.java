package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * Response envelope; only the field matching the request kind is expected to be set, so the other
 * getters return null.
 */
public class CloudResult
{

  @b
  private DataReadResultData dataSafeLookUpResp;

  @b
  private DataSaveResultData dataSafeDepositResp;

  @b
  private LoginResultData loginResp;

  @b
  private LogoutResultData logoutResp;

  @b
  private RefreshLoginResultData refreshLoginResp;

  @b
  private RegisterResultData registerUserResp;

  @b
  private ResetPasswordResultData resetPasswordResp;

  @b
  private UnregisterResultData deleteUserResp;

  public DataSaveResultData getDataSafeDepositResp()
  {
    return this.dataSafeDepositResp;
  }

  public DataReadResultData getDataSafeLookUpResp() {
    return this.dataSafeLookUpResp;
  }

  public UnregisterResultData getDeleteUserResp() {
    return this.deleteUserResp;
  }

  public LoginResultData getLoginResp() {
    return this.loginResp;
  }

  public LogoutResultData getLogoutResp() {
    return this.logoutResp;
  }

  public RefreshLoginResultData getRefreshLoginResp() {
    return this.refreshLoginResp;
  }

  public RegisterResultData getRegisterUserResp() {
    return this.registerUserResp;
  }

  public ResetPasswordResultData getResetPasswordResp() {
    return this.resetPasswordResp;
  }
}
