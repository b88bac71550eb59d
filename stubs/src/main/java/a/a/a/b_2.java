// Stand-in for greenDAO's AbstractDaoMaster under its shortened name: keeps the database and one
// greenDAO DaoConfig per registered DAO class.
package a.a.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public abstract class b_2 {

    protected final SQLiteDatabase a_5;
    protected final Map<Class<? extends a_2<?, ?>>, a.a.a.b.a_2> c =
            new HashMap<Class<? extends a_2<?, ?>>, a.a.a.b.a_2>();

    public b_2(SQLiteDatabase db, int schemaVersion) {
        // The schema version is applied by DaoMaster.OpenHelper; nothing reads it here.
        a_5 = db;
    }

    /** registerDaoClass */
    protected void a(Class<? extends a_2> daoClass) {
        c.put((Class) daoClass, new a.a.a.b.a_2(a_5, daoClass));
    }
}
