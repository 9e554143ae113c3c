// Host platform stand-in: a query filter that tests its conditions on a row.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();
    private final List<QFilter> ors = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String property, String cp, Object value) { return and(new QFilter(property, cp, value)); }

    public QFilter or(String property, String cp, Object value) {
        ors.add(new QFilter(property, cp, value));
        return this;
    }

    /** (this or each or-filter) and each and-filter. */
    public boolean test(DynamicObject row) {
        Object field = row.get(property);
        // Only "in" and "<=" are handled; any other operator, such as ">" or "like", is tested as
        // equality, unlike the platform filter, which supports them.
        boolean own = "in".equals(cp) ? ((Collection<?>) value).stream().anyMatch(one -> compare(field, one) == 0)
            : "<=".equals(cp) ? compare(field, value) <= 0 : compare(field, value) == 0;
        return (own || ors.stream().anyMatch(filter -> filter.test(row))) && ands.stream().allMatch(filter -> filter.test(row));
    }

    private static int compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString()));
        }
        return left instanceof Date && right instanceof Date ? ((Date) left).compareTo((Date) right) : Objects.equals(left, right) ? 0 : 1;
    }
}
