/*
 * Wraps one int in a Realm object with value-based equality and a toString. The getter, setter,
 * equals, hashCode and toString all go through realmGet$val and realmSet$val, so a subclass that
 * overrides that pair decides where the value is held.
 */
package com.app.aha.data.vo;

import io.realm.RealmObject;
import io.realm.com_app_aha_data_vo_RealmIntRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm object wrapping a single int value.
 */

public class RealmInt extends RealmObject implements com_app_aha_data_vo_RealmIntRealmProxyInterface
{
    private int val;

    public RealmInt() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmInt(int val) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The value is set only after context injection, so the setter runs on an object that is
        // already prepared.
        realmSet$val(val);
    }

    public int getVal() {
        return realmGet$val();
    }

    public void setVal(int val) {
        realmSet$val(val);
    }

    @Override
    public String toString() {
        return "RealmInt{" +
                "val=" + realmGet$val() +
                '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Because the exact class must match, a proxy subclass instance and a plain RealmInt
        // holding the same val compare unequal.
        if (o == null || getClass() != o.getClass()) return false;

        RealmInt realmInt = (RealmInt) o;

        if (realmGet$val() != realmInt.realmGet$val()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the value itself, so RealmInt(5) hashes to 5, which keeps it consistent with
        // equals.
        return realmGet$val();
    }

    @Override
    public int realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(int val) {
        this.val = val;
    }
}
