package de.talnolor.cloud.model;

import app.core.cloud.result.BaseResultData;
import g.a.y.c0.b;

/**
 * Registration result, which holds the created user's data.
 */
public class RegisterResultData extends BaseResultData
{

  @b
  private UserDto userDto;

  public UserDto getUserDto()
  {
    return this.userDto;
  }
}
