// Stand-in for Realm: Realm's native library cannot load on the JVM, so this Realm keeps its
// objects in memory, one store per configuration name, for as long as the process lives (as a
// file would between two starts of the app in one process). Transactions snapshot the store on
// begin, so cancelTransaction puts back both the object lists and the field values.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * Opens the store named by the configuration. A store already opened under that name is
     * shared; one opened with another schema version is emptied when the configuration allows
     * deleting on migration, and refused otherwise.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            Store store = STORES.get(configuration.getRealmFileName());
            if (store != null && store.schemaVersion != configuration.getSchemaVersion()) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new IllegalStateException("Migration is required for "
                            + configuration.getRealmFileName() + ": schema version "
                            + store.schemaVersion + " -> " + configuration.getSchemaVersion());
                }
                store = null;
            }
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(configuration.getRealmFileName(), store);
            }
            return new Realm(store);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    public boolean isInTransaction() {
        return store.inTransaction;
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    /**
     * Creates and stores a new object of the class with its @PrimaryKey field set to the value.
     * Only inside a transaction; a key already stored for the class is refused.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        if (!store.inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        Field keyField = primaryKeyField(clazz);
        if (keyField == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey field.");
        }
        List<E> objects = objectsOf(clazz);
        try {
            for (E existing : objects) {
                Object key = keyField.get(existing);
                if (key == null ? primaryKeyValue == null : key.equals(primaryKeyValue)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
                }
            }
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            keyField.set(object, primaryKeyValue);
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * The live list of stored objects of the class.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objectsOf(Class<E> clazz) {
        List<RealmModel> objects = store.objects.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.objects.put(clazz, objects);
        }
        return (List<E>) (List<?>) objects;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static List<Field> dataFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The objects kept under one configuration name, by class in creation order.
     */
    private static class Store {

        final long schemaVersion;
        final Map<Class<?>, List<RealmModel>> objects = new LinkedHashMap<>();
        boolean inTransaction;
        private Map<Class<?>, List<RealmModel>> savedLists;
        private Map<RealmModel, Map<Field, Object>> savedValues;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        void begin() {
            savedLists = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            try {
                for (Map.Entry<Class<?>, List<RealmModel>> entry : objects.entrySet()) {
                    savedLists.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                    for (RealmModel object : entry.getValue()) {
                        Map<Field, Object> values = new HashMap<>();
                        for (Field field : dataFields(object.getClass())) {
                            values.put(field, field.get(object));
                        }
                        savedValues.put(object, values);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            inTransaction = true;
        }

        void commit() {
            savedLists = null;
            savedValues = null;
            inTransaction = false;
        }

        void cancel() {
            if (!inTransaction) {
                return;
            }
            try {
                for (Map.Entry<Class<?>, List<RealmModel>> entry : objects.entrySet()) {
                    List<RealmModel> saved = savedLists.get(entry.getKey());
                    entry.getValue().clear();
                    if (saved != null) {
                        entry.getValue().addAll(saved);
                    }
                }
                for (Map.Entry<RealmModel, Map<Field, Object>> entry : savedValues.entrySet()) {
                    for (Map.Entry<Field, Object> value : entry.getValue().entrySet()) {
                        value.getKey().set(entry.getKey(), value.getValue());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            commit();
        }
    }
}
