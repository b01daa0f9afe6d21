package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * Login result, which adds the logged in user's data to the shared fields.
 */
public class LoginResultData extends AbstractLoginResultData
{

  @b
  private UserDto userDto;

  public UserDto getUserDto()
  {
    return this.userDto;
  }
}
