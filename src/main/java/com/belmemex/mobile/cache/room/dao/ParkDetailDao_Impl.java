/*
 * Stores and reads park detail records in the SQLite table parkDetail through Room, turning each
 * ParkDetailEntity into one row and back. Insert, delete and update each run through a statement
 * adapter built once in the constructor, and each write runs in its own transaction. The three
 * read methods bind their arguments once and return an RxJava Flowable that runs the query again
 * whenever Room reports a change to parkDetail. A row has 22 columns: twelve plain fields, a date
 * stored as a Long from Converters, and three coordinates (center, northEast, southWest), each
 * stored as its own id/latitude/longitude columns. The column lists in the SQL, the bind indices
 * and the cursor lookups must stay in the same order.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.park.CoordinateEntity;
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkDetailDao_Impl implements ParkDetailDao {
  // The database that every adapter and query runs against; each write method opens and ends its
  // own transaction on it.
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE statement below, binding all 22 columns from one entity.
  private final EntityInsertionAdapter<ParkDetailEntity> __insertionAdapterOfParkDetailEntity;

  // Deletes by parkId alone, so only the key of the entity passed in matters.
  private final EntityDeletionOrUpdateAdapter<ParkDetailEntity> __deletionAdapterOfParkDetailEntity;

  // Overwrites all 22 columns of the row whose parkId matches the entity's parkId.
  private final EntityDeletionOrUpdateAdapter<ParkDetailEntity> __updateAdapterOfParkDetailEntity;

  // One Converters instance, shared by the write adapters and the read queries, that turns Date
  // into Long and back.
  private final Converters __converters = new Converters();

  // Builds the three write adapters once; insert, delete and updateEntries then reuse them on
  // every call.
  public ParkDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkDetailEntity = new EntityInsertionAdapter<ParkDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that when the new row clashes with an existing row on a unique or
        // primary-key column, SQLite deletes the old row and inserts the new one, so inserting the
        // same park again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `parkDetail` (`parkId`,`parkName`,`citySlug`,`androidSalesChannel`,`theme`,`brand`,`mapZoom`,`timezone`,`open_hours`,`mapBearing`,`mapStyle`,`mapTiles`,`date`,`center_id`,`center_latitude`,`center_longitude`,`northEast_id`,`northEast_latitude`,`northEast_longitude`,`southWest_id`,`southWest_latitude`,`southWest_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkDetailEntity value) {
        // Bind indices are 1-based and follow the column list in createQuery: index 1 is parkId, 7
        // is mapZoom, 13 is date and 14 to 22 are the three coordinate triples. Reordering either
        // side without the other writes values into the wrong columns.
        stmt.bindString(1, value.getParkId());
        stmt.bindString(2, value.getParkName());
        stmt.bindString(3, value.getCitySlug());
        stmt.bindString(4, value.getNativeSalesChannel());
        stmt.bindString(5, value.getTheme());
        stmt.bindString(6, value.getBrand());
        stmt.bindDouble(7, value.getMapZoomLevel());
        stmt.bindString(8, value.getTimezone());
        stmt.bindString(9, value.getOpenHours());
        stmt.bindDouble(10, value.getMapBearing());
        stmt.bindString(11, value.getMapStyle());
        stmt.bindString(12, value.getMapTiles());
        // dateToTimestamp returns a nullable Long, so a missing value is stored as SQL NULL rather
        // than as a number.
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // Each coordinate takes three columns: a nullable Long id, then latitude and longitude
        // bound as doubles. For example, the center's id goes to index 14 and the southWest
        // longitude to index 22.
        final CoordinateEntity _tmpMapCenter = value.getMapCenter();
        if (_tmpMapCenter.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpMapCenter.getId());
        }
        stmt.bindDouble(15, _tmpMapCenter.getLatitude());
        stmt.bindDouble(16, _tmpMapCenter.getLongitude());
        final CoordinateEntity _tmpMapNorthEast = value.getMapNorthEast();
        if (_tmpMapNorthEast.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpMapNorthEast.getId());
        }
        stmt.bindDouble(18, _tmpMapNorthEast.getLatitude());
        stmt.bindDouble(19, _tmpMapNorthEast.getLongitude());
        final CoordinateEntity _tmpMapSouthWest = value.getMapSouthWest();
        if (_tmpMapSouthWest.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpMapSouthWest.getId());
        }
        stmt.bindDouble(21, _tmpMapSouthWest.getLatitude());
        stmt.bindDouble(22, _tmpMapSouthWest.getLongitude());
      }
    };
    this.__deletionAdapterOfParkDetailEntity = new EntityDeletionOrUpdateAdapter<ParkDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound. If no row has this parkId the statement changes nothing and
        // raises no error.
        return "DELETE FROM `parkDetail` WHERE `parkId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkDetailEntity value) {
        stmt.bindString(1, value.getParkId());
      }
    };
    this.__updateAdapterOfParkDetailEntity = new EntityDeletionOrUpdateAdapter<ParkDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an exception, so the
        // enclosing transaction in updateEntries is never marked successful and rolls back.
        return "UPDATE OR ABORT `parkDetail` SET `parkId` = ?,`parkName` = ?,`citySlug` = ?,`androidSalesChannel` = ?,`theme` = ?,`brand` = ?,`mapZoom` = ?,`timezone` = ?,`open_hours` = ?,`mapBearing` = ?,`mapStyle` = ?,`mapTiles` = ?,`date` = ?,`center_id` = ?,`center_latitude` = ?,`center_longitude` = ?,`northEast_id` = ?,`northEast_latitude` = ?,`northEast_longitude` = ?,`southWest_id` = ?,`southWest_latitude` = ?,`southWest_longitude` = ? WHERE `parkId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkDetailEntity value) {
        stmt.bindString(1, value.getParkId());
        stmt.bindString(2, value.getParkName());
        stmt.bindString(3, value.getCitySlug());
        stmt.bindString(4, value.getNativeSalesChannel());
        stmt.bindString(5, value.getTheme());
        stmt.bindString(6, value.getBrand());
        stmt.bindDouble(7, value.getMapZoomLevel());
        stmt.bindString(8, value.getTimezone());
        stmt.bindString(9, value.getOpenHours());
        stmt.bindDouble(10, value.getMapBearing());
        stmt.bindString(11, value.getMapStyle());
        stmt.bindString(12, value.getMapTiles());
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final CoordinateEntity _tmpMapCenter = value.getMapCenter();
        if (_tmpMapCenter.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpMapCenter.getId());
        }
        stmt.bindDouble(15, _tmpMapCenter.getLatitude());
        stmt.bindDouble(16, _tmpMapCenter.getLongitude());
        final CoordinateEntity _tmpMapNorthEast = value.getMapNorthEast();
        if (_tmpMapNorthEast.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpMapNorthEast.getId());
        }
        stmt.bindDouble(18, _tmpMapNorthEast.getLatitude());
        stmt.bindDouble(19, _tmpMapNorthEast.getLongitude());
        final CoordinateEntity _tmpMapSouthWest = value.getMapSouthWest();
        if (_tmpMapSouthWest.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpMapSouthWest.getId());
        }
        stmt.bindDouble(21, _tmpMapSouthWest.getLatitude());
        stmt.bindDouble(22, _tmpMapSouthWest.getLongitude());
        // Parameter 23 is the WHERE key. It is the same parkId bound at index 1, so the row keeps
        // its key and only the other columns change.
        stmt.bindString(23, value.getParkId());
      }
    };
  }

  @Override
  public void insert(final ParkDetailEntity parkDetail) {
    // setTransactionSuccessful is reached only if the insert returns normally. If the insert
    // throws, endTransaction in the finally block rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkDetailEntity.insert(parkDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParkDetailEntity parkDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's parkId and runs the delete inside the transaction opened just
      // above. The count of affected rows is not used.
      __deletionAdapterOfParkDetailEntity.handle(parkDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(final ParkDetailEntity parkDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose parkId is not in the table matches no row, so the update silently does
      // nothing; it does not insert a row the way insert does.
      __updateAdapterOfParkDetailEntity.handle(parkDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ParkDetailEntity>> getParkDetails(final String parkId) {
    // SQLite's IS works like = except that NULL IS NULL is true, so a NULL parkId argument would
    // match rows whose parkId is NULL.
    final String _sql = "SELECT * FROM parkDetail WHERE parkId IS ?";
    // Takes a pooled query with one argument slot. The argument is bound now, when getParkDetails
    // is called, and stays fixed for every later run of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    // Runs the Callable when subscribed and again after each change Room records on the parkDetail
    // table, emitting a fresh list each time. The false argument means the read is not wrapped in
    // a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"parkDetail"}, new Callable<List<ParkDetailEntity>>() {
      @Override
      public List<ParkDetailEntity> call() throws Exception {
        // A new cursor is opened on every run; the statement itself is reused.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop. A missing column
          // throws here instead of giving wrong values for every row.
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfParkName = CursorUtil.getColumnIndexOrThrow(_cursor, "parkName");
          final int _cursorIndexOfCitySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "citySlug");
          final int _cursorIndexOfNativeSalesChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSalesChannel");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfMapZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mapZoom");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfOpenHours = CursorUtil.getColumnIndexOrThrow(_cursor, "open_hours");
          final int _cursorIndexOfMapBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "mapBearing");
          final int _cursorIndexOfMapStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "mapStyle");
          final int _cursorIndexOfMapTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "mapTiles");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "center_id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "center_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "center_longitude");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "northEast_id");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "northEast_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "northEast_longitude");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "southWest_id");
          final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "southWest_latitude");
          final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "southWest_longitude");
          // Sized from the row count. When nothing matches, the Flowable emits an empty list, not
          // null.
          final List<ParkDetailEntity> _result = new ArrayList<ParkDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParkDetailEntity _item;
            final String _tmpParkId;
            // Text columns that are NULL become null fields instead of raising an error from
            // getString.
            if (_cursor.isNull(_cursorIndexOfParkId)) {
              _tmpParkId = null;
            } else {
              _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            }
            final String _tmpParkName;
            if (_cursor.isNull(_cursorIndexOfParkName)) {
              _tmpParkName = null;
            } else {
              _tmpParkName = _cursor.getString(_cursorIndexOfParkName);
            }
            final String _tmpCitySlug;
            if (_cursor.isNull(_cursorIndexOfCitySlug)) {
              _tmpCitySlug = null;
            } else {
              _tmpCitySlug = _cursor.getString(_cursorIndexOfCitySlug);
            }
            final String _tmpNativeSalesChannel;
            if (_cursor.isNull(_cursorIndexOfNativeSalesChannel)) {
              _tmpNativeSalesChannel = null;
            } else {
              _tmpNativeSalesChannel = _cursor.getString(_cursorIndexOfNativeSalesChannel);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            // mapZoom and mapBearing are read into primitive doubles without a null check.
            final double _tmpMapZoomLevel;
            _tmpMapZoomLevel = _cursor.getDouble(_cursorIndexOfMapZoomLevel);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpOpenHours;
            if (_cursor.isNull(_cursorIndexOfOpenHours)) {
              _tmpOpenHours = null;
            } else {
              _tmpOpenHours = _cursor.getString(_cursorIndexOfOpenHours);
            }
            final double _tmpMapBearing;
            _tmpMapBearing = _cursor.getDouble(_cursorIndexOfMapBearing);
            final String _tmpMapStyle;
            if (_cursor.isNull(_cursorIndexOfMapStyle)) {
              _tmpMapStyle = null;
            } else {
              _tmpMapStyle = _cursor.getString(_cursorIndexOfMapStyle);
            }
            final String _tmpMapTiles;
            if (_cursor.isNull(_cursorIndexOfMapTiles)) {
              _tmpMapTiles = null;
            } else {
              _tmpMapTiles = _cursor.getString(_cursorIndexOfMapTiles);
            }
            // The date goes from Long back to Date through the same converter used when writing,
            // so a NULL column is passed on to timestampToDate as null.
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.timestampToDate(_tmp);
            final CoordinateEntity _tmpMapCenter;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // Coordinate latitude and longitude are written with bindDouble but read here with
            // getFloat before being passed to the CoordinateEntity constructor.
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _tmpMapCenter = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final CoordinateEntity _tmpMapNorthEast;
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            }
            final float _tmpLatitude_1;
            _tmpLatitude_1 = _cursor.getFloat(_cursorIndexOfLatitude_1);
            final float _tmpLongitude_1;
            _tmpLongitude_1 = _cursor.getFloat(_cursorIndexOfLongitude_1);
            _tmpMapNorthEast = new CoordinateEntity(_tmpId_1,_tmpLatitude_1,_tmpLongitude_1);
            final CoordinateEntity _tmpMapSouthWest;
            final Long _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfId_2)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
            }
            final float _tmpLatitude_2;
            _tmpLatitude_2 = _cursor.getFloat(_cursorIndexOfLatitude_2);
            final float _tmpLongitude_2;
            _tmpLongitude_2 = _cursor.getFloat(_cursorIndexOfLongitude_2);
            _tmpMapSouthWest = new CoordinateEntity(_tmpId_2,_tmpLatitude_2,_tmpLongitude_2);
            // The constructor takes the three coordinates right after the zoom level and before
            // timezone, which is not the table's column order, so arguments are matched by name
            // and not by position.
            _item = new ParkDetailEntity(_tmpParkId,_tmpParkName,_tmpCitySlug,_tmpNativeSalesChannel,_tmpTheme,_tmpBrand,_tmpMapZoomLevel,_tmpMapCenter,_tmpMapNorthEast,_tmpMapSouthWest,_tmpTimezone,_tmpOpenHours,_tmpMapBearing,_tmpMapStyle,_tmpMapTiles,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws, so a failed run does not leave it
          // open.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage-collected, because
      // every re-run of the Flowable needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ParkDetailEntity>> getParkDetailsForDate(final String parkId, final Date date) {
    // Both conditions use IS, so the date condition also matches rows that have no date.
    final String _sql = "SELECT * FROM parkDetail WHERE parkId IS ? AND date IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    final Long _tmp;
    // The Date argument is turned into the same Long form that the writers store. A null date
    // binds NULL, and with IS NULL this returns that park's rows whose date column is NULL. Any
    // other date matches only rows storing exactly the same Long value.
    _tmp = __converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Same reactive behaviour as getParkDetails: the query runs once per subscription and again
    // after each change to parkDetail, using the two arguments bound above.
    return RxRoom.createFlowable(__db, false, new String[] {"parkDetail"}, new Callable<List<ParkDetailEntity>>() {
      @Override
      public List<ParkDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfParkName = CursorUtil.getColumnIndexOrThrow(_cursor, "parkName");
          final int _cursorIndexOfCitySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "citySlug");
          final int _cursorIndexOfNativeSalesChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSalesChannel");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfMapZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mapZoom");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfOpenHours = CursorUtil.getColumnIndexOrThrow(_cursor, "open_hours");
          final int _cursorIndexOfMapBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "mapBearing");
          final int _cursorIndexOfMapStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "mapStyle");
          final int _cursorIndexOfMapTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "mapTiles");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "center_id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "center_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "center_longitude");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "northEast_id");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "northEast_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "northEast_longitude");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "southWest_id");
          final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "southWest_latitude");
          final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "southWest_longitude");
          // Rows are mapped column by column in the same way as in getParkDetails; both blocks
          // must change together when the entity changes.
          final List<ParkDetailEntity> _result = new ArrayList<ParkDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParkDetailEntity _item;
            final String _tmpParkId;
            if (_cursor.isNull(_cursorIndexOfParkId)) {
              _tmpParkId = null;
            } else {
              _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            }
            final String _tmpParkName;
            if (_cursor.isNull(_cursorIndexOfParkName)) {
              _tmpParkName = null;
            } else {
              _tmpParkName = _cursor.getString(_cursorIndexOfParkName);
            }
            final String _tmpCitySlug;
            if (_cursor.isNull(_cursorIndexOfCitySlug)) {
              _tmpCitySlug = null;
            } else {
              _tmpCitySlug = _cursor.getString(_cursorIndexOfCitySlug);
            }
            final String _tmpNativeSalesChannel;
            if (_cursor.isNull(_cursorIndexOfNativeSalesChannel)) {
              _tmpNativeSalesChannel = null;
            } else {
              _tmpNativeSalesChannel = _cursor.getString(_cursorIndexOfNativeSalesChannel);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final double _tmpMapZoomLevel;
            _tmpMapZoomLevel = _cursor.getDouble(_cursorIndexOfMapZoomLevel);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpOpenHours;
            if (_cursor.isNull(_cursorIndexOfOpenHours)) {
              _tmpOpenHours = null;
            } else {
              _tmpOpenHours = _cursor.getString(_cursorIndexOfOpenHours);
            }
            final double _tmpMapBearing;
            _tmpMapBearing = _cursor.getDouble(_cursorIndexOfMapBearing);
            final String _tmpMapStyle;
            if (_cursor.isNull(_cursorIndexOfMapStyle)) {
              _tmpMapStyle = null;
            } else {
              _tmpMapStyle = _cursor.getString(_cursorIndexOfMapStyle);
            }
            final String _tmpMapTiles;
            if (_cursor.isNull(_cursorIndexOfMapTiles)) {
              _tmpMapTiles = null;
            } else {
              _tmpMapTiles = _cursor.getString(_cursorIndexOfMapTiles);
            }
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            // A NULL date column reaches timestampToDate as null, matching the NULL that
            // dateToTimestamp produced when the row was written.
            _tmpDate = __converters.timestampToDate(_tmp_1);
            final CoordinateEntity _tmpMapCenter;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _tmpMapCenter = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final CoordinateEntity _tmpMapNorthEast;
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            }
            final float _tmpLatitude_1;
            _tmpLatitude_1 = _cursor.getFloat(_cursorIndexOfLatitude_1);
            final float _tmpLongitude_1;
            _tmpLongitude_1 = _cursor.getFloat(_cursorIndexOfLongitude_1);
            _tmpMapNorthEast = new CoordinateEntity(_tmpId_1,_tmpLatitude_1,_tmpLongitude_1);
            final CoordinateEntity _tmpMapSouthWest;
            final Long _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfId_2)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
            }
            final float _tmpLatitude_2;
            _tmpLatitude_2 = _cursor.getFloat(_cursorIndexOfLatitude_2);
            final float _tmpLongitude_2;
            _tmpLongitude_2 = _cursor.getFloat(_cursorIndexOfLongitude_2);
            _tmpMapSouthWest = new CoordinateEntity(_tmpId_2,_tmpLatitude_2,_tmpLongitude_2);
            // The argument order here must match the ParkDetailEntity constructor, as in
            // getParkDetails.
            _item = new ParkDetailEntity(_tmpParkId,_tmpParkName,_tmpCitySlug,_tmpNativeSalesChannel,_tmpTheme,_tmpBrand,_tmpMapZoomLevel,_tmpMapCenter,_tmpMapNorthEast,_tmpMapSouthWest,_tmpTimezone,_tmpOpenHours,_tmpMapBearing,_tmpMapStyle,_tmpMapTiles,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the two-argument statement to Room's pool once the Flowable's Callable is no
        // longer reachable.
        _statement.release();
      }
    });
  }

  // Emits whether any row exists for the given park, and emits again after each change to
  // parkDetail, so subscribers see the flag flip when that park's row is inserted or deleted.
  @Override
  public Flowable<Boolean> hasParkDetail(final String parkId) {
    // EXISTS produces exactly one row with a single value, 1 if the inner query finds a match and
    // 0 if not, so the full rows never need to be read.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM parkDetail WHERE parkId IS ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    return RxRoom.createFlowable(__db, false, new String[] {"parkDetail"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // Column 0 holds the EXISTS value: 1 gives true and 0 gives false. The else branch
          // returns false if the cursor somehow comes back with no row.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, since each re-run reuses
        // it.
        _statement.release();
      }
    });
  }

  // The list is empty: the only converter this class uses is created by the field initializer
  // above, so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
