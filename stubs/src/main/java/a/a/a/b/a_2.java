// Stand-in for greenDAO's DaoConfig under its shortened name: wraps greenDAO 1.3.7's final class.
package a.a.a.b;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import a.a.a.a.d;

public final class a_2 {

    public final DaoConfig config;

    private a_2(DaoConfig config) {
        this.config = config;
    }

    public a_2(SQLiteDatabase db, Class<? extends AbstractDao> daoClass) {
        this(new DaoConfig(db, (Class) daoClass));
    }

    /** clone */
    public a_2 a() {
        return new a_2(config.clone());
    }

    /** initIdentityScope */
    public void a(d type) {
        config.initIdentityScope(IdentityScopeType.valueOf(type.name()));
    }
}
