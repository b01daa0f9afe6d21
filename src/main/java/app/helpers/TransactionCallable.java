/*
 * Runs one batch write for SmexContactDao in a single transaction. The type chosen at construction
 * picks the adapter: 0 for update, 1 for insert, and any other value for delete. The item list is
 * then handed to that adapter. call delegates to executeTransaction and returns Unit.
 */
package app.helpers;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable implements Callable {
   public final SmexContactDao $dao;
   public final List $items;
   public final int $id$type;

   public TransactionCallable(SmexContactDao dao, List items, int type) {
      this.$id$type = type;
      this.$dao = dao;
      this.$items = items;
   }

   public final Unit executeTransaction() {
      int type = this.$id$type;
      List items = this.$items;
      SmexContactDao dao = this.$dao;
      switch (type) {
         case 0:
            RoomDatabase updateDatabase = dao.database;
            // setTransactionSuccessful runs only if the adapter returns normally. endTransaction
            // in the finally block then commits, and if the adapter throws, the whole batch is
            // rolled back instead.
            updateDatabase.beginTransaction();

            try {
               dao.updateAdapter.handleMultiple(items);
               updateDatabase.setTransactionSuccessful();
            } finally {
               updateDatabase.endTransaction();
            }

            return Unit.INSTANCE;
         case 1:
            RoomDatabase insertDatabase = dao.database;
            // The same begin, mark and end order makes the inserts all-or-nothing when one of them
            // throws.
            insertDatabase.beginTransaction();

            try {
               dao.insertAdapter.insert(items);
               insertDatabase.setTransactionSuccessful();
            } finally {
               insertDatabase.endTransaction();
            }

            return Unit.INSTANCE;
         default:
            RoomDatabase deleteDatabase = dao.database;
            deleteDatabase.beginTransaction();

            try {
               dao.deleteAdapter.handleMultiple(items);
               deleteDatabase.setTransactionSuccessful();
            } finally {
               deleteDatabase.endTransaction();
            }

            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object call() {
      int type = this.$id$type;
      // All three branches make the same call, because the type is switched on again inside
      // executeTransaction.
      switch (type) {
         case 0:
            this.executeTransaction();
            return Unit.INSTANCE;
         case 1:
            this.executeTransaction();
            return Unit.INSTANCE;
         default:
            this.executeTransaction();
            return Unit.INSTANCE;
      }
   }
}
