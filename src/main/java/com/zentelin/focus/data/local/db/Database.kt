/*
 * Declares the Room database over four entity tables, using converters from Constants, with getDao
 * as the single access point for queries. Room generates the implementations of the abstract class
 * and the DAO getter. The schema version is 1 and exportSchema is false, so no schema file is
 * written at build time.
 */
package com.zentelin.focus.data.local.db

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.focus.dao.FocusDao
import app.util2.Constants
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos

@androidx.room.Database(entities = [ItemFocusIos::class, ItemAutomationFocus::class, ItemAllowedPeople::class, ItemApp::class], version = 1, exportSchema = false)
@TypeConverters(Constants::class)
abstract class Database : RoomDatabase() {

    abstract fun getDao(): FocusDao

    companion object {

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {}
        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {}
        }

    }
}
