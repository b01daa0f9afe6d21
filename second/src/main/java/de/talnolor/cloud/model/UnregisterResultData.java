/*
 * Response to account deletion, adding no fields to BaseResultData.
 */
package de.talnolor.cloud.model;

import app.core.cloud.result.BaseResultData;

public class UnregisterResultData extends BaseResultData
{
}
