/*
 * Holds the reply to a subscription creation request: a numeric subscription id and a result
 * status.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceResult_SubscrCreate extends HCIServiceResult {
   
   /**
    * Starts at 0, matching the DefaultValue string, so getSubscrId returns 0 rather than null
    * before assignment.
    */
   @DefaultValue("0")
   @Expose
   private Integer subscrId = 0;

   @Expose
   private HCISubscrResultStatus result;

   public HCISubscrResultStatus getResult() {
      return result;
   }

   public Integer getSubscrId() {
      return subscrId;
   }

   public void setResult(@NonNull HCISubscrResultStatus result) {
      this.result = result;
   }

   public void setSubscrId(Integer subscrId) {
      this.subscrId = subscrId;
   }

}
