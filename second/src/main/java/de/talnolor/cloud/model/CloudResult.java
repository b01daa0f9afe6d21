/*
 * Response envelope that Gson fills from the server reply, with one field per operation. Fields
 * absent from the reply stay null, so a caller reads the getter for the operation it sent and must
 * handle null when the reply lacks that key.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class CloudResult
{

  @Expose
  private DataReadResultData dataSafeLookUpResp;

  @Expose
  private DataSaveResultData dataSafeDepositResp;

  @Expose
  private LoginResultData loginResp;

  @Expose
  private LogoutResultData logoutResp;

  @Expose
  private RefreshLoginResultData refreshLoginResp;

  @Expose
  private RegisterResultData registerUserResp;

  @Expose
  private ResetPasswordResultData resetPasswordResp;

  @Expose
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
