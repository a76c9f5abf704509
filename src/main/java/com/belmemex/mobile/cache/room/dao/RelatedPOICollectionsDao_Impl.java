/*
 * Stores named collections of related points, each tied to a park and an event, in
 * related_poi_collections, and streams them back per event. Inserts go through one adapter that
 * binds six nullable fields. Four reusable delete statements clear rows by event, by the events of
 * a park, by park, or every row. Each write method runs inside a transaction, and the single read
 * returns a flowable that requeries whenever the table changes.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelatedPOICollectionsDao_Impl extends RelatedPOICollectionsDao {
  private final RoomDatabase db;

  // Built once in the constructor and used by insertAll; each entity rebinds all six parameters.
  private final EntityInsertionAdapter<RelatedPOICollectionsEntity> __insertionAdapterOfRelatedPOICollectionsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedPOIsForEventID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedPOIsForEventsUnderParkID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedPOIsForPark;

  public RelatedPOICollectionsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRelatedPOICollectionsEntity = new EntityInsertionAdapter<RelatedPOICollectionsEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key or unique constraint rather
        // than failing. poi_ids_json is a single text value that this class stores and returns
        // unchanged, without parsing it.
        return "INSERT OR REPLACE INTO `related_poi_collections` (`id`,`name`,`description`,`poi_ids_json`,`park_id`,`event_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RelatedPOICollectionsEntity value) {
        // Every field binds NULL when its getter returns null; id is boxed, so a null id is
        // written as NULL rather than zero.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPoiIDsJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPoiIDsJson());
        }
        if (value.getParkID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParkID());
        }
        if (value.getEventID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventID());
        }
      }
    };
    this.__preparedStmtOfDeleteRelatedPOIsForEventID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM related_poi_collections WHERE event_id IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelatedPOIsForEventsUnderParkID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the park's rows whose event_id appears among park_event rows for that same park.
        // A row with a NULL event_id never matches IN, so it survives here;
        // deleteRelatedPOIsForPark removes such rows as well.
        final String _query = "DELETE FROM related_poi_collections WHERE park_id IS ? \n            AND event_id in (SELECT event_id from park_event WHERE park_id IS ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM related_poi_collections";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelatedPOIsForPark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM related_poi_collections WHERE park_id IS ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RelatedPOICollectionsEntity> events) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All entities go in within one transaction, so a failure on one rolls back the rest. Two
      // entities that conflict on a key leave only the one written later.
      __insertionAdapterOfRelatedPOICollectionsEntity.insert(events);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void replaceAllPOIsForEvents(final String eventID,
      final List<RelatedPOICollectionsEntity> pois) {
    // Wraps the superclass body in a transaction that is marked successful only after the body
    // returns, so its writes commit together or roll back on an exception.
    db.beginTransaction();
    try {
      super.replaceAllPOIsForEvents(eventID, pois);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteRelatedPOIsForEventID(final String eventId) {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelatedPOIsForEventID.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, eventId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRelatedPOIsForEventID.release(_stmt);
    }
  }

  @Override
  public void deleteRelatedPOIsForEventsUnderParkID(final String parkID) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelatedPOIsForEventsUnderParkID.acquire();
    int _argIndex = 1;
    // Both placeholders take parkID: the first filters related_poi_collections, the second filters
    // park_event inside the subquery.
    _stmt.bindString(_argIndex, parkID);
    _argIndex = 2;
    _stmt.bindString(_argIndex, parkID);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRelatedPOIsForEventsUnderParkID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // There are no parameters to bind; this removes every row in the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteRelatedPOIsForPark(final String parkId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelatedPOIsForPark.acquire();
    int _argIndex = 1;
    // Removes every row for the park whatever its event_id, including rows whose event_id is NULL.
    _stmt.bindString(_argIndex, parkId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRelatedPOIsForPark.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RelatedPOICollectionsEntity>> getAllRelatedPOIs(final String eventID) {
    // The query is bound once and stays bound for the life of the flowable, which reruns it on
    // each change.
    final String _sql = "SELECT * FROM related_poi_collections WHERE event_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventID);
    // Only related_poi_collections is observed, so changes to park_event or any other table do not
    // trigger a rerun.
    return RxRoom.createFlowable(db, false, new String[]{"related_poi_collections"}, new Callable<List<RelatedPOICollectionsEntity>>() {
      @Override
      public List<RelatedPOICollectionsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPoiIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_ids_json");
          final int _cursorIndexOfParkID = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          // The list is presized from the row count; an event with no collections yields an empty
          // list.
          final List<RelatedPOICollectionsEntity> _result = new ArrayList<RelatedPOICollectionsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RelatedPOICollectionsEntity _item;
            final Integer _tmpId;
            // Every column is read with a null check, so a row containing NULLs becomes an entity
            // with null fields rather than an error; id is read as an int.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPoiIDsJson;
            if (_cursor.isNull(_cursorIndexOfPoiIdsJson)) {
              _tmpPoiIDsJson = null;
            } else {
              _tmpPoiIDsJson = _cursor.getString(_cursorIndexOfPoiIdsJson);
            }
            final String _tmpParkID;
            if (_cursor.isNull(_cursorIndexOfParkID)) {
              _tmpParkID = null;
            } else {
              _tmpParkID = _cursor.getString(_cursorIndexOfParkID);
            }
            final String _tmpEventID;
            if (_cursor.isNull(_cursorIndexOfEventID)) {
              _tmpEventID = null;
            } else {
              _tmpEventID = _cursor.getString(_cursorIndexOfEventID);
            }
            _item = new RelatedPOICollectionsEntity(_tmpId,_tmpName,_tmpDescription,_tmpPoiIDsJson,_tmpParkID,_tmpEventID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage-collected, since reruns
        // need it still bound.
        _statement.release();
      }
    });
  }

  // The list is empty because this class uses no type converters: every column maps straight to an
  // Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
