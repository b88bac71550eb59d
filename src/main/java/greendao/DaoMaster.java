/*
 * Creates, drops and registers the four entity tables (IDEA, HELPER_TOPICS, TAGS, IDEA_TAG) for a
 * greenDAO database at schema version 4. A caller opens the database through a subclass of
 * OpenHelper and wraps it in a DaoMaster, whose constructor registers each DAO class with the base
 * class. newSession then builds a DaoSession from the resulting config map. DevOpenHelper handles
 * any version change by dropping every table and recreating it, so all stored rows are lost.
 */
package greendao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster; raising it makes SQLiteOpenHelper
     * call onUpgrade on databases created at an older version.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        IdeaDao.createTable(db, ifNotExists);
        HelperTopicsDao.createTable(db, ifNotExists);
        TagsDao.createTable(db, ifNotExists);
        IdeaTagDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        IdeaDao.dropTable(db, ifExists);
        HelperTopicsDao.dropTable(db, ifExists);
        TagsDao.dropTable(db, ifExists);
        IdeaTagDao.dropTable(db, ifExists);
    }
    
    /**
     * Implements only onCreate and leaves onUpgrade abstract, so each concrete helper must choose
     * its own migration.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false here because SQLiteOpenHelper runs onCreate only for a database
            // that has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a missing table does not abort the drop; onCreate then rebuilds
            // all four tables at the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(IdeaDao.class);
        registerDaoClass(HelperTopicsDao.class);
        registerDaoClass(TagsDao.class);
        registerDaoClass(IdeaTagDao.class);
    }
    
    public DaoSession newSession() {
        // Uses IdentityScopeType.Session by default; the overload below lets the caller pick
        // another scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
