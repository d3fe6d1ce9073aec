/*
 * Plain holder whose values are fixed at construction; TrendTableView turns the width into pixels
 * when measuring and drawing.
 */
package com.zalvanor.view.table.widget;

/**
 * One header cell of the TrendTableView: its title and width in dp.
 */
public class TableHeaderBean {

    private String title;
    private int width;

    public TableHeaderBean(String title, int width) {
        this.title = title;
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }
}
