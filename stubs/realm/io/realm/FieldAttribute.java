// Stands in for Realm's runtime (io.realm.FieldAttribute): attributes of a field a migration adds.
package io.realm;

public enum FieldAttribute {
    REQUIRED
}
