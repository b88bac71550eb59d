/*
 * Holds one DAO per entity for a single unit of work, built from the master's config map. Each
 * DaoConfig is cloned before its identity scope is set up, so the scope belongs to this session
 * rather than to the shared config. registerDao maps each entity class to its DAO so the base
 * session can route operations on an entity object by its class.
 */
package greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig ideaDaoConfig;
    private final DaoConfig helperTopicsDaoConfig;
    private final DaoConfig tagsDaoConfig;
    private final DaoConfig ideaTagDaoConfig;

    private final IdeaDao ideaDao;
    private final HelperTopicsDao helperTopicsDao;
    private final TagsDao tagsDao;
    private final IdeaTagDao ideaTagDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master did not register, and the clone call would
        // then throw; DaoMaster registers all four.
        ideaDaoConfig = daoConfigMap.get(IdeaDao.class).clone();
        ideaDaoConfig.initIdentityScope(type);

        helperTopicsDaoConfig = daoConfigMap.get(HelperTopicsDao.class).clone();
        helperTopicsDaoConfig.initIdentityScope(type);

        tagsDaoConfig = daoConfigMap.get(TagsDao.class).clone();
        tagsDaoConfig.initIdentityScope(type);

        ideaTagDaoConfig = daoConfigMap.get(IdeaTagDao.class).clone();
        ideaTagDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, which IdeaTagDao keeps so it can attach it to the
        // entities it handles.
        ideaDao = new IdeaDao(ideaDaoConfig, this);
        helperTopicsDao = new HelperTopicsDao(helperTopicsDaoConfig, this);
        tagsDao = new TagsDao(tagsDaoConfig, this);
        ideaTagDao = new IdeaTagDao(ideaTagDaoConfig, this);

        // HelperTopicsDao has no getter here, so it is reachable only through this class-to-DAO
        // registration.
        registerDao(Idea.class, ideaDao);
        registerDao(HelperTopic.class, helperTopicsDao);
        registerDao(Tag.class, tagsDao);
        registerDao(IdeaTag.class, ideaTagDao);
    }

    public IdeaDao getIdeaDao() {
        return ideaDao;
    }

    public TagsDao getTagsDao() {
        return tagsDao;
    }

    public IdeaTagDao getIdeaTagDao() {
        return ideaTagDao;
    }
}
