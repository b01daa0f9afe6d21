package de.talnolor.cloud.model;

import app.core.cloud.result.BaseResultData;
import g.a.y.c0.b;

/**
 * Result of a data safe read, holding the stored value for the requested key.
 */
public class DataReadResultData extends BaseResultData
{

  @b
  private String dataSafeValue;

  public String getDataSafeValue()
  {
    return this.dataSafeValue;
  }
}
