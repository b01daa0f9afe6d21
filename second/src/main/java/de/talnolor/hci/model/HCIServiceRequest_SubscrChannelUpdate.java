/*
 * Pairs a user ID with one HCISubscrChannel for a channel-update request. Both fields start null
 * and are only read or written by the accessors.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_SubscrChannelUpdate extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @Expose
   private String userId;
   
   /**
    * Channel
    */
   @Expose
   private HCISubscrChannel channel;
   
   @Nullable
   public HCISubscrChannel getChannel() {
      return channel;
   }
   
   public String getUserId() {
      return userId;
   }
   
   public void setChannel(HCISubscrChannel channel) {
      this.channel = channel;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
