package com.valvator.doctor.bean;

import java.util.Map;

import org.greenrobot.greendao.c.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {

    private final a_2 presciptionBeanDaoConfig;

    private final PresciptionBeanDao presciptionBeanDao;

    public DaoSession(org.greenrobot.greendao.b.a_2 db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for PresciptionBeanDao.class, or get returns null and this
        // line throws NullPointerException.
        presciptionBeanDaoConfig = daoConfigMap.get(PresciptionBeanDao.class).avZ();
        presciptionBeanDaoConfig.a(type);

        presciptionBeanDao = new PresciptionBeanDao(presciptionBeanDaoConfig, this);

        // Links the entity class to the DAO built from this session's own config.
        registerDao(PresciptionBean.class, presciptionBeanDao);
    }
    
    public void clear() {
        presciptionBeanDaoConfig.awb();
    }

    public PresciptionBeanDao getPresciptionBeanDao() {
        return presciptionBeanDao;
    }

}
