/*
 * Keeps the parkList table of park listings: batch insert with replace, single-row delete and
 * batch update matched on parkId, a clear-all, and an observable read of every row. Each write
 * method runs its statement inside its own transaction and checks first that no suspending
 * transaction is active. getAllParks returns a Flowable that runs its query again whenever
 * parkList is invalidated. A pooled query object backs that Flowable for its whole life and is
 * released only when its callable is finalized.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.park.ParkListingEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkDao_Impl implements ParkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkListingEntity> __insertionAdapterOfParkListingEntity;

  private final EntityDeletionOrUpdateAdapter<ParkListingEntity> __deletionAdapterOfParkListingEntity;

  private final EntityDeletionOrUpdateAdapter<ParkListingEntity> __updateAdapterOfParkListingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ParkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkListingEntity = new EntityInsertionAdapter<ParkListingEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes re-inserting a listing with a conflicting key overwrite the stored row.
        return "INSERT OR REPLACE INTO `parkList` (`parkId`,`name`,`brand`,`uriId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ParkListingEntity entity) {
        statement.bindString(1, entity.getParkId());
        statement.bindString(2, entity.getParkName());
        statement.bindString(3, entity.getBrand());
        statement.bindString(4, entity.getUriId());
      }
    };
    this.__deletionAdapterOfParkListingEntity = new EntityDeletionOrUpdateAdapter<ParkListingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on parkId alone; the entity's other fields play no part.
        return "DELETE FROM `parkList` WHERE `parkId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ParkListingEntity entity) {
        statement.bindString(1, entity.getParkId());
      }
    };
    this.__updateAdapterOfParkListingEntity = new EntityDeletionOrUpdateAdapter<ParkListingEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation. parkId is bound both as the new
        // value and in the WHERE clause, so this path never changes a listing's key.
        return "UPDATE OR ABORT `parkList` SET `parkId` = ?,`name` = ?,`brand` = ?,`uriId` = ? WHERE `parkId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ParkListingEntity entity) {
        statement.bindString(1, entity.getParkId());
        statement.bindString(2, entity.getParkName());
        statement.bindString(3, entity.getBrand());
        statement.bindString(4, entity.getUriId());
        // Same value as placeholder 1, the key the row is found by.
        statement.bindString(5, entity.getParkId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM parkList";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ParkListingEntity> parkListing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkListingEntity.insert(parkListing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParkListingEntity parkListing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A listing with no matching row deletes nothing and raises no error.
      __deletionAdapterOfParkListingEntity.handle(parkListing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(final List<ParkListingEntity> parkListing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn; ones with no matching row are skipped, but an abort on any
      // of them skips setTransactionSuccessful and rolls back the whole batch.
      __updateAdapterOfParkListingEntity.handleMultiple(parkListing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Shared statement, released in the outer finally so the next call can reuse it even after a
    // failure.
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
  public Flowable<List<ParkListingEntity>> getAllParks() {
    final String _sql = "SELECT * FROM parkList";
    // Zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to parkList trigger a new emission; false runs the query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"parkList"}, new Callable<List<ParkListingEntity>>() {
      @Override
      public List<ParkListingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfUriId = CursorUtil.getColumnIndexOrThrow(_cursor, "uriId");
          // A table of 5 rows yields a list of 5 in cursor order; an empty table yields an empty
          // list.
          final List<ParkListingEntity> _result = new ArrayList<ParkListingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParkListingEntity _item;
            final String _tmpParkId;
            // All four columns are read without a null check, matching the insert, which binds
            // each of them with bindString.
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpUriId;
            _tmpUriId = _cursor.getString(_cursorIndexOfUriId);
            _item = new ParkListingEntity(_tmpParkId,_tmpName,_tmpBrand,_tmpUriId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned here rather than after each run, since every emission
      // re-executes it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are required here, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
