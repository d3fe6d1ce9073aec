/*
 * Plain text table cell that draws its content centered in the cell and paints no background. Size
 * comes from the constructors, defaulting to 50 by 30, and paints are supplied afterwards through
 * setPaint or the individual setters. drawContent reads the text paint that setPaint stores, so
 * setPaint must run before a non-empty cell is drawn, or a NullPointerException follows.
 */
package com.zalvanor.view.table.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

public class OddCell implements ICell {
    private String content ="";
    /**
     * Returned by getSum; starts at 1 unless setSum changes it.
     */
    private int sum = 1;

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public OddCell(String content,int width,int height){
        this.content = content;
        this.cellWidth = width;
        this.cellHeight = height;
    }


    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    private int cellWidth=0;
    private int cellHeight=0;
    private Paint tagBgPaint = null;
    public Paint getTagBgPaint() {
        return tagBgPaint;
    }

    public void setTagBgPaint(Paint tagBgPaint) {
        this.tagBgPaint = tagBgPaint;
    }

    public Paint getDefaultBgPaint() {
        return defaultBgPaint;
    }

    public void setDefaultBgPaint(Paint defaultBgPaint) {
        this.defaultBgPaint = defaultBgPaint;
    }

    public Paint getDefaultBgPaint1() {
        return defaultBgPaint1;
    }

    public void setDefaultBgPaint1(Paint defaultBgPaint1) {
        this.defaultBgPaint1 = defaultBgPaint1;
    }

    public Paint getmLinkLine() {
        return mLinkLine;
    }

    public void setmLinkLine(Paint mLinkLine) {
        this.mLinkLine = mLinkLine;
    }

    private  Paint mLinkLine = null;
    private Paint defaultBgPaint = null;
    private Paint defaultBgPaint1 = null;
    private Paint defaultTextPaint = null;

    public Paint getSmallTextPaint() {
        return smallTextPaint;
    }

    public void setSmallTextPaint(Paint smallTextPaint) {
        this.smallTextPaint = smallTextPaint;
    }

    private Paint smallTextPaint = null;
    /**
     * Stores the text paint drawContent needs, together with two background paints, in one call.
     */
    public void setPaint(Paint textPaint ,Paint bgPaint,Paint bgPaint1){
        defaultTextPaint = textPaint;
        defaultBgPaint  = bgPaint;
        defaultBgPaint1 = bgPaint1;

    }
    /**
     * Defaults to 50 wide and 30 high.
     */
    public OddCell(String content){
        this(content,50,30);
    }
    public OddCell(String content,int width){
        this(content,width,30);
    }

    @Override
    public int getCellWidth() {
        return cellWidth;
    }

    @Override
    public int getCellHeight() {
        return cellHeight;
    }
    @Override
    public String getCellContent() {
        return content;
    }

    /**
     * Draws nothing, so only the text appears for this cell.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float x, float y, float r) {

    }

    @Override
    public void drawContent(Canvas canvas,int width, int height, float x, float y, float r) {
        if(!TextUtils.isEmpty(getCellContent())){
            Paint.FontMetrics  fmPaint1 = defaultTextPaint.getFontMetrics();
            // Subtracting half of top plus bottom centers the glyph box on the cell middle, since
            // top is negative: height 30, y 0, top -20, bottom 5 gives 15 + 10 - 2.5 = 22.5,
            // truncated to 22.
            int textY1 = (int) (height/ 2 + y - fmPaint1.top/2.0f- fmPaint1.bottom/2.0f);
            // The x passed is the cell's horizontal middle, so the text is centered only when the
            // paint uses center alignment.
            canvas.drawText(getCellContent(), width / 2 + x, textY1, defaultTextPaint);


        }
    }

}
