/*
 * Collects the fields of a subscription notification request as a mutable bean that extends
 * HCIServiceRequest. It has the same exposed fields, name for name, as
 * HCIServiceRequest_SubscrStatus, but the two classes share no code, so a change to one does not
 * reach the other. Besides the identifiers and the channel list, it carries five optional
 * subscription objects plus status and eventHistory. Only channels starts with a value; every
 * other field starts null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SubscrNotification extends HCIServiceRequest {
   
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
   @Expose
   private HCISubscrStatus status;
   
   /**
    * Transmission history
    */
   @Expose
   private HCISubscrEventHistory eventHistory;
   
   /**
    * Returns the field's own list, empty at construction, so additions by callers change this
    * request.
    */
   public List<HCISubscrChannel> getChannels() {
      return channels;
   }
   
   /**
    * Each subscription getter returns null until its setter runs, and nothing here requires any
    * particular one to be set.
    */
   @Nullable
   public HCISubscrCon getConSubscr() {
      return conSubscr;
   }
   
   @Nullable
   public HCISubscrEventHistory getEventHistory() {
      return eventHistory;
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
   
   /**
    * A boxed Integer, so it returns null until setSubscrId runs.
    */
   public Integer getSubscrId() {
      return subscrId;
   }
   
   public String getUserId() {
      return userId;
   }
   
   /**
    * Stores the caller's list by reference. Passing null replaces the initial empty list, and
    * getChannels then returns null.
    */
   public void setChannels(List<HCISubscrChannel> channels) {
      this.channels = channels;
   }
   
   public void setConSubscr(HCISubscrCon conSubscr) {
      this.conSubscr = conSubscr;
   }
   
   public void setEventHistory(HCISubscrEventHistory eventHistory) {
      this.eventHistory = eventHistory;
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
   
   public void setStatus(@NonNull HCISubscrStatus status) {
      this.status = status;
   }
   
   public void setSubscrId(@NonNull Integer subscrId) {
      this.subscrId = subscrId;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
