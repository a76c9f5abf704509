/*
 * Stores annual pass records in the Room table annual_pass and streams them per user email as an
 * Rx Flowable. The constructor prepares an insert-or-replace adapter that maps each entity to
 * thirteen columns, plus a shared statement that empties the table. On write, the adapter turns
 * dates into timestamps through Converters and the on-hold flag into an integer. insert, insertAll
 * and deleteAll each run in a transaction of their own, while replaceAll wraps the inherited
 * AnnualPassDao implementation in one transaction. getAllFor reads the matching rows again each
 * time the table changes and rebuilds the entities, undoing the same conversions.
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
import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnualPassDao_Impl extends AnnualPassDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnnualPassEntity> __insertionAdapterOfAnnualPassEntity;

  // Turns Date fields into Long timestamps when binding and back into Dates when reading. It is
  // created here directly rather than listed by getRequiredConverters.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AnnualPassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes must follow the thirteen-column order of the INSERT list. INSERT OR REPLACE
    // overwrites a row whose key conflicts instead of failing.
    this.__insertionAdapterOfAnnualPassEntity = new EntityInsertionAdapter<AnnualPassEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `annual_pass` (`product_name`,`item_class`,`expiration_date`,`purchase_date`,`renewal_code`,`park_ids`,`passmember_first_name`,`passmember_last_name`,`passmember_barcode`,`status`,`tier`,`is_on_hold`,`user_email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AnnualPassEntity value) {
        // Product name and both pass member names are nullable and are bound as SQL NULL when
        // absent. Item class, renewal code, park ids, barcode, status and user email use
        // bindString with no null check, so they must be non-null.
        if (value.getProductName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductName());
        }
        stmt.bindString(2, value.getItemClass());
        // Each date goes through the converter to a Long, and a null Long stores NULL in its
        // column.
        final Long _tmp = __converters.dateToTimestamp(value.getExpirationDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(value.getPurchaseDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindString(5, value.getRenewalCode());
        stmt.bindString(6, value.getParkIds());
        if (value.getPassmemberFirstName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassmemberFirstName());
        }
        if (value.getPassmemberLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassmemberLastName());
        }
        stmt.bindString(9, value.getPassmemberBarcode());
        stmt.bindString(10, value.getStatus());
        stmt.bindLong(11, value.getTier());
        // SQLite has no boolean type, so isOnHold is stored as 1 for true and 0 for false.
        final int _tmp_2 = value.isOnHold() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindString(13, value.getUserEmail());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM annual_pass";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AnnualPassEntity annualPass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnualPassEntity.insert(annualPass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AnnualPassEntity> annualPass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any element fails, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted, so none
      // of the list stays stored. An empty list commits an empty transaction.
      __insertionAdapterOfAnnualPassEntity.insert(annualPass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<AnnualPassEntity> annualPass) {
    // Wraps the inherited implementation in one transaction so its database work commits or rolls
    // back together. Any of this DAO's transactional methods that it calls nest inside this
    // transaction, and an exception escaping super.replaceAll rolls back everything it did.
    __db.beginTransaction();
    try {
      super.replaceAll(annualPass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally even if the delete throws, so later
    // calls can acquire it again.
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
  public Flowable<List<AnnualPassEntity>> getAllFor(final String email) {
    // IS works like = for non-null values but also matches when both sides are NULL.
    final String _sql = "SELECT * FROM annual_pass WHERE user_email IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The email is bound once, when the Flowable is built, so every later query of this stream
    // filters on that same email.
    _statement.bindString(_argIndex, email);
    // The callable runs again each time Room reports a change to annual_pass, such as an insert,
    // insertAll, replaceAll or deleteAll through this DAO.
    return RxRoom.createFlowable(__db, false, new String[]{"annual_pass"}, new Callable<List<AnnualPassEntity>>() {
      @Override
      public List<AnnualPassEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
          final int _cursorIndexOfItemClass = CursorUtil.getColumnIndexOrThrow(_cursor, "item_class");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_date");
          final int _cursorIndexOfRenewalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_code");
          final int _cursorIndexOfParkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "park_ids");
          final int _cursorIndexOfPassmemberFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_first_name");
          final int _cursorIndexOfPassmemberLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_last_name");
          final int _cursorIndexOfPassmemberBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_barcode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
          final int _cursorIndexOfIsOnHold = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_hold");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          // The list is sized from the cursor's row count, and no matching rows gives an empty
          // list, not null.
          final List<AnnualPassEntity> _result = new ArrayList<AnnualPassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnnualPassEntity _item;
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpItemClass;
            _tmpItemClass = _cursor.getString(_cursorIndexOfItemClass);
            final Long _tmp;
            // A NULL timestamp is passed to the converter as null rather than read with getLong,
            // which would give 0.
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            final Date _tmpExpirationDate;
            _tmpExpirationDate = __converters.timestampToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPurchaseDate);
            }
            final Date _tmpPurchaseDate;
            _tmpPurchaseDate = __converters.timestampToDate(_tmp_1);
            final String _tmpRenewalCode;
            _tmpRenewalCode = _cursor.getString(_cursorIndexOfRenewalCode);
            final String _tmpParkIds;
            _tmpParkIds = _cursor.getString(_cursorIndexOfParkIds);
            final String _tmpPassmemberFirstName;
            if (_cursor.isNull(_cursorIndexOfPassmemberFirstName)) {
              _tmpPassmemberFirstName = null;
            } else {
              _tmpPassmemberFirstName = _cursor.getString(_cursorIndexOfPassmemberFirstName);
            }
            final String _tmpPassmemberLastName;
            if (_cursor.isNull(_cursorIndexOfPassmemberLastName)) {
              _tmpPassmemberLastName = null;
            } else {
              _tmpPassmemberLastName = _cursor.getString(_cursorIndexOfPassmemberLastName);
            }
            final String _tmpPassmemberBarcode;
            _tmpPassmemberBarcode = _cursor.getString(_cursorIndexOfPassmemberBarcode);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpTier;
            _tmpTier = _cursor.getInt(_cursorIndexOfTier);
            final boolean _tmpIsOnHold;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnHold);
            // Any non-zero stored value reads back as true, matching the 1 or 0 that insert
            // writes: a stored 1 becomes true and a stored 0 becomes false.
            _tmpIsOnHold = _tmp_2 != 0;
            final String _tmpUserEmail;
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            _item = new AnnualPassEntity(_tmpProductName,_tmpItemClass,_tmpExpirationDate,_tmpPurchaseDate,_tmpRenewalCode,_tmpParkIds,_tmpPassmemberFirstName,_tmpPassmemberLastName,_tmpPassmemberBarcode,_tmpStatus,_tmpTier,_tmpIsOnHold,_tmpUserEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is collected, because the Flowable may
      // run it again at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists no converter classes; this DAO uses the Converters instance it creates itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
