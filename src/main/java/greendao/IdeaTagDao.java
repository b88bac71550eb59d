/*
 * Maps IdeaTag join rows to the IDEA_TAG table, following the same ordinal layout as the other
 * DAOs: Properties gives the column order, bindValues writes to index ordinal + 1, and readEntity
 * reads from offset + ordinal. It also keeps its session and hands it to each entity in
 * attachEntity. Rows are looked up by IDEA_ID through queries, as IdeaExporter does.
 */
package greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table IDEA_TAG.
*/
public class IdeaTagDao extends AbstractDao<IdeaTag, Long> {

    public static final String TABLENAME = "IDEA_TAG";

    /**
     * Properties of entity IdeaTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ideaId = new Property(1, Long.class, "IdeaId", false, "IDEA_ID");
        public final static Property tagId = new Property(2, Long.class, "TagId", false, "TAG_ID");
    };

    /**
     * Kept only so attachEntity can give each entity a reference to this session.
     */
    private DaoSession daoSession;


    public IdeaTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Only refresh reads into an existing entity, and nothing calls it. */
    @Override
    protected void readEntity(Cursor cursor, IdeaTag entity, int offset) {
        throw new UnsupportedOperationException();
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table declares no foreign keys and no unique constraint, so the same idea and tag
        // pair can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "'IDEA_TAG' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'IDEA_ID' INTEGER," + // 1: ideaId
                "'TAG_ID' INTEGER);"); // 2: tagId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'IDEA_TAG'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, IdeaTag entity) {
        // Clears the previous entity's bindings on the reused statement, because null ids are
        // skipped below rather than bound.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        // With no id, _id is left NULL, and SQLite assigns a new rowid;
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            // With no id, _id stays NULL and SQLite assigns a new rowid, which
            // updateKeyAfterInsert copies back.
            stmt.bindLong(1, id);
        }
 
        Long ideaId = entity.getIdeaId();
        if (ideaId != null) {
            stmt.bindLong(2, ideaId);
        }
 
        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(3, tagId);
        }
    }

    protected void attachEntity(IdeaTag entity) {
        // The base attach runs first, then the entity gets this session and, through setSession,
        // this DAO.
        super.attachEntity(entity);
        entity.setSession(daoSession);
    }

    /**
     * The key is the first column of this entity's block, starting at offset.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * isNull is checked for each column so a NULL link id stays null instead of becoming 0.
     */
    public IdeaTag readEntity(Cursor cursor, int offset) {
        IdeaTag entity = new IdeaTag(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ideaId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // tagId
        );
        return entity;
    }
    
    /**
     * Stores the id SQLite assigned and returns it as the entity's key.
     */
    protected Long updateKeyAfterInsert(IdeaTag entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    public Long getKey(IdeaTag entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }
    
}
