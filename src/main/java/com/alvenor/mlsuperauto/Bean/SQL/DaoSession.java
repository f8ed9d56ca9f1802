/*
 * Builds one session holding a DAO for each of five entity tables over one database. The
 * constructor copies each table's config from the supplied map, sets an identity scope of the
 * requested type on the copy, builds the DAO on it, and registers that DAO against its entity
 * class. Configs must exist before DAOs are built on them, and DAOs must exist before they are
 * registered. clear() empties only the in-memory entity caches and leaves table rows alone.
 */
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
    private final DaoConfig groupBeanDaoConfig;
    private final DaoConfig logBeanDaoConfig;
    private final DaoConfig noticBeanDaoConfig;

    private final AutoBeanDao autoBeanDao;
    private final FileBeanDao fileBeanDao;
    private final GroupBeanDao groupBeanDao;
    private final LogBeanDao logBeanDao;
    private final NoticBeanDao noticBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the five DAO classes; a missing one makes get
        // return null and clone throw NullPointerException. The scope is set on the clone, so it
        // belongs to this session's copy of the config.
        autoBeanDaoConfig = daoConfigMap.get(AutoBeanDao.class).clone();
        autoBeanDaoConfig.initIdentityScope(type);

        fileBeanDaoConfig = daoConfigMap.get(FileBeanDao.class).clone();
        fileBeanDaoConfig.initIdentityScope(type);

        groupBeanDaoConfig = daoConfigMap.get(GroupBeanDao.class).clone();
        groupBeanDaoConfig.initIdentityScope(type);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        noticBeanDaoConfig = daoConfigMap.get(NoticBeanDao.class).clone();
        noticBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets this session and its scoped config, so loads through it use that config's
        // cache, which clear() empties.
        autoBeanDao = new AutoBeanDao(autoBeanDaoConfig, this);
        fileBeanDao = new FileBeanDao(fileBeanDaoConfig, this);
        groupBeanDao = new GroupBeanDao(groupBeanDaoConfig, this);
        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);
        noticBeanDao = new NoticBeanDao(noticBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so generic session calls on an entity
        // object find the right table.
        registerDao(AutoBean.class, autoBeanDao);
        registerDao(FileBean.class, fileBeanDao);
        registerDao(GroupBean.class, groupBeanDao);
        registerDao(LogBean.class, logBeanDao);
        registerDao(NoticBean.class, noticBeanDao);
    }
    
    /**
     * Drops cached entities for all tables; later loads read fresh rows from the database.
     */
    public void clear() {
        autoBeanDaoConfig.clearIdentityScope();
        fileBeanDaoConfig.clearIdentityScope();
        groupBeanDaoConfig.clearIdentityScope();
        logBeanDaoConfig.clearIdentityScope();
        noticBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, so every call gives the same DAO.
     */
    public AutoBeanDao getAutoBeanDao() {
        return autoBeanDao;
    }

    public FileBeanDao getFileBeanDao() {
        return fileBeanDao;
    }

    public GroupBeanDao getGroupBeanDao() {
        return groupBeanDao;
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

    public NoticBeanDao getNoticBeanDao() {
        return noticBeanDao;
    }

}
