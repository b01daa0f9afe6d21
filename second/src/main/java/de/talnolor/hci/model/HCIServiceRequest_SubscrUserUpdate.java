/*
 * Gson bean that extends HCIServiceRequest and holds the same fields and defaults as the
 * user-create request: two channel lists, hysteresis, language and user id. Unlike that class, the
 * user id setter is marked @NonNull and its getter is not marked @Nullable. Accessors pass
 * references through without copying, so changes to a returned list change the request.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

// Update attributes of user with user id
public class HCIServiceRequest_SubscrUserUpdate extends HCIServiceRequest {
  /**
   * The lists start empty, so the getters return a list rather than null unless a setter was given
   * null.
   */
  @Expose
  private List<HCISubscrChannel> availableChannels = new ArrayList<>();
  @Expose
  private List<HCISubscrChannel> channels = new ArrayList<>();
  @Expose
  private HCISubscrHysteresisCon  hysteresis;
  @Expose
  private String language;
  @Expose
  private String userId;

  public List<HCISubscrChannel> getAvailableChannels () {
    return availableChannels;
  }

  public List<HCISubscrChannel> getChannels () {
    return channels;
  }

  /**
   * Hysteresis and language have no initializer and are null until set, and Gson leaves null
   * fields out of its default output.
   */
  public @Nullable HCISubscrHysteresisCon getHysteresis () {
    return hysteresis;
  }

  public @Nullable String getLanguage () {
    return language;
  }

  public String getUserId () {
    return userId;
  }

  public void setAvailableChannels (List<HCISubscrChannel> availableChannels) {
    this.availableChannels = availableChannels;
  }

  public void setChannels (List<HCISubscrChannel> channels) {
    this.channels = channels;
  }

  public void setHysteresis (HCISubscrHysteresisCon hysteresis) {
    this.hysteresis = hysteresis;
  }

  public void setLanguage (String language) {
    this.language = language;
  }

  public void setUserId (@NonNull String userId) {
    this.userId = userId;
  }
}
