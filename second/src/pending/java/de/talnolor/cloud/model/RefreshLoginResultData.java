package de.talnolor.cloud.model;

import g.a.y.c0.b;

/**
 * Refresh result; the state stays FALSE unless the server reports another one.
 */
public class RefreshLoginResultData extends AbstractLoginResultData
{

  @b
  private ValidType validType = ValidType.FALSE;

  public ValidType getValidType()
  {
    return this.validType;
  }
}
