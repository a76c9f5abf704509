/*
 * Stores and reads park catalog items in the park_catalog table of a Room database. Inserts go
 * through one insertion adapter that replaces any conflicting row, and the two deletes reuse
 * shared prepared statements that are acquired and released around each call.
 * getCatalogItemsForPark returns a Flowable that runs its query again whenever park_catalog is
 * invalidated. replaceAllCatalogItemsForPark runs the parent class's implementation inside one
 * transaction, so whatever that method writes commits or rolls back as a unit.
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

import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkCatalogDao_Impl extends ParkCatalogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkCatalogItemEntity> __insertionAdapterOfParkCatalogItemEntity;

  // Shared statement that deletes only the rows of one park.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement that empties the whole table; the suffix only tells it apart from the
  // per-park delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public ParkCatalogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkCatalogItemEntity = new EntityInsertionAdapter<ParkCatalogItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE removes a row that conflicts on a unique constraint before inserting, so
        // saving an item that already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `park_catalog` (`catalog_id`,`park_id`,`name`,`description`,`thumbnail`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ParkCatalogItemEntity entity) {
        statement.bindString(1, entity.getCatalogId());
        statement.bindString(2, entity.getParkId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getDescription());
        // Thumbnail is the only column read back with a null check, so a missing thumbnail is
        // stored as SQL NULL rather than passed to bindString.
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS compares like = when both sides are non-null.
        final String _query = "DELETE FROM park_catalog WHERE park_id IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM park_catalog";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ParkCatalogItemEntity> parkCatalogItems) {
    // Throws if this blocking call is made while a suspending transaction is active on the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row.
      __insertionAdapterOfParkCatalogItemEntity.insert(parkCatalogItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllCatalogItemsForPark(final String parkId,
      final List<ParkCatalogItemEntity> parkCatalogItems) {
    __db.beginTransaction();
    try {
      // Calls the parent's concrete method; transactions begun by the calls it makes nest inside
      // this one, so nothing commits until the endTransaction below.
      ParkCatalogDao_Impl.super.replaceAllCatalogItemsForPark(parkId, parkCatalogItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String parkId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared, so it must be released in the outer finally to be reused
    // by the next call, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, parkId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; deleting a park with no rows is not an error.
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ParkCatalogItemEntity>> getCatalogItemsForPark(final String parkId) {
    final String _sql = "SELECT * FROM park_catalog WHERE park_id IS ?";
    // The pooled query holds one argument and is not released after the first run, because the
    // Flowable re-executes it on every table change; finalize below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    // false means the query is not wrapped in a transaction; only changes to park_catalog trigger
    // a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"park_catalog"}, new Callable<List<ParkCatalogItemEntity>>() {
      @Override
      public List<ParkCatalogItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, and a missing column throws instead of
          // yielding -1.
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          // Presized to the row count; zero rows give an empty list, not null.
          final List<ParkCatalogItemEntity> _result = new ArrayList<ParkCatalogItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParkCatalogItemEntity _item;
            final String _tmpCatalogId;
            _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item = new ParkCatalogItemEntity(_tmpCatalogId,_tmpParkId,_tmpName,_tmpDescription,_tmpThumbnail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // These DAOs need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
