package de.talnolor.cloud.model;

import g.a.y.r;
import g.a.y.c0.b;

import org.json.JSONObject;

/**
 * User data from the server; the id is -1 and the organisation fields are empty until they are
 * filled.
 */
public class UserDto
{

  @b
  private Integer id = Integer.valueOf(-1);

  @b
  private String organisation = "";

  @b
  private String organisationId = "";

  @b
  private r pushUser;

  @b
  private r rights;

  @b
  private String userToken;

  @b
  private ValidType validType = ValidType.FALSE;

  public Integer getId()
  {
    return this.id;
  }

  public String getOrganisation() {
    return this.organisation;
  }

  public String getOrganisationId() {
    return this.organisationId;
  }

  /**
   * Returns null when the field is absent, and an empty object when its text cannot be parsed
   * again.
   */
  public JSONObject getPushUser() {
    try {
      return this.pushUser == null ? null : new JSONObject(this.pushUser.toString());
    } catch (Exception e) {
    }
    return new JSONObject();
  }

  /**
   * Same rule as the push user getter: null when absent, an empty object when parsing fails.
   */
  public JSONObject getRights()
  {
    try {
      return this.rights == null ? null : new JSONObject(this.rights.toString());
    } catch (Exception e) {
    }
    return new JSONObject();
  }

  public String getUserToken() {
    return this.userToken;
  }

  public ValidType getValidType() {
    return this.validType;
  }
}
