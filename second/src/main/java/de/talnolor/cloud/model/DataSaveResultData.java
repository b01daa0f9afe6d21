/*
 * Response to a data-safe write, adding no fields to BaseResultData.
 */
package de.talnolor.cloud.model;

import app.core.cloud.result.BaseResultData;

public class DataSaveResultData extends BaseResultData
{
}
