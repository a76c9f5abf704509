/*
 * Caches restaurant opening hours per attraction and date, converting LocalDate, TimeZone and
 * LocalTime values to text through Converters when writing and back when reading. Inserts run the
 * insertion adapter over the whole list, while the two clear methods acquire a shared delete
 * statement, bind it inside the deferred callable and release it afterwards. Both read methods
 * feed their bound query to one row mapper, __readRestaurantHours. That mapper throws for any row
 * whose date, time zone or opening times convert to null.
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
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Room DAO for the restaurant_hours table. Writes run when their Completable is subscribed, each
 * in its own transaction; reads are one-shot Singles.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RestaurantHoursDao_Impl extends RestaurantHoursDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RestaurantHoursEntity> __insertionAdapterOfRestaurantHoursEntity;

  // One Converters instance serves both binding and reading, so values are written and read back
  // with the same conversions.
  private final Converters __converters = new Converters();

  // Both clear statements are shared: each run acquires one and releases it in finally, so a later
  // subscription can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearRestaurantHours;

  private final SharedSQLiteStatement __preparedStmtOfClearRestaurantHoursForAttraction;

  public RestaurantHoursDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantHoursEntity = new EntityInsertionAdapter<RestaurantHoursEntity>(__db) {
      @Override
      protected String createQuery() {
        // The entity's id defaults to 0; nullif turns that into NULL so SQLite assigns a new row
        // id instead of every new row replacing row 0.
        return "INSERT OR REPLACE INTO `restaurant_hours` (`id`,`attraction_id`,`date`,`time_zone`,`restaurant_open`,`restaurant_close`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RestaurantHoursEntity value) {
        // An id other than 0 keeps its value, so inserting an entity whose id is already stored
        // replaces that row.
        stmt.bindLong(1, value.getId());
        // attraction_id is bound with no null check, so it must be non-null.
        stmt.bindString(2, value.getAttractionId());
        // A null converted value is stored as NULL, but __readRestaurantHours throws on NULL in
        // date, time_zone and both time columns, so such a row makes every later read of it fail.
        final String _tmp = __converters.localDateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.timeZoneToString(value.getTimeZone());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __converters.localTimeToString(value.getRestaurantOpen());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __converters.localTimeToString(value.getRestaurantClose());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfClearRestaurantHours = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurant_hours";
        return _query;
      }
    };
    this.__preparedStmtOfClearRestaurantHoursForAttraction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurant_hours WHERE attraction_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertRestaurantHours(final List<RestaurantHoursEntity> restaurantHours) {
    // The transaction makes the whole list all-or-nothing, and any exception reaches the
    // subscriber through onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRestaurantHoursEntity.insert(restaurantHours);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearRestaurantHours() {
    // Empties the table for every attraction at once.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRestaurantHours.acquire();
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
          __preparedStmtOfClearRestaurantHours.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearRestaurantHoursForAttraction(final String attractionId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The id is bound inside the callable, on the statement acquired for this run, so each
        // subscription binds it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRestaurantHoursForAttraction.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, attractionId);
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
          __preparedStmtOfClearRestaurantHoursForAttraction.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<RestaurantHoursEntity>> getAllRestaurantHours() {
    final String _sql = "SELECT * FROM restaurant_hours";
    // The query is built when the method is called but runs only on subscription, without a
    // transaction; an empty table yields an empty list, not an error.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RestaurantHoursEntity>>() {
      @Override
      public List<RestaurantHoursEntity> call() throws Exception {
        return __readRestaurantHours(_statement);
      }

      // Left to finalize because the Single may be subscribed again, and every run needs this
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RestaurantHoursEntity>> getRestaurantHoursForAttraction(
      final String attractionId) {
    // Same mapper as getAllRestaurantHours, limited to rows carrying this attraction id.
    final String _sql = "SELECT * FROM restaurant_hours WHERE attraction_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, attractionId);
    return RxRoom.createSingle(new Callable<List<RestaurantHoursEntity>>() {
      @Override
      public List<RestaurantHoursEntity> call() throws Exception {
        return __readRestaurantHours(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Both reads select every column of the table, so they share one cursor mapping.
  private List<RestaurantHoursEntity> __readRestaurantHours(final RoomSQLiteQuery _statement) {
    // The caller's statement stays bound and open here; only the cursor is closed, in finally,
    // even when a row fails to map.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      final int _cursorIndexOfRestaurantOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_open");
      final int _cursorIndexOfRestaurantClose = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_close");
      final List<RestaurantHoursEntity> _result = new ArrayList<RestaurantHoursEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RestaurantHoursEntity _item;
        final long _tmpId;
        // id is read as a plain long and attraction_id as text; the other four columns all go
        // through Converters.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAttractionId;
        _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
        final LocalDate _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        // Null text, or text the converter maps to null, throws IllegalStateException, which fails
        // the whole read, not just this row.
        final LocalDate _tmp_1 = __converters.stringToLocalDate(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
        } else {
          _tmpDate = _tmp_1;
        }
        final TimeZone _tmpTimeZone;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final TimeZone _tmp_3 = __converters.stringToTimeZone(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.TimeZone', but it was NULL.");
        } else {
          _tmpTimeZone = _tmp_3;
        }
        final LocalTime _tmpRestaurantOpen;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRestaurantOpen)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRestaurantOpen);
        }
        final LocalTime _tmp_5 = __converters.stringToLocalTime(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.");
        } else {
          _tmpRestaurantOpen = _tmp_5;
        }
        final LocalTime _tmpRestaurantClose;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRestaurantClose)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRestaurantClose);
        }
        final LocalTime _tmp_7 = __converters.stringToLocalTime(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.");
        } else {
          _tmpRestaurantClose = _tmp_7;
        }
        _item = new RestaurantHoursEntity(_tmpId,_tmpAttractionId,_tmpDate,_tmpTimeZone,_tmpRestaurantOpen,_tmpRestaurantClose);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns no converter classes because Converters is created directly as a field rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
