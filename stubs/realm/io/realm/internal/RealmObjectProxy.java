// Stands in for Realm's runtime (io.realm.internal.RealmObjectProxy): the type of generated proxy
// subclasses. The in-process store makes none, so model objects are never instances of it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
