// Stands in for Realm's runtime (the generated accessor interface of com.app.aha.data.vo.RealmInt).
package io.realm;

public interface com_app_aha_data_vo_RealmIntRealmProxyInterface {
    int realmGet$val();

    void realmSet$val(int val);
}
