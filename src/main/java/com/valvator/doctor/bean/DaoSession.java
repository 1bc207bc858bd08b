/*
 * Holds one session's copy of the PresciptionBeanDao configuration and the DAO built from it,
 * registered so generic session calls can reach it by entity class.
 */
package com.valvator.doctor.bean;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig presciptionBeanDaoConfig;

    private final PresciptionBeanDao presciptionBeanDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing the master's, so
        // the entity caches of different sessions stay apart.
        presciptionBeanDaoConfig = daoConfigMap.get(PresciptionBeanDao.class).clone();
        presciptionBeanDaoConfig.initIdentityScope(type);

        presciptionBeanDao = new PresciptionBeanDao(presciptionBeanDaoConfig, this);

        registerDao(PresciptionBean.class, presciptionBeanDao);
    }
    
    /**
     * Empties only this session's identity scope; rows in the database are untouched.
     */
    public void clear() {
        presciptionBeanDaoConfig.clearIdentityScope();
    }

    public PresciptionBeanDao getPresciptionBeanDao() {
        return presciptionBeanDao;
    }

}
