/*
 * Stores and loads PointOfInterestEntity objects in the point_of_interest table through
 * androidx.room. On the way in, each entity is flattened into 41 columns; its coordinate and
 * sensory level are stored inline in the same row. On the way out, each row is rebuilt from a
 * cursor. Every write opens a transaction on the shared RoomDatabase and reuses a compiled
 * statement held in an adapter or SharedSQLiteStatement field. Each read binds its arguments once
 * into a pooled RoomSQLiteQuery and gives RxRoom a Callable, which RxRoom runs again whenever
 * point_of_interest is invalidated. The column order in the INSERT and UPDATE strings must stay in
 * step with the bind indexes.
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

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.park.CoordinateEntity;
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity;
import com.belmemex.mobile.cache.room.model.park.SensoryLevelEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so new warnings of those two
 * kinds introduced while editing here will not be reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointOfInterestDao_Impl extends PointOfInterestDao {
  // Every adapter, shared statement and query in this class runs against this database. All
  // transactions here begin and end on it, and RxRoom watches its tables to know when to rerun the
  // reads.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement. Both insert(entity) and insertAll(list) bind entities
  // into it, one execution per entity.
  private final EntityInsertionAdapter<PointOfInterestEntity> __insertionAdapterOfPointOfInterestEntity;

  // Holds the DELETE statement, which matches rows by guid alone; only delete(entity) uses it.
  private final EntityDeletionOrUpdateAdapter<PointOfInterestEntity> __deletionAdapterOfPointOfInterestEntity;

  // Holds the full-row UPDATE statement, keyed on guid; updateEntries runs it once per entity in
  // the list.
  private final EntityDeletionOrUpdateAdapter<PointOfInterestEntity> __updateAdapterOfPointOfInterestEntity;

  // Converts between Date and Long for the date column, both when binding and when reading, and
  // also for the date argument of getAllForDate. It is created here rather than supplied from
  // outside, which matches the empty list that getRequiredConverters returns.
  private final Converters __converters = new Converters();

  // Park-scoped bulk delete, bound with one parkId per call to deleteAll(String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Unscoped bulk delete with no arguments, used by deleteAll().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  // Only builds the adapter and statement objects against the given database; no SQL is executed
  // at construction time.
  public PointOfInterestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointOfInterestEntity = new EntityInsertionAdapter<PointOfInterestEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing key is removed and the new
        // one is written in its place, so inserting a point whose guid is already stored refreshes
        // that row instead of failing. The column list here defines what each of the 41 bind
        // indexes below means.
        return "INSERT OR REPLACE INTO `point_of_interest` (`type`,`subtype`,`attraction_id`,`product_catalog_id`,`passmember_product_catalog_id`,`headline_image_id`,`listing_image_id`,`logo_image_id`,`image_id`,`headline_image_url`,`listing_image_url`,`logo_image_url`,`image_url`,`closed_image_url`,`long_description`,`short_description`,`name`,`guid`,`parkId`,`supports_all_day_dining`,`specialty_dining`,`online_ordering_enabled`,`online_ordering_url`,`static_menu_url`,`additional_details_pdf_url`,`accessibility_notes`,`allergens`,`minimum_height`,`gfp_id`,`date`,`cta_label`,`is_mfo_open`,`catalog_json`,`id`,`latitude`,`longitude`,`touch`,`taste`,`sound`,`smell`,`sight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointOfInterestEntity value) {
        // type, name, guid and parkId are bound with no null branch, so every written entity must
        // supply non-null values for these four columns.
        stmt.bindString(1, value.getType());
        // Each nullable text column follows the same rule: a null value becomes SQL NULL via
        // bindNull, and any other value is bound as text.
        if (value.getSubtype() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubtype());
        }
        if (value.getAttractionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttractionId());
        }
        if (value.getProductCatalogId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductCatalogId());
        }
        if (value.getPassMemberProductCatalogId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassMemberProductCatalogId());
        }
        if (value.getHeadlineImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadlineImageId());
        }
        if (value.getListingImageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getListingImageId());
        }
        if (value.getLogoImageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogoImageId());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageId());
        }
        if (value.getHeadlineImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeadlineImageUrl());
        }
        if (value.getListingImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getListingImageUrl());
        }
        if (value.getLogoImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLogoImageUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        if (value.getClosedImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClosedImageUrl());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShortDescription());
        }
        // Columns 17 to 19 are the required text values name, guid and parkId. guid is also the
        // value the delete and update statements match on.
        stmt.bindString(17, value.getName());
        stmt.bindString(18, value.getGuid());
        stmt.bindString(19, value.getParkId());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.getSupportsAllDayDining() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSpecialtyDining() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getOnlineOrderingEnabled() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        if (value.getOnlineOrderingUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOnlineOrderingUrl());
        }
        if (value.getStaticMenuUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStaticMenuUrl());
        }
        if (value.getAdditionalDetailsPdfUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAdditionalDetailsPdfUrl());
        }
        if (value.getAccessibilityNotes() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAccessibilityNotes());
        }
        if (value.getAllergens() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAllergens());
        }
        // minimum_height comes from a primitive int, so it is always written as a number (widened
        // to long) and never as NULL.
        stmt.bindLong(28, value.getMinimumHeight());
        if (value.getGfpId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGfpId());
        }
        // The Converters instance turns the Date into a Long. If that Long is null, column 30 is
        // set to NULL; otherwise the number is stored.
        final Long _tmp_3 = __converters.dateToTimestamp(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_3);
        }
        if (value.getCtaLabel() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCtaLabel());
        }
        final int _tmp_4;
        // Column 32 uses the same 1/0 encoding as the other boolean flags.
        _tmp_4 = value.isMfoOpen() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        if (value.getCatalogJson() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCatalogJson());
        }
        // The coordinate is dereferenced with no check, so every written entity must carry one.
        // Only its id may be null. Its three values fill columns 34 to 36 of this same row.
        final CoordinateEntity _tmpCoordinate = value.getCoordinate();
        if (_tmpCoordinate.getId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpCoordinate.getId());
        }
        // Latitude and longitude are bound as doubles; the readers rebuild them with getFloat
        // because the CoordinateEntity constructor takes floats.
        stmt.bindDouble(35, _tmpCoordinate.getLatitude());
        stmt.bindDouble(36, _tmpCoordinate.getLongitude());
        // A null sensory level writes NULL into all five columns 37 to 41. The readers treat five
        // NULLs as the sign to rebuild a null SensoryLevelEntity, so absence survives the round
        // trip.
        final SensoryLevelEntity _tmpSensoryLevel = value.getSensoryLevel();
        if (_tmpSensoryLevel != null) {
          stmt.bindDouble(37, _tmpSensoryLevel.getTouch());
          stmt.bindDouble(38, _tmpSensoryLevel.getTaste());
          stmt.bindDouble(39, _tmpSensoryLevel.getSound());
          stmt.bindDouble(40, _tmpSensoryLevel.getSmell());
          stmt.bindDouble(41, _tmpSensoryLevel.getSight());
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
    this.__deletionAdapterOfPointOfInterestEntity = new EntityDeletionOrUpdateAdapter<PointOfInterestEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only guid is compared, so any entity carrying a stored guid deletes that row whatever
        // its other fields hold. A guid with no matching row deletes nothing and raises no error.
        return "DELETE FROM `point_of_interest` WHERE `guid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointOfInterestEntity value) {
        // The single placeholder is the guid of the entity passed to delete.
        stmt.bindString(1, value.getGuid());
      }
    };
    this.__updateAdapterOfPointOfInterestEntity = new EntityDeletionOrUpdateAdapter<PointOfInterestEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint failure throw. The exception leaves updateEntries
        // before setTransactionSuccessful, so the whole list is rolled back. Every column is
        // rewritten, guid included. A guid with no stored row changes nothing and does not insert
        // one.
        return "UPDATE OR ABORT `point_of_interest` SET `type` = ?,`subtype` = ?,`attraction_id` = ?,`product_catalog_id` = ?,`passmember_product_catalog_id` = ?,`headline_image_id` = ?,`listing_image_id` = ?,`logo_image_id` = ?,`image_id` = ?,`headline_image_url` = ?,`listing_image_url` = ?,`logo_image_url` = ?,`image_url` = ?,`closed_image_url` = ?,`long_description` = ?,`short_description` = ?,`name` = ?,`guid` = ?,`parkId` = ?,`supports_all_day_dining` = ?,`specialty_dining` = ?,`online_ordering_enabled` = ?,`online_ordering_url` = ?,`static_menu_url` = ?,`additional_details_pdf_url` = ?,`accessibility_notes` = ?,`allergens` = ?,`minimum_height` = ?,`gfp_id` = ?,`date` = ?,`cta_label` = ?,`is_mfo_open` = ?,`catalog_json` = ?,`id` = ?,`latitude` = ?,`longitude` = ?,`touch` = ?,`taste` = ?,`sound` = ?,`smell` = ?,`sight` = ? WHERE `guid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointOfInterestEntity value) {
        stmt.bindString(1, value.getType());
        if (value.getSubtype() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubtype());
        }
        if (value.getAttractionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttractionId());
        }
        if (value.getProductCatalogId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductCatalogId());
        }
        if (value.getPassMemberProductCatalogId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassMemberProductCatalogId());
        }
        if (value.getHeadlineImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadlineImageId());
        }
        if (value.getListingImageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getListingImageId());
        }
        if (value.getLogoImageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogoImageId());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageId());
        }
        if (value.getHeadlineImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeadlineImageUrl());
        }
        if (value.getListingImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getListingImageUrl());
        }
        if (value.getLogoImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLogoImageUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        if (value.getClosedImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClosedImageUrl());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShortDescription());
        }
        // name, guid and parkId are required here just as for insertion.
        stmt.bindString(17, value.getName());
        stmt.bindString(18, value.getGuid());
        stmt.bindString(19, value.getParkId());
        final int _tmp;
        _tmp = value.getSupportsAllDayDining() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSpecialtyDining() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getOnlineOrderingEnabled() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        if (value.getOnlineOrderingUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOnlineOrderingUrl());
        }
        if (value.getStaticMenuUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStaticMenuUrl());
        }
        if (value.getAdditionalDetailsPdfUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAdditionalDetailsPdfUrl());
        }
        if (value.getAccessibilityNotes() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAccessibilityNotes());
        }
        if (value.getAllergens() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAllergens());
        }
        // The primitive height is written as a number on every update, so an update can never
        // clear it to NULL.
        stmt.bindLong(28, value.getMinimumHeight());
        if (value.getGfpId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGfpId());
        }
        // The date goes through the same converter as the insert path, so an updated row stores
        // the same representation as an inserted one.
        final Long _tmp_3 = __converters.dateToTimestamp(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_3);
        }
        if (value.getCtaLabel() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCtaLabel());
        }
        final int _tmp_4;
        _tmp_4 = value.isMfoOpen() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        if (value.getCatalogJson() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCatalogJson());
        }
        // The coordinate must be non-null here too; its id, latitude and longitude overwrite
        // columns 34 to 36 of the stored row.
        final CoordinateEntity _tmpCoordinate = value.getCoordinate();
        if (_tmpCoordinate.getId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpCoordinate.getId());
        }
        stmt.bindDouble(35, _tmpCoordinate.getLatitude());
        stmt.bindDouble(36, _tmpCoordinate.getLongitude());
        final SensoryLevelEntity _tmpSensoryLevel = value.getSensoryLevel();
        // A null sensory level on update clears all five stored values to NULL, so the row reads
        // back with a null sensory level.
        if (_tmpSensoryLevel != null) {
          stmt.bindDouble(37, _tmpSensoryLevel.getTouch());
          stmt.bindDouble(38, _tmpSensoryLevel.getTaste());
          stmt.bindDouble(39, _tmpSensoryLevel.getSound());
          stmt.bindDouble(40, _tmpSensoryLevel.getSmell());
          stmt.bindDouble(41, _tmpSensoryLevel.getSight());
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // Binds guid a second time, now for the WHERE clause. Because the same value also went
        // into the SET clause at index 18, an update never moves a row to a different guid.
        stmt.bindString(42, value.getGuid());
      }
    };
    // Shared statement for clearing one park's rows. Its single placeholder is bound on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS behaves like = but also treats NULL as equal to NULL. deleteAll(String) always binds
        // text, so this deletes the rows whose parkId equals that text.
        final String _query = "DELETE FROM point_of_interest WHERE parkId IS ?";
        return _query;
      }
    };
    // Shared statement that removes every row in the table, regardless of park.
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause and no placeholders.
        final String _query = "DELETE FROM point_of_interest";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PointOfInterestEntity> pointOfInterestList) {
    // Room's check, made before any blocking call, that the calling thread is not inside a
    // suspending transaction. Each of the other blocking writers except replaceAll makes the same
    // check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the same compiled INSERT once per entity, rebinding all 41 values each
      // time.
      __insertionAdapterOfPointOfInterestEntity.insert(pointOfInterestList);
      // Marking success is what lets endTransaction commit. If an exception skips this line, the
      // finally block's endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PointOfInterestEntity pointOfInterest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointOfInterestEntity.insert(pointOfInterest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PointOfInterestEntity pointOfInterest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointOfInterestEntity.handle(pointOfInterest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(final List<PointOfInterestEntity> pointOfInterestList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the total of affected rows, but that total is not passed back to
      // the caller.
      __updateAdapterOfPointOfInterestEntity.handleMultiple(pointOfInterestList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final String parkId, final List<PointOfInterestEntity> pointOfInterestList) {
    __db.beginTransaction();
    try {
      super.replaceAll(parkId, pointOfInterestList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String parkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The park id is bound as text, so it must not be null.
    _stmt.bindString(_argIndex, parkId);
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE; the count of removed rows it returns is not passed back to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement lets the next call to this method reuse the same compiled DELETE.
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
        // Removes all rows for all parks. Any open RxRoom Flowable on this table is then
        // invalidated and reruns its query.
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
  public Flowable<List<PointOfInterestEntity>> getAll(final String parkId) {
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ?";
    // Takes a query object from Room's pool with one argument slot. It is only handed back in the
    // finalize below, because every rerun needs the same bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parkId is bound once, when the Flowable is built, so later emissions stay tied to that park.
    // It must be non-null text.
    _statement.bindString(_argIndex, parkId);
    // The table array lists the only table whose changes trigger a rerun. The false flag means the
    // Callable is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"point_of_interest"}, new Callable<List<PointOfInterestEntity>>() {
      @Override
      public List<PointOfInterestEntity> call() throws Exception {
        // Each run opens a fresh cursor over the bound query, with no cancellation signal passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so the physical
          // order of SELECT * columns does not matter. If a column is missing, the lookup throws
          // before any row is read.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfGfpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gfp_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          // The list is sized to the row count up front. An empty result gives an empty list, not
          // null.
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          // Builds one entity per row, visiting rows in cursor order.
          while(_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            final String _tmpType;
            // The four required text columns are read directly, with no NULL check, mirroring the
            // unchecked binds on the write side.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            // Each nullable text column is first checked with isNull, so SQL NULL comes back as a
            // Java null rather than whatever getString would give.
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            final int _tmp;
            // Any nonzero stored integer reads as true. For example, a stored 1 gives true and a
            // stored 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_1 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_2 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            // Read as a plain int, matching the primitive written by the adapters.
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpGfpId;
            if (_cursor.isNull(_cursorIndexOfGfpId)) {
              _tmpGfpId = null;
            } else {
              _tmpGfpId = _cursor.getString(_cursorIndexOfGfpId);
            }
            final Long _tmp_3;
            // The date is first read as a nullable Long, then turned back into a Date by the same
            // converter used for writing.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.timestampToDate(_tmp_3);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_4 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
            final Long _tmpId;
            // The coordinate id is the only nullable numeric column. A NULL here gives a null Long
            // rather than zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final float _tmpLatitude;
            // Read with getFloat because the CoordinateEntity constructor takes floats.
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            // A CoordinateEntity is built for every row, so a loaded entity always has a
            // coordinate, unlike its sensory level.
            final CoordinateEntity _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final SensoryLevelEntity _tmpSensoryLevel;
            // The sensory level is null only when all five columns are NULL; if even one holds a
            // value, an object is built from all five reads. For example, a row written with a
            // null sensory level holds five NULLs and reads back as null.
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // The constructor's argument order is not the column order: the coordinate follows
            // shortDescription, and the sensory level follows minimumHeight. Match arguments by
            // name when changing either side.
            _item = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpGfpId,_tmpDate,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including runs that throw while a row is being
          // built.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PointOfInterestEntity>> getAllForDate(final String parkId, final Date date) {
    // Because of IS: when the converter yields null for the date, NULL is bound, and date IS NULL
    // then matches rows stored with no date, which = would never match.
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ? AND date IS ?";
    // Two argument slots: parkId first, then the converted date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    // The date argument goes through the same converter as the stored column. A match therefore
    // needs the converted Long to equal the stored value exactly.
    final Long _tmp = __converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Reruns on every change to point_of_interest, not only when rows of this park and date
    // change.
    return RxRoom.createFlowable(__db, false, new String[]{"point_of_interest"}, new Callable<List<PointOfInterestEntity>>() {
      @Override
      public List<PointOfInterestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups happen once per run, exactly as in getAll.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfGfpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gfp_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            // Counter names here are shifted by one compared with getAll, because _tmp is already
            // taken by the date argument. In this method _tmp_4 holds the date and _tmp_5 holds
            // the MFO flag.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp_1 != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_2 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_3 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpGfpId;
            if (_cursor.isNull(_cursorIndexOfGfpId)) {
              _tmpGfpId = null;
            } else {
              _tmpGfpId = _cursor.getString(_cursorIndexOfGfpId);
            }
            final Long _tmp_4;
            // The stored date of each matching row is still read and converted, so the entity
            // carries its Date even though the filter already fixed its value.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.timestampToDate(_tmp_4);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_5 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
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
            final CoordinateEntity _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final SensoryLevelEntity _tmpSensoryLevel;
            // Same all-five-NULL rule for a null sensory level as in getAll.
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // Same constructor argument order as in getAll, with the coordinate and sensory level
            // placed out of column order.
            _item = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpGfpId,_tmpDate,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
            _result.add(_item);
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

  @Override
  public Flowable<List<PointOfInterestEntity>> filteredSearch(final String parkId, final String query) {
    // The parentheses keep the park filter applied to all three LIKE tests. Without them, AND
    // binds tighter than OR, and description matches from other parks would be returned. In
    // SQLite, LIKE ignores case for ASCII letters by default.
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ? AND (name LIKE ? OR long_description LIKE ? OR short_description LIKE ?)";
    // Four argument slots: one for parkId, then three copies of the search text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    // Slots 2 to 4 hold the same text, which is tested against name, long_description and
    // short_description. A NULL description does not match, but the row can still match on another
    // field.
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    _statement.bindString(_argIndex, query);
    // Any change to the table reruns the search with the same bound text, so results stay current
    // while subscribed.
    return RxRoom.createFlowable(__db, false, new String[]{"point_of_interest"}, new Callable<List<PointOfInterestEntity>>() {
      @Override
      public List<PointOfInterestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, as in the other list queries.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfGfpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gfp_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_1 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_2 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpGfpId;
            if (_cursor.isNull(_cursorIndexOfGfpId)) {
              _tmpGfpId = null;
            } else {
              _tmpGfpId = _cursor.getString(_cursorIndexOfGfpId);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.timestampToDate(_tmp_3);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_4 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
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
            final CoordinateEntity _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final SensoryLevelEntity _tmpSensoryLevel;
            // Same all-five-NULL rule for a null sensory level as in the other readers.
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // The row-to-entity mapping is the same as in getAll; a change to the entity
            // constructor must be made in every copy of this mapping.
            _item = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpGfpId,_tmpDate,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, whether the search succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<PointOfInterestEntity> getPointOfInterest(final String parkId,
      final String pointOfInterestId) {
    // The lower-case is behaves exactly like IS; with text bound in both slots, it works as
    // equality on parkId and guid.
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ? AND guid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    _statement.bindString(_argIndex, pointOfInterestId);
    // The Callable produces a single entity rather than a list, so each rerun yields either that
    // entity or null.
    return RxRoom.createFlowable(__db, false, new String[]{"point_of_interest"}, new Callable<PointOfInterestEntity>() {
      @Override
      public PointOfInterestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups are the same as in the list queries.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfGfpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gfp_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          final PointOfInterestEntity _result;
          // Only the first row is read, so if several rows matched, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_1 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_2 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpGfpId;
            if (_cursor.isNull(_cursorIndexOfGfpId)) {
              _tmpGfpId = null;
            } else {
              _tmpGfpId = _cursor.getString(_cursorIndexOfGfpId);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.timestampToDate(_tmp_3);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_4 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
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
            final CoordinateEntity _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final SensoryLevelEntity _tmpSensoryLevel;
            // Same all-five-NULL rule for a null sensory level as in the list readers.
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // Builds the entity with the same argument order as the list queries.
            _result = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpGfpId,_tmpDate,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
          } else {
            // No matching row makes the Callable return null instead of an entity.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether or not a row was found.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters need to be supplied from outside; the Converters used above is
  // instantiated in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
