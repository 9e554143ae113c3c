// Host platform stand-in: a data object, an entity name and its field values.
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicObject {
    private final String entityName;
    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(String entityName) { this.entityName = entityName; }
    public String getEntityName() { return entityName; }
    public Collection<Object> getValues() { return values.values(); }
    public Object get(String name) { return values.get(name); }
    public void set(String name, Object value) { values.put(name, value); }
    public String getString(String name) { return get(name) == null ? null : get(name).toString(); }
    public long getLong(String name) { return get(name) == null ? 0L : ((Number) get(name)).longValue(); }
    public BigDecimal getBigDecimal(String name) { return (BigDecimal) get(name); }
    public Date getDate(String name) { return (Date) get(name); }
    public DynamicObject getDynamicObject(String name) { return (DynamicObject) get(name); }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) values.computeIfAbsent(name, DynamicObjectCollection::new);
    }
}
