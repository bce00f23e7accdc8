/*
 * Gives access to the three DAOs on one database. The constructor clones each DAO's config from
 * the master's map, gives the clone its own identity scope, builds the DAO on it and registers it
 * by entity class, so the generic session calls that take an entity find the right DAO. Instances
 * come from DaoMaster.newSession, which passes its registered configs.
 */
package com.dg.greenbean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session holding one DAO per entity, written in the form greenDAO 3.3.0 generates.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig faceRegisterInfoDaoConfig;
    private final DaoConfig genFenceInfoDaoConfig;
    private final DaoConfig playClockInfoDaoConfig;

    private final FaceRegisterInfoDao faceRegisterInfoDao;
    private final GenFenceInfoDao genFenceInfoDao;
    private final PlayClockInfoDao playClockInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set up next belongs to this session alone instead of to the
        // master's shared config.
        faceRegisterInfoDaoConfig = daoConfigMap.get(FaceRegisterInfoDao.class).clone();
        faceRegisterInfoDaoConfig.initIdentityScope(type);

        genFenceInfoDaoConfig = daoConfigMap.get(GenFenceInfoDao.class).clone();
        genFenceInfoDaoConfig.initIdentityScope(type);

        playClockInfoDaoConfig = daoConfigMap.get(PlayClockInfoDao.class).clone();
        playClockInfoDaoConfig.initIdentityScope(type);

        faceRegisterInfoDao = new FaceRegisterInfoDao(faceRegisterInfoDaoConfig, this);
        genFenceInfoDao = new GenFenceInfoDao(genFenceInfoDaoConfig, this);
        playClockInfoDao = new PlayClockInfoDao(playClockInfoDaoConfig, this);

        // Registration by entity class is what lets AbstractDaoSession's entity-based methods pick
        // the matching DAO.
        registerDao(FaceRegisterInfo.class, faceRegisterInfoDao);
        registerDao(GenFenceInfo.class, genFenceInfoDao);
        registerDao(PlayClockInfo.class, playClockInfoDao);
    }

    public FaceRegisterInfoDao getFaceRegisterInfoDao() {
        return faceRegisterInfoDao;
    }

    public GenFenceInfoDao getGenFenceInfoDao() {
        return genFenceInfoDao;
    }

    public PlayClockInfoDao getPlayClockInfoDao() {
        return playClockInfoDao;
    }
}
