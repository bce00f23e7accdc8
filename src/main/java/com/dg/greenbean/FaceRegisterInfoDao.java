/*
 * Maps FaceRegisterInfo to the FACE_REGISTER_INFO table: createTable and dropTable manage the
 * table, the two bindValues overloads write an entity into an insert or update statement, and the
 * two readEntity overloads build or refill an entity from a cursor row. Column positions are fixed
 * by Properties: property n is cursor column offset+n and statement parameter n+1, so the SQL,
 * both bind methods and both read methods must change together. After an insert, AbstractDao calls
 * updateKeyAfterInsert, which stores the new row id in the entity's id.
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
 * greenDAO DAO for table "FACE_REGISTER_INFO" (local face records),
 * written in the form greenDAO 3.3.0 generates.
 */
public class FaceRegisterInfoDao extends AbstractDao<FaceRegisterInfo, Long> {

    /**
     * Queries refer to this name, while createTable and dropTable spell it out again in their SQL,
     * so all three must change together.
     */
    public static final String TABLENAME = "FACE_REGISTER_INFO";

    /**
     * Properties of entity FaceRegisterInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position relative to offset; only Id is the primary
         * key, and its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserPic = new Property(3, String.class, "userPic", false, "USER_PIC");
        public final static Property TeamId = new Property(4, String.class, "teamId", false, "TEAM_ID");
        public final static Property DelFlag = new Property(5, String.class, "delFlag", false, "DEL_FLAG");
        public final static Property DepartureTime = new Property(6, String.class, "departureTime", false, "DEPARTURE_TIME");
        /**
         * FeatureData is the only BLOB column, read with getBlob and bound with bindBlob; USER_ID
         * is INTEGER and the remaining columns are TEXT.
         */
        public final static Property FeatureData = new Property(7, byte[].class, "featureData", false, "FEATURE_DATA");
        public final static Property ImageBase64 = new Property(8, String.class, "imageBase64", false, "IMAGE_BASE64");
    }

    public FaceRegisterInfoDao(DaoConfig config) {
        super(config);
    }

    public FaceRegisterInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "FACE_REGISTER_INFO"; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert with a null id
        // gets one above the largest id, e.g. 5 when ids 1 to 4 exist.
        db.execSQL("CREATE TABLE " + constraint + "\"FACE_REGISTER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USER_PIC\" TEXT," + // 3: userPic
                "\"TEAM_ID\" TEXT," + // 4: teamId
                "\"DEL_FLAG\" TEXT," + // 5: delFlag
                "\"DEPARTURE_TIME\" TEXT," + // 6: departureTime
                "\"FEATURE_DATA\" BLOB," + // 7: featureData
                "\"IMAGE_BASE64\" TEXT);"); // 8: imageBase64
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACE_REGISTER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FaceRegisterInfo entity) {
        // Needed because null fields are skipped below: without clearing, a statement reused from
        // an earlier entity would keep that entity's value instead of NULL in a skipped slot.
        stmt.clearBindings();

        // Statement parameters are 1-based: property n goes to slot n+1, so id binds to 1 and
        // imageBase64 to 9.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(4, userPic);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(5, teamId);
        }

        String delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindString(6, delFlag);
        }

        String departureTime = entity.getDepartureTime();
        if (departureTime != null) {
            stmt.bindString(7, departureTime);
        }

        byte[] featureData = entity.getFeatureData();
        if (featureData != null) {
            stmt.bindBlob(8, featureData);
        }

        String imageBase64 = entity.getImageBase64();
        if (imageBase64 != null) {
            stmt.bindString(9, imageBase64);
        }
    }

    /**
     * Same binding for the Android SQLiteStatement; the two overloads must stay identical, or a
     * record would be stored differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FaceRegisterInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(4, userPic);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(5, teamId);
        }

        String delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindString(6, delFlag);
        }

        String departureTime = entity.getDepartureTime();
        if (departureTime != null) {
            stmt.bindString(7, departureTime);
        }

        byte[] featureData = entity.getFeatureData();
        if (featureData != null) {
            stmt.bindBlob(8, featureData);
        }

        String imageBase64 = entity.getImageBase64();
        if (imageBase64 != null) {
            stmt.bindString(9, imageBase64);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the key is column offset+0; a
        // NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FaceRegisterInfo readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field, not 0 or an empty string, so a record saved with a
        // null userId reads back with a null userId.
        FaceRegisterInfo entity = new FaceRegisterInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userPic
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // teamId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // delFlag
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // departureTime
                cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7), // featureData
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // imageBase64
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FaceRegisterInfo entity, int offset) {
        // Refills an existing entity in place, e.g. on refresh, with the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDelFlag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDepartureTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeatureData(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
        entity.setImageBase64(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(FaceRegisterInfo entity, long rowId) {
        // Runs after an insert so later updates and deletes find the row; e.g. inserting a record
        // with a null id into an empty table sets its id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FaceRegisterInfo entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FaceRegisterInfo entity) {
        // Requires a non-null entity; a null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update rows of this entity and refresh it in place.
        return true;
    }
}
