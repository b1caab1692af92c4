// Stands in for Realm's runtime (io.realm.Realm): an in-process object store, one per Realm file
// path, opened as one shared, reference-counted instance per thread.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each Realm file's objects in process memory only, so nothing outlives the process, unlike
 * Realm's files on disk. Threads share the very same stored objects, not thread-confined managed
 * copies.
 */
public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    /** The objects of one Realm file, by class and primary key, in insertion order. */
    static final class Store {
        final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();
        long version;

        Store(long version) {
            this.version = version;
        }
    }

    private final Store store;
    private final String path;
    private int references;
    private boolean inTransaction;

    private Realm(Store store, String path) {
        this.store = store;
        this.path = path;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.path);
        if (store == null) {
            store = new Store(configuration.schemaVersion);
            STORES.put(configuration.path, store);
        } else if (store.version < configuration.schemaVersion) {
            if (configuration.deleteRealmIfMigrationNeeded) {
                store.tables.clear();
            } else if (configuration.migration != null) {
                // The migration gets a fresh DynamicRealm that is not tied to this store.
                configuration.migration.migrate(new DynamicRealm(), store.version, configuration.schemaVersion);
            }
            store.version = configuration.schemaVersion;
        }
        Realm realm = INSTANCES.get().get(configuration.path);
        if (realm == null) {
            realm = new Realm(store, configuration.path);
            INSTANCES.get().put(configuration.path, realm);
        }
        realm.references++;
        return realm;
    }

    /** The last close on this thread ends the instance; an open transaction ends with it. */
    public void close() {
        if (--references == 0) {
            INSTANCES.get().remove(path);
            inTransaction = false;
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * The flag belongs to one instance, so another thread can begin a write at the same time.
     * Realm instead makes beginTransaction wait until the other thread's write ends.
     */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
    }

    /** Stored objects are handed out themselves, so writes made to them stay even when it fails. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            inTransaction = false;
            throw e;
        }
        commitTransaction();
    }

    /**
     * Stores each object under its @PrimaryKey value, replacing the one stored under that key.
     * The object itself is kept (with null lists in it and below it made empty) and returned.
     */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                Object key = primaryKey(object);
                emptyNullLists(object, Collections.newSetFromMap(new IdentityHashMap<>()));
                store.tables.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>()).put(key, object);
                stored.add(object);
            }
        }
        return stored;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> all(Class<E> clazz) {
        synchronized (store) {
            Map<Object, RealmObject> table = store.tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) table.values());
        }
    }

    void delete(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        synchronized (store) {
            for (RealmObject object : objects) {
                Map<Object, RealmObject> table = store.tables.get(object.getClass());
                if (table != null) {
                    table.values().removeIf(o -> o == object);
                }
            }
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return value(field, object);
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
    }

    private static void emptyNullLists(Object object, Set<Object> seen) {
        if (!seen.add(object)) {
            return;
        }
        for (Field field : fields(object.getClass())) {
            Object value = value(field, object);
            if (value == null && field.getType() == RealmList.class) {
                try {
                    field.set(object, new RealmList<>());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            } else if (value instanceof RealmObject) {
                emptyNullLists(value, seen);
            } else if (value instanceof RealmList) {
                for (Object element : (RealmList<?>) value) {
                    if (element instanceof RealmObject) {
                        emptyNullLists(element, seen);
                    }
                }
            }
        }
    }

    /** The stored fields of a model class: its own and its superclasses' below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
