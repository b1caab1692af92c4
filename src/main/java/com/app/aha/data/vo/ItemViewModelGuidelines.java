/*
 * A list row holding one settable GuideLine; getType always returns TYPE_ITEM, never TYPE_HEADER.
 */
package com.app.aha.data.vo;

public class ItemViewModelGuidelines extends ItemViewModel {
    private GuideLine value;

    public GuideLine getValue() {
        return value;
    }

    public void setValue(GuideLine value) {
        this.value = value;
    }

    public int getType() {
        return TYPE_ITEM;
    }
}
