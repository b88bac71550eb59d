package greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table TAGS.
*/
public class TagsDao extends AbstractDao<Tag, Long> {

    public static final String TABLENAME = "TAGS";

    /**
     * Properties of entity Tag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property tagId = new Property(2, Long.class, "TagId", false, "TAG_ID");
    };


    public TagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Only refresh reads into an existing entity, and nothing calls it. */
    @Override
    protected void readEntity(Cursor cursor, Tag entity, int offset) {
        throw new UnsupportedOperationException();
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TAGS' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'TAG_ID' INTEGER);"); // 2: tagId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAGS'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Tag entity) {
        // Every parameter is reset to NULL first, so a null title is written as SQL NULL rather
        // than a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        // With no id, _id is left NULL, and SQLite assigns a new rowid;
        // updateKeyAfterInsert copies it back onto the tag.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads two columns, offset and offset + 1, as id and title. With offset 3, the title comes
     * from column 4.
     */
    public Tag readEntity(Cursor cursor, int offset) {
        Tag entity = new Tag(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }
    
    protected Long updateKeyAfterInsert(Tag entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    public Long getKey(Tag entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }
    
}
