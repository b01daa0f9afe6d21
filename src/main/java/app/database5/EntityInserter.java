/*
 * Binds one Room entity at a time into a prepared SQLite insert statement, and one adapter class
 * serves fifteen tables chosen by an integer code fixed at construction. Codes 0 to 13 each have
 * their own table, and any other code targets the release-notes tooltip table. Room gets the SQL
 * text from createQuery and then calls bind with each entity before running the insert, so both
 * switches must agree on the code and on the order of placeholders. The dao object serves only as
 * a holder of converters, which turn dates, coordinates, lists, URIs and enum-like values into
 * text or numbers. Values the code checks for null are bound as SQL NULL.
 */
package app.database5;

import app.bookmark.db.BookmarkedConnectionDao;
import app.bookmark.db.BookmarkedConnectionNotificationAlarmDao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.places.ContactDao;
import app.places.PlaceDao;

import de.zenbetro.info.repositories.database.converter.OffsetDateTimeConverter;
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;
import de.zenbetro.info.repositories.database.entity.argument.Argument;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;
import de.zenbetro.info.repositories.database.entity.locality.ContactEntity;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty;
import de.zenbetro.info.repositories.database.entity.smex.SmexContact;
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace;
import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty;

import app.helpers.SmexContactDao;
import app.helpers.SmexPlaceDao;
import app.helpers.LabeledOption;

import app.tooltip.FavoriteTooltipDao;
import app.tooltip.PermissionTooltipDao;
import app.tooltip.TooltipTypeBase;
import app.tooltip.TooltipDao;

import app.database.favorites.FavoriteLineDao;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

import java.time.OffsetDateTime;

/**
 * Extends the raw EntityInsertionAdapter type, so items arrive as Object and each case casts them
 * to its own entity type. An item or dao of the wrong type for the code throws ClassCastException
 * at that cast.
 */
public final class EntityInserter extends EntityInsertionAdapter {
    // Selects which entity type this adapter binds and inserts
    public final int adapterType;
    /**
     * Holds the converter fields that binding reads. Its runtime type must match adapterType for
     * codes 0, 2, 3, 5, 6, 7, 9, 10, 11, 12 and 13. Codes 1, 4 and 8, and any code that falls to
     * the default branch, never read it.
     */
    public final Object dao;

    /**
     * Passes the database to the Room base class, which compiles the text from createQuery against
     * it. The code and the dao are stored in final fields, so the target table cannot change for
     * the life of this adapter.
     */
    public EntityInserter(Object dao, RoomDatabase roomDatabase, int adapterType) {
        super(roomDatabase);
        this.adapterType = adapterType;
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object item) {
        // Copies both fields into locals once. Each case then casts item, and dao where it needs
        // converters, to the types for its table.
        int adapterType = this.adapterType;
        Object dao = this.dao;
        switch (adapterType) {
            case 0:
                // Six placeholders. The uid at index 1 goes through nullif in the SQL, so a uid of
                // 0 reaches SQLite as NULL.
                AnnouncementRead announcementRead = (AnnouncementRead) item;
                supportSQLiteStatement.bindLong(1, announcementRead.getUid());
                supportSQLiteStatement.bindString(2, announcementRead.getPrivarelId());
                // A null version is stored as NULL rather than 0, so the row can tell "no version"
                // apart from version 0.
                Integer version = announcementRead.getVersion();
                if (version == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, version.intValue());
                }
                OffsetDateTime begin = announcementRead.getBegin();
                // The dao's dateConverter turns the OffsetDateTime into text, and a null result is
                // stored as NULL.
                AnnouncementReadDao announcementReadDao = (AnnouncementReadDao) dao;
                String beginText = announcementReadDao.dateConverter.to(begin);
                if (beginText == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, beginText);
                }
                // The same converter instance handles the end and last-modified times, so all
                // three time columns share one text format.
                OffsetDateTimeConverter offsetDateTimeConverter = announcementReadDao.dateConverter;
                String endText = offsetDateTimeConverter.to(announcementRead.getEnd());
                if (endText == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, endText);
                }
                String lastModifiedText = offsetDateTimeConverter.to(announcementRead.getLastModified());
                if (lastModifiedText == null) {
                    supportSQLiteStatement.bindNull(6);
                    // Every case ends in a return, so control never falls through into the next
                    // table's binding.
                    return;
                } else {
                    supportSQLiteStatement.bindString(6, lastModifiedText);
                    return;
                }
            case 1:
                // Two placeholders and no uid column. With INSERT OR REPLACE, a second insert with
                // a conflicting argument_key replaces the earlier row, provided that column
                // carries a unique or primary key.
                Argument argument = (Argument) item;
                supportSQLiteStatement.bindString(1, argument.getKey());
                supportSQLiteStatement.bindString(2, argument.getJson());
                return;
            case 2:
                BookmarkedConnectionEntity bookmarkedConnectionEntity = (BookmarkedConnectionEntity) item;
                // Twenty-two placeholders in all. Indexes 1 to 6 hold the connection itself, and
                // indexes 7 to 22 hold the sixteen fields of the embedded via place.
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionEntity.getUid());
                String scheduleJson = bookmarkedConnectionEntity.getScheduleJson();
                if (scheduleJson == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, scheduleJson);
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                supportSQLiteStatement.bindLong(3, bookmarkedConnectionEntity.getSearchDateTimeIsDeparture() ? 1L : 0L);
                // The penalty list is serialized by the static converter on Penalty rather than by
                // a dao field. A null string becomes NULL.
                String penalties = Penalty.Converter.penaltiesToString(bookmarkedConnectionEntity.getSearchPenalties());
                if (penalties == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, penalties);
                }
                BookmarkedConnectionDao bookmarkedConnectionDao = (BookmarkedConnectionDao) dao;
                // The dao's dateTimeToString converts lastUpdateTime to text for index 5.
                String lastUpdateTime = bookmarkedConnectionDao.dateTimeConverter.dateTimeToString(bookmarkedConnectionEntity.getLastUpdateTime());
                if (lastUpdateTime == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, lastUpdateTime);
                }
                // The planned data hash is bound as a plain long, with no nullif, so a hash of 0
                // is stored as 0.
                supportSQLiteStatement.bindLong(6, bookmarkedConnectionEntity.getPlannedDataHash());
                // With a via place, its fields fill indexes 7 to 22 in the same order the place
                // table uses for indexes 1 to 16. Without one, the block after this branch binds
                // NULL to all sixteen.
                Place searchVia = bookmarkedConnectionEntity.getSearchVia();
                if (searchVia != null) {
                    supportSQLiteStatement.bindLong(7, searchVia.uid);
                    String name = searchVia.name;
                    if (name == null) {
                        supportSQLiteStatement.bindNull(8);
                    } else {
                        supportSQLiteStatement.bindString(8, name);
                    }
                    String city = searchVia.city;
                    if (city == null) {
                        supportSQLiteStatement.bindNull(9);
                    } else {
                        supportSQLiteStatement.bindString(9, city);
                    }
                    String combinedName = searchVia.combinedName;
                    if (combinedName == null) {
                        supportSQLiteStatement.bindNull(10);
                    } else {
                        supportSQLiteStatement.bindString(10, combinedName);
                    }
                    String favoriteName = searchVia.favoriteName;
                    if (favoriteName == null) {
                        supportSQLiteStatement.bindNull(11);
                    } else {
                        supportSQLiteStatement.bindString(11, favoriteName);
                    }
                    String fullName = searchVia.fullName;
                    if (fullName == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindString(12, fullName);
                    }
                    // The privarel id is bound without a null check, unlike the other place strings.
                    supportSQLiteStatement.bindString(13, searchVia.privarelId);
                    String globalId = searchVia.globalId;
                    if (globalId == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, globalId);
                    }
                    // getClass() dereferences the hashConverter field, so a null field throws
                    // NullPointerException here. The coordinate text itself comes from the static
                    // CoordinateConverter.coordinateToString.
                    bookmarkedConnectionDao.hashConverter.getClass();
                    String coordinateText = CoordinateConverter.coordinateToString(searchVia.coordinate);
                    if (coordinateText == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, coordinateText);
                    }
                    // The transport types, the transportation-type URI, the place type and the
                    // favorite type each go through their own converter on the dao. The first two
                    // give text and the last two give an Integer code.
                    String transportTypes = bookmarkedConnectionDao.vehicleListConverter.to(searchVia.transportTypes);
                    if (transportTypes == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindString(16, transportTypes);
                    }
                    String transportTypesUri = bookmarkedConnectionDao.uriConverter.to(searchVia.transportationTypeUri);
                    if (transportTypesUri == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindString(17, transportTypesUri);
                    }
                    Integer placeType = bookmarkedConnectionDao.placeTypeConverter.to(searchVia.placeType);
                    if (placeType == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindLong(18, placeType.intValue());
                    }
                    Integer favoriteType = bookmarkedConnectionDao.favoriteTypeConverter.to(searchVia.favoriteType);
                    if (favoriteType == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindLong(19, favoriteType.intValue());
                    }
                    // distance and time are nullable Integers, so a missing value stays NULL
                    // instead of becoming 0.
                    Integer distance = searchVia.distance;
                    if (distance == null) {
                        supportSQLiteStatement.bindNull(20);
                    } else {
                        supportSQLiteStatement.bindLong(20, distance.intValue());
                    }
                    Integer time = searchVia.time;
                    if (time == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindLong(21, time.intValue());
                    }
                    // sortIndex has no null branch and fills the last via column, index 22.
                    supportSQLiteStatement.bindLong(22, searchVia.sortIndex);
                    return;
                }
                // There is no via place, so each via column from 7 to 22 is explicitly bound NULL.
                // That way all 22 placeholders get a value on this path as well.
                supportSQLiteStatement.bindNull(7);
                supportSQLiteStatement.bindNull(8);
                supportSQLiteStatement.bindNull(9);
                supportSQLiteStatement.bindNull(10);
                supportSQLiteStatement.bindNull(11);
                supportSQLiteStatement.bindNull(12);
                supportSQLiteStatement.bindNull(13);
                supportSQLiteStatement.bindNull(14);
                supportSQLiteStatement.bindNull(15);
                supportSQLiteStatement.bindNull(16);
                supportSQLiteStatement.bindNull(17);
                supportSQLiteStatement.bindNull(18);
                supportSQLiteStatement.bindNull(19);
                supportSQLiteStatement.bindNull(20);
                supportSQLiteStatement.bindNull(21);
                supportSQLiteStatement.bindNull(22);
                return;
            case 3:
                // Three placeholders and no uid. The hash at index 1 is bound as given, not
                // through nullif, so a hash of 0 is stored as 0.
                BookmarkedConnectionNotificationAlarmInfo bookmarkedConnectionNotificationAlarmInfo = (BookmarkedConnectionNotificationAlarmInfo) item;
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionNotificationAlarmInfo.getPlannedDataHash());
                // The step start or destination time is converted by the alarm dao's
                // dateTimeToString, and a null result becomes NULL.
                String stepStartOrDestTime = ((BookmarkedConnectionNotificationAlarmDao) dao).dateTimeConverter.dateTimeToString(bookmarkedConnectionNotificationAlarmInfo.getStepStartOrDestTime());
                if (stepStartOrDestTime == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, stepStartOrDestTime);
                }
                // alarmTriggered is stored as 1 or 0. With INSERT OR REPLACE, inserting again
                // under a conflicting key overwrites the stored flag.
                supportSQLiteStatement.bindLong(3, bookmarkedConnectionNotificationAlarmInfo.getAlarmTriggered() ? 1L : 0L);
                return;
            case 4:
                // Five placeholders. Only the uid goes through nullif. The hash, both minute
                // counts and the enabled flag are plain integers, so a count of 0 minutes is
                // stored as 0.
                BookmarkedConnectionReminder bookmarkedConnectionReminder = (BookmarkedConnectionReminder) item;
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionReminder.getUid());
                supportSQLiteStatement.bindLong(2, bookmarkedConnectionReminder.getPlannedDataHash());
                supportSQLiteStatement.bindLong(3, bookmarkedConnectionReminder.getMinutesPriorStart());
                supportSQLiteStatement.bindLong(4, bookmarkedConnectionReminder.getMinutesPriorChange());
                supportSQLiteStatement.bindLong(5, bookmarkedConnectionReminder.isEnabled() ? 1L : 0L);
                return;
            case 5:
                // Seven placeholders for the line table, and the uid at index 1 passes through
                // nullif.
                FavoriteLine favoriteLine = (FavoriteLine) item;
                supportSQLiteStatement.bindLong(1, favoriteLine.getUid());
                supportSQLiteStatement.bindString(2, favoriteLine.getName());
                supportSQLiteStatement.bindString(3, favoriteLine.getLineId());
                supportSQLiteStatement.bindString(4, favoriteLine.getLineKey());
                // The dao's converter turns the transportation type into a Long, which is bound
                // with bindLong. A null result becomes NULL.
                Long transportationType = ((FavoriteLineDao) dao).converter.to(favoriteLine.getTransportationType());
                if (transportationType == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, transportationType.longValue());
                }
                // Color and sort index are bound as plain integers, so these two columns have no
                // NULL path.
                supportSQLiteStatement.bindLong(6, favoriteLine.getColor());
                supportSQLiteStatement.bindLong(7, favoriteLine.getSortIndex());
                return;
            case 6:
                // Nineteen placeholders. Indexes 1 to 3 hold the contact's uid, hash and
                // last-check time, and indexes 4 to 19 hold the sixteen embedded place columns.
                ContactEntity contactEntity = (ContactEntity) item;
                supportSQLiteStatement.bindLong(1, contactEntity.uid);
                supportSQLiteStatement.bindLong(2, contactEntity.hash);
                // The contact's lastCheckName value is converted by the ContactDao's
                // dateTimeToString and stored in the contact_last_checkname column.
                String lastCheckTime = ((ContactDao) dao).dateTimeConverter.dateTimeToString(contactEntity.lastCheckName);
                if (lastCheckTime == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, lastCheckTime);
                }
                // The embedded place block matches code 2, shifted down by three positions. The
                // place uid sits at index 4 here and at 7 there, and sortIndex ends at 19 instead
                // of 22.
                Place place = contactEntity.place;
                if (place != null) {
                    supportSQLiteStatement.bindLong(4, place.uid);
                    String name2 = place.name;
                    if (name2 == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, name2);
                    }
                    String city2 = place.city;
                    if (city2 == null) {
                        supportSQLiteStatement.bindNull(6);
                    } else {
                        supportSQLiteStatement.bindString(6, city2);
                    }
                    String combinedName2 = place.combinedName;
                    if (combinedName2 == null) {
                        supportSQLiteStatement.bindNull(7);
                    } else {
                        supportSQLiteStatement.bindString(7, combinedName2);
                    }
                    String favoriteName2 = place.favoriteName;
                    if (favoriteName2 == null) {
                        supportSQLiteStatement.bindNull(8);
                    } else {
                        supportSQLiteStatement.bindString(8, favoriteName2);
                    }
                    String fullName2 = place.fullName;
                    if (fullName2 == null) {
                        supportSQLiteStatement.bindNull(9);
                    } else {
                        supportSQLiteStatement.bindString(9, fullName2);
                    }
                    supportSQLiteStatement.bindString(10, place.privarelId);
                    String globalId2 = place.globalId;
                    if (globalId2 == null) {
                        supportSQLiteStatement.bindNull(11);
                    } else {
                        supportSQLiteStatement.bindString(11, globalId2);
                    }
                    ContactDao contactDao = (ContactDao) dao;
                    // As in code 2, the converter field is only dereferenced, and the static
                    // coordinateToString produces the text for index 12.
                    contactDao.coordinateConverter.getClass();
                    String coordinateText2 = CoordinateConverter.coordinateToString(place.coordinate);
                    if (coordinateText2 == null) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindString(12, coordinateText2);
                    }
                    // The list, URI, place-type and favorite-type converters here are read from
                    // the ContactDao.
                    String transportTypes2 = contactDao.vehicleListConverter.to(place.transportTypes);
                    if (transportTypes2 == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        supportSQLiteStatement.bindString(13, transportTypes2);
                    }
                    String transportTypesUri2 = contactDao.uriConverter.to(place.transportationTypeUri);
                    if (transportTypesUri2 == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, transportTypesUri2);
                    }
                    Integer placeType2 = contactDao.placeTypeConverter.to(place.placeType);
                    if (placeType2 == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindLong(15, placeType2.intValue());
                    }
                    Integer favoriteType2 = contactDao.favoriteTypeConverter.to(place.favoriteType);
                    if (favoriteType2 == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindLong(16, favoriteType2.intValue());
                    }
                    Integer distance2 = place.distance;
                    if (distance2 == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindLong(17, distance2.intValue());
                    }
                    Integer time2 = place.time;
                    if (time2 == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindLong(18, time2.intValue());
                    }
                    supportSQLiteStatement.bindLong(19, place.sortIndex);
                    return;
                }
                // There is no place, so indexes 4 to 19 are all bound NULL. These are the same
                // sixteen columns the branch above fills.
                supportSQLiteStatement.bindNull(4);
                supportSQLiteStatement.bindNull(5);
                supportSQLiteStatement.bindNull(6);
                supportSQLiteStatement.bindNull(7);
                supportSQLiteStatement.bindNull(8);
                supportSQLiteStatement.bindNull(9);
                supportSQLiteStatement.bindNull(10);
                supportSQLiteStatement.bindNull(11);
                supportSQLiteStatement.bindNull(12);
                supportSQLiteStatement.bindNull(13);
                supportSQLiteStatement.bindNull(14);
                supportSQLiteStatement.bindNull(15);
                supportSQLiteStatement.bindNull(16);
                supportSQLiteStatement.bindNull(17);
                supportSQLiteStatement.bindNull(18);
                supportSQLiteStatement.bindNull(19);
                return;
            case 7:
                // Sixteen placeholders for the standalone place table. Codes 2, 6, 10 and 12 use
                // the same field order for their embedded place columns, shifted by 6, 3, 4 and 3
                // positions.
                Place place2 = (Place) item;
                supportSQLiteStatement.bindLong(1, place2.uid);
                String name5 = place2.name;
                if (name5 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, name5);
                }
                String city3 = place2.city;
                if (city3 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, city3);
                }
                String combinedName3 = place2.combinedName;
                if (combinedName3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, combinedName3);
                }
                String favoriteName3 = place2.favoriteName;
                if (favoriteName3 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, favoriteName3);
                }
                String fullName3 = place2.fullName;
                if (fullName3 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, fullName3);
                }
                // Privarel id has no null check here either, so a place is expected to always carry
                // one.
                supportSQLiteStatement.bindString(7, place2.privarelId);
                String globalId3 = place2.globalId;
                if (globalId3 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, globalId3);
                }
                // In this case the place converters come from PlaceDao. Its coordinateConverter is
                // only dereferenced, and the static method produces the coordinate text.
                PlaceDao placeDao = (PlaceDao) dao;
                placeDao.coordinateConverter.getClass();
                String coordinateText3 = CoordinateConverter.coordinateToString(place2.coordinate);
                if (coordinateText3 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, coordinateText3);
                }
                String transportTypes3 = placeDao.vehicleListConverter.to(place2.transportTypes);
                if (transportTypes3 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, transportTypes3);
                }
                String transportTypesUri3 = placeDao.uriConverter.to(place2.transportationTypeUri);
                if (transportTypesUri3 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, transportTypesUri3);
                }
                Integer placeType3 = placeDao.placeTypeConverter.to(place2.placeType);
                if (placeType3 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, placeType3.intValue());
                }
                Integer favoriteType3 = placeDao.favoriteTypeConverter.to(place2.favoriteType);
                if (favoriteType3 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, favoriteType3.intValue());
                }
                Integer distance3 = place2.distance;
                if (distance3 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, distance3.intValue());
                }
                Integer time3 = place2.time;
                if (time3 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, time3.intValue());
                }
                // sortIndex at index 16 is the last placeholder: the uid plus fifteen more
                // columns.
                supportSQLiteStatement.bindLong(16, place2.sortIndex);
                return;
            case 8:
                // Two placeholders. The penalty is serialized by the singleton
                // Penalty.Converter.INSTANCE, not by a dao field, so this code never reads dao.
                DatabasePenalty databasePenalty = (DatabasePenalty) item;
                supportSQLiteStatement.bindLong(1, databasePenalty.uid);
                String penaltyValue = Penalty.Converter.INSTANCE.to(databasePenalty.penalty);
                if (penaltyValue == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, penaltyValue);
                    return;
                }
            case 9:
                // Five placeholders. The uid, epochMillis and hash are plain longs. Only the uid
                // passes through nullif, so an epochMillis of 0 is stored as 0.
                SmexContact smexContact = (SmexContact) item;
                supportSQLiteStatement.bindLong(1, smexContact.uid);
                supportSQLiteStatement.bindLong(2, smexContact.epochMillis);
                supportSQLiteStatement.bindLong(3, smexContact.hash);
                SmexContactDao smexContactDao = (SmexContactDao) dao;
                // The subscriptionIdConverter field is only dereferenced. The search-context
                // column stores the label of the LabeledOption directly, with no converter call.
                smexContactDao.subscriptionIdConverter.getClass();
                LabeledOption searchContext = smexContact.searchContext;
                // A null searchContext and a searchContext whose label is null both bind NULL at
                // index 4, so the stored row cannot tell these two apart.
                String searchContextLabel = searchContext != null ? searchContext.label : null;
                if (searchContextLabel == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, searchContextLabel);
                }
                // contextConverter is dereferenced, and the user coordinate goes through the same
                // static coordinateToString used for place coordinates.
                smexContactDao.contextConverter.getClass();
                String userCoordinate = CoordinateConverter.coordinateToString(smexContact.userCoordinate);
                if (userCoordinate == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                } else {
                    supportSQLiteStatement.bindString(5, userCoordinate);
                    return;
                }
            case 10:
                // Twenty placeholders. Indexes 1 to 4 hold the history fields, and indexes 5 to 20
                // hold sixteen place columns. Unlike codes 2 and 6 there is no NULL branch for the
                // place, so this code requires smexPlace.place to be non-null.
                SmexPlace smexPlace = (SmexPlace) item;
                supportSQLiteStatement.bindLong(1, smexPlace.uid);
                supportSQLiteStatement.bindLong(2, smexPlace.epochMillis);
                SmexPlaceDao smexPlaceDao = (SmexPlaceDao) dao;
                // The instantConverter field is only dereferenced. Index 3 stores the
                // LabeledOption label, or NULL when the option or its label is null.
                smexPlaceDao.instantConverter.getClass();
                LabeledOption searchContext2 = smexPlace.searchContext;
                String searchContextLabel2 = searchContext2 != null ? searchContext2.label : null;
                if (searchContextLabel2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, searchContextLabel2);
                }
                // The offsetConverter field has type CoordinateConverter. It is kept in a local
                // because it is dereferenced twice: once here for the user coordinate and once for
                // the place coordinate.
                CoordinateConverter coordinateConverter = smexPlaceDao.offsetConverter;
                coordinateConverter.getClass();
                String userCoordinate2 = CoordinateConverter.coordinateToString(smexPlace.userCoordinate);
                if (userCoordinate2 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userCoordinate2);
                }
                Place place3 = smexPlace.place;
                // The place is read without a null check. A null place throws NullPointerException
                // here, after indexes 1 to 4 have already been bound.
                supportSQLiteStatement.bindLong(5, place3.uid);
                String name6 = place3.name;
                if (name6 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, name6);
                }
                String city4 = place3.city;
                if (city4 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, city4);
                }
                String combinedName4 = place3.combinedName;
                if (combinedName4 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, combinedName4);
                }
                String favoriteName4 = place3.favoriteName;
                if (favoriteName4 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, favoriteName4);
                }
                String fullName4 = place3.fullName;
                if (fullName4 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, fullName4);
                }
                // The embedded place's privarel id is again bound without a null check.
                supportSQLiteStatement.bindString(11, place3.privarelId);
                String globalId4 = place3.globalId;
                if (globalId4 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, globalId4);
                }
                coordinateConverter.getClass();
                String coordinateText4 = CoordinateConverter.coordinateToString(place3.coordinate);
                if (coordinateText4 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, coordinateText4);
                }
                // The remaining place converters come from SmexPlaceDao.
                String transportTypes4 = smexPlaceDao.vehicleListConverter.to(place3.transportTypes);
                if (transportTypes4 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, transportTypes4);
                }
                String transportTypesUri4 = smexPlaceDao.uriConverter.to(place3.transportationTypeUri);
                if (transportTypesUri4 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, transportTypesUri4);
                }
                Integer placeType4 = smexPlaceDao.placeTypeConverter.to(place3.placeType);
                if (placeType4 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, placeType4.intValue());
                }
                Integer favoriteType4 = smexPlaceDao.favoriteTypeConverter.to(place3.favoriteType);
                if (favoriteType4 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, favoriteType4.intValue());
                }
                Integer distance4 = place3.distance;
                if (distance4 == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, distance4.intValue());
                }
                Integer time4 = place3.time;
                if (time4 == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, time4.intValue());
                }
                // sortIndex fills index 20, the last placeholder of the smex_place query.
                supportSQLiteStatement.bindLong(20, place3.sortIndex);
                return;
            case 11:
                // Three placeholders. The uid goes through nullif, and plannedHash is bound as a
                // plain long.
                BookmarkedConnectionsTooltip bookmarkedConnectionsTooltip = (BookmarkedConnectionsTooltip) item;
                supportSQLiteStatement.bindLong(1, bookmarkedConnectionsTooltip.uid);
                supportSQLiteStatement.bindLong(2, bookmarkedConnectionsTooltip.plannedHash);
                // The TooltipDao's dateConverter turns the date into text through
                // dateTimeToString, and a null result becomes NULL at index 3.
                String date = ((TooltipDao) dao).dateConverter.dateTimeToString(bookmarkedConnectionsTooltip.date);
                if (date == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, date);
                    return;
                }
            case 12:
                // Nineteen placeholders. Indexes 1 to 3 hold the uid, the count and the
                // acknowledged flag (1 or 0), and the embedded place starts at index 4.
                FavoriteTooltip favoriteTooltip = (FavoriteTooltip) item;
                supportSQLiteStatement.bindLong(1, favoriteTooltip.getUid());
                supportSQLiteStatement.bindLong(2, favoriteTooltip.getCount());
                supportSQLiteStatement.bindLong(3, favoriteTooltip.getAcknowledged() ? 1L : 0L);
                // The place is read without a null check, so this code requires a non-null place.
                Place place4 = favoriteTooltip.getPlace();
                supportSQLiteStatement.bindLong(4, place4.uid);
                String name7 = place4.name;
                if (name7 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, name7);
                }
                String city5 = place4.city;
                if (city5 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, city5);
                }
                String combinedName5 = place4.combinedName;
                if (combinedName5 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, combinedName5);
                }
                String favoriteName5 = place4.favoriteName;
                if (favoriteName5 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, favoriteName5);
                }
                String fullName5 = place4.fullName;
                if (fullName5 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, fullName5);
                }
                supportSQLiteStatement.bindString(10, place4.privarelId);
                String globalId5 = place4.globalId;
                if (globalId5 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, globalId5);
                }
                // The converters for the place columns here are read from FavoriteTooltipDao.
                FavoriteTooltipDao favoriteTooltipDao = (FavoriteTooltipDao) dao;
                favoriteTooltipDao.coordinateConverter.getClass();
                String coordinateText5 = CoordinateConverter.coordinateToString(place4.coordinate);
                if (coordinateText5 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, coordinateText5);
                }
                String transportTypes5 = favoriteTooltipDao.vehicleListConverter.to(place4.transportTypes);
                if (transportTypes5 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, transportTypes5);
                }
                String transportTypesUri5 = favoriteTooltipDao.uriConverter.to(place4.transportationTypeUri);
                if (transportTypesUri5 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, transportTypesUri5);
                }
                Integer placeType5 = favoriteTooltipDao.placeTypeConverter.to(place4.placeType);
                if (placeType5 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, placeType5.intValue());
                }
                Integer favoriteType5 = favoriteTooltipDao.favoriteTypeConverter.to(place4.favoriteType);
                if (favoriteType5 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, favoriteType5.intValue());
                }
                Integer distance5 = place4.distance;
                if (distance5 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, distance5.intValue());
                }
                Integer time5 = place4.time;
                if (time5 == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, time5.intValue());
                }
                // sortIndex fills index 19, the last column of the favorite_tooltip query.
                supportSQLiteStatement.bindLong(19, place4.sortIndex);
                return;
            case 13:
                // Three placeholders. The acknowledged flag binds 1 or 0.
                PermissionTooltip permissionTooltip = (PermissionTooltip) item;
                supportSQLiteStatement.bindLong(1, permissionTooltip.uid);
                supportSQLiteStatement.bindLong(2, permissionTooltip.acknowledged ? 1L : 0L);
                ((PermissionTooltipDao) dao).coordinateConverter.getClass();
                // The tooltip type is stored as the integer in its value field. A null type binds
                // NULL, so a row can carry no type at all.
                TooltipTypeBase type = permissionTooltip.type;
                Integer value = type != null ? Integer.valueOf(type.value) : null;
                if (value == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(3, value.intValue());
                    return;
                }
            default:
                // Any adapterType outside 0 to 13 reaches this branch. An item that is not a
                // ReleaseNotesTooltip then throws ClassCastException.
                ReleaseNotesTooltip releaseNotesTooltip = (ReleaseNotesTooltip) item;
                // Eight placeholders. Title and description have NULL branches, while id, version
                // and url are passed straight to bindString.
                supportSQLiteStatement.bindLong(1, releaseNotesTooltip.getUid());
                supportSQLiteStatement.bindString(2, releaseNotesTooltip.getId());
                supportSQLiteStatement.bindString(3, releaseNotesTooltip.getVersion());
                supportSQLiteStatement.bindLong(4, releaseNotesTooltip.getEnabled() ? 1L : 0L);
                String title = releaseNotesTooltip.getTitle();
                if (title == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, title);
                }
                String description = releaseNotesTooltip.getDescription();
                if (description == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, description);
                }
                supportSQLiteStatement.bindString(7, releaseNotesTooltip.getUrl());
                // The acknowledged flag at index 8 is the last placeholder and is stored as 1 or
                // 0.
                supportSQLiteStatement.bindLong(8, releaseNotesTooltip.getAcknowledged() ? 1L : 0L);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // An INSERT OR ABORT statement that hits a constraint conflict fails with an error and
        // leaves the existing row in place. An INSERT OR REPLACE statement deletes the conflicting
        // row and then inserts the new one.
        switch (this.adapterType) {
            case 0:
                // nullif(?, 0) turns a bound uid of 0 into NULL. If the uid column is an INTEGER
                // PRIMARY KEY, SQLite then assigns a new rowid, while any other uid is inserted as
                // given.
                return "INSERT OR ABORT INTO `announcement_read` (`announcement_read_uid`,`announcement_read_privarel_id`,`announcement_read_version`,`announcement_read_time_range_begin`,`announcement_read_time_range_end`,`announcement_read_last_modified`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                // There is no uid column, so neither placeholder is wrapped in nullif.
                return "INSERT OR REPLACE INTO `argument` (`argument_key`,`argument_json`) VALUES (?,?)";
            case 2:
                // Twenty-two columns in the order bind writes them. The via place columns carry
                // the viaplace_ prefix.
                return "INSERT OR ABORT INTO `bookmarked_connection` (`bookmarked_connection_uid`,`bookmarked_connection_model`,`bookmarked_connection_search_date_time_is_departure`,`bookmarked_connection_search_penalties`,`bookmarked_connection_last_update_time`,`bookmarked_connection_planned_data_hash`,`viaplace_uid`,`viaplace_name`,`viaplace_city`,`viaplace_combined_name`,`viaplace_favorite_name`,`viaplace_full_name`,`viaplace_privarel_id`,`viaplace_global_id`,`viaplace_coordinate`,`viaplace_transportation_types`,`viaplace_transportation_types_uri`,`viaplace_place_type`,`viaplace_favorite_type`,`viaplace_distance`,`viaplace_time`,`viaplace_sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Plain placeholders throughout, so the planned hash column never goes through
                // nullif.
                return "INSERT OR REPLACE INTO `bookmarked_connection_notification_alarm_info` (`bookmarked_connection_notification_alarm_info_planned_data_hash`,`bookmarked_connection_notification_alarm_info_step_start_or_dest_time`,`bookmarked_connection_notification_alarm_info_alarm_triggered`) VALUES (?,?,?)";
            case 4:
                // Five columns. Only the uid is wrapped in nullif.
                return "INSERT OR REPLACE INTO `bookmarked_connection_reminder` (`bookmarked_connection_reminder_uid`,`bookmarked_connection_reminder_planned_data_hash`,`bookmarked_connection_reminder_minutes_prior_start`,`bookmarked_connection_reminder_minutes_prior_change`,`bookmarked_connection_reminder_enabled`) VALUES (nullif(?, 0),?,?,?,?)";
            case 5:
                // Seven columns. A conflict replaces the existing line row.
                return "INSERT OR REPLACE INTO `line` (`line_uid`,`line_name`,`line_id`,`line_key`,`line_transportation_type`,`line_color`,`line_sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 6:
                // Three contact columns followed by the sixteen place_ columns, nineteen in all.
                return "INSERT OR REPLACE INTO `contact` (`contact_uid`,`contact_hash`,`contact_last_checkname`,`place_uid`,`place_name`,`place_city`,`place_combined_name`,`place_favorite_name`,`place_full_name`,`place_privarel_id`,`place_global_id`,`place_coordinate`,`place_transportation_types`,`place_transportation_types_uri`,`place_place_type`,`place_favorite_type`,`place_distance`,`place_time`,`place_sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                // Sixteen place columns. The other embedded-place queries reuse these column
                // names, except the bookmarked-connection query, which uses viaplace_ names.
                return "INSERT OR REPLACE INTO `place` (`place_uid`,`place_name`,`place_city`,`place_combined_name`,`place_favorite_name`,`place_full_name`,`place_privarel_id`,`place_global_id`,`place_coordinate`,`place_transportation_types`,`place_transportation_types_uri`,`place_place_type`,`place_favorite_type`,`place_distance`,`place_time`,`place_sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // Two columns, and a conflict aborts the insert.
                return "INSERT OR ABORT INTO `penalty` (`penalty_uid`,`penalty_value`) VALUES (nullif(?, 0),?)";
            case 9:
                // Five columns. Only the first is wrapped in nullif.
                return "INSERT OR REPLACE INTO `smex_contact` (`smex_contact_uid`,`smex_contact_epoch_millis`,`smex_contact_hash`,`smex_contact_search_context`,`smex_contact_coordinate`) VALUES (nullif(?, 0),?,?,?,?)";
            case 10:
                // Four smex_place columns followed by sixteen place_ columns, twenty in all.
                return "INSERT OR REPLACE INTO `smex_place` (`smex_place_uid`,`smex_place_epoch_millis`,`smex_place_search_context`,`smex_place_coordinate`,`place_uid`,`place_name`,`place_city`,`place_combined_name`,`place_favorite_name`,`place_full_name`,`place_privarel_id`,`place_global_id`,`place_coordinate`,`place_transportation_types`,`place_transportation_types_uri`,`place_place_type`,`place_favorite_type`,`place_distance`,`place_time`,`place_sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // Three columns, and a conflict aborts the insert.
                return "INSERT OR ABORT INTO `bookmarked_connections_tooltip` (`bookmarked_connections_tooltip_uid`,`bookmarked_connections_tooltip_hash`,`bookmarked_connections_tooltip_date`) VALUES (nullif(?, 0),?,?)";
            case 12:
                // Three favorite_tooltip columns followed by sixteen place_ columns, nineteen in
                // all.
                return "INSERT OR ABORT INTO `favorite_tooltip` (`favorite_tooltip_uid`,`favorite_tooltip_count`,`favorite_tooltip_acknowledged`,`place_uid`,`place_name`,`place_city`,`place_combined_name`,`place_favorite_name`,`place_full_name`,`place_privarel_id`,`place_global_id`,`place_coordinate`,`place_transportation_types`,`place_transportation_types_uri`,`place_place_type`,`place_favorite_type`,`place_distance`,`place_time`,`place_sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // Three columns. A conflict replaces the stored permission tooltip.
                return "INSERT OR REPLACE INTO `permission_tooltip` (`permission_tooltip_uid`,`permission_tooltip_acknowledged`,`permission_tooltip_type`) VALUES (nullif(?, 0),?,?)";
            default:
                // Eight columns, reached for every adapterType that has no case of its own above.
                return "INSERT OR ABORT INTO `release_notes_tooltip` (`release_notes_tooltip_uid`,`release_notes_tooltip_id`,`release_notes_tooltip_version`,`release_notes_tooltip_enabled`,`release_notes_tooltip_title`,`release_notes_tooltip_description`,`release_notes_tooltip_url`,`release_notes_tooltip_acknowledged`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }
}
