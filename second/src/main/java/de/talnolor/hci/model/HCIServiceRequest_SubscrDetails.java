/*
 * Holds the inputs for a subscription details request: userId, subscrId, channelType, channelId
 * and eventsFrom, all exposed to Gson. Only channelType has a starting value. Each accessor
 * touches one field, so the order of setter calls does not matter.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceRequest_SubscrDetails extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @Expose
   private String userId;
   
   /**
    * Subscription ID
    */
   @Expose
   private Integer subscrId;
   
   /**
    * channel type
    */
   @DefaultValue("UNDEF")
   @Expose
   private HCISubscrChannelType channelType = HCISubscrChannelType.UNDEF;
   
   /**
    * channel id
    */
   @Expose
   private String channelId;
   
   /**
    * A free-form string with no initializer and no format check. getEventsFrom returns null until
    * it is set.
    */
   @Expose
   private String eventsFrom;
   
   @Nullable
   public String getChannelId() {
      return channelId;
   }
   
   /**
    * Returns UNDEF unless setChannelType changed it. The setter accepts null, which this then
    * returns.
    */
   public HCISubscrChannelType getChannelType() {
      return channelType;
   }
   
   @Nullable
   public String getEventsFrom() {
      return eventsFrom;
   }
   
   public Integer getSubscrId() {
      return subscrId;
   }
   
   public String getUserId() {
      return userId;
   }
   
   public void setChannelId(String channelId) {
      this.channelId = channelId;
   }
   
   public void setChannelType(HCISubscrChannelType channelType) {
      this.channelType = channelType;
   }
   
   public void setEventsFrom(String eventsFrom) {
      this.eventsFrom = eventsFrom;
   }
   
   public void setSubscrId(@NonNull Integer subscrId) {
      this.subscrId = subscrId;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
