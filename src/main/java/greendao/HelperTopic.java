/*
 * Serializable holder for one HELPER_TOPICS row: a row id, null until insert, and a text that only
 * the constructor can set.
 */
package greendao;

/** 
 * Entity mapped to table HELPER_TOPICS.
 */
public class HelperTopic implements java.io.Serializable {

    private Long rowId;
    private String text;

    public HelperTopic() {
    }

    public HelperTopic(Long rowId, String text) {
        this.rowId = rowId;
        this.text = text;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getText() {
        return text;
    }

}
