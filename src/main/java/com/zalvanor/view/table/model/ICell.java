/*
 * Contract for one table cell: a fixed pixel size, its text content, a sum value, a line paint,
 * and separate background and content drawing into a rectangle at x, y.
 */
package com.zalvanor.view.table.model;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ICell {
    public int getCellWidth();

    public int getCellHeight();

    //单元格内容
    public String getCellContent();

    /**
     * ShiCell uses r as the circle radius; OddCell's drawing ignores it.
     */
    public void drawBackground(Canvas canvas,int width, int height, float x, float y, float r);

    public void drawContent(Canvas canvas,int width, int height, float x, float y, float r);

    public int getSum();
    public Paint getmLinkLine();

}
