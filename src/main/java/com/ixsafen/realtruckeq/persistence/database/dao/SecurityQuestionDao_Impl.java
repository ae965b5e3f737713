/*
 * Reads security questions from the security_question table for the SecurityQuestionDao interface;
 * nothing here writes to it. listAll maps every row into a list delivered through a Single, and
 * getById looks up one row by id through a Maybe. Both bind their query when the method is called
 * and run it on each subscription. The pooled query is released only when its callable is
 * finalized.
 */
package com.ixsafen.realtruckeq.persistence.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixsafen.realtruckeq.persistence.database.model.SecurityQuestionDbModel;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SecurityQuestionDao_Impl implements SecurityQuestionDao {
  // Database both queries run against; reads here open no explicit transaction.
  private final RoomDatabase __db;

  public SecurityQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Single<List<SecurityQuestionDbModel>> listAll() {
    final String _sql = "SELECT * FROM security_question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on subscription; this callable never returns null, because an
    // empty table yields an empty list rather than no value.
    return RxRoom.createSingle(new Callable<List<SecurityQuestionDbModel>>() {
      @Override
      public List<SecurityQuestionDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // getCount presizes the list to the row count, so adding the rows never regrows it.
          final List<SecurityQuestionDbModel> _result = new ArrayList<SecurityQuestionDbModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in the order the query returns them.
          while(_cursor.moveToNext()) {
            final SecurityQuestionDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item = new SecurityQuestionDbModel(_tmpId,_tmpTitle,_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while mapping a row still frees the cursor.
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
  public Maybe<SecurityQuestionDbModel> getById(final String id) {
    final String _sql = "SELECT * FROM security_question WHERE id = ?";
    // The id is bound now, before any subscription. A null id binds NULL, and id = NULL is never
    // true in SQL, so the Maybe then completes empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<SecurityQuestionDbModel>() {
      @Override
      public SecurityQuestionDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final SecurityQuestionDbModel _result;
          // Only the first matching row is mapped; no match leaves _result null and the Maybe
          // completes without a value.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result = new SecurityQuestionDbModel(_tmpId,_tmpTitle,_tmpLanguage);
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

  // No type converters are needed since all three columns map to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
