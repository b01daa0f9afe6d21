/*
 * Holds the userId and subscrId for deleting a subscription. The accessors only read or write
 * these two fields.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_SubscrDelete extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @Expose
   private String userId;
   
   /**
    * Subscription ID to delete
    */
   @Expose
   private Integer subscrId;
   
   /**
    * subscrId is a boxed Integer with no initializer, so this returns null until setSubscrId is
    * called.
    */
   public Integer getSubscrId() {
      return subscrId;
   }
   
   public String getUserId() {
      return userId;
   }
   
   public void setSubscrId(@NonNull Integer subscrId) {
      this.subscrId = subscrId;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
