/*
 * Carries the channelId and userId for deleting a subscription channel. Each setter writes one
 * field and each getter returns it unchanged.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_SubscrChannelDelete extends HCIServiceRequest {
   
   /**
    * channelId
    */
   @Expose
   private String channelId;
   
   /**
    * User ID
    */
   @Expose
   private String userId;
   
   /**
    * Returns null until setChannelId runs, since neither field has an initializer.
    */
   public String getChannelId() {
      return channelId;
   }
   
   public String getUserId() {
      return userId;
   }
   
   public void setChannelId(@NonNull String channelId) {
      this.channelId = channelId;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
