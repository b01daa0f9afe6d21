/*
 * Wraps a DAO batch replace as a one-argument function of a continuation, which is the block form
 * Room's withTransaction takes. It captures the DAO and the delete and insert lists, and invoke
 * forwards them together with the continuation.
 */
package app.helpers;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DaoBlockFunction implements Function1 {
   public final List $deleteThese;
   public final List $insertThese;
   public final int $id$type;
   public final Object this$0;

   public DaoBlockFunction(Object dao, List deleteThese, List insertThese, int type) {
      this.$id$type = type;
      this.this$0 = dao;
      this.$deleteThese = deleteThese;
      this.$insertThese = insertThese;
   }

   @Override
   public final Object invoke(Object continuation) {
      int type = this.$id$type;
      List insertThese = this.$insertThese;
      List deleteThese = this.$deleteThese;
      Object dao = this.this$0;
      // Type 0 casts the DAO to SmexContactDao and any other value casts it to SmexPlaceDao, so a
      // DAO of the wrong kind fails with ClassCastException.
      switch (type) {
         case 0:
            return AppUtils.updateAllInTransaction((SmexContactDao)dao, deleteThese, insertThese, (Continuation)continuation);
         default:
            return SmexPlaceDaoBase.replaceAllInTransaction((SmexPlaceDao)dao, deleteThese, insertThese, (Continuation)continuation);
      }
   }
}
