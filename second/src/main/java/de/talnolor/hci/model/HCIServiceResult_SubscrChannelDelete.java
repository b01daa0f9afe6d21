/*
 * Holds the reply to a channel deletion request: an HCISubscrChannel and a result status, accessed
 * directly with no logic.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_SubscrChannelDelete extends HCIServiceResult {
   
   @Expose
   private HCISubscrChannel channel;
   
   @Expose
   private HCISubscrResultStatus result;

   @Nullable
   public HCISubscrChannel getChannel() {
      return channel;
   }

   public HCISubscrResultStatus getResult() {
      return result;
   }

   public void setChannel(HCISubscrChannel channel) {
      this.channel = channel;
   }

   /**
    * NonNull documents the argument, but result is null before any assignment.
    */
   public void setResult(@NonNull HCISubscrResultStatus result) {
      this.result = result;
   }

}
