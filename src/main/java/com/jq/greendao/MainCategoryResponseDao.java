/*
 * Maps MainCategoryResponse objects to a two-column SQLite table: a Long key in _id and the text
 * column NEW_USER_ENJOY_PIC. _id is INTEGER PRIMARY KEY, so SQLite assigns it when an entity is
 * inserted with a null key, and updateKeyAfterInsert copies that rowid onto the entity. bindValues
 * and readEntity use parameter index ordinal plus one and cursor column offset plus ordinal,
 * matching the order in createTable.
 */
package com.jq.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jq.mz.network.models.responses.MainCategoryResponse;

/**
 * DAO for table "MAIN_CATEGORY_RESPONSE", in the shape greenDAO generates.
 */
public class MainCategoryResponseDao extends AbstractDao<MainCategoryResponse, Long> {

    public static final String TABLENAME = "MAIN_CATEGORY_RESPONSE";

    /** Properties of entity MainCategoryResponse, for QueryBuilder and column names. */
    public static class Properties {
        /**
         * The only property flagged as primary key, which sets the DAO's key type to Long.
         */
        public final static Property MaincateGotyId = new Property(0, Long.class, "maincateGotyId", true, "_id");
        public final static Property NewUserEnjoyPic = new Property(1, String.class, "newUserEnjoyPic", false, "NEW_USER_ENJOY_PIC");
    }

    public MainCategoryResponseDao(DaoConfig config) {
        super(config);
    }

    public MainCategoryResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so values are unique and a NULL insert
        // receives a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_CATEGORY_RESPONSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: maincateGotyId
                "\"NEW_USER_ENJOY_PIC\" TEXT);"); // 1: newUserEnjoyPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_CATEGORY_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainCategoryResponse entity) {
        // Resets both parameters to NULL so a null field in this entity does not reuse the
        // previous entity's bound value.
        stmt.clearBindings();

        Long maincateGotyId = entity.getMaincateGotyId();
        if (maincateGotyId != null) {
            // A null key is left unbound: the insert then stores NULL into _id and SQLite assigns
            // the rowid.
            stmt.bindLong(1, maincateGotyId);
        }

        String newUserEnjoyPic = entity.getNewUserEnjoyPic();
        if (newUserEnjoyPic != null) {
            stmt.bindString(2, newUserEnjoyPic);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement path; keep it in step with the method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MainCategoryResponse entity) {
        stmt.clearBindings();

        Long maincateGotyId = entity.getMaincateGotyId();
        if (maincateGotyId != null) {
            stmt.bindLong(1, maincateGotyId);
        }

        String newUserEnjoyPic = entity.getNewUserEnjoyPic();
        if (newUserEnjoyPic != null) {
            stmt.bindString(2, newUserEnjoyPic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the key; the isNull check keeps a NULL as null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainCategoryResponse readEntity(Cursor cursor, int offset) {
        MainCategoryResponse entity = new MainCategoryResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // maincateGotyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // newUserEnjoyPic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainCategoryResponse entity, int offset) {
        entity.setMaincateGotyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewUserEnjoyPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(MainCategoryResponse entity, long rowId) {
        // Example: the first insert into an empty table usually gets rowid 1, so maincateGotyId
        // becomes 1 and 1 is the returned key.
        entity.setMaincateGotyId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainCategoryResponse entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getMaincateGotyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainCategoryResponse entity) {
        // Decides update versus insert in save(): an entity that has an id updates that row.
        return entity.getMaincateGotyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
