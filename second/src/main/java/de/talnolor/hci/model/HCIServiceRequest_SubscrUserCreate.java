/*
 * Plain Gson bean for a subscription request that extends HCIServiceRequest and carries two
 * channel lists, a hysteresis setting, a language and a user id. Each field is marked @Expose so a
 * Gson instance built to drop unexposed fields still writes it. Getters and setters pass
 * references straight through, with no checks or copies.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

// Create new user
public class HCIServiceRequest_SubscrUserCreate extends HCIServiceRequest {
  /**
   * Both lists start empty rather than null, so a caller can add to the list returned by the
   * getter without calling the setter first.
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
   * Hysteresis, language and user id have no initializer and stay null until set.
   */
  public @Nullable HCISubscrHysteresisCon getHysteresis () {
    return hysteresis;
  }

  public @Nullable String getLanguage () {
    return language;
  }

  public @Nullable String getUserId () {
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

  public void setUserId (String userId) {
    this.userId = userId;
  }
}
