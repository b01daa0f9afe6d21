/*
 * Collects the fields for updating a subscription as a mutable bean that extends
 * HCIServiceRequest, with every field exposed to Gson. It carries the same identifiers, channel
 * list and five optional subscription objects as the create request. It adds subscrId and a status
 * field but has no eventHistory. status and channels start with values, and all other fields start
 * null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SubscrUpdate extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @Expose
   private String userId;
   
   /**
    * Channels
    */
   @Expose
   private List<HCISubscrChannel> channels = new ArrayList<>();
   
   /**
    * connection subscription
    */
   @Expose
   private HCISubscrCon conSubscr;
   
   /**
    * Preferred language
    */
   @Expose
   private String language;
   
   /**
    * Subscription ID
    */
   @Expose
   private Integer subscrId;
   
   /**
    * interval subscription
    */
   @Expose
   private HCISubscrIntvl intvlSubscr;
   
   /**
    * RSS subscription
    */
   @Expose
   private HCISubscrRSS rssSubscr;
   
   /**
    * Statistics subscription
    */
   @Expose
   private HCISubscrStatistics statSubscr;
   
   /**
    * Journey subscription
    */
   @Expose
   private HCISubscrJourney jnySubscr;
   
   /**
    * Notification status
    */
   @DefaultValue("NONE")
   @Expose
   private HCISubscrStatus status = HCISubscrStatus.NONE;
   
   /**
    * Returns the field's own list, empty at construction, so caller changes go straight into this
    * request.
    */
   public List<HCISubscrChannel> getChannels() {
      return channels;
   }
   
   /**
    * The subscription getters return null until their setters run, and nothing limits how many of
    * the five are set.
    */
   @Nullable
   public HCISubscrCon getConSubscr() {
      return conSubscr;
   }
   
   @Nullable
   public HCISubscrIntvl getIntvlSubscr() {
      return intvlSubscr;
   }
   
   @Nullable
   public HCISubscrJourney getJnySubscr() {
      return jnySubscr;
   }
   
   @Nullable
   public String getLanguage() {
      return language;
   }
   
   @Nullable
   public HCISubscrRSS getRssSubscr() {
      return rssSubscr;
   }
   
   @Nullable
   public HCISubscrStatistics getStatSubscr() {
      return statSubscr;
   }
   
   public HCISubscrStatus getStatus() {
      return status;
   }
   
   public Integer getSubscrId() {
      return subscrId;
   }
   
   public String getUserId() {
      return userId;
   }
   
   public void setChannels(List<HCISubscrChannel> channels) {
      this.channels = channels;
   }
   
   public void setConSubscr(HCISubscrCon conSubscr) {
      this.conSubscr = conSubscr;
   }
   
   public void setIntvlSubscr(HCISubscrIntvl intvlSubscr) {
      this.intvlSubscr = intvlSubscr;
   }
   
   public void setJnySubscr(HCISubscrJourney jnySubscr) {
      this.jnySubscr = jnySubscr;
   }
   
   public void setLanguage(String language) {
      this.language = language;
   }
   
   public void setRssSubscr(HCISubscrRSS rssSubscr) {
      this.rssSubscr = rssSubscr;
   }
   
   public void setStatSubscr(HCISubscrStatistics statSubscr) {
      this.statSubscr = statSubscr;
   }
   
   public void setStatus(HCISubscrStatus status) {
      this.status = status;
   }
   
   public void setSubscrId(@NonNull Integer subscrId) {
      this.subscrId = subscrId;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
