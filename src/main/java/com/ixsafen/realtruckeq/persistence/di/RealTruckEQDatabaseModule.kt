/*
 * Provides one app-wide Room database, realtruck_eq_db, encrypted via SQLCipher's SupportFactory
 * with the injected key. A creation callback seeds security_question from a raw SQL resource;
 * schema changes recreate the database instead of migrating.
 */
package com.ixsafen.realtruckeq.persistence.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixsafen.realtruckeq.persistence.R
import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import dagger.Module
import dagger.Provides
import java.io.FileNotFoundException
import java.io.InputStream
import javax.inject.Named
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory
import timber.log.Timber

@Module
class RealTruckEQDatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        context: Context,
        @Named("TruckHeroDatabaseKey") dbKey: ByteArray
    ): RealTruckEQDatabase {
        val realTruckDbBuilder = Room
            .databaseBuilder(
                context,
                RealTruckEQDatabase::class.java,
                "realtruck_eq_db"
            )
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                // Runs only when the database file is created, which a destructive fallback also
                // triggers.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    onDatabaseCreated(context, db)
                }
            })

        // Must be set before build(); the key bytes become the SQLCipher passphrase.
        realTruckDbBuilder.openHelperFactory(SupportFactory(dbKey))

        return realTruckDbBuilder.build()
    }

    private fun onDatabaseCreated(context: Context, db: SupportSQLiteDatabase) {
        var inputStream: InputStream? = null
        try {
            inputStream = context.resources.openRawResource(R.raw.default_security_questions)
            val fileContent = inputStream.bufferedReader().use { it.readText() }
            // Clearing first keeps the seed from duplicating rows; the whole file goes to one
            // execSQL call.
            db.execSQL("delete from security_question")
            db.execSQL(fileContent)
        } catch (ex: FileNotFoundException) {
            // A missing resource is logged and skipped, leaving the table empty; any other error
            // is rethrown so creation fails.
            Timber.e(ex, "onDatabaseCreated - File not found - Ignoring the error")
        } catch (ex: Throwable) {
            Timber.e(ex, "onDatabaseCreated")
            throw ex
        } finally {
            inputStream?.close()
        }
    }
}
