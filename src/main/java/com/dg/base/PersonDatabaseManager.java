/*
 * Opens a greenDAO database file named person.db through DaoMaster.DevOpenHelper, creates one
 * DaoSession from its writable database and keeps the DAOs for face registration, fence and clock
 * records. Callers normally use getInstance, which builds one shared manager from the first
 * context it is given; each method then runs one query, insert or delete on one DAO of that
 * session. Deletes run as SQL statements and leave entities already cached by the session
 * untouched.
 */
package com.dg.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dg.greenbean.DaoMaster;
import com.dg.greenbean.DaoSession;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.FaceRegisterInfoDao;
import com.dg.greenbean.GenFenceInfo;
import com.dg.greenbean.GenFenceInfoDao;
import com.dg.greenbean.PlayClockInfo;
import com.dg.greenbean.PlayClockInfoDao;

import java.util.ArrayList;
import java.util.List;

public class PersonDatabaseManager {

    private static PersonDatabaseManager instance;
    private DaoMaster.DevOpenHelper openHelper;
    private Context context;
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private FaceRegisterInfoDao faceRegisterInfoDao;
    private GenFenceInfoDao genFenceInfoDao;
    private PlayClockInfoDao playClockInfoDao;

    /**
     * Double-checked creation; the context from the first call is kept for the manager's whole
     * life and contexts passed later are ignored.
     */
    public static PersonDatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PersonDatabaseManager.class) {
                if (instance == null) {
                    instance = new PersonDatabaseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 负责管理数据库，提供数据库的创建和升级，并且创建DaoMaster
     *
     * @param context Context
     */
    public PersonDatabaseManager(Context context) {
        // Public, so constructing directly opens another helper and session next to the shared
        // one. The database is opened writable right away, and the session and DAOs stay fixed
        // from then on.
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        daoMaster = new DaoMaster(getWritableDatabase());
        daoSession = daoMaster.newSession();
        faceRegisterInfoDao = daoSession.getFaceRegisterInfoDao();
        genFenceInfoDao = daoSession.getGenFenceInfoDao();
        playClockInfoDao = daoSession.getPlayClockInfoDao();
    }

    /**
     * @return 获取可读的数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * @return 获取可写的数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * FaceInfo
     *
     * @param pojo FaceRegisterInfo
     */
    public void saveFaceInfo(FaceRegisterInfo pojo) {
        // Insert or replace by primary key, so saving an entity whose key already exists
        // overwrites that row.
        faceRegisterInfoDao.insertOrReplace(pojo);
    }

    /**
     * 不添加任何约束
     * FaceInfo
     *
     * @param pojo FaceRegisterInfo
     */
    public long insertFaceInfo(FaceRegisterInfo pojo) {
        // Plain insert that returns the new row id; unlike saveFaceInfo, a key that already exists
        // makes it fail instead of replacing.
        return faceRegisterInfoDao.insert(pojo);
    }

    /**
     * @param pojo FaceRegisterInfo
     */
    public void resetFaceUserName(FaceRegisterInfo pojo) {
        // Only pojo's id is read; unique() yields null when no row matches, and then nothing is
        // written. The stored row, not pojo, gets a fixed user name and is updated.
        FaceRegisterInfo register = (FaceRegisterInfo) faceRegisterInfoDao.queryBuilder()
                .where(FaceRegisterInfoDao.Properties.Id.eq(pojo.getId())).build().unique();
        if (null != register) {
            register.setUserName("张三");
            faceRegisterInfoDao.update(register);
        }
    }

    /**
     * UserName
     *
     * @return List<FaceRegisterInfo>
     */
    public List<FaceRegisterInfo> queryFacesByUserName(String userName) {
        return faceRegisterInfoDao.queryBuilder()
                .where(FaceRegisterInfoDao.Properties.UserName.eq(userName)).build().list();
    }

    /**
     * All
     *
     * @return List<FaceRegisterInfo>
     */
    public List<FaceRegisterInfo> queryAllFaces() {
        return faceRegisterInfoDao.queryBuilder().list();
    }

    /**
     * TeamId
     *
     * @return List<FaceRegisterInfo>
     */
    public List<FaceRegisterInfo> queryFacesByTeamId(String teamId) {
       // Calls list() on the builder directly, so a new query is built on every call.
       return  faceRegisterInfoDao.queryBuilder().where(FaceRegisterInfoDao.Properties.TeamId.eq(teamId)).list();
    }

    /**
     * TeamId
     *
     * @return List<FaceRegisterInfo>
     */
    public List<FaceRegisterInfo> queryFacesByTeamIdOrdered(String teamId) {
        // No orderBy is applied, so rows come back in the order SQLite returns them;
        // forCurrentThread gives the query instance for the calling thread before listing.
        return faceRegisterInfoDao.queryBuilder()
                .where(FaceRegisterInfoDao.Properties.TeamId.eq(teamId)).build().forCurrentThread().list();
    }

    /**
     * TeamId
     *
     * @return List<GenFenceInfo>
     */
    public List<GenFenceInfo> queryFencesByTeamId(String teamId) {
        // A null or empty teamId returns a new empty list without touching the database.
        if (TextUtils.isEmpty(teamId)){
            return new ArrayList<>();
        }
        return genFenceInfoDao.queryBuilder()
                .where(GenFenceInfoDao.Properties.TeamId.eq(teamId)).build().list();
    }

    /**
     * UserId
     * TeamId
     */
    public void deleteFacesByUserAndTeam(String userId, String teamId) {
        // Both conditions must hold, since the where arguments are ANDed; matching rows are
        // deleted in SQL and entities already loaded into the session stay in its cache.
        faceRegisterInfoDao.queryBuilder()
                .where(FaceRegisterInfoDao.Properties.UserId.eq(userId),
                        FaceRegisterInfoDao.Properties.TeamId.eq(teamId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * UserId
     * CreateTime
     */
    public void deleteClocksByUserAndTime(Long userId, String time) {
        // Deletes that user's clock rows whose CreateTime is greater than or equal to time.
        playClockInfoDao.queryBuilder()
                .where(PlayClockInfoDao.Properties.UserId.eq(userId),
                        PlayClockInfoDao.Properties.CreateTime.ge(time))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * All
     */
    public void deleteAllFaces() {
        // Removes every face row in the table.
        faceRegisterInfoDao.deleteAll();
    }

    public void saveFences(List<GenFenceInfo> pojoList) {
        // Writes the whole list in one transaction, replacing rows that share a key.
        genFenceInfoDao.insertOrReplaceInTx(pojoList);
    }

    public void deleteAllFences() {
        genFenceInfoDao.deleteAll();
    }

    public void savePlayClock(PlayClockInfo pojo) {
        playClockInfoDao.insertOrReplace(pojo);
    }

    /**
     * 未上传
     *
     * @return List<PlayClockInfo>
     */
    public List<PlayClockInfo> queryUnconnectedClocks() {
        // Returns the clock rows whose IsConnected is false.
        return playClockInfoDao.queryBuilder()
                .where(PlayClockInfoDao.Properties.IsConnected.eq(false)).list();
    }

    /**
     * 删除该用户该类型的打点信息
     */
    public void deleteClock(PlayClockInfo pojo) {
        // Deletes every row with pojo's user id and clock type, not only the row pojo came from;
        // pojo's other fields are ignored.
        playClockInfoDao.queryBuilder()
                .where(PlayClockInfoDao.Properties.UserId.eq(pojo.getUserId()),
                        PlayClockInfoDao.Properties.ClockType.eq(pojo.getClockType()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
