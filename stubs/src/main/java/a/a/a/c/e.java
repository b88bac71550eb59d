// Stand-in for greenDAO's WhereCondition under its shortened name: wraps a greenDAO condition.
package a.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class e implements WhereCondition {

    private final WhereCondition condition;

    public e(WhereCondition condition) {
        this.condition = condition;
    }

    @Override
    public void appendTo(StringBuilder builder, String tableAlias) {
        condition.appendTo(builder, tableAlias);
    }

    @Override
    public void appendValuesTo(List<Object> values) {
        condition.appendValuesTo(values);
    }
}
