/*
 * Maps BundlePictureResponse objects to rows of an eleven-column SQLite table with no primary key,
 * for greenDAO's AbstractDao to insert, query and update. The Properties ordinals, the column
 * order in createTable, the bind indices (ordinal plus one) and the cursor offsets in readEntity
 * all follow one order, so a column added or moved must be changed in all four places together.
 * The key type is Void: readKey, getKey and updateKeyAfterInsert give null and hasKey gives false,
 * so the DAO never reads, assigns or returns a key. DaoMaster calls the static table methods and
 * DaoSession builds the instance.
 */
package com.jq.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jq.mz.network.models.responses.BundlePictureResponse;

/**
 * DAO for table "BUNDLE_PICTURE_RESPONSE", in the shape greenDAO generates.
 */
public class BundlePictureResponseDao extends AbstractDao<BundlePictureResponse, Void> {

    /**
     * Must match the table name in createTable and dropTable, which spell it out in their SQL
     * rather than use this constant.
     */
    public static final String TABLENAME = "BUNDLE_PICTURE_RESPONSE";

    /** Properties of entity BundlePictureResponse, for QueryBuilder and column names. */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's index in CREATE TABLE and in a cursor read at offset 0. None
         * here is flagged as primary key, which is why the DAO's key type is Void.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property LinkId = new Property(1, String.class, "linkId", false, "LINK_ID");
        public final static Property LinkUrl = new Property(2, String.class, "linkUrl", false, "LINK_URL");
        /**
         * The only primitive property: an int, so its column is NOT NULL and it is bound and read
         * without any null check.
         */
        public final static Property LinkType = new Property(3, int.class, "linkType", false, "LINK_TYPE");
        public final static Property Pic = new Property(4, String.class, "pic", false, "PIC");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property AreaUrl = new Property(6, String.class, "areaUrl", false, "AREA_URL");
        public final static Property ActivityAreaType = new Property(7, String.class, "activityAreaType", false, "ACTIVITY_AREA_TYPE");
        public final static Property ActivityAreaName = new Property(8, String.class, "activityAreaName", false, "ACTIVITY_AREA_NAME");
        public final static Property LinkValue = new Property(9, String.class, "linkValue", false, "LINK_VALUE");
        public final static Property CacheStoryPicure = new Property(10, String.class, "cacheStoryPicure", false, "CACHE_STORY_PICURE");
    }

    /**
     * Takes a config alone; DaoSession uses the two-argument constructor below.
     */
    public BundlePictureResponseDao(DaoConfig config) {
        super(config);
    }

    public BundlePictureResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so a repeat call on an existing table does nothing instead of
        // failing; DaoMaster.OpenHelper.onCreate passes false because the database is brand new.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUNDLE_PICTURE_RESPONSE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"LINK_ID\" TEXT," + // 1: linkId
                "\"LINK_URL\" TEXT," + // 2: linkUrl
                "\"LINK_TYPE\" INTEGER NOT NULL," + // 3: linkType
                "\"PIC\" TEXT," + // 4: pic
                "\"TYPE\" TEXT," + // 5: type
                "\"AREA_URL\" TEXT," + // 6: areaUrl
                "\"ACTIVITY_AREA_TYPE\" TEXT," + // 7: activityAreaType
                "\"ACTIVITY_AREA_NAME\" TEXT," + // 8: activityAreaName
                "\"LINK_VALUE\" TEXT," + // 9: linkValue
                "\"CACHE_STORY_PICURE\" TEXT);"); // 10: cacheStoryPicure
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw; DevOpenHelper
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUNDLE_PICTURE_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BundlePictureResponse entity) {
        // greenDAO reuses compiled statements across entities; clearing first resets every
        // parameter to NULL, so a field that is null now is stored as NULL rather than keeping the
        // value bound for the previous entity. Example: entity one with pic "a.png", then entity
        // two with pic null; without this, row two would also get "a.png".
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Parameter indices are one-based: id, ordinal 0, binds at 1, and so on up to
            // cacheStoryPicure, ordinal 10, at 11.
            stmt.bindString(1, id);
        }

        String linkId = entity.getLinkId();
        if (linkId != null) {
            stmt.bindString(2, linkId);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(3, linkUrl);
        }
        // Always bound, since a primitive int cannot be null; the NOT NULL column never receives
        // NULL from this DAO.
        stmt.bindLong(4, entity.getLinkType());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String areaUrl = entity.getAreaUrl();
        if (areaUrl != null) {
            stmt.bindString(7, areaUrl);
        }

        String activityAreaType = entity.getActivityAreaType();
        if (activityAreaType != null) {
            stmt.bindString(8, activityAreaType);
        }

        String activityAreaName = entity.getActivityAreaName();
        if (activityAreaName != null) {
            stmt.bindString(9, activityAreaName);
        }

        String linkValue = entity.getLinkValue();
        if (linkValue != null) {
            stmt.bindString(10, linkValue);
        }

        String cacheStoryPicure = entity.getCacheStoryPicure();
        if (cacheStoryPicure != null) {
            stmt.bindString(11, cacheStoryPicure);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BundlePictureResponse entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String linkId = entity.getLinkId();
        if (linkId != null) {
            stmt.bindString(2, linkId);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(3, linkUrl);
        }
        stmt.bindLong(4, entity.getLinkType());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String areaUrl = entity.getAreaUrl();
        if (areaUrl != null) {
            stmt.bindString(7, areaUrl);
        }

        String activityAreaType = entity.getActivityAreaType();
        if (activityAreaType != null) {
            stmt.bindString(8, activityAreaType);
        }

        String activityAreaName = entity.getActivityAreaName();
        if (activityAreaName != null) {
            stmt.bindString(9, activityAreaName);
        }

        String linkValue = entity.getLinkValue();
        if (linkValue != null) {
            stmt.bindString(10, linkValue);
        }

        String cacheStoryPicure = entity.getCacheStoryPicure();
        if (cacheStoryPicure != null) {
            stmt.bindString(11, cacheStoryPicure);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No primary key column exists, so there is no key to read.
        return null;
    }

    @Override
    public BundlePictureResponse readEntity(Cursor cursor, int offset) {
        // Reads the columns starting at offset, which is zero for a plain query and larger when
        // other columns come first in the cursor; String columns are checked with isNull so SQL
        // NULL maps to Java null. Example: with offset 3, pic (ordinal 4) comes from cursor column
        // 7.
        BundlePictureResponse entity = new BundlePictureResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // linkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // linkUrl
            cursor.getInt(offset + 3), // linkType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // areaUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // activityAreaType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // activityAreaName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // linkValue
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // cacheStoryPicure
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BundlePictureResponse entity, int offset) {
        // Overwrites every field of an existing object from the row, with the same column order as
        // the constructor form, so one instance can be refilled without a new allocation.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLinkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkType(cursor.getInt(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAreaUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setActivityAreaType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setActivityAreaName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLinkValue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCacheStoryPicure(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * The rowId of the inserted row is discarded, since the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BundlePictureResponse entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BundlePictureResponse entity) {
        return null;
    }

    @Override
    public boolean hasKey(BundlePictureResponse entity) {
        // Always false, so greenDAO's save() inserts rather than updates for this entity; saving
        // the same object twice gives two rows.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
