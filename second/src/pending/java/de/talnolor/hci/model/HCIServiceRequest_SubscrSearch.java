package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.a;
import g.a.y.c0.b;

/**
 * Subscription search request. Only userId is required, and onlySubIds defaults to false in both
 * the annotation text and the initializer.
 */
public class HCIServiceRequest_SubscrSearch extends HCIServiceRequest {
   
   /**
    * User ID
    */
   @b
   private String userId;
   
   /**
    * Only return subscription IDs matching UserID
    */
   @a("false")
   @b
   private Boolean onlySubIds = false;
   
   /**
    * Never null unless setOnlySubIds is given null.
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
