package com.alvenor.mlsuperauto.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig autoBeanDaoConfig;
    private final DaoConfig fileBeanDaoConfig;
    private final DaoConfig logBeanDaoConfig;

    private final AutoBeanDao autoBeanDao;
    private final FileBeanDao fileBeanDao;
    private final LogBeanDao logBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO config is cloned so identity-scope state set up here belongs to this session
        // only and is not shared with other sessions built from the same map.
        autoBeanDaoConfig = daoConfigMap.get(AutoBeanDao.class).clone();
        autoBeanDaoConfig.initIdentityScope(type);

        fileBeanDaoConfig = daoConfigMap.get(FileBeanDao.class).clone();
        fileBeanDaoConfig.initIdentityScope(type);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        // Configs must have their identity scope initialised before the DAOs are built from them.
        autoBeanDao = new AutoBeanDao(autoBeanDaoConfig, this);
        fileBeanDao = new FileBeanDao(fileBeanDaoConfig, this);
        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so generic session calls on AutoBean,
        // FileBean or LogBean objects find the right table.
        registerDao(AutoBean.class, autoBeanDao);
        registerDao(FileBean.class, fileBeanDao);
        registerDao(LogBean.class, logBeanDao);
    }
    
    /**
     * Drops cached entities for all three tables; later loads read fresh rows from the database.
     */
    public void clear() {
        autoBeanDaoConfig.clearIdentityScope();
        fileBeanDaoConfig.clearIdentityScope();
        logBeanDaoConfig.clearIdentityScope();
    }

    public AutoBeanDao getAutoBeanDao() {
        return autoBeanDao;
    }

    public FileBeanDao getFileBeanDao() {
        return fileBeanDao;
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

}
