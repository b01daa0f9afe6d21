/*
 * User record read from login and registration replies; the push user and rights arrive as Gson
 * trees and are handed out as org.json objects.
 */
package de.talnolor.cloud.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import org.json.JSONObject;

public class UserDto
{

  /**
   * These defaults stay when the reply omits the fields.
   */
  @Expose
  private Integer id = Integer.valueOf(-1);

  @Expose
  private String organisation = "";

  @Expose
  private String organisationId = "";

  @Expose
  private JsonObject pushUser;

  @Expose
  private JsonObject rights;

  @Expose
  private String userToken;

  @Expose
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
   * Round-trips through a string, so each call returns a new copy. Returns null when the field is
   * absent and an empty object if parsing fails.
   */
  public JSONObject getPushUser() {
    try {
      return this.pushUser == null ? null : new JSONObject(this.pushUser.toString());
    } catch (Exception e) {
    }
    return new JSONObject();
  }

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
