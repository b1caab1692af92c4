package com.app.aha.data.vo;

/**
 * One therapy row of the baseline result: its title, its value as shown ("NA" or a percent) and
 * the advice text, with whether that advice is open. Strings default to "", open to false.
 */
public class ASVCDBaselineResultListItem {
    String title = "";
    String value = "";
    String des = "";
    boolean open = false;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
