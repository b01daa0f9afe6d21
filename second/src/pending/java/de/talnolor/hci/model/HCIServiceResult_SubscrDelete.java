package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.b;

public class HCIServiceResult_SubscrDelete extends HCIServiceResult {
   
   /**
    * Unlike SubscrCreate, this id has no default, so it stays null until it is set.
    */
   @b
   private Integer subscrId;

   @b
   private HCISubscrResultStatus result;
   
   @b
   private String userId;

   public HCISubscrResultStatus getResult() {
      return result;
   }

   public Integer getSubscrId() {
      return subscrId;
   }

   /**
    * Returns null until it is set, even though its setter is marked NonNull.
    */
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
