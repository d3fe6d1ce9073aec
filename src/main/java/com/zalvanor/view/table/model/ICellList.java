/*
 * A row of cells together with its overall pixel height and width.
 */
package com.zalvanor.view.table.model;

import java.util.List;

public interface ICellList {
    public int getRowHeight();
    public int getRowWidth();
    List<ICell> getCellList();
}
