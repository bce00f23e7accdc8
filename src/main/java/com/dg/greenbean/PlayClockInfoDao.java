/*
 * Maps PlayClockInfo to a ten-column SQLite table for greenDAO's AbstractDao. createTable and
 * dropTable manage the table, the two bindValues methods copy an entity into a prepared insert or
 * update statement, and the two readEntity methods rebuild or refill an entity from a cursor row.
 * They all share one layout: Properties ordinal n is table column n, cursor column offset + n and
 * bind index n + 1. A field change must therefore be made in every method at once.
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
 * greenDAO DAO for table "PLAY_CLOCK_INFO" (clock-ins kept on the device),
 * written in the form greenDAO 3.3.0 generates.
 */
public class PlayClockInfoDao extends AbstractDao<PlayClockInfo, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "PLAY_CLOCK_INFO";

    /**
     * Properties of entity PlayClockInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key; it maps to "_id", the INTEGER PRIMARY KEY
         * column that doubles as SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, String.class, "teamId", false, "TEAM_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property ClockType = new Property(3, int.class, "clockType", false, "CLOCK_TYPE");
        public final static Property PlayPic = new Property(4, String.class, "playPic", false, "PLAY_PIC");
        public final static Property ClientId = new Property(5, String.class, "clientId", false, "CLIENT_ID");
        public final static Property Lat = new Property(6, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(7, String.class, "lng", false, "LNG");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property IsConnected = new Property(9, boolean.class, "isConnected", false, "IS_CONNECTED");
    }

    public PlayClockInfoDao(DaoConfig config) {
        super(config);
    }

    public PlayClockInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here follows the Properties ordinals 0 to 9. CLOCK_TYPE and IS_CONNECTED
        // are NOT NULL because their fields are primitives and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_CLOCK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" TEXT," + // 1: teamId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"CLOCK_TYPE\" INTEGER NOT NULL ," + // 3: clockType
                "\"PLAY_PIC\" TEXT," + // 4: playPic
                "\"CLIENT_ID\" TEXT," + // 5: clientId
                "\"LAT\" TEXT," + // 6: lat
                "\"LNG\" TEXT," + // 7: lng
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"IS_CONNECTED\" INTEGER NOT NULL);"); // 9: isConnected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_CLOCK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayClockInfo entity) {
        // Clearing first matters because a prepared statement can be reused: null fields are
        // skipped below, and their columns must become NULL rather than keep a previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(2, teamId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
        // Always bound, since clockType is a primitive int; it widens to long, and readEntity
        // reads it back with getInt.
        stmt.bindLong(4, entity.getClockType());

        String playPic = entity.getPlayPic();
        if (playPic != null) {
            stmt.bindString(5, playPic);
        }

        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(6, clientId);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(7, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(8, lng);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        // SQLite has no boolean type, so true is bound as 1 and false as 0. readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(10, entity.getIsConnected() ? 1L : 0L);
    }

    /**
     * Same bindings as the DatabaseStatement version, for a raw Android SQLiteStatement; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayClockInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(2, teamId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
        stmt.bindLong(4, entity.getClockType());

        String playPic = entity.getPlayPic();
        if (playPic != null) {
            stmt.bindString(5, playPic);
        }

        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(6, clientId);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(7, lat);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(8, lng);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        stmt.bindLong(10, entity.getIsConnected() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 10 the key is
        // read from column 10; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayClockInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the PlayClockInfo constructor's parameter order, which matches columns
        // offset+0 to offset+9; the last one is true for any nonzero IS_CONNECTED, e.g. 1.
        PlayClockInfo entity = new PlayClockInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teamId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
                cursor.getInt(offset + 3), // clockType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playPic
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clientId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lat
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lng
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
                cursor.getShort(offset + 9) != 0 // isConnected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayClockInfo entity, int offset) {
        // Refills an existing entity in place, with the same column offsets and null handling as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setClockType(cursor.getInt(offset + 3));
        entity.setPlayPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClientId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLng(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsConnected(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PlayClockInfo entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id that SQLite assigns on insert is the key.
        // Writing it back gives an entity inserted with a null id its new id, e.g. 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayClockInfo entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayClockInfo entity) {
        // Unlike getKey, this calls entity.getId() directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which updateKeyAfterInsert and the in-place
        // readEntity rely on.
        return true;
    }
}
