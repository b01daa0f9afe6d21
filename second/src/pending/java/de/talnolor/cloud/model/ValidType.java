package de.talnolor.cloud.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Login validity states; the serialized name and the string value are the same for each constant.
 */
public enum ValidType
{
  @d("TRUE") TRUE("TRUE"), @d("WARNING") WARNING("WARNING"), @d("PASSWORD_EXPIRED") PASSWORD_EXPIRED("PASSWORD_EXPIRED"), @d("SOFTWARE_EXPIRED") SOFTWARE_EXPIRED("SOFTWARE_EXPIRED"), @d("LOGIN_LIMIT_REACHED") LOGIN_LIMIT_REACHED("LOGIN_LIMIT_REACHED"), @d("FALSE") FALSE("FALSE");

  private final String value;
  /**
   * Filled by the static block below from each constant's value, so lookups match the exact
   * serialized text.
   */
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
   * Unknown values, including null, throw with the given value as the message instead of returning
   * a default.
   */
  public static ValidType fromValue(String value) {
    ValidType constant = (ValidType)constants.get(value);
    if (constant == null) {
      throw new IllegalArgumentException(value);
    }
    return constant;
  }

  static {
    for (ValidType c : values())
      constants.put(c.value, c);
  }
}
