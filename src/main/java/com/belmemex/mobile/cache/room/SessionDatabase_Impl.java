/*
 * Builds and checks the SQLite file behind SessionDatabase. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the four tables account, annual_pass, order_details and
 * order_items on a new file, drops them on destructive migration, and compares each table's live
 * layout with the expected one when an existing file is opened. The invalidation tracker watches
 * the same four tables, so observable DAO queries run again after writes to them. clearAllTables
 * empties all four in one transaction. The three DAO getters each build one instance on first use
 * and hand it to every later caller of this database object.
 */
package com.belmemex.mobile.cache.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belmemex.mobile.cache.room.dao.AccountDao;
import com.belmemex.mobile.cache.room.dao.AccountDao_Impl;
import com.belmemex.mobile.cache.room.dao.AnnualPassDao;
import com.belmemex.mobile.cache.room.dao.AnnualPassDao_Impl;
import com.belmemex.mobile.cache.room.dao.OrderDao;
import com.belmemex.mobile.cache.room.dao.OrderDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDatabase_Impl extends SessionDatabase {
  // Each DAO field starts null and is set once, under the lock on this object, by its getter
  // below; volatile makes the assigned instance visible to threads that read the field without
  // taking the lock.
  private volatile AccountDao _accountDao;

  private volatile AnnualPassDao _annualPassDao;

  private volatile OrderDao _orderDao;

  // RoomDatabase calls this during initialisation with the builder's configuration; the returned
  // helper routes create, migrate and open events for the file through the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 3, as declared on SessionDatabase. The column names follow the DAO
    // implementations that read and write them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // email alone is the key, so there is one account row per address; userProfileId is the
        // only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `userProfileId` INTEGER, PRIMARY KEY(`email`))");
        // The three-column key lets one user hold several rows with the same renewal_code as long
        // as passmember_barcode differs; passmember_barcode defaults to '' so a row without a
        // barcode still fills the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `annual_pass` (`product_name` TEXT, `item_class` TEXT NOT NULL, `expiration_date` INTEGER, `purchase_date` INTEGER, `renewal_code` TEXT NOT NULL, `park_ids` TEXT NOT NULL, `passmember_first_name` TEXT, `passmember_last_name` TEXT, `passmember_barcode` TEXT NOT NULL DEFAULT '', `status` TEXT NOT NULL, `tier` INTEGER NOT NULL, `is_on_hold` INTEGER NOT NULL, `user_email` TEXT NOT NULL, PRIMARY KEY(`user_email`, `renewal_code`, `passmember_barcode`))");
        // Keyed by user_email plus order_token, so order_number is not unique in this table;
        // order_date is TEXT while create_date is an INTEGER timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_details` (`order_number` TEXT NOT NULL, `order_token` TEXT NOT NULL, `order_date` TEXT, `create_date` INTEGER, `user_email` TEXT NOT NULL, PRIMARY KEY(`user_email`, `order_token`))");
        // With this four-column key the same item_id can appear once per attendee within an order
        // for a given user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_items` (`item_id` INTEGER NOT NULL, `item_detail_id` INTEGER NOT NULL, `order_number` TEXT NOT NULL, `order_date` INTEGER, `description` TEXT, `attendee_name` TEXT NOT NULL, `barcode` TEXT, `confirmation_number` TEXT, `user_email` TEXT NOT NULL, PRIMARY KEY(`item_id`, `user_email`, `order_number`, `attendee_name`))");
        // Row 42 of this table holds the identity hash; the value written here equals the first
        // hash passed to RoomOpenHelper below, so a freshly created file matches on its next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05fa9310b41780bd1df2fbd1105748e5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four app tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        _db.execSQL("DROP TABLE IF EXISTS `annual_pass`");
        _db.execSQL("DROP TABLE IF EXISTS `order_details`");
        _db.execSQL("DROP TABLE IF EXISTS `order_items`");
        // Callbacks registered on the builder are notified only after all four drops, in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first and the invalidation tracker is then initialised on it, so
        // callbacks run last with both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs; none of the four tables here is
        // declared as an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Tables are checked in the order account, annual_pass, order_details, order_items; the
      // first mismatch returns a failed result naming the entity class with the expected and found
      // layouts, and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type affinity, NOT NULL flag, position in the primary key
        // (0 means not part of it), default value and the origin of the definition.
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("userProfileId", new TableInfo.Column("userProfileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // TableInfo.read loads the columns, keys and indices of the live table; equals compares
        // them with the expected description built above.
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.belmemex.mobile.cache.room.model.account.AccountEntity).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsAnnualPass = new HashMap<String, TableInfo.Column>(13);
        _columnsAnnualPass.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("item_class", new TableInfo.Column("item_class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("purchase_date", new TableInfo.Column("purchase_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions user_email 1, renewal_code 2 and passmember_barcode 3 follow the PRIMARY
        // KEY order in createAllTables; a table whose key is declared in another order fails the
        // check.
        _columnsAnnualPass.put("renewal_code", new TableInfo.Column("renewal_code", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("park_ids", new TableInfo.Column("park_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("passmember_first_name", new TableInfo.Column("passmember_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("passmember_last_name", new TableInfo.Column("passmember_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "''" has to match the DEFAULT clause of the live column for
        // annual_pass to pass.
        _columnsAnnualPass.put("passmember_barcode", new TableInfo.Column("passmember_barcode", "TEXT", true, 3, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("tier", new TableInfo.Column("tier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("is_on_hold", new TableInfo.Column("is_on_hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnualPass.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnualPass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnualPass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnualPass = new TableInfo("annual_pass", _columnsAnnualPass, _foreignKeysAnnualPass, _indicesAnnualPass);
        final TableInfo _existingAnnualPass = TableInfo.read(_db, "annual_pass");
        if (!_infoAnnualPass.equals(_existingAnnualPass)) {
          return new RoomOpenHelper.ValidationResult(false, "annual_pass(com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity).\n"
                  + " Expected:\n" + _infoAnnualPass + "\n"
                  + " Found:\n" + _existingAnnualPass);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderDetails.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order_token is key position 2 after user_email at 1, following PRIMARY KEY(user_email,
        // order_token).
        _columnsOrderDetails.put("order_token", new TableInfo.Column("order_token", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("order_date", new TableInfo.Column("order_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("create_date", new TableInfo.Column("create_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderDetails = new TableInfo("order_details", _columnsOrderDetails, _foreignKeysOrderDetails, _indicesOrderDetails);
        final TableInfo _existingOrderDetails = TableInfo.read(_db, "order_details");
        if (!_infoOrderDetails.equals(_existingOrderDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "order_details(com.belmemex.mobile.cache.room.model.ecomm.OrderDetailEntity).\n"
                  + " Expected:\n" + _infoOrderDetails + "\n"
                  + " Found:\n" + _existingOrderDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderItems = new HashMap<String, TableInfo.Column>(9);
        // Key order item_id 1, user_email 2, order_number 3, attendee_name 4 follows the CREATE
        // statement for order_items.
        _columnsOrderItems.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("item_detail_id", new TableInfo.Column("item_detail_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("order_date", new TableInfo.Column("order_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("attendee_name", new TableInfo.Column("attendee_name", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("confirmation_number", new TableInfo.Column("confirmation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderItems = new TableInfo("order_items", _columnsOrderItems, _foreignKeysOrderItems, _indicesOrderItems);
        final TableInfo _existingOrderItems = TableInfo.read(_db, "order_items");
        if (!_infoOrderItems.equals(_existingOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "order_items(com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity).\n"
                  + " Expected:\n" + _infoOrderItems + "\n"
                  + " Found:\n" + _existingOrderItems);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "05fa9310b41780bd1df2fbd1105748e5", "75273b8eb2710c4b317c5c0cb6deedbd");
    // The factory from the configuration builds the helper around this callback, using the context
    // and database name given to the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the four base
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","annual_pass","order_details","order_items");
  }

  @Override
  public void clearAllTables() {
    // Rejected on the main thread unless the builder allowed main-thread queries, because the
    // deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together; if one throws, endTransaction rolls back and none is
      // kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `annual_pass`");
      _db.execSQL("DELETE FROM `order_details`");
      _db.execSQL("DELETE FROM `order_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller still
      // holds an outer transaction, and the freed space is then not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, which Room uses
    // to supply those DAOs with the converter instances given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnnualPassDao.class, AnnualPassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: the unlocked read serves every call after the first, and the second
  // null check inside the lock stops two threads that both saw null from building two instances.
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  // Same lazy pattern as accountDao, with its own field but the same lock on this object.
  @Override
  public AnnualPassDao annualPassDao() {
    if (_annualPassDao != null) {
      return _annualPassDao;
    } else {
      synchronized(this) {
        if(_annualPassDao == null) {
          _annualPassDao = new AnnualPassDao_Impl(this);
        }
        return _annualPassDao;
      }
    }
  }

  // Same pattern again, so one OrderDao_Impl serves every caller of this database.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }
}
