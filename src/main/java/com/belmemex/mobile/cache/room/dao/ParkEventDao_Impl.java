/*
 * Maps park event rows in the SQLite table park_event to and from ParkEventEntity objects through
 * Room, over one RoomDatabase. Writes go through a shared insertion adapter or one of two reusable
 * DELETE statements, each run inside its own transaction. Reads build a pooled query, bind the
 * park id and any search text, and wrap it in an RxJava Flowable. That Flowable re-runs the query
 * and emits a fresh list whenever park_event changes. Every read turns each cursor row into an
 * entity, mapping SQL NULL to Java null and the stored integer flag to a nullable Boolean.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkEventDao_Impl extends ParkEventDao {
  // Database that every statement, transaction and observable query in this class runs against.
  private final RoomDatabase __db;

  // Compiled once and reused for every insertAll call. It binds one entity per row into the
  // fifteen-placeholder INSERT below.
  private final EntityInsertionAdapter<ParkEventEntity> __insertionAdapterOfParkEventEntity;

  // Reusable DELETE filtered by park. Both deleteEvents and deleteEventsForPark take it with
  // acquire() and must hand it back with release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvents;

  // Reusable unfiltered DELETE used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insertion adapter and both shared delete statements up front. They hold only their
  // SQL text, which each one supplies through createQuery.
  public ParkEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkEventEntity = new EntityInsertionAdapter<ParkEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint is deleted and the new row
        // takes its place, so inserting an event again overwrites it instead of failing. Column
        // order here sets the placeholder positions 1 to 15 used in bind.
        return "INSERT OR REPLACE INTO `park_event` (`id`,`park_id`,`name`,`title`,`description`,`image_url`,`poi_id`,`occurrences_json`,`sponsorship_json`,`ticketing_sub_text`,`add_ons_catalog_id`,`gfp`,`is_featured`,`featured_image`,`tags_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParkEventEntity entity) {
        // id, name and occurrences_json are bound directly with no null branch, so the entity is
        // expected to supply non-null values for these three. Every other text column binds SQL
        // NULL when its getter returns null.
        statement.bindString(1, entity.getId());
        if (entity.getParkId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParkId());
        }
        statement.bindString(3, entity.getName());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
        if (entity.getPoiId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPoiId());
        }
        statement.bindString(8, entity.getOccurrencesJson());
        if (entity.getSponsorshipJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSponsorshipJson());
        }
        if (entity.getTicketingSubText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTicketingSubText());
        }
        if (entity.getAddOnsCatalogId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAddOnsCatalogId());
        }
        if (entity.getGfp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGfp());
        }
        // SQLite has no boolean type, so the nullable flag is stored as an integer. true becomes
        // 1, false becomes 0, and null stays NULL, which keeps "unknown" apart from "not
        // featured".
        final Integer _tmp = entity.isFeatured() == null ? null : (entity.isFeatured() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
        if (entity.getFeaturedImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFeaturedImage());
        }
        if (entity.getTagsJson() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTagsJson());
        }
      }
    };
    this.__preparedStmtOfDeleteEvents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IS works like = but also treats two NULLs as equal. Callers bind a non-null park id with
        // bindString, so in practice only rows with that exact park_id are removed.
        final String _query = "DELETE FROM park_event WHERE park_id IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every event for every park is removed.
        final String _query = "DELETE FROM park_event";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(@NonNull final List<ParkEventEntity> events) {
    // Throws if called from inside a suspending transaction, where this blocking call could not
    // join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity in list order using the one compiled statement. Because this runs
      // inside the transaction, a failure on any element rolls back the rows already inserted. An
      // empty list commits with no changes.
      __insertionAdapterOfParkEventEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllEvents(@Nullable final String parkId,
      @NonNull final List<ParkEventEntity> events) {
    // Runs the inherited replace logic inside one transaction, so all of its writes become visible
    // together, or none do if it throws. Without setTransactionSuccessful being reached,
    // endTransaction rolls everything back. Any begin/end pairs made by methods it calls nest
    // inside this outer transaction.
    __db.beginTransaction();
    try {
      ParkEventDao_Impl.super.replaceAllEvents(parkId, events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvents(@NonNull final String parkId) {
    __db.assertNotSuspendingTransaction();
    // acquire() returns the shared compiled statement and locks it for this caller. The bind must
    // happen before execution, and release() in the outer finally returns the statement even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, parkId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but the count is dropped here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEvents.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire/execute/release pattern as deleteEvents, with no argument to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteEventsForPark(@NonNull final String parkId) {
    __db.assertNotSuspendingTransaction();
    // Uses the same shared statement and the same steps as deleteEvents, so the two methods delete
    // exactly the same rows for a given park id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, parkId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEvents.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ParkEventEntity>> getAllEvents(@NonNull final String parkId) {
    // Pooled queries are sized by argument count. One placeholder here, so acquire is called with
    // 1.
    final String _sql = "SELECT * FROM park_event WHERE park_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    // RxRoom watches the park_event table. It runs call() once on subscription and again after
    // every committed change to that table, emitting a new list each time. The false flag means
    // the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"park_event"}, new Callable<List<ParkEventEntity>>() {
      @Override
      @NonNull
      public List<ParkEventEntity> call() throws Exception {
        // The same bound _statement is reused for every re-run of this callable. That works
        // because its argument never changes after binding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than per row. A missing column
          // throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_id");
          final int _cursorIndexOfOccurrencesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrences_json");
          final int _cursorIndexOfSponsorshipJson = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorship_json");
          final int _cursorIndexOfTicketingSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketing_sub_text");
          final int _cursorIndexOfAddOnsCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "add_ons_catalog_id");
          final int _cursorIndexOfGfp = CursorUtil.getColumnIndexOrThrow(_cursor, "gfp");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
          final int _cursorIndexOfFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image");
          final int _cursorIndexOfTagsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_json");
          // Presized to the row count. A park with no events yields an empty list, not null.
          final List<ParkEventEntity> _result = new ArrayList<ParkEventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParkEventEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParkId;
            // Nullable columns are checked with isNull first. For a NULL cell, getString would not
            // give a reliable null, so the check makes NULL map to null.
            if (_cursor.isNull(_cursorIndexOfParkId)) {
              _tmpParkId = null;
            } else {
              _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPoiId;
            if (_cursor.isNull(_cursorIndexOfPoiId)) {
              _tmpPoiId = null;
            } else {
              _tmpPoiId = _cursor.getString(_cursorIndexOfPoiId);
            }
            final String _tmpOccurrencesJson;
            _tmpOccurrencesJson = _cursor.getString(_cursorIndexOfOccurrencesJson);
            final String _tmpSponsorshipJson;
            if (_cursor.isNull(_cursorIndexOfSponsorshipJson)) {
              _tmpSponsorshipJson = null;
            } else {
              _tmpSponsorshipJson = _cursor.getString(_cursorIndexOfSponsorshipJson);
            }
            final String _tmpTicketingSubText;
            if (_cursor.isNull(_cursorIndexOfTicketingSubText)) {
              _tmpTicketingSubText = null;
            } else {
              _tmpTicketingSubText = _cursor.getString(_cursorIndexOfTicketingSubText);
            }
            final String _tmpAddOnsCatalogId;
            if (_cursor.isNull(_cursorIndexOfAddOnsCatalogId)) {
              _tmpAddOnsCatalogId = null;
            } else {
              _tmpAddOnsCatalogId = _cursor.getString(_cursorIndexOfAddOnsCatalogId);
            }
            final String _tmpGfp;
            if (_cursor.isNull(_cursorIndexOfGfp)) {
              _tmpGfp = null;
            } else {
              _tmpGfp = _cursor.getString(_cursorIndexOfGfp);
            }
            final Boolean _tmpIsFeatured;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFeatured)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            }
            // Reverses the insert encoding: NULL gives null, 0 gives false, and any non-zero value
            // gives true. For example, 1 gives true and so would 5.
            _tmpIsFeatured = _tmp == null ? null : _tmp != 0;
            final String _tmpFeaturedImage;
            if (_cursor.isNull(_cursorIndexOfFeaturedImage)) {
              _tmpFeaturedImage = null;
            } else {
              _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
            }
            final String _tmpTagsJson;
            if (_cursor.isNull(_cursorIndexOfTagsJson)) {
              _tmpTagsJson = null;
            } else {
              _tmpTagsJson = _cursor.getString(_cursorIndexOfTagsJson);
            }
            // Argument order must match the column order of the INSERT so that each value
            // round-trips to the same field.
            _item = new ParkEventEntity(_tmpId,_tmpParkId,_tmpName,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpPoiId,_tmpOccurrencesJson,_tmpSponsorshipJson,_tmpTicketingSubText,_tmpAddOnsCatalogId,_tmpGfp,_tmpIsFeatured,_tmpFeaturedImage,_tmpTagsJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws, so the connection is
          // freed before the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned to the pool only when this callable is garbage-collected.
        // It cannot be returned earlier because the Flowable may re-run it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ParkEventEntity>> filteredSearch(@NonNull final String parkId,
      @NonNull final String query) {
    // The parentheses matter because AND binds tighter than OR. Without them, a name match from
    // any park would pass the filter. A NULL title or description fails only its own LIKE test,
    // and the other two can still match.
    final String _sql = "SELECT * FROM park_event WHERE park_id IS ? AND (name LIKE ? OR description LIKE ? OR title LIKE ?)";
    // Four placeholders: the park id, then the same search text three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    // The text is used as a raw LIKE pattern, and no wildcards are added. So "%ride%" matches a
    // name like "Pony Ride", while "ride" matches only a whole value equal to it. SQLite's LIKE
    // ignores case only for ASCII letters.
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    _statement.bindString(_argIndex, query);
    // Like getAllEvents, this re-emits the filtered list whenever park_event changes, for the same
    // bound park id and search text.
    return RxRoom.createFlowable(__db, false, new String[] {"park_event"}, new Callable<List<ParkEventEntity>>() {
      @Override
      @NonNull
      public List<ParkEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_id");
          final int _cursorIndexOfOccurrencesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrences_json");
          final int _cursorIndexOfSponsorshipJson = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorship_json");
          final int _cursorIndexOfTicketingSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketing_sub_text");
          final int _cursorIndexOfAddOnsCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "add_ons_catalog_id");
          final int _cursorIndexOfGfp = CursorUtil.getColumnIndexOrThrow(_cursor, "gfp");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
          final int _cursorIndexOfFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image");
          final int _cursorIndexOfTagsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_json");
          // Each row is mapped with the same null rules and Boolean decoding as getAllEvents, so
          // both reads produce identical entities for the same row.
          final List<ParkEventEntity> _result = new ArrayList<ParkEventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParkEventEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParkId;
            if (_cursor.isNull(_cursorIndexOfParkId)) {
              _tmpParkId = null;
            } else {
              _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPoiId;
            if (_cursor.isNull(_cursorIndexOfPoiId)) {
              _tmpPoiId = null;
            } else {
              _tmpPoiId = _cursor.getString(_cursorIndexOfPoiId);
            }
            final String _tmpOccurrencesJson;
            _tmpOccurrencesJson = _cursor.getString(_cursorIndexOfOccurrencesJson);
            final String _tmpSponsorshipJson;
            if (_cursor.isNull(_cursorIndexOfSponsorshipJson)) {
              _tmpSponsorshipJson = null;
            } else {
              _tmpSponsorshipJson = _cursor.getString(_cursorIndexOfSponsorshipJson);
            }
            final String _tmpTicketingSubText;
            if (_cursor.isNull(_cursorIndexOfTicketingSubText)) {
              _tmpTicketingSubText = null;
            } else {
              _tmpTicketingSubText = _cursor.getString(_cursorIndexOfTicketingSubText);
            }
            final String _tmpAddOnsCatalogId;
            if (_cursor.isNull(_cursorIndexOfAddOnsCatalogId)) {
              _tmpAddOnsCatalogId = null;
            } else {
              _tmpAddOnsCatalogId = _cursor.getString(_cursorIndexOfAddOnsCatalogId);
            }
            final String _tmpGfp;
            if (_cursor.isNull(_cursorIndexOfGfp)) {
              _tmpGfp = null;
            } else {
              _tmpGfp = _cursor.getString(_cursorIndexOfGfp);
            }
            final Boolean _tmpIsFeatured;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFeatured)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            }
            _tmpIsFeatured = _tmp == null ? null : _tmp != 0;
            final String _tmpFeaturedImage;
            if (_cursor.isNull(_cursorIndexOfFeaturedImage)) {
              _tmpFeaturedImage = null;
            } else {
              _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
            }
            final String _tmpTagsJson;
            if (_cursor.isNull(_cursorIndexOfTagsJson)) {
              _tmpTagsJson = null;
            } else {
              _tmpTagsJson = _cursor.getString(_cursorIndexOfTagsJson);
            }
            _item = new ParkEventEntity(_tmpId,_tmpParkId,_tmpName,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpPoiId,_tmpOccurrencesJson,_tmpSponsorshipJson,_tmpTicketingSubText,_tmpAddOnsCatalogId,_tmpGfp,_tmpIsFeatured,_tmpFeaturedImage,_tmpTagsJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the four-argument pooled query once this callable is no longer reachable.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the only non-text field, the Boolean flag, is converted inline above. No type
    // converter classes have to be registered with the database for this class.
    return Collections.emptyList();
  }
}
