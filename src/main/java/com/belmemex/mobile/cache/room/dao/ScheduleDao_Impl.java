/*
 * Stores each park's schedule items for a given date and reads back one park's items for one date,
 * sorted by their available_from column. Inserts and the three deletes return Completables whose
 * callables run the SQL only on subscription, in one transaction per run. The deletes convert and
 * bind their date inside the callable, whereas the read converts and binds its arguments once when
 * called and maps rows on each subscription. The three delete statements clear every item, clear
 * one park's date, or prune all dates before a cutoff.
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
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the schedule_item table. Writes run when their Completable is subscribed, each in
 * its own transaction; reads are one-shot Singles.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl extends ScheduleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleItemEntity> __insertionAdapterOfScheduleItemEntity;

  // Dates are stored as yyyy-MM-dd text and instants as ISO-8601 text, both through Converters.
  private final Converters __converters = new Converters();

  // Each delete statement is acquired per run and released in finally, even if the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleItemsForDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleItemsBefore;

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleItemEntity = new EntityInsertionAdapter<ScheduleItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with a stored key replaces that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `schedule_item` (`id`,`item_id`,`schedule_date`,`park_id`,`name`,`image_url`,`closed_image_url`,`availability_for`,`available_from`,`available_to`,`wait_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleItemEntity value) {
        // A null id lets SQLite assign the next row id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // item_id, park_id, name, both image URLs, availability_for and status are bound with no
        // null check, so the entity must supply them.
        stmt.bindString(2, value.getItemId());
        final String _tmp = __converters.localDateToString(value.getScheduleDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindString(4, value.getParkId());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getImageUrl());
        stmt.bindString(7, value.getClosedImageUrl());
        stmt.bindString(8, value.getAvailabilityFor());
        // getStartTime and getEndTime fill available_from and available_to; the read maps those
        // columns back to the same two fields.
        final String _tmp_1 = __converters.instantToString(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __converters.instantToString(value.getEndTime());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // wait_time is bound as a long and read back with getInt.
        stmt.bindLong(11, value.getWaitTime());
        stmt.bindString(12, value.getStatus());
      }
    };
    this.__preparedStmtOfDeleteAllScheduleItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScheduleItemsForDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_item WHERE schedule_date = ? AND park_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScheduleItemsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_item WHERE schedule_date < ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAllScheduleItems(final List<ScheduleItemEntity> scheduleItems) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction per subscription, so a failure on any item rolls back the whole list and
        // surfaces through onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfScheduleItemEntity.insert(scheduleItems);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllScheduleItems() {
    // Removes every park's items for every date.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleItems.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllScheduleItems.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllScheduleItemsForDate(final LocalDate date, final String parkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleItemsForDate.acquire();
        int _argIndex = 1;
        // A null date binds NULL, and schedule_date = NULL is never true in SQL, so nothing is
        // deleted.
        final String _tmp = __converters.localDateToString(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, parkId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllScheduleItemsForDate.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllScheduleItemsBefore(final LocalDate date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleItemsBefore.acquire();
        int _argIndex = 1;
        // The comparison is strict, so items dated exactly on the given date are kept; a null date
        // binds NULL and deletes nothing, because comparing with NULL is never true.
        final String _tmp = __converters.localDateToString(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllScheduleItemsBefore.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<ScheduleItemEntity>> getAllScheduleItemsForDate(final LocalDate date,
      final String parkId) {
    // ORDER BY compares the stored available_from values as they sit in the column.
    final String _sql = "SELECT * FROM schedule_item WHERE schedule_date = ? AND park_id = ? ORDER BY available_from ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound now, when the method is called, so every subscription reuses these arguments; a null
    // date binds NULL and the Single then always emits an empty list.
    final String _tmp = __converters.localDateToString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, parkId);
    return RxRoom.createSingle(new Callable<List<ScheduleItemEntity>>() {
      @Override
      public List<ScheduleItemEntity> call() throws Exception {
        // Runs without a transaction; the cursor is closed in finally even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfAvailabilityFor = CursorUtil.getColumnIndexOrThrow(_cursor, "availability_for");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "available_from");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "available_to");
          final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ScheduleItemEntity> _result = new ArrayList<ScheduleItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScheduleItemEntity _item;
            // id is the only nullable numeric column: NULL maps to a null Long.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final LocalDate _tmpScheduleDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfScheduleDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfScheduleDate);
            }
            // schedule_date, available_from and available_to must convert to non-null values;
            // otherwise IllegalStateException fails the whole Single rather than skipping the row.
            final LocalDate _tmp_2 = __converters.stringToLocalDate(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            } else {
              _tmpScheduleDate = _tmp_2;
            }
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpClosedImageUrl;
            _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            final String _tmpAvailabilityFor;
            _tmpAvailabilityFor = _cursor.getString(_cursorIndexOfAvailabilityFor);
            final Instant _tmpStartTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Instant _tmp_4 = __converters.stringToInstant(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            } else {
              _tmpStartTime = _tmp_4;
            }
            final Instant _tmpEndTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndTime);
            }
            final Instant _tmp_6 = __converters.stringToInstant(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            } else {
              _tmpEndTime = _tmp_6;
            }
            final int _tmpWaitTime;
            _tmpWaitTime = _cursor.getInt(_cursorIndexOfWaitTime);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            // Arguments follow ScheduleItemEntity's constructor order; the start and end instants
            // come from available_from and available_to.
            _item = new ScheduleItemEntity(_tmpId,_tmpItemId,_tmpScheduleDate,_tmpParkId,_tmpName,_tmpImageUrl,_tmpClosedImageUrl,_tmpAvailabilityFor,_tmpStartTime,_tmpEndTime,_tmpWaitTime,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is left to finalize because the Single may be subscribed again and each run needs
      // the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no converter classes because Converters is created directly as a field rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
