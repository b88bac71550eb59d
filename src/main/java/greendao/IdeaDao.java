/*
 * Maps Idea objects to the IDEA table for greenDAO. Properties fixes each column's ordinal and
 * name; createTable lays the columns out in that order; bindValues writes an entity to statement
 * index ordinal + 1; readEntity reads cursor index offset + ordinal back into a new Idea. The row
 * id is the key: it is left unbound on insert, and updateKeyAfterInsert copies the id SQLite
 * assigns onto the entity.
 */
package greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table IDEA.
*/
public class IdeaDao extends AbstractDao<Idea, Long> {

    public static final String TABLENAME = "IDEA";

    /**
     * Properties of entity Idea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals here must match the column order in createTable and the bind indices (ordinal +
         * 1) in bindValues; for example, notes is ordinal 6, bound at 7 and read at offset + 6.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property text = new Property(1, String.class, "Text", false, "TEXT");
        public final static Property dateRecorded = new Property(2, java.util.Date.class, "DateRecorded", false, "DATE_RECORDED");
        public final static Property timeRecorded = new Property(3, Long.class, "TimeRecorded", false, "TIME_RECORDED");
        public final static Property dailyIdeaNumber = new Property(4, Integer.class, "DailyIdeaNumber", false, "DAILY_IDEA_NUMBER");
        public final static Property isFavorite = new Property(5, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property notes = new Property(6, String.class, "Notes", false, "NOTES");
        /**
         * Column IDEA_ID is created, but bindValues never binds it and readEntity never reads it,
         * so its value stays NULL on rows written here.
         */
        public final static Property ideaId = new Property(7, Long.class, "IdeaId", false, "IDEA_ID");
    };


    public IdeaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Only refresh reads into an existing entity, and nothing calls it. */
    @Override
    protected void readEntity(Cursor cursor, Idea entity, int offset) {
        // Throwing is tolerated only while no refresh path reaches this overload.
        throw new UnsupportedOperationException();
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op on
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'IDEA' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEXT' TEXT," + // 1: text
                "'DATE_RECORDED' INTEGER," + // 2: dateRecorded
                "'TIME_RECORDED' INTEGER," + // 3: timeRecorded
                "'DAILY_IDEA_NUMBER' INTEGER," + // 4: dailyIdeaNumber
                "'IS_FAVORITE' INTEGER," + // 5: isFavorite
                "'NOTES' TEXT," + // 6: notes
                "'IDEA_ID' INTEGER);"); // 7: ideaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'IDEA'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Idea entity) {
        // The statement is reused across entities, and a null field below is skipped rather than
        // bound, so clearing first keeps the previous entity's values from filling those slots.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        // With no id, _id is left NULL, and SQLite assigns a new rowid; updateKeyAfterInsert then
        // stores it on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        java.util.Date dateRecorded = entity.getDateRecorded();
        if (dateRecorded != null) {
            // For example, new Date(0) binds 0; readEntity turns the long back into a Date.
            stmt.bindLong(3, dateRecorded.getTime());
        }
 
        Long timeRecorded = entity.getTimeRecorded();
        if (timeRecorded != null) {
            stmt.bindLong(4, timeRecorded);
        }
 
        Integer dailyIdeaNumber = entity.getDailyIdeaNumber();
        if (dailyIdeaNumber != null) {
            stmt.bindLong(5, dailyIdeaNumber);
        }
 
        Boolean isFavorite = entity.getFavorite();
        if (isFavorite != null) {
            // true binds 1 and false binds 0, while null binds nothing and leaves NULL, so all
            // three states survive a round trip.
            stmt.bindLong(6, isFavorite ? 1l: 0l);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(7, notes);
        }
    }

    /**
     * offset lets the entity's columns start partway through a wider cursor, such as a join; the
     * key is always the first of them.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Idea readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong and getInt would turn NULL into
        // 0. For IS_FAVORITE any nonzero value reads as true.
        Idea entity = new Idea(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // dateRecorded
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timeRecorded
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dailyIdeaNumber
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isFavorite
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // notes
        );
        return entity;
    }
    
    /**
     * rowId is the id SQLite assigned on insert; it is stored on the entity and returned as its
     * key.
     */
    protected Long updateKeyAfterInsert(Idea entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    public Long getKey(Idea entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }
    
}
