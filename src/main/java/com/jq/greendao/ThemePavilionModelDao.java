/*
 * Maps ThemePavilionModel objects to a two-column SQLite table: a Long key in _id and text in
 * THEME_PAVILIONS. SQLite assigns _id on insert when the key is null, updateKeyAfterInsert stores
 * it on the entity, and from then on hasKey and getKey let greenDAO update or load that row by id.
 * Bind indices, cursor offsets and the column order in createTable follow the Properties ordinals.
 */
package com.jq.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jq.mz.models.ThemePavilionModel;

/**
 * DAO for table "THEME_PAVILION_MODEL", in the shape greenDAO generates.
 */
public class ThemePavilionModelDao extends AbstractDao<ThemePavilionModel, Long> {

    public static final String TABLENAME = "THEME_PAVILION_MODEL";

    /** Properties of entity ThemePavilionModel, for QueryBuilder and column names. */
    public static class Properties {
        /**
         * Flagged as primary key; its Long type is the DAO's key type and it maps to column _id.
         */
        public final static Property ThempavilionId = new Property(0, Long.class, "thempavilionId", true, "_id");
        public final static Property ThemePavilions = new Property(1, String.class, "themePavilions", false, "THEME_PAVILIONS");
    }

    public ThemePavilionModelDao(DaoConfig config) {
        super(config);
    }

    public ThemePavilionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No NOT NULL constraint on THEME_PAVILIONS, so a null field is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"THEME_PAVILION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: thempavilionId
                "\"THEME_PAVILIONS\" TEXT);"); // 1: themePavilions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THEME_PAVILION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThemePavilionModel entity) {
        // Clears the previous entity's values on this reused statement, so skipped null fields go
        // in as NULL.
        stmt.clearBindings();

        Long thempavilionId = entity.getThempavilionId();
        if (thempavilionId != null) {
            // Bound at index 1 for ordinal 0; skipped when null so SQLite assigns the id.
            stmt.bindLong(1, thempavilionId);
        }

        String themePavilions = entity.getThemePavilions();
        if (themePavilions != null) {
            stmt.bindString(2, themePavilions);
        }
    }

    /**
     * Platform-statement twin of the method above; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThemePavilionModel entity) {
        stmt.clearBindings();

        Long thempavilionId = entity.getThempavilionId();
        if (thempavilionId != null) {
            stmt.bindLong(1, thempavilionId);
        }

        String themePavilions = entity.getThemePavilions();
        if (themePavilions != null) {
            stmt.bindString(2, themePavilions);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ThemePavilionModel readEntity(Cursor cursor, int offset) {
        // Example: a row with _id 7 and THEME_PAVILIONS NULL, read at offset 0, gives an entity
        // with thempavilionId 7 and themePavilions null.
        ThemePavilionModel entity = new ThemePavilionModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // thempavilionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // themePavilions
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThemePavilionModel entity, int offset) {
        // Overwrites both fields on an existing object, as greenDAO does when refreshing an
        // instance from its row.
        entity.setThempavilionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThemePavilions(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ThemePavilionModel entity, long rowId) {
        // The rowid SQLite gave the new row becomes the entity's id, so a later save() updates
        // this row instead of inserting again.
        entity.setThempavilionId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ThemePavilionModel entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getThempavilionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThemePavilionModel entity) {
        // True once an id exists, whether set by hand or by updateKeyAfterInsert.
        return entity.getThempavilionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
