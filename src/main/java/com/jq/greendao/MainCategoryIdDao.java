/*
 * Maps MainCategoryId objects to a four-column SQLite table of nullable text with no primary key.
 * bindValues writes the four fields in Properties order as parameters 1 to 4, and readEntity reads
 * them back from cursor columns offset to offset plus 3, so both must stay aligned with
 * createTable's column order. The key type is Void: no key is read, kept or returned, hasKey is
 * false, and save() therefore always inserts.
 */
package com.jq.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jq.mz.network.models.responses.MainCategoryId;

/**
 * DAO for table "MAIN_CATEGORY_ID", in the shape greenDAO generates.
 */
public class MainCategoryIdDao extends AbstractDao<MainCategoryId, Void> {

    public static final String TABLENAME = "MAIN_CATEGORY_ID";

    /** Properties of entity MainCategoryId, for QueryBuilder and column names. */
    public static class Properties {
        /**
         * ID is an ordinary text column, not flagged as primary key, so the DAO gets no key from
         * it.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property ProductTypeId = new Property(3, String.class, "productTypeId", false, "PRODUCT_TYPE_ID");
    }

    public MainCategoryIdDao(DaoConfig config) {
        super(config);
    }

    public MainCategoryIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets a repeat call on an existing table do nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_CATEGORY_ID\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"ID\" TEXT," + // 1: id
                "\"TYPE\" TEXT," + // 2: type
                "\"PRODUCT_TYPE_ID\" TEXT);"); // 3: productTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_CATEGORY_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainCategoryId entity) {
        // Statements are reused between entities, so clearing resets all four parameters to NULL
        // first. Example: after binding an entity with type "x", the next one with type null would
        // otherwise still be stored with type "x".
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            // Null fields are skipped and stay NULL from clearBindings; name binds at index 1
            // though its ordinal is 0.
            stmt.bindString(1, name);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String productTypeId = entity.getProductTypeId();
        if (productTypeId != null) {
            stmt.bindString(4, productTypeId);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for the platform statement; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MainCategoryId entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String productTypeId = entity.getProductTypeId();
        if (productTypeId != null) {
            stmt.bindString(4, productTypeId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so nothing to read.
        return null;
    }

    @Override
    public MainCategoryId readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, name comes from cursor column 2 and productTypeId from column 5;
        // NULL columns give null fields.
        MainCategoryId entity = new MainCategoryId( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // productTypeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainCategoryId entity, int offset) {
        // Refills an existing object with the same column mapping as the constructor form above.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductTypeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The insert's rowId is discarded, since no field of the entity receives it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MainCategoryId entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MainCategoryId entity) {
        return null;
    }

    @Override
    public boolean hasKey(MainCategoryId entity) {
        // Always false, so each save() of the same object adds another row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
