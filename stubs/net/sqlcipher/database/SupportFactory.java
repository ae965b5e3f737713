/*
 * Stand-in for net.sqlcipher.database.SupportFactory (net.zetetic:android-database-sqlcipher), whose
 * native library cannot be loaded on the JVM (Robolectric). It hands the open helper on to the
 * served androidx.sqlite framework factory, so the Room database is real but NOT encrypted here:
 * the passphrase is accepted and not used.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
  private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

  public SupportFactory(byte[] passphrase) {
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return delegate.create(configuration);
  }
}
