/*
 * Serializable in-memory form of one IDEA row. IdeaDao.bindValues reads these getters to write
 * columns, and readEntity builds instances through the seven-argument constructor in column order.
 * Any null field is stored as a NULL column.
 */
package greendao;

/** 
 * Entity mapped to table IDEA.
 */
public class Idea implements java.io.Serializable {

    /**
     * Null until the row is inserted; IdeaDao.updateKeyAfterInsert then stores the SQLite row id
     * here.
     */
    private Long rowId;
    private String text;
    /**
     * Stored as epoch milliseconds in DATE_RECORDED and rebuilt as a new Date on read.
     */
    private java.util.Date dateRecorded;
    /**
     * Has no setter, so it changes only through the constructor, which readEntity uses.
     */
    private Long timeRecorded;
    private Integer dailyIdeaNumber;
    /**
     * Tri-state: null is stored as NULL, so a query for favorite equal to true skips rows whose
     * value is null as well as those that are false.
     */
    private Boolean favorite;
    private String notes;

    public Idea() {
    }

    public Idea(Long rowId, String text, java.util.Date dateRecorded, Long timeRecorded, Integer dailyIdeaNumber, Boolean favorite, String notes) {
        this.rowId = rowId;
        this.text = text;
        this.dateRecorded = dateRecorded;
        this.timeRecorded = timeRecorded;
        this.dailyIdeaNumber = dailyIdeaNumber;
        this.favorite = favorite;
        this.notes = notes;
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

    public void setText(String text) {
        this.text = text;
    }

    public java.util.Date getDateRecorded() {
        return dateRecorded;
    }

    public void setDateRecorded(java.util.Date dateRecorded) {
        this.dateRecorded = dateRecorded;
    }

    public Long getTimeRecorded() {
        return timeRecorded;
    }

    public Integer getDailyIdeaNumber() {
        return dailyIdeaNumber;
    }

    public void setDailyIdeaNumber(Integer dailyIdeaNumber) {
        this.dailyIdeaNumber = dailyIdeaNumber;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
