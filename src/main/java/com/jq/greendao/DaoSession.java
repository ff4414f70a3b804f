/*
 * Builds, for one database session, a DAO for each of the five entity types and lets callers get
 * them by getter or by entity class. The constructor copies each DAO's config from the map
 * DaoMaster builds, gives each copy its own identity scope of the requested type, creates the DAO
 * on that copy and registers it under its entity class, in that order. Each session thus caches
 * entities apart from every other session.
 */
package com.jq.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.DecorateInfo;
import com.jq.mz.network.models.responses.MainCategoryId;
import com.jq.mz.network.models.responses.MainCategoryResponse;
import com.jq.mz.models.ThemePavilionModel;

/**
 * Holds one DAO per entity for a database session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bundlePictureResponseDaoConfig;
    private final DaoConfig decorateInfoDaoConfig;
    private final DaoConfig mainCategoryIdDaoConfig;
    private final DaoConfig mainCategoryResponseDaoConfig;
    private final DaoConfig themePavilionModelDaoConfig;

    private final BundlePictureResponseDao bundlePictureResponseDao;
    private final DecorateInfoDao decorateInfoDao;
    private final MainCategoryIdDao mainCategoryIdDao;
    private final MainCategoryResponseDao mainCategoryResponseDao;
    private final ThemePavilionModelDao themePavilionModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone leaves the master's shared config untouched, so the identity scope set up next
        // belongs to this session only. daoConfigMap must hold this DAO class, or get returns null
        // and clone throws NullPointerException.
        bundlePictureResponseDaoConfig = daoConfigMap.get(BundlePictureResponseDao.class).clone();
        bundlePictureResponseDaoConfig.initIdentityScope(type);

        decorateInfoDaoConfig = daoConfigMap.get(DecorateInfoDao.class).clone();
        decorateInfoDaoConfig.initIdentityScope(type);

        mainCategoryIdDaoConfig = daoConfigMap.get(MainCategoryIdDao.class).clone();
        mainCategoryIdDaoConfig.initIdentityScope(type);

        mainCategoryResponseDaoConfig = daoConfigMap.get(MainCategoryResponseDao.class).clone();
        mainCategoryResponseDaoConfig.initIdentityScope(type);

        themePavilionModelDaoConfig = daoConfigMap.get(ThemePavilionModelDao.class).clone();
        themePavilionModelDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs carry an identity scope, and each receives this
        // session so it can reach the others.
        bundlePictureResponseDao = new BundlePictureResponseDao(bundlePictureResponseDaoConfig, this);
        decorateInfoDao = new DecorateInfoDao(decorateInfoDaoConfig, this);
        mainCategoryIdDao = new MainCategoryIdDao(mainCategoryIdDaoConfig, this);
        mainCategoryResponseDao = new MainCategoryResponseDao(mainCategoryResponseDaoConfig, this);
        themePavilionModelDao = new ThemePavilionModelDao(themePavilionModelDaoConfig, this);

        // registerDao maps the entity class to its DAO, which AbstractDaoSession's class-based
        // calls such as insert(entity) use to find the right DAO.
        registerDao(BundlePictureResponse.class, bundlePictureResponseDao);
        registerDao(DecorateInfo.class, decorateInfoDao);
        registerDao(MainCategoryId.class, mainCategoryIdDao);
        registerDao(MainCategoryResponse.class, mainCategoryResponseDao);
        registerDao(ThemePavilionModel.class, themePavilionModelDao);
    }

    public BundlePictureResponseDao getBundlePictureResponseDao() {
        return bundlePictureResponseDao;
    }

    public DecorateInfoDao getDecorateInfoDao() {
        return decorateInfoDao;
    }

    public MainCategoryIdDao getMainCategoryIdDao() {
        return mainCategoryIdDao;
    }

    public MainCategoryResponseDao getMainCategoryResponseDao() {
        return mainCategoryResponseDao;
    }

    public ThemePavilionModelDao getThemePavilionModelDao() {
        return themePavilionModelDao;
    }
}
