/*
 * Binds SmexContact rows to one of two Room write statements, chosen by the type given at
 * construction. Type 0 deletes a row by uid, and any other value updates all five columns of the
 * row whose uid matches. Room's adapter takes the SQL from createQuery and calls bind once for
 * each entity. The parameter numbers used in bindContact must therefore keep matching the order of
 * the placeholders in that SQL.
 */
package app.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import de.zenbetro.info.repositories.database.entity.smex.SmexContact;

public final class SmexContactAdapter extends EntityDeletionOrUpdateAdapter {
   public final SmexContactDao this$0;
   public final int $id$type;

   public SmexContactAdapter(SmexContactDao dao, RoomDatabase database, int type) {
      super(database);
      this.$id$type = type;
      this.this$0 = dao;
   }

   public final void bindContact(SupportSQLiteStatement statement, SmexContact contact) {
      switch (this.$id$type) {
         // The DELETE has a single placeholder, which is the uid.
         case 0:
            statement.bindLong(1, contact.uid);
            return;
         default:
            statement.bindLong(1, contact.uid);
            statement.bindLong(2, contact.epochMillis);
            statement.bindLong(3, contact.hash);
            this.this$0.subscriptionIdConverter.getClass();
            LabeledOption searchContext = contact.searchContext;
            String value;
            // A missing search context and a context whose label is null both store NULL in column
            // 4.
            if (searchContext != null) {
               value = searchContext.label;
            } else {
               value = null;
            }

            if (value == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value);
            }

            this.this$0.contextConverter.getClass();
            // If the converter returns null for the coordinate, column 5 is stored as NULL.
            value = CoordinateConverter.coordinateToString(contact.userCoordinate);
            if (value == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value);
            }

            // Parameter 6 is the WHERE uid and is bound to the same value as parameter 1, so the
            // update finds the row by its own uid and leaves the uid unchanged.
            statement.bindLong(6, contact.uid);
            return;
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch (this.$id$type) {
         case 0:
            this.bindContact(statement, (SmexContact)entity);
            return;
         default:
            this.bindContact(statement, (SmexContact)entity);
            return;
      }
   }

   @Override
   public final String createQuery() {
      switch (this.$id$type) {
         case 0:
            return "DELETE FROM `smex_contact` WHERE `smex_contact_uid` = ?";
         default:
            return "UPDATE OR ABORT `smex_contact` SET `smex_contact_uid` = ?,`smex_contact_epoch_millis` = ?,`smex_contact_hash` = ?,`smex_contact_search_context` = ?,`smex_contact_coordinate` = ? WHERE `smex_contact_uid` = ?";
      }
   }
}
