// Stands in for Realm's runtime (io.realm.RealmMigration): called when a store is opened with a
// higher schema version than it has.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
