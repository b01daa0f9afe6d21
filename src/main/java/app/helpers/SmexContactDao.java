/*
 * Room data access for the smex_contact table. The constructor builds one insert adapter and two
 * SmexContactAdapter instances, type 0 for delete and type 1 for update, and the
 * TransactionCallable tasks reach them through these fields. Reads come back as a Flow that Room
 * re-runs when the table changes. Each write goes through CoroutinesRoom.execute with
 * inTransaction set to true, or through withTransaction for the combined delete and insert.
 */
package app.helpers;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import app.database5.EntityInserter;
import announcement.DatabaseTask;
import announcement.DeleteStatement;
import de.zenbetro.info.repositories.database.converter.CoordinateConverter;
import de.zenbetro.info.repositories.database.entity.smex.SmexContact;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SmexContactDao extends AppUtils {
   public final RoomDatabase database;
   public final EntityInserter insertAdapter;
   public final SmexContactAdapter deleteAdapter;
   public final SmexContactAdapter updateAdapter;
   public final CoordinateConverter subscriptionIdConverter;
   public final CoordinateConverter contextConverter;

   public SmexContactDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInserter(this, database, 9);
      this.deleteAdapter = new SmexContactAdapter(this, database, 0);
      this.updateAdapter = new SmexContactAdapter(this, database, 1);
      new DeleteStatement(this, database, 5);
      this.subscriptionIdConverter = new CoordinateConverter();
      this.contextConverter = new CoordinateConverter();
   }

   public final Flow<List<SmexContact>> observeContacts() {
      // The query has no bind arguments, so the argument count is 0.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM smex_contact", 0);
      DatabaseTask task = new DatabaseTask(19, this, query);
      // Naming smex_contact as the observed table makes Room emit a fresh list after each change
      // to that table. The false argument means the read itself is not wrapped in a transaction.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"smex_contact"}, task);
   }

   /** Deletes deleteThese and inserts insertThese in one transaction. */
   public final Object insertOrReplace(List deleteThese, List insertThese, Continuation continuation) {
      // DaoBlockFunction type 0 hands both lists to AppUtils.updateAllInTransaction inside the
      // transaction that this call opens.
      return RoomDatabaseKt.withTransaction(this.database, new DaoBlockFunction(this, deleteThese, insertThese, 0), continuation);
   }

   public final Object insertContacts(List contacts, Continuation continuation) {
      // TransactionCallable type 1 selects the insert adapter.
      return CoroutinesRoom.execute(this.database, true, new TransactionCallable(this, contacts, 1), continuation);
   }

   public final Object deleteContact(SmexContact contact, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new DatabaseTask(20, this, contact), continuation);
   }

   public final Object deleteContacts(List contacts, Continuation continuation) {
      // Type 2 takes the default branch in TransactionCallable, which uses the delete adapter.
      return CoroutinesRoom.execute(this.database, true, new TransactionCallable(this, contacts, 2), continuation);
   }

   public final Object updateContacts(List contacts, Continuation continuation) {
      // Type 0 selects the update adapter, which matches rows by uid.
      return CoroutinesRoom.execute(this.database, true, new TransactionCallable(this, contacts, 0), continuation);
   }
}
