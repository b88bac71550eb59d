/*
 * Join row linking an idea row id to a tag row id in IDEA_TAG. The session and DAO fields are
 * transient, so serialization drops them, and IdeaTagDao.attachEntity fills them through
 * setSession.
 */
package greendao;

/** 
 * Entity mapped to table IDEA_TAG.
 */
public class IdeaTag implements java.io.Serializable {

    private Long rowId;
    private Long ideaId;
    private Long tagId;

    private transient DaoSession session;

    private transient IdeaTagDao ideaTagDao;

    public IdeaTag() {
    }

    public IdeaTag(Long rowId, Long ideaId, Long tagId) {
        this.rowId = rowId;
        this.ideaId = ideaId;
        this.tagId = tagId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSession(DaoSession session) {
        this.session = session;
        // Passing null clears both fields together, so the cached DAO never outlives its session.
        ideaTagDao = session != null ? session.getIdeaTagDao() : null;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Long getIdeaId() {
        return ideaId;
    }

    public void setIdeaId(Long ideaId) {
        this.ideaId = ideaId;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

}
