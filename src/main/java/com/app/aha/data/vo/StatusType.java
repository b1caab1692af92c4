/*
 * Shares the two status strings, Deleted and Changed, as constants.
 */
package com.app.aha.data.vo;

public final class StatusType {
    public static final String STATUS_DELETED = "Deleted";
    public static final String STATUS_CHANGED = "Changed";
}
