/*
 * Keeps an account's first name, last name, email and optional profile id in the Room table
 * account, and serves the row back as an Rx Flowable. The constructor builds three reusable
 * statements against the shared RoomDatabase: an insert-or-replace, an update keyed on email, and
 * a delete of every row. Each write method asserts it is not inside a suspending transaction, runs
 * its statement in its own transaction and commits only if no exception escapes. getAccountDetails
 * reads the first row, and reads it again whenever Room sees the account table change, so writes
 * made here reach its subscribers.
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

import com.belmemex.mobile.cache.room.model.account.AccountEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  private final EntityDeletionOrUpdateAdapter<AccountEntity> __updateAdapterOfAccountEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountData;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes an insert whose key collides with an existing row overwrite that row
    // instead of failing. First name, last name and email are bound with bindString and no null
    // check, so they must be non-null. The nullable userProfileId is bound as SQL NULL when absent
    // and otherwise widened to a long.
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `account` (`firstName`,`lastName`,`email`,`userProfileId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        stmt.bindString(1, value.getFirstName());
        stmt.bindString(2, value.getLastName());
        stmt.bindString(3, value.getEmail());
        if (value.getUserProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserProfileId());
        }
      }
    };
    this.__updateAdapterOfAccountEntity = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `account` SET `firstName` = ?,`lastName` = ?,`email` = ?,`userProfileId` = ? WHERE `email` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        stmt.bindString(1, value.getFirstName());
        stmt.bindString(2, value.getLastName());
        stmt.bindString(3, value.getEmail());
        if (value.getUserProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserProfileId());
        }
        stmt.bindString(5, value.getEmail());
      }
    };
    // One DELETE statement is compiled once and shared; acquire and release around each use let it
    // be reused rather than recompiled.
    this.__preparedStmtOfDeleteAccountData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AccountEntity entity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(final AccountEntity newEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccountEntity.handle(newEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccountData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally even when the transaction throws, so
    // the next call can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAccountData.release(_stmt);
    }
  }

  @Override
  public Flowable<AccountEntity> getAccountDetails() {
    final String _sql = "SELECT * FROM account LIMIT 1";
    // The query is acquired once here, outside the callable, and reused each time the Flowable
    // runs again. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time Room reports a change to the account table. The false
    // argument means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"account"}, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileId");
          final AccountEntity _result;
          // LIMIT 1 allows at most one row, and an empty table makes the result null.
          if (_cursor.moveToFirst()) {
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final Integer _tmpUserProfileId;
            // getInt would return 0 for a NULL column, so the isNull check keeps a missing profile
            // id distinct from an id of 0.
            if (_cursor.isNull(_cursorIndexOfUserProfileId)) {
              _tmpUserProfileId = null;
            } else {
              _tmpUserProfileId = _cursor.getInt(_cursorIndexOfUserProfileId);
            }
            _result = new AccountEntity(_tmpFirstName,_tmpLastName,_tmpEmail,_tmpUserProfileId);
          } else {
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

  // This DAO declares no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
