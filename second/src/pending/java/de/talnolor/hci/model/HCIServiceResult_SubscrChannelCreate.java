package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.b;

public class HCIServiceResult_SubscrChannelCreate extends HCIServiceResult {
   
   /**
    * channel may stay null. result carries a NonNull setter.
    */
   @b
   private HCISubscrChannel channel;
   
   @b
   private HCISubscrResultStatus result;

   @Nullable
   public HCISubscrChannel getChannel() {
      return channel;
   }

   /**
    * Has no Nullable mark, yet returns null until a result is set.
    */
   public HCISubscrResultStatus getResult() {
      return result;
   }

   public void setChannel(HCISubscrChannel channel) {
      this.channel = channel;
   }

   public void setResult(@NonNull HCISubscrResultStatus result) {
      this.result = result;
   }

}
