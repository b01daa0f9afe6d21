/*
 * Reads and writes rows of the contact table through Room. The constructor builds the inserter and
 * the shared global-id update statement on the given database. The two observe methods hand a
 * ContactQuery to Room's flow support, which reruns it whenever the contact table changes, and the
 * upsert runs the inserter inside a transaction. The converter fields are shared:
 * ContactDeleteUpdateAdapter and ContactQuery read them through their dao reference to turn entity
 * fields into column values and back.
 */
package app.places;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import de.zenbetro.info.repositories.database.entity.locality.ContactEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import de.zenbetro.info.common.line.VehicleListConverter;
import de.zenbetro.info.repositories.database.converter.UriTypeConverter;

import app.database5.EntityInserter;

import datetime.DateTimeConverter;

public final class ContactDao extends ContactDaoBase {
	public final RoomDatabase database;
	public final EntityInserter insertionAdapter;
	public final ContactStatement updateGlobalIdStatement;
	/**
	 * ContactDeleteUpdateAdapter and ContactQuery read these through their dao field, so a column
	 * is written and read back with the same converter instance.
	 */
	public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
	public final CoordinateConverter coordinateConverter = new CoordinateConverter();
	public final VehicleListConverter vehicleListConverter = new VehicleListConverter();
	public final UriTypeConverter uriConverter = new UriTypeConverter();
	public final de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter placeTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.PlaceType.Converter();
	public final de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter favoriteTypeConverter = new de.zenbetro.info.repositories.database.entity.locality.FavoriteType.Converter();

	public ContactDao(RoomDatabase database) {
		this.database = database;
		insertionAdapter = new EntityInserter(this, database, 6);
		new ContactDeleteUpdateAdapter(this, database, 0);
		new ContactDeleteUpdateAdapter(this, database, 1);
		new ContactStatement(database, 0);
		// Kind 1 of ContactStatement, whose SQL sets place_global_id for all rows matching a
		// place_privarel_id.
		updateGlobalIdStatement = new ContactStatement(database, 1);
	}

	@Override
	public final Flow<ContactEntity> observeByHash(int hash) {
		// The hash fills the single placeholder; ContactQuery kind 1 maps the first matching row
		// to a ContactEntity, so the flow emits null when no contact has this hash.
		RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE contact_hash=?", 1);
		acquire.bindLong(1, hash);
		String[] tableNames = {"contact"};
		ContactQuery contactQuery = new ContactQuery(this, acquire, 1);
		return CoroutinesRoom.createFlow(database, false, tableNames, contactQuery);
	}

	/** Every stored contact; the flow emits again whenever the contact table changes. */
	@Override
	public final Flow<List<ContactEntity>> observeAllContacts() {
		RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM contact", 0);
		return CoroutinesRoom.createFlow(database, false, new String[]{"contact"}, new ContactQuery(this, acquire, 0));
	}

	/** Inserts the row, or replaces the stored one with the same uid (INSERT OR REPLACE). */
	@Override
	public final Object upsertByHash(ContactEntity contact, Continuation<? super Unit> continuation) {
		// The explicit begin, mark-successful and end steps mean a throwing insert skips
		// setTransactionSuccessful, so endTransaction rolls the write back; the returned Object is
		// Unit or the coroutine suspension marker.
		return CoroutinesRoom.execute(database, true, () -> {
			database.beginTransaction();
			try {
				insertionAdapter.insert(contact);
				database.setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				database.endTransaction();
			}
		}, continuation);
	}
}
