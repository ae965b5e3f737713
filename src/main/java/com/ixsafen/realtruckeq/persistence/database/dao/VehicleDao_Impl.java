/*
 * Stores and reads vehicle records in a Room database table named `vehicle`, whose nine columns
 * are all bound and read as text, with `id` as the key that updates and deletes match on. The
 * constructor builds one insert adapter, one update adapter and four reusable statements. The
 * RxJava-returning methods wrap these in deferred callables, so no SQL runs until something
 * subscribes, and each write runs inside its own transaction. Reads join `vehicle` to `user` on
 * `user_id` to derive an `is_selected` flag, and map each cursor row into a VehicleDbModel wrapped
 * in a VehicleDbGetModel. eraseAll is the only method that runs at once on the calling thread.
 */
package com.ixsafen.realtruckeq.persistence.database.dao;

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

import com.ixsafen.realtruckeq.persistence.database.model.VehicleDbModel;
import com.ixsafen.realtruckeq.persistence.database.model.query.VehicleDbGetModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All state is final and set in the constructor, and every call on this instance shares the same
 * adapters and statements. Each method that uses a shared statement pairs acquire with release in
 * a finally block, so the statement goes back for the next caller even when the SQL throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl implements VehicleDao {
  // Database that every adapter, statement and query runs against; it also opens and ends the
  // transactions around each write.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE. A row that conflicts with an existing one on a
  // unique constraint is replaced rather than raising an error.
  private final EntityInsertionAdapter<VehicleDbModel> __insertionAdapterOfVehicleDbModel;

  // Rewrites all nine columns of the row whose `id` equals the model's id.
  private final EntityDeletionOrUpdateAdapter<VehicleDbModel> __updateAdapterOfVehicleDbModel;

  // Changes only `session_key` of one row and leaves the other eight columns as they are.
  private final SharedSQLiteStatement __updateSessionKey;

  // Deletes at most the rows whose `id` equals the bound value.
  private final SharedSQLiteStatement __deleteById;

  // Deletes every vehicle owned by one user id.
  private final SharedSQLiteStatement __deleteByUserId;

  // Deletes every row of the table, with no filter.
  private final SharedSQLiteStatement __eraseAll;

  // Each adapter and statement only supplies its SQL here. Nothing is compiled or run until a
  // method acquires it.
  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleDbModel = new EntityInsertionAdapter<VehicleDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle` (`id`,`user_id`,`vehicle_name`,`ds4_name`,`ds4_mac_address`,`ccm_name`,`ccm_mac_address`,`auth_key`,`session_key`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 9 follow the column order in the INSERT list. Each getter that
      // returns null is bound as SQL NULL, so a model with only id and user id set writes seven
      // NULL columns. Reordering either the column list or these bindings without the other would
      // store values in the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleName());
        }
        if (value.getDs4Name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDs4Name());
        }
        if (value.getDs4MacAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDs4MacAddress());
        }
        if (value.getCcmName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCcmName());
        }
        if (value.getCcmMacAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCcmMacAddress());
        }
        if (value.getAuthKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionKey());
        }
      }
    };
    this.__updateAdapterOfVehicleDbModel = new EntityDeletionOrUpdateAdapter<VehicleDbModel>(__db) {
      @Override
      protected String createQuery() {
        // The ten placeholders are nine SET values in table column order, then the key for the
        // WHERE clause.
        return "UPDATE OR ABORT `vehicle` SET `id` = ?,`user_id` = ?,`vehicle_name` = ?,`ds4_name` = ?,`ds4_mac_address` = ?,`ccm_name` = ?,`ccm_mac_address` = ?,`auth_key` = ?,`session_key` = ? WHERE `id` = ?";
      }

      // Positions 1 to 9 mirror the insert binding.
      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleName());
        }
        if (value.getDs4Name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDs4Name());
        }
        if (value.getDs4MacAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDs4MacAddress());
        }
        if (value.getCcmName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCcmName());
        }
        if (value.getCcmMacAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCcmMacAddress());
        }
        if (value.getAuthKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionKey());
        }
        // Position 10 binds the same id again for the WHERE clause. Because position 1 sets `id`
        // to that same value, this update never changes a row's key. A model whose id matches no
        // row changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__updateSessionKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The session key is the first placeholder and the id the second, which updateSessionKey
        // must keep when binding.
        final String _query = "update vehicle set session_key = ? where id = ? ";
        return _query;
      }
    };
    this.__deleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from vehicle where id = ?";
        return _query;
      }
    };
    this.__deleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from vehicle where user_id = ?";
        return _query;
      }
    };
    this.__eraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from vehicle";
        return _query;
      }
    };
  }

  // Emits the SQLite rowid of the inserted row, not the text `id` column.
  @Override
  public Single<Long> addVehicle(final VehicleDbModel vehicle) {
    // Single.fromCallable defers the insert to subscription time. Subscribing twice inserts twice,
    // though REPLACE makes the second write overwrite the first when they conflict.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfVehicleDbModel.insertAndReturnId(vehicle);
          // Marking success is what lets endTransaction commit. If the insert throws, this line is
          // skipped and the finally block rolls the transaction back, and the error reaches the
          // subscriber.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits how many rows the update changed: 1 when a row has the model's id, 0 when none does.
  @Override
  public Single<Integer> updateVehicle(final VehicleDbModel vehicle) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The counter starts at 0 and takes the row count returned by handle.
          int _total = 0;
          // Runs the UPDATE OR ABORT. A constraint violation aborts the statement and throws, so
          // success is never marked and the transaction rolls back.
          _total += __updateAdapterOfVehicleDbModel.handle(vehicle);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Completes with no value once the session key is written. It also completes normally when no
  // row matched, so callers cannot tell whether anything changed.
  @Override
  public Completable updateSessionKey(final String id, final String sessionKey) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement; it must be released after use, done in the outer
        // finally below.
        final SupportSQLiteStatement _stmt = __updateSessionKey.acquire();
        int _argIndex = 1;
        // A null session key is bound as NULL, which clears the stored key.
        if (sessionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sessionKey);
        }
        _argIndex = 2;
        // A null id is bound as NULL. Since `id = NULL` is never true in SQL, the update then
        // touches no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Completable.fromCallable ignores the returned value. The null is only what the Void
            // return type needs.
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the statement even when the update or the
          // transaction throws.
          __updateSessionKey.release(_stmt);
        }
      }
    });
  }

  // Emits the number of deleted rows. This is 0 when no row has that id, and also when vehicleId
  // is null, because `id = NULL` matches nothing.
  @Override
  public Single<Integer> deleteById(final String vehicleId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteById.acquire();
        int _argIndex = 1;
        if (vehicleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vehicleId);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of affected rows, boxed into the emitted
            // Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteById.release(_stmt);
        }
      }
    });
  }

  // Emits how many vehicles of the user were deleted, for example 3 for a user owning three rows.
  // A null userId deletes nothing and emits 0.
  @Override
  public Single<Integer> deleteByUserId(final String userId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteByUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteByUserId.release(_stmt);
        }
      }
    });
  }

  // Runs synchronously and blocks the caller until the delete commits. It returns nothing, so
  // callers cannot see how many rows were removed.
  @Override
  public void eraseAll() {
    // Room check that throws if the calling thread is inside a coroutine-based transaction, where
    // a blocking call like this one may not run.
    __db.assertNotSuspendingTransaction();
    // The statement has no parameters, so nothing is bound before executing.
    final SupportSQLiteStatement _stmt = __eraseAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __eraseAll.release(_stmt);
    }
  }

  // Emits a fresh list for the user on subscription, and again each time Room reports a change to
  // the `vehicle` or `user` table.
  @Override
  public Observable<List<VehicleDbGetModel>> listAllVehicles(final String userId) {
    // The left outer join keeps every vehicle even when no `user` row matches. Then
    // `selectedVehicleId` is NULL, the comparison is not true and CASE yields 0. Example: user u1
    // with selectedVehicleId 'v2', owning v1 and v2, gives v1 is_selected 0 and v2 is_selected 1.
    final String _sql = "\n"
            + "        select \n"
            + "            v.*, \n"
            + "            case when u.selectedVehicleId = v.id then 1 else 0 end as is_selected \n"
            + "        from \n"
            + "            vehicle v left outer join user u \n"
            + "                on(v.user_id = u.id) \n"
            + "        where \n"
            + "            v.user_id = ?\n"
            + "        ";
    // The query is bound once here and that binding is reused by every re-run of the callable, so
    // each emission reads the same userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false means the query runs outside a transaction. The table names decide which
    // invalidations trigger a re-query, so a selection change in `user` also re-emits.
    return RxRoom.createObservable(__db, false, new String[]{"vehicle","user"}, new Callable<List<VehicleDbGetModel>>() {
      @Override
      public List<VehicleDbGetModel> call() throws Exception {
        // Every run opens a new cursor and closes it in the finally block, even when mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name. If `v.*` no longer supplies any of these nine columns, or
          // the `is_selected` alias is renamed, getColumnIndexOrThrow throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
          final int _cursorIndexOfDs4Name = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4_name");
          final int _cursorIndexOfDs4MacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4_mac_address");
          final int _cursorIndexOfCcmName = CursorUtil.getColumnIndexOrThrow(_cursor, "ccm_name");
          final int _cursorIndexOfCcmMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccm_mac_address");
          final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_key");
          final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          // Sized from the cursor's row count. A user with no vehicles yields an empty list rather
          // than no emission.
          final List<VehicleDbGetModel> _result = new ArrayList<VehicleDbGetModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VehicleDbGetModel _item;
            final boolean _tmpIsSelected;
            // CASE only yields 1 or 0, so 1 maps to true and 0 to false.
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
            final VehicleDbModel _tmpVehicle;
            final String _tmpId;
            // Each column is checked with isNull first, so SQL NULL becomes Java null; the same
            // pattern repeats for every column below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            final String _tmpDs4Name;
            if (_cursor.isNull(_cursorIndexOfDs4Name)) {
              _tmpDs4Name = null;
            } else {
              _tmpDs4Name = _cursor.getString(_cursorIndexOfDs4Name);
            }
            final String _tmpDs4MacAddress;
            if (_cursor.isNull(_cursorIndexOfDs4MacAddress)) {
              _tmpDs4MacAddress = null;
            } else {
              _tmpDs4MacAddress = _cursor.getString(_cursorIndexOfDs4MacAddress);
            }
            final String _tmpCcmName;
            if (_cursor.isNull(_cursorIndexOfCcmName)) {
              _tmpCcmName = null;
            } else {
              _tmpCcmName = _cursor.getString(_cursorIndexOfCcmName);
            }
            final String _tmpCcmMacAddress;
            if (_cursor.isNull(_cursorIndexOfCcmMacAddress)) {
              _tmpCcmMacAddress = null;
            } else {
              _tmpCcmMacAddress = _cursor.getString(_cursorIndexOfCcmMacAddress);
            }
            final String _tmpAuthKey;
            if (_cursor.isNull(_cursorIndexOfAuthKey)) {
              _tmpAuthKey = null;
            } else {
              _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            // Argument order must match VehicleDbModel's constructor, which takes the nine values
            // in table column order.
            _tmpVehicle = new VehicleDbModel(_tmpId,_tmpUserId,_tmpVehicleName,_tmpDs4Name,_tmpDs4MacAddress,_tmpCcmName,_tmpCcmMacAddress,_tmpAuthKey,_tmpSessionKey);
            _item = new VehicleDbGetModel(_tmpVehicle,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned when this callable is finalized, because it must stay bound
      // for every re-run while the observable exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one vehicle of a user by its ds4 name. It emits nothing and completes when no row
  // matches.
  @Override
  public Maybe<VehicleDbGetModel> getByDs4Name(final String userId, final String ds4Name) {
    // Same join and `is_selected` derivation as listAllVehicles, narrowed by both owner and ds4
    // name.
    final String _sql = "\n"
            + "        select \n"
            + "            v.*, \n"
            + "            case when u.selectedVehicleId = v.id then 1 else 0 end as is_selected \n"
            + "        from \n"
            + "            vehicle v left outer join user u \n"
            + "                on(v.user_id = u.id) \n"
            + "        where \n"
            + "            v.user_id =? \n"
            + "        and \n"
            + "            v.ds4_name = ?\n"
            + "        ";
    // Two placeholders: position 1 is the user id and position 2 the ds4 name. A null in either
    // makes its comparison never true, so the result is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (ds4Name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ds4Name);
    }
    // Unlike listAllVehicles, this runs once per subscription and does not re-run on table
    // changes. Returning null makes the Maybe complete empty.
    return Maybe.fromCallable(new Callable<VehicleDbGetModel>() {
      @Override
      public VehicleDbGetModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
          final int _cursorIndexOfDs4Name = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4_name");
          final int _cursorIndexOfDs4MacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4_mac_address");
          final int _cursorIndexOfCcmName = CursorUtil.getColumnIndexOrThrow(_cursor, "ccm_name");
          final int _cursorIndexOfCcmMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccm_mac_address");
          final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_key");
          final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final VehicleDbGetModel _result;
          // Only the first row is read. If several of the user's vehicles share a ds4 name, the
          // rest are ignored, and the query sets no order for which row comes first.
          if(_cursor.moveToFirst()) {
            final boolean _tmpIsSelected;
            // The mapping below matches listAllVehicles column for column.
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
            final VehicleDbModel _tmpVehicle;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            final String _tmpDs4Name;
            if (_cursor.isNull(_cursorIndexOfDs4Name)) {
              _tmpDs4Name = null;
            } else {
              _tmpDs4Name = _cursor.getString(_cursorIndexOfDs4Name);
            }
            final String _tmpDs4MacAddress;
            if (_cursor.isNull(_cursorIndexOfDs4MacAddress)) {
              _tmpDs4MacAddress = null;
            } else {
              _tmpDs4MacAddress = _cursor.getString(_cursorIndexOfDs4MacAddress);
            }
            final String _tmpCcmName;
            if (_cursor.isNull(_cursorIndexOfCcmName)) {
              _tmpCcmName = null;
            } else {
              _tmpCcmName = _cursor.getString(_cursorIndexOfCcmName);
            }
            final String _tmpCcmMacAddress;
            if (_cursor.isNull(_cursorIndexOfCcmMacAddress)) {
              _tmpCcmMacAddress = null;
            } else {
              _tmpCcmMacAddress = _cursor.getString(_cursorIndexOfCcmMacAddress);
            }
            final String _tmpAuthKey;
            if (_cursor.isNull(_cursorIndexOfAuthKey)) {
              _tmpAuthKey = null;
            } else {
              _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            _tmpVehicle = new VehicleDbModel(_tmpId,_tmpUserId,_tmpVehicleName,_tmpDs4Name,_tmpDs4MacAddress,_tmpCcmName,_tmpCcmMacAddress,_tmpAuthKey,_tmpSessionKey);
            _result = new VehicleDbGetModel(_tmpVehicle,_tmpIsSelected);
          } else {
            // No matching row, so the Maybe completes without a value.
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

  // Finds a vehicle by its id alone, with no owner filter. `is_selected` is still judged against
  // the owning user's selection.
  @Override
  public Maybe<VehicleDbGetModel> getById(final String id) {
    // Same select and join as the other reads, filtered only on `v.id`.
    final String _sql = "\n"
            + "            select \n"
            + "                v.*, \n"
            + "                case when u.selectedVehicleId = v.id then 1 else 0 end as is_selected \n"
            + "            from \n"
            + "                vehicle v left outer join user u \n"
            + "                    on(v.user_id = u.id) \n"
            + "            where \n"
            + "                v.id = ?\n"
            + "            ";
    // One placeholder. A null id binds NULL, which matches no row and gives an empty Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Evaluated once per subscription. A later change to the row is not pushed to earlier
    // subscribers.
    return Maybe.fromCallable(new Callable<VehicleDbGetModel>() {
      @Override
      public VehicleDbGetModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
          final int _cursorIndexOfDs4Name = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4_name");
          final int _cursorIndexOfDs4MacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ds4_mac_address");
          final int _cursorIndexOfCcmName = CursorUtil.getColumnIndexOrThrow(_cursor, "ccm_name");
          final int _cursorIndexOfCcmMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccm_mac_address");
          final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_key");
          final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final VehicleDbGetModel _result;
          // At most the first row is mapped; other rows, if any, are ignored.
          if(_cursor.moveToFirst()) {
            final boolean _tmpIsSelected;
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
            final VehicleDbModel _tmpVehicle;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            final String _tmpDs4Name;
            if (_cursor.isNull(_cursorIndexOfDs4Name)) {
              _tmpDs4Name = null;
            } else {
              _tmpDs4Name = _cursor.getString(_cursorIndexOfDs4Name);
            }
            final String _tmpDs4MacAddress;
            if (_cursor.isNull(_cursorIndexOfDs4MacAddress)) {
              _tmpDs4MacAddress = null;
            } else {
              _tmpDs4MacAddress = _cursor.getString(_cursorIndexOfDs4MacAddress);
            }
            final String _tmpCcmName;
            if (_cursor.isNull(_cursorIndexOfCcmName)) {
              _tmpCcmName = null;
            } else {
              _tmpCcmName = _cursor.getString(_cursorIndexOfCcmName);
            }
            final String _tmpCcmMacAddress;
            if (_cursor.isNull(_cursorIndexOfCcmMacAddress)) {
              _tmpCcmMacAddress = null;
            } else {
              _tmpCcmMacAddress = _cursor.getString(_cursorIndexOfCcmMacAddress);
            }
            final String _tmpAuthKey;
            if (_cursor.isNull(_cursorIndexOfAuthKey)) {
              _tmpAuthKey = null;
            } else {
              _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            _tmpVehicle = new VehicleDbModel(_tmpId,_tmpUserId,_tmpVehicleName,_tmpDs4Name,_tmpDs4MacAddress,_tmpCcmName,_tmpCcmMacAddress,_tmpAuthKey,_tmpSessionKey);
            _result = new VehicleDbGetModel(_tmpVehicle,_tmpIsSelected);
          } else {
            // No vehicle has this id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this callable is finalized, as in the other read methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: no type converters are needed, since every column is handled as a plain
  // string and `is_selected` as an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
