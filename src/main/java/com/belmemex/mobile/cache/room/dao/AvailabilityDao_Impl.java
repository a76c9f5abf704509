/*
 * Reads and writes availability_index rows for parks through Room. The constructor prepares one
 * REPLACE insertion adapter and two reusable delete statements that the write methods execute. The
 * read binds a park id into a pooled query and maps each row back to an AvailabilityIndexEntity,
 * converting dates and instants as text through the shared Converters instance.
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
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the availability_index table. Writes run when their Completable is subscribed,
 * each in its own transaction; the read is a one-shot Single.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailabilityDao_Impl extends AvailabilityDao {
  // All statements and transactions run against this database, which the owning Room database
  // supplies.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so a row that conflicts on a key or unique
  // constraint is deleted and the new one takes its place.
  private final EntityInsertionAdapter<AvailabilityIndexEntity> __insertionAdapterOfAvailabilityIndexEntity;

  // availability_date is stored as yyyy-MM-dd text, which DATE('now') compares against in order.
  private final Converters __converters = new Converters();

  // A SharedSQLiteStatement keeps one compiled statement for reuse; acquire and release must pair,
  // as the delete methods ensure in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAvailabilityIndicesForParkId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday;

  public AvailabilityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailabilityIndexEntity = new EntityInsertionAdapter<AvailabilityIndexEntity>(__db) {
      @Override
      protected String createQuery() {
        // The twelve placeholders follow this column order, and bind() must fill positions 1 to 12
        // in the same order.
        return "INSERT OR REPLACE INTO `availability_index` (`id`,`item_id`,`name`,`availability_date`,`park_id`,`image_url`,`close_image_url`,`availability_for`,`available_from`,`available_to`,`wait_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AvailabilityIndexEntity value) {
        // A null id lets SQLite assign the next row id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Non-null fields are bound without a null check, so these getters must return a value.
        stmt.bindString(2, value.getItemId());
        stmt.bindString(3, value.getName());
        // The converter's text form of the date is stored; a null result is written as NULL, which
        // the read method later rejects.
        final String _tmp = __converters.localDateToString(value.getAvailabilityDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, value.getParkId());
        stmt.bindString(6, value.getImageUrl());
        stmt.bindString(7, value.getCloseImageUrl());
        stmt.bindString(8, value.getAvailabilityFor());
        // Instants are stored as converter text and may be written as NULL; the read throws
        // IllegalStateException for any row whose from or to value converts back to null.
        final String _tmp_1 = __converters.instantToString(value.getAvailableFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __converters.instantToString(value.getAvailableTo());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // wait_time is the one optional integer: a null value is stored as NULL and read back as
        // null.
        if (value.getWaitTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getWaitTime());
        }
        stmt.bindString(12, value.getStatus());
      }
    };
    this.__preparedStmtOfDeleteAllAvailabilityIndicesForParkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM availability_index WHERE park_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // DATE('now') gives today's UTC date as yyyy-MM-dd. Rows dated before it are removed, and
        // today's rows stay.
        final String _query = "DELETE FROM availability_index WHERE availability_date < DATE('now')";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAllAvailabilityIndices(
      final List<AvailabilityIndexEntity> availabilityIndices) {
    // Nothing is written when this method returns. Each subscription runs the insert again on the
    // subscribing thread, since no scheduler is set here.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction, so a failure on any row rolls back the earlier
        // rows and reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAvailabilityIndexEntity.insert(availabilityIndices);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllAvailabilityIndicesForParkId(final String parkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction starts; the outer finally
        // returns it to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAvailabilityIndicesForParkId.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteAllAvailabilityIndicesForParkId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllAvailabilityIndicesBeforeToday() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This delete takes no arguments, so the acquired statement is executed as it is.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday.acquire();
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
          __preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<AvailabilityIndexEntity>> getParkAvailabilityForNextThirtyDays(
      final String parkId) {
    // The window starts at today's UTC date, inclusive, and stops before the date 30 days later,
    // giving 30 calendar days with the oldest rows first. Example: a row dated today is included,
    // and one dated exactly 30 days ahead is not.
    final String _sql = "SELECT * FROM availability_index WHERE park_id = ? AND availability_date >= DATE('now') AND availability_date < DATE('now', '+30 days') ORDER BY availability_date ASC";
    // The pooled query has one argument slot, and the park id is bound now, when the method is
    // called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    // The callable runs on subscription; when no rows match, the result is an empty list rather
    // than an error.
    return RxRoom.createSingle(new Callable<List<AvailabilityIndexEntity>>() {
      @Override
      public List<AvailabilityIndexEntity> call() throws Exception {
        // Runs outside a transaction with no cancellation signal; the finally block closes the
        // cursor even when a row fails to map.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvailabilityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availability_date");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCloseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "close_image_url");
          final int _cursorIndexOfAvailabilityFor = CursorUtil.getColumnIndexOrThrow(_cursor, "availability_for");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "available_from");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "available_to");
          final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The cursor's row count sizes the list, so the loop adds rows without the list
          // regrowing.
          final List<AvailabilityIndexEntity> _result = new ArrayList<AvailabilityIndexEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailabilityIndexEntity _item;
            final Long _tmpId;
            // id is nullable in the entity, so a NULL column stays null instead of becoming 0
            // through getLong.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final LocalDate _tmpAvailabilityDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvailabilityDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvailabilityDate);
            }
            // Converts the stored text to a LocalDate. A null result throws and aborts the whole
            // query, so one bad row fails the Single.
            final LocalDate _tmp_1 = __converters.stringToLocalDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            } else {
              _tmpAvailabilityDate = _tmp_1;
            }
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCloseImageUrl;
            _tmpCloseImageUrl = _cursor.getString(_cursorIndexOfCloseImageUrl);
            final String _tmpAvailabilityFor;
            _tmpAvailabilityFor = _cursor.getString(_cursorIndexOfAvailabilityFor);
            final Instant _tmpAvailableFrom;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            // available_from and available_to follow the same rule: each must convert to a
            // non-null Instant, or the Single errors.
            final Instant _tmp_3 = __converters.stringToInstant(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            } else {
              _tmpAvailableFrom = _tmp_3;
            }
            final Instant _tmpAvailableTo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            final Instant _tmp_5 = __converters.stringToInstant(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            } else {
              _tmpAvailableTo = _tmp_5;
            }
            final Integer _tmpWaitTime;
            if (_cursor.isNull(_cursorIndexOfWaitTime)) {
              _tmpWaitTime = null;
            } else {
              _tmpWaitTime = _cursor.getInt(_cursorIndexOfWaitTime);
            }
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item = new AvailabilityIndexEntity(_tmpId,_tmpItemId,_tmpName,_tmpAvailabilityDate,_tmpParkId,_tmpImageUrl,_tmpCloseImageUrl,_tmpAvailabilityFor,_tmpAvailableFrom,_tmpAvailableTo,_tmpWaitTime,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, not after each run, so
      // every subscription re-executes it with the same bound park id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No converter for this DAO has to be supplied through the builder; the Converters instance
  // above is created directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
