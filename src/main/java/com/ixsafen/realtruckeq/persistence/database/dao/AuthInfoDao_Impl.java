/*
 * Stores and reads one set of login credentials and tokens in the auth_info table for the
 * AuthInfoDao interface, using the RoomDatabase given to the constructor. The constructor prepares
 * a replacing insert adapter and a delete-all statement. insert and eraseAll wrap these in Single
 * sources that open a transaction only when subscribed. getMaybe binds its query when called and,
 * on subscription, maps at most one row, completing empty on an empty table.
 */
package com.ixsafen.realtruckeq.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.realtruckeq.persistence.database.model.AuthInfoDbModel;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthInfoDao_Impl implements AuthInfoDao {
  // Every statement, transaction and cursor in this class goes through this database; the adapter
  // and shared statement are tied to it in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthInfoDbModel> __insertionAdapterOfAuthInfoDbModel;

  private final SharedSQLiteStatement __eraseAll;

  public AuthInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an insert whose key matches a stored row removes that row and writes
    // the new one instead of failing, so credentials can be overwritten in place.
    this.__insertionAdapterOfAuthInfoDbModel = new EntityInsertionAdapter<AuthInfoDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `auth_info` (`id`,`accessToken`,`refreshToken`,`expiration`,`username`,`password`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthInfoDbModel value) {
        // Placeholders 1 to 6 follow the column list order; each absent string goes in as SQL NULL
        // instead of passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        // expiration is a primitive long, so it is always bound and never written as NULL from
        // here.
        stmt.bindLong(4, value.getExpiration());
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
      }
    };
    this.__eraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM auth_info";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final AuthInfoDbModel authInfo) {
    // The insert runs only on subscription; if it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the write back, so the Single errors with nothing stored.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfAuthInfoDbModel.insertAndReturnId(authInfo);
          __db.setTransactionSuccessful();
          return _result;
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
        // The shared compiled DELETE is taken here and handed back in the outer finally even when
        // the transaction fails, so later eraseAll calls can reuse it.
        final SupportSQLiteStatement _stmt = __eraseAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Count of removed rows, for example 1 when one credential row was stored and 0 on an
            // empty table.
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
  public Maybe<AuthInfoDbModel> getMaybe() {
    final String _sql = "SELECT * FROM auth_info";
    // Taken when getMaybe is called, not on subscription, and released only in the callable's
    // finalize, so the same Maybe can be subscribed again with this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<AuthInfoDbModel>() {
      @Override
      public AuthInfoDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so column order in the table does not matter; a missing
          // column throws rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final AuthInfoDbModel _result;
          // Only the first row is mapped, and with no ORDER BY the query sets no order among
          // several rows. An empty table leaves _result null, which makes Maybe.fromCallable
          // complete without a value.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final long _tmpExpiration;
            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _result = new AuthInfoDbModel(_tmpId,_tmpAccessToken,_tmpRefreshToken,_tmpExpiration,_tmpUsername,_tmpPassword);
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

  // Empty because each mapped field is a String or a long that SQLite stores directly, so no
  // converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
