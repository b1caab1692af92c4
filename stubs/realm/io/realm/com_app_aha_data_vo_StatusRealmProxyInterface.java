// Stands in for Realm's runtime (the generated accessor interface of com.app.aha.data.vo.Status).
package io.realm;

public interface com_app_aha_data_vo_StatusRealmProxyInterface {
    String realmGet$recommendationStatus();

    int realmGet$recommendationStatusId();

    int realmGet$sortOrder();

    void realmSet$recommendationStatus(String recommendationStatus);

    void realmSet$recommendationStatusId(int recommendationStatusId);

    void realmSet$sortOrder(int sortOrder);
}
