/*
 * Holds one labelled row of follow-up figures: a title and three values named EARR, RR and ARR,
 * all kept as text and defaulting to empty strings.
 */
package com.app.aha.data.vo;

public class ASVCDFollowUpResultListItem {
    String title = "";
    String EARR = "";
    String RR = "";
    String ARR = "";


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEARR() {
        return EARR;
    }

    public void setEARR(String EARR) {
        this.EARR = EARR;
    }

    public String getRR() {
        return RR;
    }

    public void setRR(String RR) {
        this.RR = RR;
    }

    public String getARR() {
        return ARR;
    }

    public void setARR(String ARR) {
        this.ARR = ARR;
    }
}
