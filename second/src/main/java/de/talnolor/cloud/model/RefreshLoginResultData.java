/*
 * Refresh response adding a validity state, which stays FALSE when the reply lacks it.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.Expose;

public class RefreshLoginResultData extends AbstractLoginResultData
{

  @Expose
  private ValidType validType = ValidType.FALSE;

  public ValidType getValidType()
  {
    return this.validType;
  }
}
