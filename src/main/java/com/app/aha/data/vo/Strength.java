/*
 * Holds one recommendation strength row, which Jackson fills from JSON and Realm stores, with
 * unknown JSON properties ignored. The name, id, colour and sort order are public fields that the
 * realmGet$ and realmSet$ pairs read and write directly. The object context is injected at
 * construction only when the instance is a Realm proxy.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.com_app_aha_data_vo_StrengthRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Strength extends RealmObject implements com_app_aha_data_vo_StrengthRealmProxyInterface {
    /**
     * These fields are public so Jackson binds JSON keys of the same names straight to them.
     */
    public String recommendationStrength;
    public int recommendationStrengthId;
    public String recommendationStrengthColour;
    public String sortOrder;

    public Strength() {
        // A plain Strength does not implement RealmObjectProxy, so only a proxy subclass gets the
        // context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$recommendationStrength() {
        return recommendationStrength;
    }

    @Override
    public String realmGet$recommendationStrengthColour() {
        return recommendationStrengthColour;
    }

    @Override
    public int realmGet$recommendationStrengthId() {
        return recommendationStrengthId;
    }

    @Override
    public String realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$recommendationStrength(String recommendationStrength) {
        this.recommendationStrength = recommendationStrength;
    }

    @Override
    public void realmSet$recommendationStrengthColour(String recommendationStrengthColour) {
        this.recommendationStrengthColour = recommendationStrengthColour;
    }

    @Override
    public void realmSet$recommendationStrengthId(int recommendationStrengthId) {
        this.recommendationStrengthId = recommendationStrengthId;
    }

    @Override
    public void realmSet$sortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
