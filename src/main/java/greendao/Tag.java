package greendao;

/** 
 * Entity mapped to table TAGS.
 */
public class Tag implements java.io.Serializable {

    /**
     * Null until the tag is inserted; TagsDao.updateKeyAfterInsert then fills it from the SQLite
     * row id.
     */
    private Long rowId;
    private String title;

    public Tag() {
    }

    public Tag(Long rowId, String title) {
        this.rowId = rowId;
        this.title = title;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setTitle(String title) { this.title = title;}
    public String getTitle() { return this.title;}

}
