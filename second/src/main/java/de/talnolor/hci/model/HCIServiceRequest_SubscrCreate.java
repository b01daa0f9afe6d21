/*
 * Collects the inputs for creating a subscription as a mutable bean that extends
 * HCIServiceRequest, with every field exposed to Gson. Besides userId, language, a channel list
 * and nPass, it holds five separate subscription objects. No method chooses between those five or
 * checks how many of them are set. Callers set whichever they need through the setters, in any
 * order.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SubscrCreate extends HCIServiceRequest {
   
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
   
   @DefaultValue("0")
   @Expose
   private Integer nPass = 0;
   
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
    * Returns the live list, empty at construction, so adding to it changes this request.
    * setChannels replaces the list by reference.
    */
   public List<HCISubscrChannel> getChannels() {
      return channels;
   }
   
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
   
   public Integer getNPass() {
      return nPass;
   }
   
   @Nullable
   public HCISubscrRSS getRssSubscr() {
      return rssSubscr;
   }
   
   @Nullable
   public HCISubscrStatistics getStatSubscr() {
      return statSubscr;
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
   
   public void setNPass(Integer nPass) {
      this.nPass = nPass;
   }
   
   public void setRssSubscr(HCISubscrRSS rssSubscr) {
      this.rssSubscr = rssSubscr;
   }
   
   public void setStatSubscr(HCISubscrStatistics statSubscr) {
      this.statSubscr = statSubscr;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
