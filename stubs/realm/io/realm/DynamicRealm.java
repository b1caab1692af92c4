// Stands in for Realm's runtime (io.realm.DynamicRealm): the store as a migration sees it.
package io.realm;

public class DynamicRealm {

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
