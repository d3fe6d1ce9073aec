/*
 * Keeps the header, side titles and rows as lists and derives every size from them on each
 * measure, draw and move rather than caching. onDraw paints four clipped regions in order: the
 * scrolled body, the header scrolled only sideways, the side column scrolled only vertically, then
 * the fixed corner. Later regions cover earlier ones at the edges. onTouchEvent turns finger
 * movement into offsets clamped to the part of the content that does not fit.
 */
package com.zalvanor.view.table.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalvanor.view.table.UnitUtil;
import com.zalvanor.view.table.model.ICell;
import com.zalvanor.view.table.model.ICellList;

import java.util.ArrayList;
import java.util.List;

/**
 * Table drawn on one canvas: a header row (TableHeaderBean), a left column of row titles with a
 * corner title, and rows of ICell (sizes in dp). Dragging scrolls the body; the header follows
 * horizontally and the left column vertically. Every other body row is filled with the interval
 * colour. Set the colours, call initView(), then bind the data; update() scrolls back to the start.
 */
public class TrendTableView extends View {
    /**
     * These stroke colours are read only by initView, so setting them after initView has no effect
     * until it runs again.
     */
    private int lineColor, headLineColor, sideTitleColor, intervalColor;
    private Paint linePaint, headLinePaint, sideLinePaint;
    private final Paint fillPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<TableHeaderBean> headers = new ArrayList<>();
    private int headerBgColor, headerTextColor, tableBgColor;
    private String cornerTitle = "";
    private List<String> sideTitles = new ArrayList<>();
    private int sideTextColor, sideBgColor, cornerBgColor;
    private List<ICellList> rows = new ArrayList<>();
    /**
     * offsetX/offsetY are the scroll amounts in pixels, kept between 0 and the overflow;
     * lastX/lastY hold the previous touch point.
     */
    private float offsetX, offsetY, lastX, lastY;

    public TrendTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(dp(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLinecolor(int color) {
        lineColor = color;
    }

    public void setHeadLineColor(int color) {
        headLineColor = color;
    }

    public void setSideTitleColor(int color) {
        sideTitleColor = color;
    }

    public void setIntervalcolor(int color) {
        intervalColor = color;
    }

    public void initView() {
        // onDraw draws nothing until these paints exist.
        linePaint = strokePaint(lineColor);
        headLinePaint = strokePaint(headLineColor);
        sideLinePaint = strokePaint(sideTitleColor);
    }

    private Paint strokePaint(int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        return paint;
    }

    public void update() {
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    public void bindTableHeaderData(List<TableHeaderBean> headers, int headerBgColor, int headerTextColor, int tableBgColor) {
        this.headers = headers;
        this.headerBgColor = headerBgColor;
        this.headerTextColor = headerTextColor;
        this.tableBgColor = tableBgColor;
        // Sizes depend on the data, so a layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void bindTableLeftSideData(String cornerTitle, List<String> sideTitles, int sideTextColor, int sideBgColor, int cornerBgColor) {
        this.cornerTitle = cornerTitle;
        this.sideTitles = sideTitles;
        this.sideTextColor = sideTextColor;
        this.sideBgColor = sideBgColor;
        this.cornerBgColor = cornerBgColor;
        requestLayout();
        invalidate();
    }

    public void bindTableData(List<ICellList> rows) {
        this.rows = rows;
        requestLayout();
        invalidate();
    }

    private int dp(float value) {
        return UnitUtil.dp2px(getContext(), value);
    }

    private int headerHeight() {
        return dp(30);
    }

    private int sideWidth() {
        // Wide enough for the longest of the corner and side titles at the 14 dp text size, plus
        // 16 dp.
        float max = textPaint.measureText(cornerTitle);
        for (String title : sideTitles) {
            max = Math.max(max, textPaint.measureText(title));
        }
        return (int) max + dp(16);
    }

    private int rowHeight(int row) {
        // Rows beyond the data appear only when there are more side titles. They take the header
        // height so both columns stay aligned.
        return row < rows.size() ? dp(rows.get(row).getRowHeight()) : headerHeight();
    }

    private int bodyWidth() {
        // The wider of the summed header widths and the widest data row, so neither is cut off.
        int width = 0;
        for (TableHeaderBean header : headers) {
            width += dp(header.getWidth());
        }
        for (ICellList row : rows) {
            int rowWidth = 0;
            for (ICell cell : row.getCellList()) {
                rowWidth += dp(cell.getCellWidth());
            }
            width = Math.max(width, rowWidth);
        }
        return width;
    }

    private int bodyHeight() {
        int height = 0;
        // Counts the longer of the data rows and the side titles.
        for (int i = 0; i < Math.max(rows.size(), sideTitles.size()); i++) {
            height += rowHeight(i);
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize caps the full content size at the parent's limit; whatever is cut off is
        // reached by dragging.
        setMeasuredDimension(resolveSize(sideWidth() + bodyWidth(), widthMeasureSpec),
                resolveSize(headerHeight() + bodyHeight(), heightMeasureSpec));
    }

    private void drawCellText(Canvas canvas, String text, float x, float y, int w, int h) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the mean of ascent and descent centres the glyphs: with ascent −30 and
        // descent 8, the baseline sits 11 px below the cell's middle.
        canvas.drawText(text, x + w / 2f, y + h / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (linePaint == null) {
            return;
        }
        int side = sideWidth(), head = headerHeight(), bodyWidth = bodyWidth();
        canvas.drawColor(tableBgColor);

        canvas.save();
        // Body area only; the translate maps table coordinates so that scrolling moves the content
        // under the fixed header and side column.
        canvas.clipRect(side, head, getWidth(), getHeight());
        canvas.translate(side - offsetX, head - offsetY);
        float y = 0;
        for (int r = 0; r < rows.size(); r++) {
            int h = rowHeight(r);
            // Odd rows (the second, fourth and so on) get the interval fill across the whole body
            // width, before their cells are drawn.
            if (r % 2 == 1) {
                fillPaint.setColor(intervalColor);
                canvas.drawRect(0, y, bodyWidth, y + h, fillPaint);
            }
            float x = 0;
            for (ICell cell : rows.get(r).getCellList()) {
                int w = dp(cell.getCellWidth());
                // Each cell gets its pixel size, its top-left corner and a third of its shorter
                // side.
                cell.drawBackground(canvas, w, h, x, y, Math.min(w, h) / 3f);
                cell.drawContent(canvas, w, h, x, y, Math.min(w, h) / 3f);
                // The outline is drawn last so that cell backgrounds do not cover it.
                canvas.drawRect(x, y, x + w, y + h, linePaint);
                x += w;
            }
            y += h;
        }
        canvas.restore();

        canvas.save();
        canvas.clipRect(side, 0, getWidth(), head);
        // The header moves with the horizontal scroll only.
        canvas.translate(side - offsetX, 0);
        fillPaint.setColor(headerBgColor);
        canvas.drawRect(0, 0, bodyWidth, head, fillPaint);
        textPaint.setColor(headerTextColor);
        float x = 0;
        for (TableHeaderBean header : headers) {
            int w = dp(header.getWidth());
            drawCellText(canvas, header.getTitle(), x, 0, w, head);
            canvas.drawRect(x, 0, x + w, head, headLinePaint);
            x += w;
        }
        canvas.restore();

        canvas.save();
        canvas.clipRect(0, head, side, getHeight());
        // The side column moves with the vertical scroll only.
        canvas.translate(0, head - offsetY);
        // textPaint is shared, so its colour is set per region before any text is drawn.
        textPaint.setColor(sideTextColor);
        y = 0;
        for (int i = 0; i < sideTitles.size(); i++) {
            int h = rowHeight(i);
            fillPaint.setColor(sideBgColor);
            canvas.drawRect(0, y, side, y + h, fillPaint);
            drawCellText(canvas, sideTitles.get(i), 0, y, side, h);
            canvas.drawRect(0, y, side, y + h, sideLinePaint);
            y += h;
        }
        canvas.restore();

        // The corner is drawn unclipped and last, covering the spot where the header and side
        // column meet.
        fillPaint.setColor(cornerBgColor);
        canvas.drawRect(0, 0, side, head, fillPaint);
        drawCellText(canvas, cornerTitle, 0, 0, side, head);
        canvas.drawRect(0, 0, side, head, sideLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // How far the content overflows the view, never negative. E.g. side 100 + body 900
                // in a 600 px view allows 400 px of horizontal scroll; a view wider than its
                // content allows none.
                int maxX = Math.max(0, sideWidth() + bodyWidth() - getWidth());
                int maxY = Math.max(0, headerHeight() + bodyHeight() - getHeight());
                // Moving the finger left (x falling) increases the offset and moves the content
                // left.
                offsetX = Math.max(0, Math.min(maxX, offsetX + lastX - event.getX()));
                offsetY = Math.max(0, Math.min(maxY, offsetY + lastY - event.getY()));
                invalidate();
                break;
        }
        // Updated on every event, so the first move is measured from the DOWN point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
