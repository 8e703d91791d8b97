// Stand-in for Realm's RealmModel: the marker every stored class carries.
package io.realm;

public interface RealmModel {
}
