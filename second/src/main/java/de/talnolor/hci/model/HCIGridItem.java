package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * One cell of a grid: its column and row and the text shown in it.
 */
public class HCIGridItem {

    @Expose
    private Integer col;

    @Expose
    private Integer row;

    @Expose
    private String title;

    public Integer getCol() {
        return col;
    }

    public void setCol(Integer col) {
        this.col = col;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
