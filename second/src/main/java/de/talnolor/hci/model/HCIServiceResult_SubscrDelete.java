/*
 * Holds the reply to a subscription deletion request: a subscription id, a result status and a
 * user id, read and replaced through plain accessors.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_SubscrDelete extends HCIServiceResult {
   
   /**
    * Has no initial value, unlike the creation reply, so getSubscrId returns null until it is set,
    * even though the setter parameter is marked NonNull.
    */
   @Expose
   private Integer subscrId;

   @Expose
   private HCISubscrResultStatus result;
   
   @Expose
   private String userId;

   public HCISubscrResultStatus getResult() {
      return result;
   }

   public Integer getSubscrId() {
      return subscrId;
   }

   public String getUserId() {
      return userId;
   }

   public void setResult(@NonNull HCISubscrResultStatus result) {
      this.result = result;
   }

   public void setSubscrId(@NonNull Integer subscrId) {
      this.subscrId = subscrId;
   }

   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }

}
