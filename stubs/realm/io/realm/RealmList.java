// Stands in for Realm's runtime (io.realm.RealmList): a list field of a model object.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    /** The first element; an empty list throws IndexOutOfBoundsException. */
    public E first() {
        return get(0);
    }
}
