// Stands in for Realm's runtime (io.realm.RealmSchema): the store's class schemas by class name.
package io.realm;

public class RealmSchema {

    /** The in-process store keeps whole objects of any class, so every class name has a schema. */
    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
