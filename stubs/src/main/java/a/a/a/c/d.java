// Stand-in for greenDAO's QueryBuilder under its shortened name; handed on to greenDAO 1.3.7.
package a.a.a.c;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import a.a.a.g;

import java.util.List;

public class d<T> extends QueryBuilder<T> {

    /** LOG_SQL and LOG_VALUES, handed on when a query runs. */
    public static boolean a_5;
    public static boolean b;

    public d(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** where */
    public d<T> a(e condition, e... more) {
        where(condition, more);
        return this;
    }

    /** and: the third parameter is a plain array, so that two conditions alone mean where. */
    public e a(e first, e second, e[] more) {
        return new e(and(first, second, more));
    }

    /** orderAsc */
    public d<T> a(g... properties) {
        orderAsc(properties);
        return this;
    }

    /** orderDesc */
    public d<T> b(g... properties) {
        orderDesc(properties);
        return this;
    }

    /** list */
    public List<T> b() {
        LOG_SQL = a_5;
        LOG_VALUES = b;
        return list();
    }
}
