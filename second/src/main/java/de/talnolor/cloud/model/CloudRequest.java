/*
 * Wraps one request payload under its own key for serialization. Each constructor fills the
 * matching field and leaves the rest null, and Gson omits null fields by default, so the JSON
 * carries only that request. The registration constructor is the one that sets two payloads at
 * once. isZipable is set only for the data-safe read and write requests.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class CloudRequest
{

  @Expose
  private DataReadRequestData dataSafeLookUpReq;

  @Expose
  private DataSaveRequestData dataSafeDepositReq;

  @Expose
  private LoginRequestData loginReq;

  @Expose
  private IMEILoginRequestData loginByLoginTokenReq;

  @Expose
  private UserTokenLoginRequestData loginByUserTokenReq;

  @Expose
  private LogoutRequestData logoutReq;

  @Expose
  private RefreshLoginRequestData refreshLoginReq;

  @Expose
  private RegisterRequestData registerUserReq;

  @Expose
  private ResetPasswordRequestData resetPasswordReq;

  @Expose
  private UnregisterRequestData deleteUserReq;
  private boolean isZipable = false;

  public boolean isZipable() {
    return this.isZipable;
  }

  public CloudRequest(TokenizedLoginRequestData reqData)
  {
    // A TokenizedLoginRequestData of neither subtype sets no field, which leaves the request with
    // no payload.
    if ((reqData instanceof UserTokenLoginRequestData))
      this.loginByUserTokenReq = ((UserTokenLoginRequestData)reqData);
    else if ((reqData instanceof IMEILoginRequestData))
      this.loginByLoginTokenReq = ((IMEILoginRequestData)reqData);
  }

  public CloudRequest(LoginRequestData reqData)
  {
    this.loginReq = reqData;
  }

  public CloudRequest(RefreshLoginRequestData reqData)
  {
    this.refreshLoginReq = reqData;
  }

  public CloudRequest(LogoutRequestData reqData)
  {
    this.logoutReq = reqData;
  }

  public CloudRequest(UnregisterRequestData reqData)
  {
    this.deleteUserReq = reqData;
  }

  public CloudRequest(RegisterRequestData reqData, UnregisterRequestData deleteUserReq)
  {
    this.registerUserReq = reqData;
    this.deleteUserReq = deleteUserReq;
  }

  public CloudRequest(ResetPasswordRequestData reqData)
  {
    this.resetPasswordReq = reqData;
  }

  public CloudRequest(DataSaveRequestData reqData)
  {
    this.dataSafeDepositReq = reqData;
    this.isZipable = true;
  }

  public CloudRequest(DataReadRequestData reqData)
  {
    this.dataSafeLookUpReq = reqData;
    this.isZipable = true;
  }
}
