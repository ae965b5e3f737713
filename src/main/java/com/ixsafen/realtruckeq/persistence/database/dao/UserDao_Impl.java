/*
 * Keeps the signed-in user's profile in the user table for the UserDao interface, with one
 * RoomDatabase shared by all methods. Writes go through a strict insert adapter, an update adapter
 * keyed by id, and two shared statements that delete every row or change selectedVehicleId. Each
 * write runs in its own transaction when its Single or Completable is subscribed. get emits the
 * first row again whenever the user table changes, while getByEmail and getMaybe read once and
 * complete empty when no row matches; all three map the same six text columns into a UserDbModel.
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

import com.ixsafen.realtruckeq.persistence.database.model.UserDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database shared by the adapters, statements and queries below; each write opens its own
  // transaction on it.
  private final RoomDatabase __db;

  // Built for INSERT OR ABORT: inserting a row whose key already exists makes the insert throw
  // instead of replacing the stored user.
  private final EntityInsertionAdapter<UserDbModel> __insertionAdapterOfUserDbModel;

  // Finds the target row by id and rewrites all six columns from the model passed to update.
  private final EntityDeletionOrUpdateAdapter<UserDbModel> __updateAdapterOfUserDbModel;

  // Shared DELETE without a WHERE clause, so eraseAll clears every user row.
  private final SharedSQLiteStatement __eraseAll;

  // Changes only selectedVehicleId, leaving the other profile columns as they are.
  private final SharedSQLiteStatement __updateSelectedVehicle;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDbModel = new EntityInsertionAdapter<UserDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `user` (`id`,`firstName`,`lastName`,`username`,`email`,`selectedVehicleId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserDbModel value) {
        // Placeholders 1 to 6 follow the column list order; each null getter value goes in as SQL
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getSelectedVehicleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedVehicleId());
        }
      }
    };
    this.__updateAdapterOfUserDbModel = new EntityDeletionOrUpdateAdapter<UserDbModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a constraint conflict skip the row rather than fail, so handle then
        // counts 0 instead of throwing.
        return "UPDATE OR IGNORE `user` SET `id` = ?,`firstName` = ?,`lastName` = ?,`username` = ?,`email` = ?,`selectedVehicleId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getSelectedVehicleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedVehicleId());
        }
        // Placeholder 7 is the WHERE key, bound from the same id as placeholder 1: for a model
        // with id u1 both get u1, so the row keyed u1 is rewritten with its id unchanged. A null
        // id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__eraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__updateSelectedVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET selectedVehicleId = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final UserDbModel user) {
    // The insert runs on subscription inside a transaction; an ABORT conflict throws before
    // setTransactionSuccessful, so endTransaction rolls back and the Single errors.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite rowid of the new row.
          long _result = __insertionAdapterOfUserDbModel.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final UserDbModel user) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed, so _total is 1 when a row with the
          // model's id exists and 0 when none does or a conflict was ignored.
          int _total = 0;
          _total += __updateAdapterOfUserDbModel.handle(user);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> eraseAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared DELETE is taken before the transaction and returned in the outer finally,
        // whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __eraseAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Number of user rows removed, 0 if the table was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __eraseAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateSelectedVehicle(final String id, final String selectedVehicleId) {
    // Completable drops the changed-row count, so this completes normally even when no row has the
    // given id.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateSelectedVehicle.acquire();
        // The SQL sets selectedVehicleId from placeholder 1 and matches id at placeholder 2, the
        // reverse of the parameter order; swapping them would write the vehicle id into the lookup
        // key.
        int _argIndex = 1;
        if (selectedVehicleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, selectedVehicleId);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The statement is released in the outer finally after the transaction ends, whether the
        // update succeeded or threw.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateSelectedVehicle.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<UserDbModel> get() {
    final String _sql = "SELECT * FROM user";
    // Acquired once when get is called and released only when the callable is finalized, so every
    // re-run of the observable reuses this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createObservable runs the callable on subscription and again each time the user table is
    // reported changed; false means the read is not wrapped in a transaction. A null result from
    // an empty table produces no emission rather than an error.
    return RxRoom.createObservable(__db, false, new String[]{"user"}, new Callable<UserDbModel>() {
      @Override
      public UserDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSelectedVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVehicleId");
          final UserDbModel _result;
          // Only the first row is mapped; with no ORDER BY, the query sets no order among several
          // rows.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpSelectedVehicleId;
            if (_cursor.isNull(_cursorIndexOfSelectedVehicleId)) {
              _tmpSelectedVehicleId = null;
            } else {
              _tmpSelectedVehicleId = _cursor.getString(_cursorIndexOfSelectedVehicleId);
            }
            _result = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpSelectedVehicleId);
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

  @Override
  public Maybe<UserDbModel> getByEmail(final String email) {
    final String _sql = "SELECT * FROM user WHERE email = ?";
    // The email is bound when getByEmail is called. A null email binds NULL, which equals nothing
    // in SQL, so the Maybe completes empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return Maybe.fromCallable(new Callable<UserDbModel>() {
      @Override
      public UserDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSelectedVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVehicleId");
          final UserDbModel _result;
          // If several users share the email, the first row returned wins; no match gives null and
          // an empty Maybe.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpSelectedVehicleId;
            if (_cursor.isNull(_cursorIndexOfSelectedVehicleId)) {
              _tmpSelectedVehicleId = null;
            } else {
              _tmpSelectedVehicleId = _cursor.getString(_cursorIndexOfSelectedVehicleId);
            }
            _result = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpSelectedVehicleId);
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

  @Override
  public Maybe<UserDbModel> getMaybe() {
    final String _sql = "SELECT * FROM user";
    // Same read as get, but run once per subscription with no table watching; an empty table
    // completes the Maybe without a value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<UserDbModel>() {
      @Override
      public UserDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSelectedVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVehicleId");
          final UserDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpSelectedVehicleId;
            if (_cursor.isNull(_cursorIndexOfSelectedVehicleId)) {
              _tmpSelectedVehicleId = null;
            } else {
              _tmpSelectedVehicleId = _cursor.getString(_cursorIndexOfSelectedVehicleId);
            }
            _result = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpSelectedVehicleId);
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

  // No converters are listed because all six columns map straight to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
