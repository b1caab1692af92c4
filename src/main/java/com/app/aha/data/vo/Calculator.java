package com.app.aha.data.vo;

/**
 * One row of a calculator list: the id picks the screen, title and detail are shown.
 */
public class Calculator {

    public int id;
    public String title;
    public String detail;

    public Calculator() {
    }

    public Calculator(int id, String title, String detail) {
        this.id = id;
        this.title = title;
        this.detail = detail;
    }
}
