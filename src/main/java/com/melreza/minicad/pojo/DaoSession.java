/*
 * Gives one session its own DrawingDao, built from a copy of DaoMaster's configuration with the
 * identity scope that the session asked for.
 */
package com.melreza.minicad.pojo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity for one session, in the shape greenDAO's generator gives it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig drawingDaoConfig;

    private final DrawingDao drawingDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The copy keeps this session's identity scope separate from every other session's.
        drawingDaoConfig = daoConfigMap.get(DrawingDao.class).clone();
        drawingDaoConfig.initIdentityScope(type);

        drawingDao = new DrawingDao(drawingDaoConfig, this);

        // Lets generic session calls, such as insert(entity), find the DAO from the entity's
        // class.
        registerDao(Drawing.class, drawingDao);
    }

    public DrawingDao getDrawingDao() {
        return drawingDao;
    }
}
