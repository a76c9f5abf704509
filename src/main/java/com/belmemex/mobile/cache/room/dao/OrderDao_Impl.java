/*
 * Implements OrderDao over the order_details and order_items tables. Insertion adapters write rows
 * with INSERT OR REPLACE, shared prepared statements delete them, and cursor readers turn rows
 * back into OrderDetailEntity, OrderItemEntity and OrderWithItems objects. Every read and write
 * runs inside a transaction on the shared RoomDatabase, and the three methods whose bodies come
 * from OrderDao are wrapped in one too, so the calls those bodies make commit together. Order
 * lists are built by reading the order rows first, then fetching their items with one IN query
 * keyed by order number, split into slices for large inputs.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.ecomm.OrderDetailEntity;
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity;
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the order_details and order_items tables. Orders are read per user email, and each
 * order gets the items that carry its order number.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl extends OrderDao {
  // SQLite's default limit on bound variables per statement; larger relation lookups are split.
  private static final int MAX_BIND_PARAMETER_CNT = 999;

  // The database the adapters and statements run on; it also provides the transaction calls that
  // every method here makes.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: an order row with the same user_email and order_token as an existing one
  // replaces it instead of failing.
  private final EntityInsertionAdapter<OrderDetailEntity> __insertionAdapterOfOrderDetailEntity;

  // Same replace rule, with the key made of item_id, user_email, order_number and attendee_name.
  private final EntityInsertionAdapter<OrderItemEntity> __insertionAdapterOfOrderItemEntity;

  // Date columns are stored as epoch millis through these converters.
  private final Converters __converters = new Converters();

  // Each SharedSQLiteStatement compiles its SQL once, is lent out by acquire and taken back by
  // release; the delete methods below always release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrderItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrders;

  // Matches on order_number only, so an order with that number is removed for every user_email,
  // and its order_items rows stay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderItem;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderDetailEntity = new EntityInsertionAdapter<OrderDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `order_details` (`order_number`,`order_token`,`order_date`,`create_date`,`user_email`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderDetailEntity value) {
        // order_number, order_token and user_email fill NOT NULL columns and are bound without a
        // null check; the nullable fields get bindNull instead.
        stmt.bindString(1, value.getOrderNumber());
        stmt.bindString(2, value.getOrderToken());
        if (value.getOrderDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderDate());
        }
        // A null createDate becomes a null Long in the converter and is then stored as SQL NULL.
        final Long _tmp = __converters.dateToTimestamp(value.getCreateDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindString(5, value.getUserEmail());
      }
    };
    this.__insertionAdapterOfOrderItemEntity = new EntityInsertionAdapter<OrderItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `order_items` (`item_id`,`item_detail_id`,`order_number`,`order_date`,`description`,`attendee_name`,`barcode`,`confirmation_number`,`user_email`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemEntity value) {
        // Bind positions follow the column order of the INSERT above, so adding a column means
        // changing both the SQL and this method.
        stmt.bindLong(1, value.getItemId());
        stmt.bindLong(2, value.getItemDetailId());
        stmt.bindString(3, value.getOrderNumber());
        final Long _tmp = __converters.dateToTimestamp(value.getOrderDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindString(6, value.getAttendeeName());
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        if (value.getConfirmationNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConfirmationNumber());
        }
        stmt.bindString(9, value.getUserEmail());
      }
    };
    this.__preparedStmtOfDeleteAllOrderItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_items";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_details";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_details WHERE order_number=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_items WHERE order_number=? AND item_detail_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrderDetail(final OrderDetailEntity orderDetails) {
    // The insert runs in its own transaction; if the caller already holds one, this one nests and
    // commits with the outer transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderDetailEntity.insert(orderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllOrderItems(final List<OrderItemEntity> orderDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, each item replacing any row with the same
      // key; an empty list writes nothing.
      __insertionAdapterOfOrderItemEntity.insert(orderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<OrderWithItems> orders) {
    // The body inherited from OrderDao runs inside one transaction, so if it throws, nothing it
    // wrote on this database is kept.
    __db.beginTransaction();
    try {
      OrderDao_Impl.super.insertAll(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllOrders(final List<OrderWithItems> orders) {
    // Same wrapping as insertAll, around the replaceAllOrders body inherited from OrderDao.
    __db.beginTransaction();
    try {
      OrderDao_Impl.super.replaceAllOrders(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderWithItems(final OrderWithItems orderWithItems) {
    // Same wrapping again, so the deletions in the inherited body commit or roll back as one.
    __db.beginTransaction();
    try {
      OrderDao_Impl.super.deleteOrderWithItems(orderWithItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOrderItems() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before the transaction and released in the outer
    // finally, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrderItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllOrderItems.release(_stmt);
    }
  }

  @Override
  public void deleteAllOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrders.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllOrders.release(_stmt);
    }
  }

  @Override
  public void deleteOrder(final String orderNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
    int _argIndex = 1;
    // Bound before the try block; bind indexes start at 1.
    _stmt.bindString(_argIndex, orderNumber);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOrder.release(_stmt);
    }
  }

  @Override
  public void deleteOrderItem(final String orderNumber, final int itemDetailId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderItem.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, orderNumber);
    _argIndex = 2;
    // The int id widens to long for binding.
    _stmt.bindLong(_argIndex, itemDetailId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOrderItem.release(_stmt);
    }
  }

  @Override
  public Flowable<List<OrderWithItems>> getAll(final String email) {
    // Same query as getAllSync; the Flowable keeps this bound statement for as long as it lives.
    final String _sql = "SELECT * FROM order_details WHERE user_email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // The orders and their items are read in one transaction, so both come from the same state;
    // a change to either table runs the query again.
    return RxRoom.createFlowable(__db, true, new String[]{"order_items", "order_details"}, new Callable<List<OrderWithItems>>() {
      // Runs once when subscribed and again each time either table is invalidated; every run opens
      // its own transaction.
      @Override
      public List<OrderWithItems> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<OrderWithItems> _result = __readOrdersWithItems(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query goes back to the pool only when this callable is garbage-collected,
      // because every rerun of the Flowable uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<OrderWithItems> getAllSync(final String email) {
    final String _sql = "SELECT * FROM order_details WHERE user_email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<OrderWithItems> _result = __readOrdersWithItems(_statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, since this statement is used
      // only once.
      _statement.release();
    }
  }

  @Override
  public List<OrderDetailEntity> getAllOrderDetailsSync(final String email) {
    final String _sql = "SELECT * FROM order_details WHERE user_email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The detail list is fully built from the cursor before it is closed, and the cursor is
      // closed before the transaction ends.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<OrderDetailEntity> _result = __readOrderDetails(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
      _statement.release();
    }
  }

  @Override
  public List<OrderItemEntity> getAllOrderItemsSync(final String email) {
    final String _sql = "SELECT * FROM order_items WHERE user_email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // getCount only presizes the list; rows are added one per moveToNext.
        final List<OrderItemEntity> _result = new ArrayList<OrderItemEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__entityCursorConverter_OrderItemEntity(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
      _statement.release();
    }
  }

  // Reads the order rows, then attaches to each the items whose order_number equals its
  // order number (an order with no items gets an empty list).
  private List<OrderWithItems> __readOrdersWithItems(final RoomSQLiteQuery _statement) {
    // The cursor over the order rows is closed in finally even if the item lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderDetailEntity> _orders = __readOrderDetails(_cursor);
      final HashMap<String, ArrayList<OrderItemEntity>> _collectionOrderItems = new HashMap<String, ArrayList<OrderItemEntity>>();
      for (OrderDetailEntity _order : _orders) {
        // Two orders with the same order_number but different tokens share one list, so both end
        // up with the same items.
        if (!_collectionOrderItems.containsKey(_order.getOrderNumber())) {
          _collectionOrderItems.put(_order.getOrderNumber(), new ArrayList<OrderItemEntity>());
        }
      }
      // Fills the lists in place; a key with no matching rows keeps its empty list.
      __fetchRelationshipOrderItems(_collectionOrderItems);
      final List<OrderWithItems> _result = new ArrayList<OrderWithItems>(_orders.size());
      for (OrderDetailEntity _order : _orders) {
        // Never null here, since every order number was put into the map in the loop above.
        final ArrayList<OrderItemEntity> _tmpOrderItemsCollection = _collectionOrderItems.get(_order.getOrderNumber());
        _result.add(new OrderWithItems(_order, _tmpOrderItemsCollection));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Column indexes are resolved once before the loop; this throws if the cursor lacks any of the
  // five columns.
  private List<OrderDetailEntity> __readOrderDetails(final Cursor _cursor) {
    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
    final int _cursorIndexOfOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "order_token");
    final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
    final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
    final List<OrderDetailEntity> _result = new ArrayList<OrderDetailEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpOrderNumber;
      _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
      final String _tmpOrderToken;
      _tmpOrderToken = _cursor.getString(_cursorIndexOfOrderToken);
      final String _tmpOrderDate;
      // Only order_date and create_date are nullable, so only they are checked with isNull; the
      // NOT NULL columns are read directly.
      if (_cursor.isNull(_cursorIndexOfOrderDate)) {
        _tmpOrderDate = null;
      } else {
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
      }
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfCreateDate)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
      }
      // The stored millis, or null for SQL NULL, go through the converter to rebuild the Date.
      final Date _tmpCreateDate = __converters.timestampToDate(_tmp);
      final String _tmpUserEmail;
      _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
      _result.add(new OrderDetailEntity(_tmpOrderNumber,_tmpOrderToken,_tmpOrderDate,_tmpCreateDate,_tmpUserEmail));
    }
    return _result;
  }

  private void __fetchRelationshipOrderItems(
      final HashMap<String, ArrayList<OrderItemEntity>> _map) {
    // With no orders there are no keys to look up, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > MAX_BIND_PARAMETER_CNT) {
      // Look the items up in slices that stay under the bound-variable limit.
      final List<String> _keys = new ArrayList<String>(_map.keySet());
      // For example, 2500 keys give slices 0–998, 999–1997 and 1998–2499, that is 999, 999 and 502
      // keys per query.
      for (int _from = 0; _from < _keys.size(); _from += MAX_BIND_PARAMETER_CNT) {
        final HashMap<String, ArrayList<OrderItemEntity>> _tmpInnerMap = new HashMap<String, ArrayList<OrderItemEntity>>();
        for (String _key : _keys.subList(_from, Math.min(_keys.size(), _from + MAX_BIND_PARAMETER_CNT))) {
          // The inner map holds the same list objects as the outer one, so items added during the
          // recursive call land in the caller's lists.
          _tmpInnerMap.put(_key, _map.get(_key));
        }
        __fetchRelationshipOrderItems(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `order_items` WHERE `order_number` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, e.g. three keys give IN (?,?,?), bound in keySet order from index
    // 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing; then no items
      // are attached, and the finally block still closes the cursor and releases the query.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "order_number");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Items are grouped by order_number alone, whatever their user_email; a row whose number
        // is not a key is skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<OrderItemEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          _tmpRelation.add(__entityCursorConverter_OrderItemEntity(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  private OrderItemEntity __entityCursorConverter_OrderItemEntity(final Cursor _cursor) {
    // Indexes are resolved on every call, so once per row; reading columns by name lets both
    // SELECT * queries here share this converter.
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
    final int _cursorIndexOfItemDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_detail_id");
    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
    final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfAttendeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_name");
    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
    final int _cursorIndexOfConfirmationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_number");
    final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
    final int _tmpItemId;
    // item_id and item_detail_id are read as int.
    _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
    final int _tmpItemDetailId;
    _tmpItemDetailId = _cursor.getInt(_cursorIndexOfItemDetailId);
    final String _tmpOrderNumber;
    _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
    final Long _tmp;
    if (_cursor.isNull(_cursorIndexOfOrderDate)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getLong(_cursorIndexOfOrderDate);
    }
    final Date _tmpOrderDate = __converters.timestampToDate(_tmp);
    final String _tmpDescription;
    if (_cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpAttendeeName;
    _tmpAttendeeName = _cursor.getString(_cursorIndexOfAttendeeName);
    final String _tmpBarcode;
    if (_cursor.isNull(_cursorIndexOfBarcode)) {
      _tmpBarcode = null;
    } else {
      _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
    }
    final String _tmpConfirmationNumber;
    if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
      _tmpConfirmationNumber = null;
    } else {
      _tmpConfirmationNumber = _cursor.getString(_cursorIndexOfConfirmationNumber);
    }
    final String _tmpUserEmail;
    _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
    return new OrderItemEntity(_tmpItemId,_tmpItemDetailId,_tmpOrderNumber,_tmpOrderDate,_tmpDescription,_tmpAttendeeName,_tmpBarcode,_tmpConfirmationNumber,_tmpUserEmail);
  }

  // Returns no classes, because the Converters used here is created directly in its field rather
  // than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
