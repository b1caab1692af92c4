// Stands in for Realm's runtime (io.realm.RealmQuery): conditions on fields named as in the model
// class, read by reflection, over the objects of one class in the in-process store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<Field, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                // Repeating a field replaces its condition, whereas Realm would AND both
                // conditions.
                conditions.put(field, value);
                return this;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    public RealmResults<E> findAll() {
        // A snapshot taken now, unlike Realm's live results, which update as the store changes.
        List<E> found = new ArrayList<>();
        for (E object : realm.all(clazz)) {
            boolean matches = true;
            for (Map.Entry<Field, Object> condition : conditions.entrySet()) {
                matches &= Objects.equals(Realm.value(condition.getKey(), object), condition.getValue());
            }
            if (matches) {
                found.add(object);
            }
        }
        return new RealmResults<>(realm, found);
    }
}
