// Stands in for Realm's runtime (io.realm.RealmObjectSchema): a class's schema in a migration.
package io.realm;

public class RealmObjectSchema {

    /**
     * The stored objects keep their values in their own Java fields, which the class declares, so
     * there is no column to add: nothing changes.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }
}
