/*
 * Sets up the greenDAO schema for a single entity table. The master registers PresciptionBeanDao's
 * configuration and opens sessions from that configuration map. Its open helpers create the table
 * when the database is first created. On an upgrade from an older stored version, DevOpenHelper
 * drops the table and recreates it.
 */
package com.valvator.doctor.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helpers; raising it makes DevOpenHelper drop and
     * recreate the table, losing all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        PresciptionBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        PresciptionBeanDao.dropTable(db, ifExists);
    }

    /**
     * Each call builds a new helper, database handle and master, so callers wanting one shared
     * session should keep the result.
     */
    public static DaoSession newDevSession(Context context, String name) {
        org.greenrobot.greendao.database.Database writableDb = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(writableDb).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must happen here, before newSession, because DaoSession looks the
        // configuration up in daoConfigMap and clones it; an unregistered class would give null
        // there.
        registerDaoClass(PresciptionBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means plain table creation, which relies on this running only for a newly
            // created database.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
