/*
 * Defines the database schema as five tables, one per DAO, and opens sessions on it.
 * createAllTables and dropAllTables call each DAO's static table methods; the constructor
 * registers the same five DAO classes, whose configs newSession hands to each DaoSession.
 * OpenHelper creates the tables on a new database, and DevOpenHelper, on a version change, drops
 * and recreates them, so stored rows do not survive an upgrade.
 */
package com.jq.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app database (schema version 1): creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helpers pass this to the platform open helper; raising it makes an existing database run
     * onUpgrade, which in DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database tables using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BundlePictureResponseDao.createTable(db, ifNotExists);
        DecorateInfoDao.createTable(db, ifNotExists);
        MainCategoryIdDao.createTable(db, ifNotExists);
        MainCategoryResponseDao.createTable(db, ifNotExists);
        ThemePavilionModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database tables using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BundlePictureResponseDao.dropTable(db, ifExists);
        DecorateInfoDao.dropTable(db, ifExists);
        MainCategoryIdDao.dropTable(db, ifExists);
        MainCategoryResponseDao.dropTable(db, ifExists);
        ThemePavilionModelDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap; DaoSession's constructor reads
        // all five, so a DAO left out here makes session creation fail.
        registerDaoClass(BundlePictureResponseDao.class);
        registerDaoClass(DecorateInfoDao.class);
        registerDaoClass(MainCategoryIdDao.class);
        registerDaoClass(MainCategoryResponseDao.class);
        registerDaoClass(ThemePavilionModelDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, an entity loaded twice by the same key comes back as
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls createAllTables when the database is created. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False, because on a brand-new database none of the tables can exist yet.
            createAllTables(db, false);
        }
    }

    /** Upgrades by dropping and recreating all tables (the tables only cache server data). */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true so the drop does not fail for a table absent from the old schema;
            // onCreate then rebuilds all five tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
