package greendao;

import a.a.a.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table TAGS.
*/
public class TagsDao extends a.a.a.a_2 {

    public static final String TABLENAME = "TAGS";

    /**
     * Properties of entity Tag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static g id = new g(0, Long.class, "id", true, "_id");
        public final static g title = new g(1, String.class, "Title", false, "TITLE");
        public final static g tagId = new g(2, Long.class, "TagId", false, "TAG_ID");
    };


    public TagsDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    // Untyped entry points of the base DAO, delegating to the typed methods below.
    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return setKey((Tag) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Tag) entity);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object f(Object entity) {
        return getKey((Tag) entity);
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
        // With no id, _id is left NULL, and SQLite assigns a new rowid; setKey copies it back onto
        // the tag.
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
    
    protected Long setKey(Tag entity, long rowId) {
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
