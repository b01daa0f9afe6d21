package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Request to create a subscription channel. userId and type have no default and are required by
 * their NonNull setters. Getters do not enforce this, so both stay null until set.
 */
public class HCIServiceRequest_SubscrChannelCreate extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @b
   private String userId;
   
   /**
    * Channel type
    */
   @b
   private HCISubscrChannelType type;
   
   /**
    * Channel address - for SMS - Telephone no. - for 'e-mail' - e-mail address
    */
   @b
   private String address;
   
   /**
    * Preferred language
    */
   @b
   private String language;
   
   /**
    * additional channel options
    */
   @b
   private List<HCISubscrChannelOption> options = new ArrayList<>();
   
   /**
    * channel name
    */
   @b
   private String name;
   
   /**
    * channel id
    */
   @b
   private String channelId;
   
   /**
    * subscription types
    */
   @b
   private List<HCISubscrType> subscrTypes = new ArrayList<>();
   
   /**
    * channel active
    */
   @a("true")
   @b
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
   
   public List<HCISubscrChannelOption> getOptions() {
      return options;
   }
   
   public List<HCISubscrType> getSubscrTypes() {
      return subscrTypes;
   }
   
   public HCISubscrChannelType getType() {
      return type;
   }
   
   /**
    * Not marked Nullable, yet it returns null until setUserId is called.
    */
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
