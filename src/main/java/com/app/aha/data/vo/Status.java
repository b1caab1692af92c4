/*
 * Holds one recommendation status row, which Jackson reads from JSON into its public fields and
 * Realm stores. Unknown JSON properties are skipped instead of failing the read. The realmGet$ and
 * realmSet$ methods only read and write those same fields.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.com_app_aha_data_vo_StatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Status extends RealmObject implements com_app_aha_data_vo_StatusRealmProxyInterface {

    /**
     * These fields are public so Jackson can fill them directly, since the class has no bean-style
     * get or set methods for it to use.
     */
    public String recommendationStatus;
    public int recommendationStatusId;
    public int sortOrder;

    public Status() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$recommendationStatus() {
        return recommendationStatus;
    }

    @Override
    public int realmGet$recommendationStatusId() {
        return recommendationStatusId;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$recommendationStatus(String recommendationStatus) {
        this.recommendationStatus = recommendationStatus;
    }

    @Override
    public void realmSet$recommendationStatusId(int recommendationStatusId) {
        this.recommendationStatusId = recommendationStatusId;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
