// Stand-in for greenDAO's AbstractDao under its shortened name; the work is handed on to greenDAO 1.3.7.
package a.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;

import a.a.a.c.d;

public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(a.a.a.b.a_2 config, c_2 session) {
        super(config.config, session);
    }

    /** readEntity */
    public abstract T a(Cursor cursor, int offset);

    /** readKey */
    public abstract K b(Cursor cursor, int offset);

    /** bindValues */
    protected abstract void a(SQLiteStatement stmt, T entity);

    /** updateKeyAfterInsert */
    protected abstract K a(T entity, long rowId);

    /** getKey */
    public abstract K f(T entity);

    /** attachEntity */
    protected void d(T entity) {
        super.attachEntity(entity);
    }

    public d<T> e() {
        return new d<T>(this);
    }

    public long a(T entity) {
        return insertOrReplace(entity);
    }

    public void b(T entity) {
        delete(entity);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        return a(cursor, offset);
    }

    @Override
    protected K readKey(Cursor cursor, int offset) {
        return b(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // Only refresh reads into an existing entity, and nothing calls it.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        a(stmt, entity);
    }

    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return a(entity, rowId);
    }

    @Override
    protected K getKey(T entity) {
        return f(entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected void attachEntity(T entity) {
        d(entity);
    }
}
