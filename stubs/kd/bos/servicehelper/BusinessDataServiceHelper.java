// Host platform stand-in: the data service, with one in-memory table per entity.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    private static final Map<String, List<DynamicObject>> TABLES = new HashMap<>();
    private static long nextId = 1;

    public static DynamicObject newDynamicObject(String entityName) { return new DynamicObject(entityName); }

    public static DynamicObject loadSingle(String entityName, QFilter[] filters) {
        return query(entityName, filters).stream().findFirst().orElse(null);
    }

    public static synchronized Object[] save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            // Objects already holding an id are handed back but never stored here, whereas the
            // platform's save persists them too.
            if (object.get("id") == null) {
                object.set("id", nextId++);
                TABLES.computeIfAbsent(object.getEntityName(), name -> new ArrayList<>()).add(object);
            }
        }
        return objects;
    }

    static synchronized List<DynamicObject> query(String entityName, QFilter[] filters) {
        return TABLES.getOrDefault(entityName, new ArrayList<>()).stream()
            .filter(row -> Stream.of(filters).allMatch(filter -> filter.test(row))).collect(Collectors.toList());
    }
}
