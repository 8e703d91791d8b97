// Stand-in for Realm's RealmQuery: a query over every stored object of one class.
package io.realm;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * All objects of the class, in the order they were created. The results are live: objects
     * created or removed later show up in them, as in Realm.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm.objectsOf(clazz));
    }
}
