/*
 * Caches per-point availability rows for parks in the poi_availability table and reads them back
 * as reactive streams. Writes go through one insertion adapter that maps each entity's nine fields
 * onto statement parameters. Three reusable delete statements remove one point, one park, or every
 * row. Each write method wraps its work in a database transaction. The two read methods return
 * flowables that rerun their query whenever poi_availability changes, rebuilding entities column
 * by column through the shared Converters instance, which turns date-times into text and back.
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

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiAvailabilityDao_Impl extends com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao {
  private final RoomDatabase db;

  // One Converters instance serves the insert binding and both read mappings, so the text written
  // for a date-time is the same form that is parsed back.
  private final Converters converters = new Converters();

  // Holds the insert statement and its binder; it is built once in the constructor and reused by
  // both insert and insertAll.
  private final EntityInsertionAdapter<PoiAvailabilityEntity> __insertionAdapterOfPoiAvailabilityEntity;

  // The delete statements are compiled once and shared; each call acquires one, binds it, runs it
  // and releases it, so any new method using them must keep that pairing.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParkAvailability;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PoiAvailabilityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPoiAvailabilityEntity = new EntityInsertionAdapter<PoiAvailabilityEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a key or unique
        // constraint overwrites it instead of failing, so writing the same point again refreshes
        // it. The column order here fixes parameter indexes 1 to 9 used in bind.
        return "INSERT OR REPLACE INTO `poi_availability` (`poi_id`,`search_date`,`park_id`,`wait_time_minutes`,`poi_status`,`poi_status_display`,`poi_title`,`last_wait_update_time`,`show_times`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PoiAvailabilityEntity value) {
        // poi_id and park_id are bound with bindString and have no null branch, unlike every other
        // column, which binds NULL when its getter returns null.
        stmt.bindString(1, value.getPoiId());
        // searchDate is converted to text first; if the converter yields null, parameter 2 is
        // NULL, and both read mappings later reject such a row with IllegalStateException.
        final String _tmp = converters.localDateTimeToString(value.getSearchDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindString(3, value.getParkId());
        // The wait time is a boxed Integer, so null binds NULL rather than zero, keeping an
        // unknown wait distinct from a zero-minute wait. For example, an entity with
        // waitTimeMinutes null and poiStatus set binds NULL at 4 and a string at 5.
        if (value.getWaitTimeMinutes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWaitTimeMinutes());
        }
        if (value.getPoiStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPoiStatus());
        }
        if (value.getPoiStatusDisplay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPoiStatusDisplay());
        }
        if (value.getPoiTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPoiTitle());
        }
        // lastWaitUpdateTime uses the same converter as searchDate but, unlike it, may be stored
        // as NULL and is accepted as null when read back.
        final String _tmp_1 = converters.localDateTimeToString(value.getLastWaitUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getShowTimes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShowTimes());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both parameters are bound on each delete call: park first, then point, matching this
        // placeholder order.
        final String _query = "DELETE FROM poi_availability WHERE park_id IS ? AND poi_id IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteParkAvailability = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM poi_availability WHERE park_id IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement has no parameters, so deleteAll binds nothing before executing it.
        final String _query = "DELETE FROM poi_availability";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PoiAvailabilityEntity availabilityEntity) {
    // The assertion rejects calls made from inside a suspending transaction.
    // setTransactionSuccessful is the commit point, so an exception from the adapter leaves the
    // transaction unmarked and endTransaction rolls it back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfPoiAvailabilityEntity.insert(availabilityEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PoiAvailabilityEntity> availabilityEntities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter inserts the list entry by entry with the same statement, all inside this one
      // transaction, so a failure part way also rolls back the earlier rows; an empty list runs no
      // inserts.
      __insertionAdapterOfPoiAvailabilityEntity.insert(availabilityEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void replaceAllPoiAvailability(final String parkID,
      final List<PoiAvailabilityEntity> entities) {
    // Runs the superclass body inside a transaction so that whatever it writes commits or rolls
    // back as one unit. Success is marked only after it returns, so a thrown exception rolls
    // everything back.
    db.beginTransaction();
    try {
      super.replaceAllPoiAvailability(parkID, entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final String parkID, final String poiID) {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it is returned for reuse even when execution or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, parkID);
    _argIndex = 2;
    _stmt.bindString(_argIndex, poiID);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteParkAvailability(final String parkID) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParkAvailability.acquire();
    int _argIndex = 1;
    // Removes every row for the park, whatever its poi_id or search_date.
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
      __preparedStmtOfDeleteParkAvailability.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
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
  public Flowable<List<PoiAvailabilityEntity>> getAllParkAvailability(final String parkID) {
    // The query is built and bound once here and kept for the life of the flowable, because the
    // callable reruns this same bound query on every change.
    final String _sql = "SELECT * FROM poi_availability WHERE park_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkID);
    // The flowable observes only poi_availability, so each write to that table reruns call and
    // emits a fresh list. The false flag means the query does not run inside a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"poi_availability"}, new Callable<List<PoiAvailabilityEntity>>() {
      @Override
      public List<PoiAvailabilityEntity> call() throws Exception {
        // Column indexes are looked up by name once per run, so the mapping does not depend on the
        // column order of SELECT *, and a missing column throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_id");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfWaitTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time_minutes");
          final int _cursorIndexOfPoiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_status");
          final int _cursorIndexOfPoiStatusDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_status_display");
          final int _cursorIndexOfPoiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_title");
          final int _cursorIndexOfLastWaitUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_wait_update_time");
          final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
          // The list is presized from the cursor's row count; a park with no rows yields an empty
          // list, not null.
          final List<PoiAvailabilityEntity> _result = new ArrayList<PoiAvailabilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PoiAvailabilityEntity _item;
            final String _tmpPoiId;
            _tmpPoiId = _cursor.getString(_cursorIndexOfPoiId);
            final LocalDateTime _tmpSearchDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchDate);
            }
            // search_date must map to a non-null date-time. A NULL column, or a value the
            // converter turns into null, throws IllegalStateException, which fails the whole list
            // for that run.
            final LocalDateTime _tmp_1 = converters.stringToLocalDateTime(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpSearchDate = _tmp_1;
            }
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final Integer _tmpWaitTimeMinutes;
            if (_cursor.isNull(_cursorIndexOfWaitTimeMinutes)) {
              _tmpWaitTimeMinutes = null;
            } else {
              _tmpWaitTimeMinutes = _cursor.getInt(_cursorIndexOfWaitTimeMinutes);
            }
            final String _tmpPoiStatus;
            if (_cursor.isNull(_cursorIndexOfPoiStatus)) {
              _tmpPoiStatus = null;
            } else {
              _tmpPoiStatus = _cursor.getString(_cursorIndexOfPoiStatus);
            }
            final String _tmpPoiStatusDisplay;
            if (_cursor.isNull(_cursorIndexOfPoiStatusDisplay)) {
              _tmpPoiStatusDisplay = null;
            } else {
              _tmpPoiStatusDisplay = _cursor.getString(_cursorIndexOfPoiStatusDisplay);
            }
            final String _tmpPoiTitle;
            if (_cursor.isNull(_cursorIndexOfPoiTitle)) {
              _tmpPoiTitle = null;
            } else {
              _tmpPoiTitle = _cursor.getString(_cursorIndexOfPoiTitle);
            }
            final LocalDateTime _tmpLastWaitUpdateTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastWaitUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastWaitUpdateTime);
            }
            // Unlike search_date, a null result is kept here, so the entity may carry no last
            // update time.
            _tmpLastWaitUpdateTime = converters.stringToLocalDateTime(_tmp_2);
            final String _tmpShowTimes;
            if (_cursor.isNull(_cursorIndexOfShowTimes)) {
              _tmpShowTimes = null;
            } else {
              _tmpShowTimes = _cursor.getString(_cursorIndexOfShowTimes);
            }
            _item = new PoiAvailabilityEntity(_tmpPoiId,_tmpSearchDate,_tmpParkId,_tmpWaitTimeMinutes,_tmpPoiStatus,_tmpPoiStatusDisplay,_tmpPoiTitle,_tmpLastWaitUpdateTime,_tmpShowTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws part way through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, because every
        // rerun needs it still bound.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<PoiAvailabilityEntity> getPoiAvailability(final String parkID,
      final String poiID, final String searchDate) {
    // The placeholders run park_id, search_date, poi_id, which differs from the method's parameter
    // order, so index 2 takes searchDate and index 3 takes poiID.
    final String _sql = "SELECT * FROM poi_availability WHERE park_id IS ? AND search_date IS ? AND poi_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkID);
    _argIndex = 2;
    // searchDate is matched as raw text, so it must be in the same form the converter writes for
    // stored dates, or no row matches.
    _statement.bindString(_argIndex, searchDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, poiID);
    return RxRoom.createFlowable(db, false, new String[]{"poi_availability"}, new Callable<PoiAvailabilityEntity>() {
      @Override
      public PoiAvailabilityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_id");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfWaitTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time_minutes");
          final int _cursorIndexOfPoiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_status");
          final int _cursorIndexOfPoiStatusDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_status_display");
          final int _cursorIndexOfPoiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_title");
          final int _cursorIndexOfLastWaitUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_wait_update_time");
          final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
          final PoiAvailabilityEntity _result;
          // Only the first matching row is mapped; any further rows for the same park, date and
          // point are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpPoiId;
            _tmpPoiId = _cursor.getString(_cursorIndexOfPoiId);
            final LocalDateTime _tmpSearchDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchDate);
            }
            final LocalDateTime _tmp_1 = converters.stringToLocalDateTime(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpSearchDate = _tmp_1;
            }
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final Integer _tmpWaitTimeMinutes;
            if (_cursor.isNull(_cursorIndexOfWaitTimeMinutes)) {
              _tmpWaitTimeMinutes = null;
            } else {
              _tmpWaitTimeMinutes = _cursor.getInt(_cursorIndexOfWaitTimeMinutes);
            }
            final String _tmpPoiStatus;
            if (_cursor.isNull(_cursorIndexOfPoiStatus)) {
              _tmpPoiStatus = null;
            } else {
              _tmpPoiStatus = _cursor.getString(_cursorIndexOfPoiStatus);
            }
            final String _tmpPoiStatusDisplay;
            if (_cursor.isNull(_cursorIndexOfPoiStatusDisplay)) {
              _tmpPoiStatusDisplay = null;
            } else {
              _tmpPoiStatusDisplay = _cursor.getString(_cursorIndexOfPoiStatusDisplay);
            }
            final String _tmpPoiTitle;
            if (_cursor.isNull(_cursorIndexOfPoiTitle)) {
              _tmpPoiTitle = null;
            } else {
              _tmpPoiTitle = _cursor.getString(_cursorIndexOfPoiTitle);
            }
            final LocalDateTime _tmpLastWaitUpdateTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastWaitUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastWaitUpdateTime);
            }
            _tmpLastWaitUpdateTime = converters.stringToLocalDateTime(_tmp_2);
            final String _tmpShowTimes;
            if (_cursor.isNull(_cursorIndexOfShowTimes)) {
              _tmpShowTimes = null;
            } else {
              _tmpShowTimes = _cursor.getString(_cursorIndexOfShowTimes);
            }
            _result = new PoiAvailabilityEntity(_tmpPoiId,_tmpSearchDate,_tmpParkId,_tmpWaitTimeMinutes,_tmpPoiStatus,_tmpPoiStatusDisplay,_tmpPoiTitle,_tmpLastWaitUpdateTime,_tmpShowTimes);
          } else {
            // With no match the callable returns null, and RxRoom's flowable turns that into no
            // emission for the run instead of an item.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty because this class creates its own Converters instance rather than receiving
  // one from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
