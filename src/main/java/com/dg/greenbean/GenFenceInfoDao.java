/*
 * Maps GenFenceInfo to a six-column SQLite table for greenDAO's AbstractDao. createTable and
 * dropTable manage the table, the bindValues pair copies an entity into a prepared statement, and
 * the readEntity pair turns a cursor row back into an entity. All of them share one layout:
 * Properties ordinal n is table column n, cursor column offset + n and bind index n + 1. Adding or
 * reordering a field therefore means changing every method together.
 */
package com.dg.greenbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for table "GEN_FENCE_INFO" (team geofences),
 * written in the form greenDAO 3.3.0 generates.
 */
public class GenFenceInfoDao extends AbstractDao<GenFenceInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "GEN_FENCE_INFO";

    /**
     * Properties of entity GenFenceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key; it maps to "_id", the INTEGER PRIMARY KEY
         * column that SQLite uses as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, String.class, "teamId", false, "TEAM_ID");
        public final static Property Center = new Property(2, String.class, "center", false, "CENTER");
        public final static Property Radius = new Property(3, float.class, "radius", false, "RADIUS");
        public final static Property Points = new Property(4, String.class, "points", false, "POINTS");
        public final static Property Citycode = new Property(5, String.class, "citycode", false, "CITYCODE");
    }

    public GenFenceInfoDao(DaoConfig config) {
        super(config);
    }

    public GenFenceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "GEN_FENCE_INFO",
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GEN_FENCE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" TEXT," + // 1: teamId
                "\"CENTER\" TEXT," + // 2: center
                "\"RADIUS\" REAL NOT NULL ," + // 3: radius
                "\"POINTS\" TEXT," + // 4: points
                "\"CITYCODE\" TEXT);"); // 5: citycode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GEN_FENCE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GenFenceInfo entity) {
        // Clearing first matters because a prepared statement can be reused: fields that are null
        // are skipped below, and their columns must end up NULL rather than keep an earlier
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(2, teamId);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(3, center);
        }
        // Bound without a null check because radius is a primitive float; it widens to double for
        // the REAL column and is read back with getFloat.
        stmt.bindDouble(4, entity.getRadius());

        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(5, points);
        }

        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(6, citycode);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, but for a raw Android SQLiteStatement; keep
     * the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GenFenceInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(2, teamId);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(3, center);
        }
        stmt.bindDouble(4, entity.getRadius());

        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(5, points);
        }

        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(6, citycode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 the key comes
        // from column 3; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GenFenceInfo readEntity(Cursor cursor, int offset) {
        GenFenceInfo entity = new GenFenceInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teamId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // center
                cursor.getFloat(offset + 3), // radius
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // points
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // citycode
        );
        return entity;
    }

    /**
     * Refills an existing entity in place instead of creating one, using the same column offsets
     * as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, GenFenceInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCenter(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRadius(cursor.getFloat(offset + 3));
        entity.setPoints(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCitycode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(GenFenceInfo entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id that SQLite assigns on insert is the key.
        // Writing it back gives an entity inserted with a null id its new id, e.g. 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GenFenceInfo entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GenFenceInfo entity) {
        // Unlike getKey, this calls entity.getId() directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
