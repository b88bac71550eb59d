package greendao;

import a.a.a.a.d;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends c_2 {

    private final a.a.a.b.a_2 ideaDaoConfig;
    private final a.a.a.b.a_2 helperTopicsDaoConfig;
    private final a.a.a.b.a_2 tagsDaoConfig;
    private final a.a.a.b.a_2 ideaTagDaoConfig;

    private final IdeaDao ideaDao;
    private final HelperTopicsDao helperTopicsDao;
    private final TagsDao tagsDao;
    private final IdeaTagDao ideaTagDao;

    /**
     * All four DAO classes must be keys in daoConfigMap. A missing one makes get return null, and
     * the chained call throws a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d type, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2>
            daoConfigMap) {
        super(db);

        ideaDaoConfig = daoConfigMap.get(IdeaDao.class).a();
        ideaDaoConfig.a(type);

        helperTopicsDaoConfig = daoConfigMap.get(HelperTopicsDao.class).a();
        helperTopicsDaoConfig.a(type);

        tagsDaoConfig = daoConfigMap.get(TagsDao.class).a();
        tagsDaoConfig.a(type);

        ideaTagDaoConfig = daoConfigMap.get(IdeaTagDao.class).a();
        ideaTagDaoConfig.a(type);

        // The configs are set up first because each DAO takes its config in its constructor.
        ideaDao = new IdeaDao(ideaDaoConfig, this);
        helperTopicsDao = new HelperTopicsDao(helperTopicsDaoConfig, this);
        tagsDao = new TagsDao(tagsDaoConfig, this);
        // The session is passed while its constructor is still running; IdeaTagDao only stores the
        // reference.
        ideaTagDao = new IdeaTagDao(ideaTagDaoConfig, this);

        a(Idea.class, ideaDao);
        a(HelperTopic.class, helperTopicsDao);
        a(Tag.class, tagsDao);
        a(IdeaTag.class, ideaTagDao);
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
