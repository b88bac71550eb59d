package greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table HELPER_TOPICS.
*/
public class HelperTopicsDao extends AbstractDao<HelperTopic, Long> {

    public static final String TABLENAME = "HELPER_TOPICS";

    /**
     * Properties of entity HelperTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property text = new Property(1, String.class, "Text", false, "TEXT");
    };


    public HelperTopicsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Only refresh reads into an existing entity, and nothing calls it. */
    @Override
    protected void readEntity(Cursor cursor, HelperTopic entity, int offset) {
        throw new UnsupportedOperationException();
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HELPER_TOPICS' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEXT' TEXT);"); // 1: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HELPER_TOPICS'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, HelperTopic entity) {
        // Every parameter is reset to NULL first. A null field is then written as SQL NULL instead
        // of keeping a value bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        // With no id, _id is left NULL, and SQLite assigns a new rowid to the INTEGER PRIMARY KEY;
        // updateKeyAfterInsert later copies it onto the entity.
        if (id != null) {
            // Bind indices are 1-based and follow the column order of createTable.
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 2, the id is
        // read from column 2 and the text from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public HelperTopic readEntity(Cursor cursor, int offset) {
        HelperTopic entity = new HelperTopic(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // text
        );
        return entity;
    }
    
    protected Long updateKeyAfterInsert(HelperTopic entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    public Long getKey(HelperTopic entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }
    
}
