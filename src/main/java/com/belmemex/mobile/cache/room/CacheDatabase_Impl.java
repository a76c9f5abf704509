/*
 * Builds and runs the SQLite cache behind CacheDatabase through Room. It supplies an open helper
 * at schema version 11 that creates, drops, opens and checks twelve cache tables. It also supplies
 * an invalidation tracker over those same tables, a wipe of every row, and ten lazily built DAO
 * implementations. On a version change Room's open flow runs a migration, or dropAllTables then
 * createAllTables, and checks the schema with onValidateSchema; onOpen runs on every open. The
 * same twelve table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one place must
 * change in all five. Each DAO is built once per database instance and receives this database, so
 * they all share its connection and tracker.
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

import com.belmemex.mobile.cache.room.dao.AvailabilityDao;
import com.belmemex.mobile.cache.room.dao.AvailabilityDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkCatalogDao;
import com.belmemex.mobile.cache.room.dao.ParkCatalogDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkDao;
import com.belmemex.mobile.cache.room.dao.ParkDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkDetailDao;
import com.belmemex.mobile.cache.room.dao.ParkDetailDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkEventDao;
import com.belmemex.mobile.cache.room.dao.ParkEventDao_Impl;
import com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao;
import com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao_Impl;
import com.belmemex.mobile.cache.room.dao.PointOfInterestDao;
import com.belmemex.mobile.cache.room.dao.PointOfInterestDao_Impl;
import com.belmemex.mobile.cache.room.dao.RelatedPOICollectionsDao;
import com.belmemex.mobile.cache.room.dao.RelatedPOICollectionsDao_Impl;
import com.belmemex.mobile.cache.room.dao.RestaurantHoursDao;
import com.belmemex.mobile.cache.room.dao.RestaurantHoursDao_Impl;
import com.belmemex.mobile.cache.room.dao.ScheduleDao;
import com.belmemex.mobile.cache.room.dao.ScheduleDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete, final database class that the base RoomDatabase drives: the base calls
 * createOpenHelper and createInvalidationTracker during setup, and callers reach the tables only
 * through the DAO getters below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Holds a DAO built on first request, and likewise for each field below. The fields are volatile
  // so that a thread taking the unsynchronized fast path in a getter sees a fully built instance.
  // Without volatile it could see a reference whose fields are not yet visible.
  private volatile PointOfInterestDao _pointOfInterestDao;

  private volatile ParkDao _parkDao;

  private volatile ParkDetailDao _parkDetailDao;

  private volatile ParkEventDao _parkEventDao;

  private volatile PoiAvailabilityDao _poiAvailabilityDao;

  private volatile ParkCatalogDao _parkCatalogDao;

  private volatile RelatedPOICollectionsDao _relatedPOICollectionsDao;

  private volatile RestaurantHoursDao _restaurantHoursDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile AvailabilityDao _availabilityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The number passed to the Delegate is the schema version that the helper compares with the
    // version stored in the file. The two strings after the delegate are the current identity hash
    // and a legacy hash that the helper checks against room_master_table on open. The first one
    // must stay equal to the value written by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs on a new file and again after dropAllTables during a destructive version change. IF
      // NOT EXISTS lets a rerun over tables that are already present succeed instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT without NOT NULL means a null id on insert makes SQLite assign the next
        // rowid. The validation block therefore records this id as nullable, primary key position
        // 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // The key is guid alone, so two POIs with the same guid in different parks collide. The
        // id, latitude and longitude columns use the same names as the coordinate table, without a
        // prefix, while touch through sight are nullable REAL values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `point_of_interest` (`type` TEXT NOT NULL, `subtype` TEXT, `attraction_id` TEXT, `product_catalog_id` TEXT, `passmember_product_catalog_id` TEXT, `headline_image_id` TEXT, `listing_image_id` TEXT, `logo_image_id` TEXT, `image_id` TEXT, `headline_image_url` TEXT, `listing_image_url` TEXT, `logo_image_url` TEXT, `image_url` TEXT, `closed_image_url` TEXT, `long_description` TEXT, `short_description` TEXT, `name` TEXT NOT NULL, `guid` TEXT NOT NULL, `parkId` TEXT NOT NULL, `supports_all_day_dining` INTEGER NOT NULL, `specialty_dining` INTEGER NOT NULL, `online_ordering_enabled` INTEGER NOT NULL, `online_ordering_url` TEXT, `static_menu_url` TEXT, `additional_details_pdf_url` TEXT, `accessibility_notes` TEXT, `allergens` TEXT, `minimum_height` INTEGER NOT NULL, `gfp_id` TEXT, `date` INTEGER, `cta_label` TEXT, `is_mfo_open` INTEGER NOT NULL, `catalog_json` TEXT, `id` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `touch` REAL, `taste` REAL, `sound` REAL, `smell` REAL, `sight` REAL, PRIMARY KEY(`guid`))");
        // Column names here are capitalized, GPFId and Name, and the validation map uses the same
        // spelling as its keys. Renaming one without the other makes the schema comparison fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_catalog` (`GPFId` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`GPFId`))");
        // Every column is NOT NULL and parkId is the only key, so a second listing for an existing
        // parkId conflicts rather than adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parkList` (`parkId` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `uriId` TEXT NOT NULL, PRIMARY KEY(`parkId`))");
        // Three coordinate groups, each prefixed center_, northEast_ or southWest_, are stored
        // flat in this row. Each group has a nullable id and NOT NULL latitude and longitude,
        // giving the 22 columns counted in validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parkDetail` (`parkId` TEXT NOT NULL, `parkName` TEXT NOT NULL, `citySlug` TEXT NOT NULL, `androidSalesChannel` TEXT NOT NULL, `theme` TEXT NOT NULL, `brand` TEXT NOT NULL, `mapZoom` REAL NOT NULL, `timezone` TEXT NOT NULL, `open_hours` TEXT NOT NULL, `mapBearing` REAL NOT NULL, `mapStyle` TEXT NOT NULL, `mapTiles` TEXT NOT NULL, `date` INTEGER, `center_id` INTEGER, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL, `northEast_id` INTEGER, `northEast_latitude` REAL NOT NULL, `northEast_longitude` REAL NOT NULL, `southWest_id` INTEGER, `southWest_latitude` REAL NOT NULL, `southWest_longitude` REAL NOT NULL, PRIMARY KEY(`parkId`))");
        // Occurrences, sponsorship and tags are kept as JSON text. Only occurrences_json is NOT
        // NULL, so an event row cannot be stored without that text. The text id is the target of
        // the foreign key from related_poi_collections.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `park_event` (`id` TEXT NOT NULL, `park_id` TEXT, `name` TEXT NOT NULL, `title` TEXT, `description` TEXT, `image_url` TEXT, `poi_id` TEXT, `occurrences_json` TEXT NOT NULL, `sponsorship_json` TEXT, `ticketing_sub_text` TEXT, `add_ons_catalog_id` TEXT, `gfp` TEXT, `is_featured` INTEGER, `featured_image` TEXT, `tags_json` TEXT, PRIMARY KEY(`id`))");
        // The key is poi_id alone, not poi_id plus search_date. A row for the same POI on a
        // different search_date therefore collides with the existing one instead of sitting beside
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_availability` (`poi_id` TEXT NOT NULL, `search_date` TEXT NOT NULL, `park_id` TEXT NOT NULL, `wait_time_minutes` INTEGER, `poi_status` TEXT, `poi_status_display` TEXT, `poi_title` TEXT, `last_wait_update_time` TEXT, `show_times` TEXT, PRIMARY KEY(`poi_id`))");
        // Composite key in the order catalog_id, park_id. For example, catalog A in park 1 and
        // catalog A in park 2 are two distinct rows. The same catalog and park pair twice is a
        // conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `park_catalog` (`catalog_id` TEXT NOT NULL, `park_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`catalog_id`, `park_id`))");
        // event_id must match an existing park_event id once foreign keys are enabled in onOpen. A
        // null event_id is allowed, because SQLite does not check a child key that is null. NO
        // ACTION on both update and delete means removing a referenced event is rejected rather
        // than cascaded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `related_poi_collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `description` TEXT, `poi_ids_json` TEXT, `park_id` TEXT, `event_id` TEXT, FOREIGN KEY(`event_id`) REFERENCES `park_event`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unlike the other autoincrement tables, id here carries NOT NULL. Validation therefore
        // expects notNull true for it, and the SQL and the TableInfo must agree.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attraction_id` TEXT NOT NULL, `date` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `restaurant_open` TEXT NOT NULL, `restaurant_close` TEXT NOT NULL)");
        // All payload columns are NOT NULL, including wait_time. This differs from
        // availability_index, where wait_time may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `item_id` TEXT NOT NULL, `schedule_date` TEXT NOT NULL, `park_id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `closed_image_url` TEXT NOT NULL, `availability_for` TEXT NOT NULL, `available_from` TEXT NOT NULL, `available_to` TEXT NOT NULL, `wait_time` INTEGER NOT NULL, `status` TEXT NOT NULL)");
        // Same shape as schedule_item except that the date column is availability_date, the closed
        // image column is close_image_url, and wait_time is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `availability_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `item_id` TEXT NOT NULL, `name` TEXT NOT NULL, `availability_date` TEXT NOT NULL, `park_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `close_image_url` TEXT NOT NULL, `availability_for` TEXT NOT NULL, `available_from` TEXT NOT NULL, `available_to` TEXT NOT NULL, `wait_time` INTEGER, `status` TEXT NOT NULL)");
        // Bookkeeping table that the open helper reads to compare the stored identity hash with
        // the one it was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row and overwrites it each time
        // tables are created. The hash written here must equal the first string passed to the
        // helper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65bd276de3d64eec4c126a9e8b517c66')");
      }

      // Used for a destructive version change. It removes every cache table, and the helper then
      // calls createAllTables to rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `coordinate`");
        _db.execSQL("DROP TABLE IF EXISTS `point_of_interest`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_catalog`");
        _db.execSQL("DROP TABLE IF EXISTS `parkList`");
        _db.execSQL("DROP TABLE IF EXISTS `parkDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `park_event`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_availability`");
        _db.execSQL("DROP TABLE IF EXISTS `park_catalog`");
        _db.execSQL("DROP TABLE IF EXISTS `related_poi_collections`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurant_hours`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_item`");
        _db.execSQL("DROP TABLE IF EXISTS `availability_index`");
        // After the drop, each registered callback is told the data was destroyed. The list can be
        // null when no callbacks were registered, hence the guard before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables. It simply
      // forwards to any registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, so setting mDatabase first makes the connection available to the base
      // class before anything below uses it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before user callbacks run. Any writes those
        // callbacks make are then visible to observers of the twelve tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; it removes full-text-search sync triggers so that migration
      // steps do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations; nothing needs restoring here, so it is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file with
      // TableInfo.read, and compares them. It returns at the first mismatch, so only one broken
      // table is reported per open, and the open then fails with that message. The Column
      // arguments are name, SQL type, notNull, primary key position (0 means not part of the key),
      // default value and origin.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 3 matches the number of columns put in. Each map here is sized to its
        // column count, for example 41 for point_of_interest.
        final HashMap<String, TableInfo.Column> _columnsCoordinate = new HashMap<String, TableInfo.Column>(3);
        _columnsCoordinate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinate.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinate.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoordinate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoordinate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoordinate = new TableInfo("coordinate", _columnsCoordinate, _foreignKeysCoordinate, _indicesCoordinate);
        final TableInfo _existingCoordinate = TableInfo.read(_db, "coordinate");
        // Equality covers columns, foreign keys and indices. Adding a column to the CREATE
        // statement but not to this map, or the reverse, makes the check fail.
        if (!_infoCoordinate.equals(_existingCoordinate)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found descriptions for comparison.
          return new RoomOpenHelper.ValidationResult(false, "coordinate(com.belmemex.mobile.cache.room.model.park.CoordinateEntity).\n"
                  + " Expected:\n" + _infoCoordinate + "\n"
                  + " Found:\n" + _existingCoordinate);
        }
        // Largest table, with 41 columns; every column listed in the CREATE statement needs a
        // matching entry here.
        final HashMap<String, TableInfo.Column> _columnsPointOfInterest = new HashMap<String, TableInfo.Column>(41);
        _columnsPointOfInterest.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("attraction_id", new TableInfo.Column("attraction_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("product_catalog_id", new TableInfo.Column("product_catalog_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("passmember_product_catalog_id", new TableInfo.Column("passmember_product_catalog_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("headline_image_id", new TableInfo.Column("headline_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("listing_image_id", new TableInfo.Column("listing_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("logo_image_id", new TableInfo.Column("logo_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("headline_image_url", new TableInfo.Column("headline_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("listing_image_url", new TableInfo.Column("listing_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("logo_image_url", new TableInfo.Column("logo_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("closed_image_url", new TableInfo.Column("closed_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("long_description", new TableInfo.Column("long_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // guid is primary key position 1 and NOT NULL, matching PRIMARY KEY(`guid`) with TEXT NOT
        // NULL in the CREATE statement.
        _columnsPointOfInterest.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("parkId", new TableInfo.Column("parkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("supports_all_day_dining", new TableInfo.Column("supports_all_day_dining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("specialty_dining", new TableInfo.Column("specialty_dining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("online_ordering_enabled", new TableInfo.Column("online_ordering_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("online_ordering_url", new TableInfo.Column("online_ordering_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("static_menu_url", new TableInfo.Column("static_menu_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("additional_details_pdf_url", new TableInfo.Column("additional_details_pdf_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("accessibility_notes", new TableInfo.Column("accessibility_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("allergens", new TableInfo.Column("allergens", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("minimum_height", new TableInfo.Column("minimum_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("gfp_id", new TableInfo.Column("gfp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("is_mfo_open", new TableInfo.Column("is_mfo_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("catalog_json", new TableInfo.Column("catalog_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here id is a plain nullable column with position 0, unlike id in coordinate, where it is
        // the key.
        _columnsPointOfInterest.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("touch", new TableInfo.Column("touch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("taste", new TableInfo.Column("taste", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("sound", new TableInfo.Column("sound", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("smell", new TableInfo.Column("smell", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("sight", new TableInfo.Column("sight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointOfInterest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointOfInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointOfInterest = new TableInfo("point_of_interest", _columnsPointOfInterest, _foreignKeysPointOfInterest, _indicesPointOfInterest);
        final TableInfo _existingPointOfInterest = TableInfo.read(_db, "point_of_interest");
        if (!_infoPointOfInterest.equals(_existingPointOfInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "point_of_interest(com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity).\n"
                  + " Expected:\n" + _infoPointOfInterest + "\n"
                  + " Found:\n" + _existingPointOfInterest);
        }
        // The map keys use the capitalized names exactly as created.
        final HashMap<String, TableInfo.Column> _columnsPoiCatalog = new HashMap<String, TableInfo.Column>(2);
        _columnsPoiCatalog.put("GPFId", new TableInfo.Column("GPFId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCatalog.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiCatalog = new TableInfo("poi_catalog", _columnsPoiCatalog, _foreignKeysPoiCatalog, _indicesPoiCatalog);
        final TableInfo _existingPoiCatalog = TableInfo.read(_db, "poi_catalog");
        if (!_infoPoiCatalog.equals(_existingPoiCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_catalog(com.belmemex.mobile.cache.room.model.park.POICatalogEntity).\n"
                  + " Expected:\n" + _infoPoiCatalog + "\n"
                  + " Found:\n" + _existingPoiCatalog);
        }
        // Single-column key parkId at position 1; the other three columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsParkList = new HashMap<String, TableInfo.Column>(4);
        _columnsParkList.put("parkId", new TableInfo.Column("parkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkList.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkList.put("uriId", new TableInfo.Column("uriId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkList = new TableInfo("parkList", _columnsParkList, _foreignKeysParkList, _indicesParkList);
        final TableInfo _existingParkList = TableInfo.read(_db, "parkList");
        if (!_infoParkList.equals(_existingParkList)) {
          return new RoomOpenHelper.ValidationResult(false, "parkList(com.belmemex.mobile.cache.room.model.park.ParkListingEntity).\n"
                  + " Expected:\n" + _infoParkList + "\n"
                  + " Found:\n" + _existingParkList);
        }
        // 22 columns, including the three prefixed coordinate groups; each group's id is nullable
        // while its latitude and longitude are not.
        final HashMap<String, TableInfo.Column> _columnsParkDetail = new HashMap<String, TableInfo.Column>(22);
        _columnsParkDetail.put("parkId", new TableInfo.Column("parkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("parkName", new TableInfo.Column("parkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("citySlug", new TableInfo.Column("citySlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("androidSalesChannel", new TableInfo.Column("androidSalesChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("theme", new TableInfo.Column("theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapZoom", new TableInfo.Column("mapZoom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("open_hours", new TableInfo.Column("open_hours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapBearing", new TableInfo.Column("mapBearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapStyle", new TableInfo.Column("mapStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapTiles", new TableInfo.Column("mapTiles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("center_id", new TableInfo.Column("center_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("center_latitude", new TableInfo.Column("center_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("center_longitude", new TableInfo.Column("center_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("northEast_id", new TableInfo.Column("northEast_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("northEast_latitude", new TableInfo.Column("northEast_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("northEast_longitude", new TableInfo.Column("northEast_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("southWest_id", new TableInfo.Column("southWest_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("southWest_latitude", new TableInfo.Column("southWest_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("southWest_longitude", new TableInfo.Column("southWest_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkDetail = new TableInfo("parkDetail", _columnsParkDetail, _foreignKeysParkDetail, _indicesParkDetail);
        final TableInfo _existingParkDetail = TableInfo.read(_db, "parkDetail");
        if (!_infoParkDetail.equals(_existingParkDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "parkDetail(com.belmemex.mobile.cache.room.model.park.ParkDetailEntity).\n"
                  + " Expected:\n" + _infoParkDetail + "\n"
                  + " Found:\n" + _existingParkDetail);
        }
        // Text key id at position 1; is_featured is a nullable INTEGER, so a stored event may have
        // no featured flag at all.
        final HashMap<String, TableInfo.Column> _columnsParkEvent = new HashMap<String, TableInfo.Column>(15);
        _columnsParkEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("park_id", new TableInfo.Column("park_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("poi_id", new TableInfo.Column("poi_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("occurrences_json", new TableInfo.Column("occurrences_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("sponsorship_json", new TableInfo.Column("sponsorship_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("ticketing_sub_text", new TableInfo.Column("ticketing_sub_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("add_ons_catalog_id", new TableInfo.Column("add_ons_catalog_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("gfp", new TableInfo.Column("gfp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("is_featured", new TableInfo.Column("is_featured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("featured_image", new TableInfo.Column("featured_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("tags_json", new TableInfo.Column("tags_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkEvent = new TableInfo("park_event", _columnsParkEvent, _foreignKeysParkEvent, _indicesParkEvent);
        final TableInfo _existingParkEvent = TableInfo.read(_db, "park_event");
        if (!_infoParkEvent.equals(_existingParkEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "park_event(com.belmemex.mobile.cache.room.model.park.ParkEventEntity).\n"
                  + " Expected:\n" + _infoParkEvent + "\n"
                  + " Found:\n" + _existingParkEvent);
        }
        // Only poi_id, search_date and park_id are NOT NULL; wait time and status fields may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsPoiAvailability = new HashMap<String, TableInfo.Column>(9);
        _columnsPoiAvailability.put("poi_id", new TableInfo.Column("poi_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("search_date", new TableInfo.Column("search_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("wait_time_minutes", new TableInfo.Column("wait_time_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("poi_status", new TableInfo.Column("poi_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("poi_status_display", new TableInfo.Column("poi_status_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("poi_title", new TableInfo.Column("poi_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("last_wait_update_time", new TableInfo.Column("last_wait_update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("show_times", new TableInfo.Column("show_times", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiAvailability = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiAvailability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiAvailability = new TableInfo("poi_availability", _columnsPoiAvailability, _foreignKeysPoiAvailability, _indicesPoiAvailability);
        final TableInfo _existingPoiAvailability = TableInfo.read(_db, "poi_availability");
        if (!_infoPoiAvailability.equals(_existingPoiAvailability)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_availability(com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity).\n"
                  + " Expected:\n" + _infoPoiAvailability + "\n"
                  + " Found:\n" + _existingPoiAvailability);
        }
        // Composite key: catalog_id is position 1 and park_id is position 2. Swapping those
        // positions would not match PRIMARY KEY(`catalog_id`, `park_id`) and would fail the check.
        final HashMap<String, TableInfo.Column> _columnsParkCatalog = new HashMap<String, TableInfo.Column>(5);
        _columnsParkCatalog.put("catalog_id", new TableInfo.Column("catalog_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkCatalog.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkCatalog.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkCatalog.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkCatalog.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkCatalog = new TableInfo("park_catalog", _columnsParkCatalog, _foreignKeysParkCatalog, _indicesParkCatalog);
        final TableInfo _existingParkCatalog = TableInfo.read(_db, "park_catalog");
        if (!_infoParkCatalog.equals(_existingParkCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "park_catalog(com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity).\n"
                  + " Expected:\n" + _infoParkCatalog + "\n"
                  + " Found:\n" + _existingParkCatalog);
        }
        // The one table with a foreign key. The set is sized 1 and holds the event_id to
        // park_event.id link.
        final HashMap<String, TableInfo.Column> _columnsRelatedPoiCollections = new HashMap<String, TableInfo.Column>(6);
        _columnsRelatedPoiCollections.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("poi_ids_json", new TableInfo.Column("poi_ids_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("park_id", new TableInfo.Column("park_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedPoiCollections = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the on-delete and on-update actions, the child
        // columns and the parent columns. The two NO ACTION values must agree with the CREATE
        // statement.
        _foreignKeysRelatedPoiCollections.add(new TableInfo.ForeignKey("park_event", "NO ACTION", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelatedPoiCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatedPoiCollections = new TableInfo("related_poi_collections", _columnsRelatedPoiCollections, _foreignKeysRelatedPoiCollections, _indicesRelatedPoiCollections);
        final TableInfo _existingRelatedPoiCollections = TableInfo.read(_db, "related_poi_collections");
        if (!_infoRelatedPoiCollections.equals(_existingRelatedPoiCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "related_poi_collections(com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity).\n"
                  + " Expected:\n" + _infoRelatedPoiCollections + "\n"
                  + " Found:\n" + _existingRelatedPoiCollections);
        }
        // id is expected NOT NULL here (true, position 1), mirroring the explicit NOT NULL in its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRestaurantHours = new HashMap<String, TableInfo.Column>(6);
        _columnsRestaurantHours.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("attraction_id", new TableInfo.Column("attraction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("time_zone", new TableInfo.Column("time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("restaurant_open", new TableInfo.Column("restaurant_open", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("restaurant_close", new TableInfo.Column("restaurant_close", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantHours = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRestaurantHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRestaurantHours = new TableInfo("restaurant_hours", _columnsRestaurantHours, _foreignKeysRestaurantHours, _indicesRestaurantHours);
        final TableInfo _existingRestaurantHours = TableInfo.read(_db, "restaurant_hours");
        if (!_infoRestaurantHours.equals(_existingRestaurantHours)) {
          return new RoomOpenHelper.ValidationResult(false, "restaurant_hours(com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity).\n"
                  + " Expected:\n" + _infoRestaurantHours + "\n"
                  + " Found:\n" + _existingRestaurantHours);
        }
        // wait_time is expected NOT NULL in this table, which is the main difference from
        // availability_index below.
        final HashMap<String, TableInfo.Column> _columnsScheduleItem = new HashMap<String, TableInfo.Column>(12);
        _columnsScheduleItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("schedule_date", new TableInfo.Column("schedule_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("closed_image_url", new TableInfo.Column("closed_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("availability_for", new TableInfo.Column("availability_for", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("available_from", new TableInfo.Column("available_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("available_to", new TableInfo.Column("available_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("wait_time", new TableInfo.Column("wait_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleItem = new TableInfo("schedule_item", _columnsScheduleItem, _foreignKeysScheduleItem, _indicesScheduleItem);
        final TableInfo _existingScheduleItem = TableInfo.read(_db, "schedule_item");
        if (!_infoScheduleItem.equals(_existingScheduleItem)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_item(com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity).\n"
                  + " Expected:\n" + _infoScheduleItem + "\n"
                  + " Found:\n" + _existingScheduleItem);
        }
        // Same column set as schedule_item under different names, with wait_time nullable (false).
        final HashMap<String, TableInfo.Column> _columnsAvailabilityIndex = new HashMap<String, TableInfo.Column>(12);
        _columnsAvailabilityIndex.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("availability_date", new TableInfo.Column("availability_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("close_image_url", new TableInfo.Column("close_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("availability_for", new TableInfo.Column("availability_for", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("available_from", new TableInfo.Column("available_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("available_to", new TableInfo.Column("available_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("wait_time", new TableInfo.Column("wait_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailabilityIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailabilityIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailabilityIndex = new TableInfo("availability_index", _columnsAvailabilityIndex, _foreignKeysAvailabilityIndex, _indicesAvailabilityIndex);
        final TableInfo _existingAvailabilityIndex = TableInfo.read(_db, "availability_index");
        if (!_infoAvailabilityIndex.equals(_existingAvailabilityIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "availability_index(com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity).\n"
                  + " Expected:\n" + _infoAvailabilityIndex + "\n"
                  + " Found:\n" + _existingAvailabilityIndex);
        }
        // Reached only after all twelve tables matched, so the open can go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "65bd276de3d64eec4c126a9e8b517c66", "d51f14c4831e30e16c08cca9fe7e5ea0");
    // The helper configuration takes the context and file name from the Room configuration. A null
    // name is treated by the SQLite helper as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers. Both maps are empty because no
  // full-text-search shadow tables or views are declared. A table missing from this list would
  // change without notifying observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coordinate","point_of_interest","poi_catalog","parkList","parkDetail","park_event","poi_availability","park_catalog","related_poi_collections","restaurant_hours","schedule_item","availability_index");
  }

  // Deletes all rows but keeps the tables. It then checkpoints the write-ahead log and shrinks the
  // file when it can.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    // Opens a writable connection, creating or migrating the file first if needed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit time. park_event is emptied before
      // related_poi_collections; with immediate checks, deleting an event that a collection still
      // points to would be rejected. By commit both tables are empty, so the deferred check
      // passes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The delete order follows the table list. Only the park_event and related_poi_collections
      // pair is linked, and the deferred checks above cover it.
      _db.execSQL("DELETE FROM `coordinate`");
      _db.execSQL("DELETE FROM `point_of_interest`");
      _db.execSQL("DELETE FROM `poi_catalog`");
      _db.execSQL("DELETE FROM `parkList`");
      _db.execSQL("DELETE FROM `parkDetail`");
      _db.execSQL("DELETE FROM `park_event`");
      _db.execSQL("DELETE FROM `poi_availability`");
      _db.execSQL("DELETE FROM `park_catalog`");
      _db.execSQL("DELETE FROM `related_poi_collections`");
      _db.execSQL("DELETE FROM `restaurant_hours`");
      _db.execSQL("DELETE FROM `schedule_item`");
      _db.execSQL("DELETE FROM `availability_index`");
      // Marks the transaction to commit. If any delete throws, this is skipped, and endTransaction
      // in the finally block rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether the deletes succeeded or not. This must come before VACUUM,
      // which SQLite refuses inside a transaction.
      super.endTransaction();
      // Forces a full write-ahead log checkpoint so that the deleted pages are written back to the
      // main file. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If a caller had an outer transaction open, VACUUM would fail, so it is skipped in that
      // case and the rows stay deleted without compaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The base
  // class uses this to match DAOs with the converters supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, ten in all. A new DAO needs an entry here as well as a getter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PointOfInterestDao.class, PointOfInterestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkDao.class, ParkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkDetailDao.class, ParkDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkEventDao.class, ParkEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PoiAvailabilityDao.class, PoiAvailabilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkCatalogDao.class, ParkCatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelatedPOICollectionsDao.class, RelatedPOICollectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RestaurantHoursDao.class, RestaurantHoursDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailabilityDao.class, AvailabilityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so this set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no auto migrations exist. Upgrades from older versions depend on
  // Migration objects in the configuration, or whatever fallback it allows.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unsynchronized read returns an existing DAO without locking.
  // The second null check inside the lock stops two threads that both saw null from building two
  // instances. The lock is this database object itself.
  @Override
  public PointOfInterestDao pointOfInterestDao() {
    if (_pointOfInterestDao != null) {
      return _pointOfInterestDao;
    } else {
      synchronized(this) {
        if(_pointOfInterestDao == null) {
          _pointOfInterestDao = new PointOfInterestDao_Impl(this);
        }
        return _pointOfInterestDao;
      }
    }
  }

  // Same pattern; builds ParkDao_Impl once and returns that same instance afterwards.
  @Override
  public ParkDao parkDao() {
    if (_parkDao != null) {
      return _parkDao;
    } else {
      synchronized(this) {
        if(_parkDao == null) {
          _parkDao = new ParkDao_Impl(this);
        }
        return _parkDao;
      }
    }
  }

  // Same pattern for ParkDetailDao_Impl, sharing the database lock with the other getters.
  @Override
  public ParkDetailDao parkDetailDao() {
    if (_parkDetailDao != null) {
      return _parkDetailDao;
    } else {
      synchronized(this) {
        if(_parkDetailDao == null) {
          _parkDetailDao = new ParkDetailDao_Impl(this);
        }
        return _parkDetailDao;
      }
    }
  }

  // Same pattern for ParkEventDao_Impl.
  @Override
  public ParkEventDao parkEventDao() {
    if (_parkEventDao != null) {
      return _parkEventDao;
    } else {
      synchronized(this) {
        if(_parkEventDao == null) {
          _parkEventDao = new ParkEventDao_Impl(this);
        }
        return _parkEventDao;
      }
    }
  }

  // Same pattern for PoiAvailabilityDao_Impl.
  @Override
  public PoiAvailabilityDao poiAvailabilityDao() {
    if (_poiAvailabilityDao != null) {
      return _poiAvailabilityDao;
    } else {
      synchronized(this) {
        if(_poiAvailabilityDao == null) {
          _poiAvailabilityDao = new PoiAvailabilityDao_Impl(this);
        }
        return _poiAvailabilityDao;
      }
    }
  }

  // Same pattern for ParkCatalogDao_Impl.
  @Override
  public ParkCatalogDao parkCatalogDao() {
    if (_parkCatalogDao != null) {
      return _parkCatalogDao;
    } else {
      synchronized(this) {
        if(_parkCatalogDao == null) {
          _parkCatalogDao = new ParkCatalogDao_Impl(this);
        }
        return _parkCatalogDao;
      }
    }
  }

  // Same pattern. The method name spells Poi in mixed case while the field and implementation use
  // POI, so callers must use this exact spelling.
  @Override
  public RelatedPOICollectionsDao relatedPoiCollectionsDao() {
    if (_relatedPOICollectionsDao != null) {
      return _relatedPOICollectionsDao;
    } else {
      synchronized(this) {
        if(_relatedPOICollectionsDao == null) {
          _relatedPOICollectionsDao = new RelatedPOICollectionsDao_Impl(this);
        }
        return _relatedPOICollectionsDao;
      }
    }
  }

  // Same pattern for RestaurantHoursDao_Impl.
  @Override
  public RestaurantHoursDao restaurantHoursDao() {
    if (_restaurantHoursDao != null) {
      return _restaurantHoursDao;
    } else {
      synchronized(this) {
        if(_restaurantHoursDao == null) {
          _restaurantHoursDao = new RestaurantHoursDao_Impl(this);
        }
        return _restaurantHoursDao;
      }
    }
  }

  // Same pattern for ScheduleDao_Impl.
  @Override
  public ScheduleDao scheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  // Same pattern for AvailabilityDao_Impl, the last of the ten DAO getters.
  @Override
  public AvailabilityDao availabilityDao() {
    if (_availabilityDao != null) {
      return _availabilityDao;
    } else {
      synchronized(this) {
        if(_availabilityDao == null) {
          _availabilityDao = new AvailabilityDao_Impl(this);
        }
        return _availabilityDao;
      }
    }
  }
}
