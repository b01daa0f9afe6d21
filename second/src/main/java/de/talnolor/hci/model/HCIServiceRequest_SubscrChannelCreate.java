/*
 * Collects the inputs for creating a subscription channel as a mutable bean that extends
 * HCIServiceRequest. Every field is marked @Expose so that Gson includes it. Each accessor reads
 * or writes exactly one field. userId and type have no initializer and stay null until their
 * setters run. Only active, options and subscrTypes start with values.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SubscrChannelCreate extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @Expose
   private String userId;
   
   /**
    * Channel type
    */
   @Expose
   private HCISubscrChannelType type;
   
   /**
    * Channel address - for SMS - Telephone no. - for 'e-mail' - e-mail address
    */
   @Expose
   private String address;
   
   /**
    * Preferred language
    */
   @Expose
   private String language;
   
   /**
    * additional channel options
    */
   @Expose
   private List<HCISubscrChannelOption> options = new ArrayList<>();
   
   /**
    * channel name
    */
   @Expose
   private String name;
   
   /**
    * channel id
    */
   @Expose
   private String channelId;
   
   /**
    * subscription types
    */
   @Expose
   private List<HCISubscrType> subscrTypes = new ArrayList<>();
   
   /**
    * channel active
    */
   @DefaultValue("true")
   @Expose
   private Boolean active = true;
   
   public Boolean getActive() {
      return active;
   }
   
   @Nullable
   public String getAddress() {
      return address;
   }
   
   @Nullable
   public String getChannelId() {
      return channelId;
   }
   
   @Nullable
   public String getLanguage() {
      return language;
   }
   
   @Nullable
   public String getName() {
      return name;
   }
   
   /**
    * Returns the field's own list, empty at construction, so callers can append options in place.
    * setOptions instead swaps in the caller's list by reference.
    */
   public List<HCISubscrChannelOption> getOptions() {
      return options;
   }
   
   public List<HCISubscrType> getSubscrTypes() {
      return subscrTypes;
   }
   
   public HCISubscrChannelType getType() {
      return type;
   }
   
   public String getUserId() {
      return userId;
   }
   
   public void setActive(Boolean active) {
      this.active = active;
   }
   
   public void setAddress(String address) {
      this.address = address;
   }
   
   public void setChannelId(String channelId) {
      this.channelId = channelId;
   }
   
   public void setLanguage(String language) {
      this.language = language;
   }
   
   public void setName(String name) {
      this.name = name;
   }
   
   public void setOptions(List<HCISubscrChannelOption> options) {
      this.options = options;
   }
   
   public void setSubscrTypes(List<HCISubscrType> subscrTypes) {
      this.subscrTypes = subscrTypes;
   }
   
   public void setType(@NonNull HCISubscrChannelType type) {
      this.type = type;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
