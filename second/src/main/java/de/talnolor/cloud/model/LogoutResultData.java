/*
 * Response to a logout, adding no fields to BaseResultData.
 */
package de.talnolor.cloud.model;

import app.core.cloud.result.BaseResultData;

public class LogoutResultData extends BaseResultData
{
}
