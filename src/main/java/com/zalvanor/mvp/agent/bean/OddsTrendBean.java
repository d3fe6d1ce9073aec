/*
 * Builds one table row from a list of strings, turning each string into an OddCell of width 80
 * that shares one text paint and two background paints. The constructor must create the paints
 * before it calls setNumber, because split hands those paints to every cell it makes. The row
 * width is the sum of the cell widths, and the height stays at 30.
 */
package com.zalvanor.mvp.agent.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalvanor.view.table.UnitUtil;
import com.zalvanor.view.table.model.ICell;
import com.zalvanor.view.table.model.ICellList;
import com.zalvanor.view.table.model.OddCell;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率单元格行的bean类
 *
 */
public class OddsTrendBean implements ICellList {

    /**
     * Cells are only ever added to this list and never removed, so it holds every cell from every
     * setNumber call made so far.
     */
    private List<ICell> cellList = new ArrayList<>();
    private int rowWidth = 0;
    private int rowHeight = 30;

    private Paint defaultBgPaint = null; //全局样式
    private Paint defaultBgPaint1 = null;
    private Paint defaultTextPaint;

    public OddsTrendBean(Context context,List<String> list) {
        // 画笔
        defaultTextPaint = new Paint();
        defaultTextPaint.setColor(Color.BLACK);
        defaultTextPaint.setTextSize(UnitUtil.dp2px(context,15));
        defaultTextPaint.setStyle(Paint.Style.FILL);
        defaultTextPaint.setTextAlign(Paint.Align.CENTER);

        // 画笔
        defaultBgPaint = new Paint();
        defaultBgPaint.setAntiAlias(true);
        defaultBgPaint.setColor(0xFF597D36);

        // 画笔
        defaultBgPaint1 = new Paint();
        defaultBgPaint1.setAntiAlias(true);
        defaultBgPaint1.setColor(0xFFBEAA5A);
        setNumber(list);
    }

    /**
     * Appends cells and adds every cell in the list to rowWidth. A second call keeps the earlier
     * cells and counts their widths again, so three cells give a width of 240 and a second call
     * with two more gives 240 + 400.
     */
    public void setNumber(List<String> list) {

        split(list);
        for(int i=0; i<cellList.size(); i++) {
            rowWidth += cellList.get(i).getCellWidth();
        }
    }

    @Override
    public List<ICell> getCellList() {
        return cellList;
    }

    @Override
    public int getRowWidth() {
        return rowWidth;
    }

    @Override
    public int getRowHeight() {
        return rowHeight;
    }

    private List<ICell> split(List<String> list) {

        for (int i = 0; i < list.size(); i++) {
            // Each cell gets a fixed width of 80, so n strings give a row n × 80 wide; an empty
            // list adds no cells.
            OddCell cell = new OddCell(list.get(i), 80);
            cell.setPaint(defaultTextPaint, defaultBgPaint, defaultBgPaint1);
            cellList.add(cell);
        }
        return cellList;
    }

}
