/*
 * Maps DecorateInfo objects to a two-column SQLite table: a Long key stored in _id and one text
 * column. _id is INTEGER PRIMARY KEY, so SQLite fills it on insert when the entity's key is null,
 * and updateKeyAfterInsert writes that rowid back onto the entity; hasKey then decides between
 * update and insert on save. Properties ordinals, createTable column order, bind indices (ordinal
 * plus one) and readEntity offsets all share one order.
 */
package com.jq.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jq.mz.network.models.responses.DecorateInfo;

/**
 * DAO for table "DECORATE_INFO", in the shape greenDAO generates.
 */
public class DecorateInfoDao extends AbstractDao<DecorateInfo, Long> {

    public static final String TABLENAME = "DECORATE_INFO";

    /** Properties of entity DecorateInfo, for QueryBuilder and column names. */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, which gives the DAO its Long key type.
         */
        public final static Property DecorateInfoId = new Property(0, Long.class, "decorateInfoId", true, "_id");
        public final static Property DecorateInfo = new Property(1, String.class, "decorateInfo", false, "DECORATE_INFO");
    }

    public DecorateInfoDao(DaoConfig config) {
        super(config);
    }

    public DecorateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid: unique, and assigned by SQLite
        // when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"DECORATE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: decorateInfoId
                "\"DECORATE_INFO\" TEXT);"); // 1: decorateInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DECORATE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DecorateInfo entity) {
        stmt.clearBindings();

        // Left unbound when null, so after clearBindings the insert sends NULL and SQLite picks
        // the id.
        Long decorateInfoId = entity.getDecorateInfoId();
        if (decorateInfoId != null) {
            stmt.bindLong(1, decorateInfoId);
        }

        String decorateInfo = entity.getDecorateInfo();
        if (decorateInfo != null) {
            stmt.bindString(2, decorateInfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DecorateInfo entity) {
        stmt.clearBindings();

        Long decorateInfoId = entity.getDecorateInfoId();
        if (decorateInfoId != null) {
            stmt.bindLong(1, decorateInfoId);
        }

        String decorateInfo = entity.getDecorateInfo();
        if (decorateInfo != null) {
            stmt.bindString(2, decorateInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL there gives a null Long rather than the 0 getLong
        // would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DecorateInfo readEntity(Cursor cursor, int offset) {
        DecorateInfo entity = new DecorateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // decorateInfoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // decorateInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DecorateInfo entity, int offset) {
        entity.setDecorateInfoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDecorateInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DecorateInfo entity, long rowId) {
        // Example: inserting an entity with a null id into a table whose largest _id is 4 usually
        // yields rowid 5, which is set on the entity and returned as its key.
        entity.setDecorateInfoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DecorateInfo entity) {
        if (entity != null) {
            return entity.getDecorateInfoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DecorateInfo entity) {
        // A non-null id makes greenDAO's save() update the existing row; null makes it insert.
        return entity.getDecorateInfoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
