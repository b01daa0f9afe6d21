/*
 * Registration response carrying a user record in userDto, which stays null when the reply omits
 * it.
 */
package de.talnolor.cloud.model;

import app.core.cloud.result.BaseResultData;
import com.google.gson.annotations.Expose;

public class RegisterResultData extends BaseResultData
{

  @Expose
  private UserDto userDto;

  public UserDto getUserDto()
  {
    return this.userDto;
  }
}
