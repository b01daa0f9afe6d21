/*
 * Response to a data-safe read; Gson fills dataSafeValue, which stays null when the reply omits
 * it.
 */
package de.talnolor.cloud.model;

import app.core.cloud.result.BaseResultData;
import com.google.gson.annotations.Expose;

public class DataReadResultData extends BaseResultData
{

  @Expose
  private String dataSafeValue;

  public String getDataSafeValue()
  {
    return this.dataSafeValue;
  }
}
