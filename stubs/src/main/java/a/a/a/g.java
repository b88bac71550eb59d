// Stand-in for greenDAO's Property under its shortened name; handed on to greenDAO 1.3.7.
package a.a.a;

import de.greenrobot.dao.Property;

import a.a.a.c.e;

public class g extends Property {

    public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }

    /** isNotNull */
    public e a() {
        return new e(isNotNull());
    }

    /** eq */
    public e a(Object value) {
        return new e(eq(value));
    }
}
