/*
 * Base for list rows that carry a GuideLine and report their row type.
 */
package com.app.aha.data.vo;

public abstract class ItemViewModel {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public abstract GuideLine getValue();

    public abstract int getType();
}
