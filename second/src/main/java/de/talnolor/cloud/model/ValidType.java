/*
 * Validity states of a login or user record. Gson maps them by @SerializedName, and fromValue
 * looks them up by their string value; both use the same text.
 */
package de.talnolor.cloud.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum ValidType
{
  @SerializedName("TRUE") TRUE("TRUE"), @SerializedName("WARNING") WARNING("WARNING"), @SerializedName("PASSWORD_EXPIRED") PASSWORD_EXPIRED("PASSWORD_EXPIRED"), @SerializedName("SOFTWARE_EXPIRED") SOFTWARE_EXPIRED("SOFTWARE_EXPIRED"), @SerializedName("LOGIN_LIMIT_REACHED") LOGIN_LIMIT_REACHED("LOGIN_LIMIT_REACHED"), @SerializedName("FALSE") FALSE("FALSE");

  private final String value;
  private static Map<String, ValidType> constants = new HashMap();

  private ValidType(String value) {
    this.value = value;
  }

  @Override
  public String toString()
  {
    return this.value;
  }

  /**
   * Throws IllegalArgumentException for any unknown string, and for null too, since the map has no
   * null key.
   */
  public static ValidType fromValue(String value) {
    ValidType constant = (ValidType)constants.get(value);
    if (constant == null) {
      throw new IllegalArgumentException(value);
    }
    return constant;
  }

  static {
    // Filled here because the constants are created before the map field is assigned.
    for (ValidType c : values())
      constants.put(c.value, c);
  }
}
