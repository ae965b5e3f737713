/*
 * Reads and writes the app_settings table for the rest of the app through RxJava types. The
 * constructor prepares four statements against the shared RoomDatabase: an aborting insert, an
 * ignoring insert, an update keyed by id and a delete-all. Each write returns a Completable that
 * runs nothing until subscribed and repeats its work on every subscription, inside its own
 * transaction. Reads turn the first cursor row, if any, into an AppSettingsDbModel: getMaybe runs
 * once per subscription, and getObservable re-runs whenever Room reports a change to app_settings.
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

import com.ixsafen.realtruckeq.persistence.database.model.AppSettingsDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingsDao_Impl implements AppSettingsDao {
  private final RoomDatabase __db;

  // Backs insert(); the OR ABORT clause makes a duplicate id fail the statement.
  private final EntityInsertionAdapter<AppSettingsDbModel> __insertionAdapterOfAppSettingsDbModel;

  // Backs insertIfNecessary(); the OR IGNORE clause makes a duplicate id leave the existing row
  // untouched.
  private final EntityInsertionAdapter<AppSettingsDbModel> __insertionAdapterOfAppSettingsDbModel_1;

  private final EntityDeletionOrUpdateAdapter<AppSettingsDbModel> __updateAdapterOfAppSettingsDbModel;

  private final SharedSQLiteStatement __eraseAll;

  public AppSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettingsDbModel = new EntityInsertionAdapter<AppSettingsDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `app_settings` (`id`,`securityType`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppSettingsDbModel value) {
        // A null getter value is bound as SQL NULL because bindString does not accept null. The
        // database's NOT NULL constraint on id still applies to the row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSecurityType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecurityType());
        }
      }
    };
    this.__insertionAdapterOfAppSettingsDbModel_1 = new EntityInsertionAdapter<AppSettingsDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `app_settings` (`id`,`securityType`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppSettingsDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSecurityType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecurityType());
        }
      }
    };
    this.__updateAdapterOfAppSettingsDbModel = new EntityDeletionOrUpdateAdapter<AppSettingsDbModel>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice: as the new value, which leaves it unchanged, and as the WHERE
        // key. If no row has that id, nothing is updated and no error is raised.
        return "UPDATE OR IGNORE `app_settings` SET `id` = ?,`securityType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppSettingsDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSecurityType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecurityType());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    // A shared statement is compiled once and reused. Callers must acquire it and always release
    // it, as eraseAll does.
    this.__eraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_settings";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final AppSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A duplicate id makes the insert throw, which skips setTransactionSuccessful.
          // endTransaction then rolls back, and the Completable signals the error.
          __insertionAdapterOfAppSettingsDbModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertIfNecessary(final AppSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // With OR IGNORE, inserting an id that already exists completes normally, so callers
          // cannot tell whether a row was added.
          __insertionAdapterOfAppSettingsDbModel_1.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final AppSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAppSettingsDbModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Releasing happens in the outer finally, so the statement goes back to the pool even when
        // the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __eraseAll.acquire();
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
          __eraseAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<AppSettingsDbModel> getMaybe() {
    // Looks only at the row whose id is the literal '1'; rows with other ids are never returned
    // here. The query has no parameters, so the statement is acquired with zero arguments.
    final String _sql = "SELECT * FROM app_settings WHERE id = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<AppSettingsDbModel>() {
      @Override
      public AppSettingsDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "securityType");
          final AppSettingsDbModel _result;
          // Only the first row is read. When nothing matches, the callable returns null, and
          // Maybe.fromCallable then completes without a value instead of emitting.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSecurityType;
            if (_cursor.isNull(_cursorIndexOfSecurityType)) {
              _tmpSecurityType = null;
            } else {
              _tmpSecurityType = _cursor.getString(_cursorIndexOfSecurityType);
            }
            _result = new AppSettingsDbModel(_tmpId,_tmpSecurityType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is finalized. Every subscription
      // to the same Maybe therefore reuses the one statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<AppSettingsDbModel> getObservable() {
    // Unlike getMaybe, there is no WHERE clause, so the first row in whatever order SQLite returns
    // is mapped.
    final String _sql = "SELECT * FROM app_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name passed here is what ties re-queries to the invalidation tracker. Each
    // reported change to app_settings runs the callable again.
    return RxRoom.createObservable(__db, false, new String[]{"app_settings"}, new Callable<AppSettingsDbModel>() {
      @Override
      public AppSettingsDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "securityType");
          final AppSettingsDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSecurityType;
            if (_cursor.isNull(_cursorIndexOfSecurityType)) {
              _tmpSecurityType = null;
            } else {
              _tmpSecurityType = _cursor.getString(_cursorIndexOfSecurityType);
            }
            _result = new AppSettingsDbModel(_tmpId,_tmpSecurityType);
          } else {
            // An empty table produces null here, not a model with null fields.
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

  // The app_settings columns are all plain strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
