/*
 * Carries a userId and an onlySubIds flag for a subscription search request. Each accessor reads
 * or writes one field.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceRequest_SubscrSearch extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @Expose
   private String userId;
   
   /**
    * Only return subscription IDs matching UserID
    */
   @DefaultValue("false")
   @Expose
   private Boolean onlySubIds = false;
   
   /**
    * Returns false unless setOnlySubIds changed it. A null passed to that setter is stored and
    * returned here.
    */
   public Boolean getOnlySubIds() {
      return onlySubIds;
   }
   
   public String getUserId() {
      return userId;
   }
   
   public void setOnlySubIds(Boolean onlySubIds) {
      this.onlySubIds = onlySubIds;
   }
   
   public void setUserId(@NonNull String userId) {
      this.userId = userId;
   }
}
