/*
 * Keeps registration records in the user_registration table for the UserRegistrationDao interface,
 * all through one RoomDatabase. The constructor prepares an insert adapter, an update adapter
 * keyed by id, and four shared statements: delete all rows, change the password, change the
 * security question pair, and delete one row by id. Writes bind their arguments and run in a
 * transaction when the returned Single or Completable is subscribed, and each shared statement is
 * released after its run. Reads find one record by email, by email plus password, or by id; they
 * bind the query when called and complete empty when nothing matches.
 */
package com.ixsafen.realtruckeq.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.realtruckeq.persistence.database.model.UserRegistrationDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRegistrationDao_Impl implements UserRegistrationDao {
  // Database behind every adapter, statement and query here; each write opens its own transaction
  // on it.
  private final RoomDatabase __db;

  // Built for INSERT OR ABORT, so a duplicate key throws rather than overwriting the stored
  // record.
  private final EntityInsertionAdapter<UserRegistrationDbModel> __insertionAdapterOfUserRegistrationDbModel;

  // Rewrites all eight columns of the row whose id equals the model's id.
  private final EntityDeletionOrUpdateAdapter<UserRegistrationDbModel> __updateAdapterOfUserRegistrationDbModel;

  // Each shared statement below is compiled once and reused. An acquire made while the shared
  // instance is in use gets a separate statement, and each caller must release what it acquired.
  private final SharedSQLiteStatement __eraseAll;

  private final SharedSQLiteStatement __updatePassword;

  private final SharedSQLiteStatement __updateSecurityQuestion;

  private final SharedSQLiteStatement __delete;

  public UserRegistrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRegistrationDbModel = new EntityInsertionAdapter<UserRegistrationDbModel>(__db) {
      @Override
      protected String createQuery() {
        // Eight placeholders in column order. The security question columns are snake_case in the
        // table, while the model getters are camelCase.
        return "INSERT OR ABORT INTO `user_registration` (`id`,`firstName`,`lastName`,`username`,`email`,`password`,`security_question_id`,`security_question_answer`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserRegistrationDbModel value) {
        // Each absent field binds SQL NULL; these indexes must stay in step with the column list
        // in createQuery.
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
        // The password is written exactly as the model holds it; nothing here changes it.
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getSecurityQuestionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSecurityQuestionId());
        }
        if (value.getSecurityQuestionAnswer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecurityQuestionAnswer());
        }
      }
    };
    this.__updateAdapterOfUserRegistrationDbModel = new EntityDeletionOrUpdateAdapter<UserRegistrationDbModel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a constraint conflict into 0 changed rows instead of an exception.
        return "UPDATE OR IGNORE `user_registration` SET `id` = ?,`firstName` = ?,`lastName` = ?,`username` = ?,`email` = ?,`password` = ?,`security_question_id` = ?,`security_question_answer` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserRegistrationDbModel value) {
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
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getSecurityQuestionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSecurityQuestionId());
        }
        if (value.getSecurityQuestionAnswer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecurityQuestionAnswer());
        }
        // Placeholder 9 is the WHERE key, taken from the same id as placeholder 1, so a model with
        // id r1 updates the row keyed r1 and keeps its id.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__eraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_registration";
        return _query;
      }
    };
    // Changes only the password of the row with the given id; the other columns stay as they are.
    this.__updatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_registration SET password = ? WHERE id = ?";
        return _query;
      }
    };
    // Sets the question id and its answer in one statement, so the two columns change together.
    this.__updateSecurityQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_registration SET security_question_id = ?, security_question_answer = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes a single record by id; delete reports how many rows this removed.
    this.__delete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_registration WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final UserRegistrationDbModel model) {
    // The insert runs in a transaction on subscription; an ABORT conflict throws, endTransaction
    // rolls back, and the Single errors instead of emitting a rowid.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite rowid of the inserted record.
          long _result = __insertionAdapterOfUserRegistrationDbModel.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final UserRegistrationDbModel model) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // _total is 1 when a row with the model's id exists, and 0 when none does or the update
          // was ignored.
          _total += __updateAdapterOfUserRegistrationDbModel.handle(model);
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
        // Handed back to the shared pool in the outer finally, after the transaction has ended
        // either way.
        final SupportSQLiteStatement _stmt = __eraseAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Number of registration rows removed; 0 on an empty table.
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
  public Completable updatePassword(final String id, final String newPassword) {
    // Completable drops the changed-row count, so an unknown id still completes normally with
    // nothing changed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __updatePassword.acquire();
        // Placeholder 1 is the new password and placeholder 2 the id, following SET before WHERE
        // in the SQL rather than the parameter order.
        int _argIndex = 1;
        if (newPassword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newPassword);
        }
        _argIndex = 2;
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
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction ends, even when the update threw, so the next
          // updatePassword call can reuse the statement.
          __updatePassword.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateSecurityQuestion(final String id, final String newSecurityQuestionId,
      final String newSecurityQuestionAnswer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateSecurityQuestion.acquire();
        // Bound in SQL order: question id, then answer, then the WHERE id. A null for either new
        // value writes SQL NULL into that column.
        int _argIndex = 1;
        if (newSecurityQuestionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newSecurityQuestionId);
        }
        _argIndex = 2;
        if (newSecurityQuestionAnswer == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newSecurityQuestionAnswer);
        }
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The outer finally frees the statement even when the update fails.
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
          __updateSecurityQuestion.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final String id) {
    // Unlike the two update methods, this reports the row count: 1 when the id existed and 0
    // otherwise.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __delete.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the result is 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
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
          __delete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<UserRegistrationDbModel> getByEmail(final String email) {
    final String _sql = "SELECT * FROM user_registration WHERE email = ?";
    // Bound when getByEmail is called, so a later subscription still queries the email given here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return Maybe.fromCallable(new Callable<UserRegistrationDbModel>() {
      @Override
      public UserRegistrationDbModel call() throws Exception {
        // The read opens no explicit transaction; the cursor is closed in finally even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by their table names, including the two snake_case security
          // question columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfSecurityQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "security_question_id");
          final int _cursorIndexOfSecurityQuestionAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "security_question_answer");
          final UserRegistrationDbModel _result;
          // Only the first row with this email is mapped; none gives null, which completes the
          // Maybe empty.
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
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpSecurityQuestionId;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestionId)) {
              _tmpSecurityQuestionId = null;
            } else {
              _tmpSecurityQuestionId = _cursor.getString(_cursorIndexOfSecurityQuestionId);
            }
            final String _tmpSecurityQuestionAnswer;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestionAnswer)) {
              _tmpSecurityQuestionAnswer = null;
            } else {
              _tmpSecurityQuestionAnswer = _cursor.getString(_cursorIndexOfSecurityQuestionAnswer);
            }
            _result = new UserRegistrationDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpPassword,_tmpSecurityQuestionId,_tmpSecurityQuestionAnswer);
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
  public Maybe<UserRegistrationDbModel> getMaybe(final String username, final String password) {
    // The first parameter is compared with the email column and the second with password; both
    // must equal the stored text for a row to come back.
    final String _sql = "SELECT * FROM user_registration WHERE email = ? AND password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    // A null password binds NULL, and password = NULL is never true, so the Maybe completes empty
    // even if the email exists.
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    return Maybe.fromCallable(new Callable<UserRegistrationDbModel>() {
      @Override
      public UserRegistrationDbModel call() throws Exception {
        // Runs on each subscription with the arguments bound above; the pooled statement is freed
        // only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfSecurityQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "security_question_id");
          final int _cursorIndexOfSecurityQuestionAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "security_question_answer");
          final UserRegistrationDbModel _result;
          // A matching row is mapped in full, password and security answer included; no match
          // completes the Maybe without a value.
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
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpSecurityQuestionId;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestionId)) {
              _tmpSecurityQuestionId = null;
            } else {
              _tmpSecurityQuestionId = _cursor.getString(_cursorIndexOfSecurityQuestionId);
            }
            final String _tmpSecurityQuestionAnswer;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestionAnswer)) {
              _tmpSecurityQuestionAnswer = null;
            } else {
              _tmpSecurityQuestionAnswer = _cursor.getString(_cursorIndexOfSecurityQuestionAnswer);
            }
            _result = new UserRegistrationDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpPassword,_tmpSecurityQuestionId,_tmpSecurityQuestionAnswer);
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
  public Maybe<UserRegistrationDbModel> getById(final String id) {
    final String _sql = "SELECT * FROM user_registration WHERE id = ?";
    // Pooled query taken now and released only when the callable is finalized, so repeated
    // subscriptions reuse the bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<UserRegistrationDbModel>() {
      @Override
      public UserRegistrationDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfSecurityQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "security_question_id");
          final int _cursorIndexOfSecurityQuestionAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "security_question_answer");
          final UserRegistrationDbModel _result;
          // At most one record is mapped; an unknown or null id leaves _result null and the Maybe
          // empty.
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
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpSecurityQuestionId;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestionId)) {
              _tmpSecurityQuestionId = null;
            } else {
              _tmpSecurityQuestionId = _cursor.getString(_cursorIndexOfSecurityQuestionId);
            }
            final String _tmpSecurityQuestionAnswer;
            if (_cursor.isNull(_cursorIndexOfSecurityQuestionAnswer)) {
              _tmpSecurityQuestionAnswer = null;
            } else {
              _tmpSecurityQuestionAnswer = _cursor.getString(_cursorIndexOfSecurityQuestionAnswer);
            }
            _result = new UserRegistrationDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpPassword,_tmpSecurityQuestionId,_tmpSecurityQuestionAnswer);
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

  // All eight columns are text, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
