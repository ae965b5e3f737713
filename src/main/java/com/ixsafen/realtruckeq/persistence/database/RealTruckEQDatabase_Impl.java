/*
 * Implements the Room database for six tables: user, security_question, auth_info, app_settings,
 * vehicle and user_registration. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and validates that schema at version 7. The delegate's onOpen stores the open database and
 * starts the invalidation tracker, which watches the same six tables. clearAllTables empties every
 * table in one transaction. The DAO getters each build their DAO on first use, at most once per
 * database instance, by double-checked locking on volatile fields. Every DAO gets this instance,
 * so they all share one connection helper and one tracker.
 */
package com.ixsafen.realtruckeq.persistence.database;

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

import com.ixsafen.realtruckeq.persistence.database.dao.AppSettingsDao;
import com.ixsafen.realtruckeq.persistence.database.dao.AppSettingsDao_Impl;
import com.ixsafen.realtruckeq.persistence.database.dao.AuthInfoDao;
import com.ixsafen.realtruckeq.persistence.database.dao.AuthInfoDao_Impl;
import com.ixsafen.realtruckeq.persistence.database.dao.SecurityQuestionDao;
import com.ixsafen.realtruckeq.persistence.database.dao.SecurityQuestionDao_Impl;
import com.ixsafen.realtruckeq.persistence.database.dao.UserDao;
import com.ixsafen.realtruckeq.persistence.database.dao.UserDao_Impl;
import com.ixsafen.realtruckeq.persistence.database.dao.UserRegistrationDao;
import com.ixsafen.realtruckeq.persistence.database.dao.UserRegistrationDao_Impl;
import com.ixsafen.realtruckeq.persistence.database.dao.VehicleDao;
import com.ixsafen.realtruckeq.persistence.database.dao.VehicleDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RealTruckEQDatabase_Impl extends RealTruckEQDatabase {
  // These fields stay null until the matching getter first runs. They are volatile so the unlocked
  // fast-path read sees a fully constructed DAO that another thread published.
  private volatile UserDao _userDao;

  private volatile SecurityQuestionDao _securityQuestionDao;

  private volatile AuthInfoDao _authInfoDao;

  private volatile AppSettingsDao _appSettingsDao;

  private volatile VehicleDao _vehicleDao;

  private volatile UserRegistrationDao _userRegistrationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 7 is the schema version passed to RoomOpenHelper. When the database opens,
    // RoomOpenHelper compares the stored version and identity hash with what is passed here. It
    // then calls createAllTables, a migration or onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Each CREATE statement must agree column by column with onValidateSchema below. For
        // example, selectedVehicleId is the only column here without NOT NULL, and it is also the
        // only user column whose notNull flag is false in the validation map.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `selectedVehicleId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `security_question` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth_info` (`id` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT, `expiration` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`id` TEXT NOT NULL, `securityType` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `vehicle_name` TEXT NOT NULL, `ds4_name` TEXT NOT NULL, `ds4_mac_address` TEXT NOT NULL, `ccm_name` TEXT NOT NULL, `ccm_mac_address` TEXT NOT NULL, `auth_key` TEXT NOT NULL, `session_key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_registration` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `security_question_id` TEXT NOT NULL, `security_question_answer` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The hash written into the master table must be the same string passed to RoomOpenHelper
        // after the delegate. If the two differ, later opens see a mismatched identity.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4764d368d983e7a2f8158abce0f089fc')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Removes only the six entity tables; room_master_table stays. Registered callbacks are
        // told through onDestructiveMigration once the tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `security_question`");
        db.execSQL("DROP TABLE IF EXISTS `auth_info`");
        db.execSQL("DROP TABLE IF EXISTS `app_settings`");
        db.execSQL("DROP TABLE IF EXISTS `vehicle`");
        db.execSQL("DROP TABLE IF EXISTS `user_registration`");
        // Copies mCallbacks into a local before the null check so the loop works on one stable
        // reference. The loop is skipped when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after the tables exist, so callbacks may insert seed rows into them.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database must be stored and the invalidation tracker set up before user callbacks
        // run. Otherwise a callback that queries or observes through this instance would find
        // neither ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops Room's full-text content-sync triggers so migration SQL can alter tables. None of
        // the six tables here declares full-text search.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No extra work is needed after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected layout of each table from its entity, reads the live layout with
        // TableInfo.read, and compares the two. Column arguments are name, type, notNull,
        // primary-key position (1 for id, 0 for the rest) and default. The first table that
        // differs ends the check, so a failure message names only that one table. The tables are
        // checked in the order user, security_question, auth_info, app_settings, vehicle,
        // user_registration.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selectedVehicleId", new TableInfo.Column("selectedVehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean no foreign keys or indices are expected. An index added to the live
        // table would therefore make the equality check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.ixsafen.realtruckeq.persistence.database.model.UserDbModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSecurityQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsSecurityQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityQuestion.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityQuestion.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurityQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurityQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurityQuestion = new TableInfo("security_question", _columnsSecurityQuestion, _foreignKeysSecurityQuestion, _indicesSecurityQuestion);
        final TableInfo _existingSecurityQuestion = TableInfo.read(db, "security_question");
        if (!_infoSecurityQuestion.equals(_existingSecurityQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "security_question(com.ixsafen.realtruckeq.persistence.database.model.SecurityQuestionDbModel).\n"
                  + " Expected:\n" + _infoSecurityQuestion + "\n"
                  + " Found:\n" + _existingSecurityQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsAuthInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // expiration is the only INTEGER column in the schema. Its type must stay the same in the
        // CREATE statement and here.
        _columnsAuthInfo.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthInfo = new TableInfo("auth_info", _columnsAuthInfo, _foreignKeysAuthInfo, _indicesAuthInfo);
        final TableInfo _existingAuthInfo = TableInfo.read(db, "auth_info");
        if (!_infoAuthInfo.equals(_existingAuthInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_info(com.ixsafen.realtruckeq.persistence.database.model.AuthInfoDbModel).\n"
                  + " Expected:\n" + _infoAuthInfo + "\n"
                  + " Found:\n" + _existingAuthInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsAppSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("securityType", new TableInfo.Column("securityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(db, "app_settings");
        if (!_infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "app_settings(com.ixsafen.realtruckeq.persistence.database.model.AppSettingsDbModel).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(9);
        _columnsVehicle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vehicle_name", new TableInfo.Column("vehicle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ds4_name", new TableInfo.Column("ds4_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ds4_mac_address", new TableInfo.Column("ds4_mac_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ccm_name", new TableInfo.Column("ccm_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ccm_mac_address", new TableInfo.Column("ccm_mac_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("auth_key", new TableInfo.Column("auth_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("session_key", new TableInfo.Column("session_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(db, "vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle(com.ixsafen.realtruckeq.persistence.database.model.VehicleDbModel).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, TableInfo.Column> _columnsUserRegistration = new HashMap<String, TableInfo.Column>(8);
        _columnsUserRegistration.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRegistration.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRegistration.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRegistration.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRegistration.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRegistration.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRegistration.put("security_question_id", new TableInfo.Column("security_question_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRegistration.put("security_question_answer", new TableInfo.Column("security_question_answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRegistration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRegistration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRegistration = new TableInfo("user_registration", _columnsUserRegistration, _foreignKeysUserRegistration, _indicesUserRegistration);
        final TableInfo _existingUserRegistration = TableInfo.read(db, "user_registration");
        if (!_infoUserRegistration.equals(_existingUserRegistration)) {
          return new RoomOpenHelper.ValidationResult(false, "user_registration(com.ixsafen.realtruckeq.persistence.database.model.UserRegistrationDbModel).\n"
                  + " Expected:\n" + _infoUserRegistration + "\n"
                  + " Found:\n" + _existingUserRegistration);
        }
        // Reached only when all six tables match their entities exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4764d368d983e7a2f8158abce0f089fc", "4764d368d983e7a2f8158abce0f089fc");
    // Wraps the context, database file name and open callback into a configuration. The helper
    // factory taken from the Room configuration then builds the actual open helper from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a full-text shadow table and no views are declared.
    // Only the six listed names can be observed, so a DAO observable on any other name would never
    // be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","security_question","auth_info","app_settings","vehicle","user_registration");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if a statement
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `security_question`");
      _db.execSQL("DELETE FROM `auth_info`");
      _db.execSQL("DELETE FROM `app_settings`");
      _db.execSQL("DELETE FROM `vehicle`");
      _db.execSQL("DELETE FROM `user_registration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and then VACUUM shrinks the file.
      // VACUUM cannot run inside a transaction, so if the caller still holds an outer transaction
      // the vacuum is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation requires, so Room can
    // check at build time that each one was supplied. The AppSettings DAO, for example, needs none
    // and contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SecurityQuestionDao.class, SecurityQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthInfoDao.class, AuthInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRegistrationDao.class, UserRegistrationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined; any version change must come from migrations supplied when
    // the database is built.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Fast path with no lock once the DAO exists. The null check is repeated inside the lock
    // because two threads may both pass the first check, and only the first one to enter should
    // construct. The other DAO getters below follow the same pattern.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SecurityQuestionDao securityQuestionDao() {
    if (_securityQuestionDao != null) {
      return _securityQuestionDao;
    } else {
      synchronized(this) {
        if(_securityQuestionDao == null) {
          _securityQuestionDao = new SecurityQuestionDao_Impl(this);
        }
        return _securityQuestionDao;
      }
    }
  }

  @Override
  public AuthInfoDao authInfoDao() {
    if (_authInfoDao != null) {
      return _authInfoDao;
    } else {
      synchronized(this) {
        if(_authInfoDao == null) {
          _authInfoDao = new AuthInfoDao_Impl(this);
        }
        return _authInfoDao;
      }
    }
  }

  @Override
  public AppSettingsDao appSettingsDao() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public UserRegistrationDao userRegistrationDao() {
    if (_userRegistrationDao != null) {
      return _userRegistrationDao;
    } else {
      synchronized(this) {
        if(_userRegistrationDao == null) {
          _userRegistrationDao = new UserRegistrationDao_Impl(this);
        }
        return _userRegistrationDao;
      }
    }
  }
}
