/*
 * Table cell that draws one or two colored circles as background and text on top, choosing layout
 * and paint from the content string. A single character gets one centered circle colored by the
 * characters it contains. Three-character content with a comma, like "a,b", is split into two
 * halves, each with its own circle and text, and the circle centers line up with the text
 * positions. Content of five or more characters is drawn as one centered line in the second text
 * paint and gets no circle unless a tag paint is set. setPaint must run before drawing, since both
 * draw methods read the paints it stores.
 */
package com.zalvanor.view.table.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

public class ShiCell implements ICell {
    private String content ="";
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

    public Paint getDefaultBgPaint2() {
        return defaultBgPaint2;
    }

    public void setDefaultBgPaint2(Paint defaultBgPaint2) {
        this.defaultBgPaint2 = defaultBgPaint2;
    }

    public Paint getDefaultBgPaint3() {
        return defaultBgPaint3;
    }

    public void setDefaultBgPaint3(Paint defaultBgPaint3) {
        this.defaultBgPaint3 = defaultBgPaint3;
    }

    public Paint getmLinkLine() {
        return mLinkLine;
    }

    public void setmLinkLine(Paint mLinkLine) {
        this.mLinkLine = mLinkLine;
    }

    private Paint mLinkLine = null;
    private Paint defaultBgPaint = null;
    private Paint defaultBgPaint1 = null;
    private Paint defaultBgPaint2 = null;
    private Paint defaultBgPaint3 = null;
    private Paint defaultTextPaint = null;
    private Paint defaultTextPaintRed = null;
    /**
     * Single-character content found in this string gets defaultBgPaint; this test runs before the
     * 龙, 虎 and 和 checks, so it takes precedence for any character it contains.
     */
    String redcontent = "大双合";
    /**
     * Text paints come first: textPaint for the one- and two-part layouts, textPaint2 for content
     * of five or more characters; then the four circle paints.
     */
    public void setPaint(Paint textPaint,Paint textPaint2, Paint bgPaint, Paint bgPaint1, Paint bgPaint2, Paint bgPaint3){
        defaultTextPaint = textPaint;
        defaultTextPaintRed = textPaint2;
        defaultBgPaint  = bgPaint;
        defaultBgPaint1 = bgPaint1;
        defaultBgPaint2 = bgPaint2;
        defaultBgPaint3 = bgPaint3;

    }
    /**
     * Defaults to 50 wide and 30 high.
     */
    public ShiCell(String content){
        this(content,50,30);
    }
    public ShiCell(String content,int width,int height){
        this.content = content;
        this.cellWidth = width;
        this.cellHeight = height;
    }
    public ShiCell(String content,int width){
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

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float x, float y, float r) {
          // Without defaultBgPaint nothing is drawn at all, even when a tag paint is set.
          if(defaultBgPaint!=null) {
              if (tagBgPaint != null) {
                  // A tag paint overrides all content rules and draws one circle of radius r
                  // centered in the cell.
                  canvas.drawOval(new RectF(x + width / 2 - r, y + height / 2 - r, x + width / 2 + r, y + height / 2 + r), tagBgPaint);
              } else {
                  // Content must be non-null. Lengths other than 1, and 3 without a comma, get no circle.
                  if (getCellContent().length() == 1) {
                      // Checks run in order and the first match picks the paint; characters that
                      // match none fall back to defaultBgPaint2, the same paint used for 虎.
                      if (redcontent.contains(getCellContent()))
                          canvas.drawOval(new RectF(x + width / 2 - r, y + height / 2 - r, x + width / 2 + r, y + height / 2 + r), defaultBgPaint);
                          else if(getCellContent().contains("龙"))
                          canvas.drawOval(new RectF(x + width / 2 - r, y + height / 2 - r, x + width / 2 + r, y + height / 2 + r), defaultBgPaint);
                      else if (getCellContent().contains("虎")) {
                          canvas.drawOval(new RectF(x + width / 2 - r, y + height / 2 - r, x + width / 2 + r, y + height / 2 + r), defaultBgPaint2);
                      }else if (getCellContent().contains("和")) {
                          canvas.drawOval(new RectF(x + width / 2 - r, y + height / 2 - r, x + width / 2 + r, y + height / 2 + r), defaultBgPaint3);
                      }else {
                          canvas.drawOval(new RectF(x + width / 2 - r, y + height / 2 - r, x + width / 2 + r, y + height / 2 + r), defaultBgPaint2);
                      }
                  } else if (getCellContent().length() == 3 && getCellContent().contains(",")) {

                      // For "a,b", s[0] picks the paint of the left circle and s[1] the paint of
                      // the right one.
                      String[] s = getCellContent().split(",");
                      if ("大".equals(s[0])) {
                          // The left circle's center is x + width/4 + r/2, where width/4 uses
                          // integer division; with x 0, width 100 and r 10 the center is at 30.
                          canvas.drawOval(new RectF(x + width / 4 + r / 2 - r, y + height / 2 - r, x + width / 4 + r / 2 + r, y + height / 2 + r), defaultBgPaint);

                      } else if ("小".equals(s[0])) {
                          canvas.drawOval(new RectF(x + width / 4 + r / 2 - r, y + height / 2 - r, x + width / 4 + r / 2 + r, y + height / 2 + r), defaultBgPaint1);

                      }else {
                          // Any left half other than 大 or 小 also uses defaultBgPaint, the same
                          // paint as 大.
                          canvas.drawOval(new RectF(x + width / 4 + r / 2 - r, y + height / 2 - r, x + width / 4 + r / 2 + r, y + height / 2 + r), defaultBgPaint);
                      }
                      if ("单".equals(s[1])) {
                          // The right circle mirrors the left one at x + 3*width/4 - r/2, which is
                          // 70 for width 100 and r 10.
                          canvas.drawOval(new RectF(x + width * 3 / 4 - r / 2 - r, y + height / 2 - r, x + width * 3 / 4 - r / 2 + r, y + height / 2 + r), defaultBgPaint2);

                      } else if ("双".equals(s[1])) {
                          canvas.drawOval(new RectF(x + width * 3 / 4 - r / 2 - r, y + height / 2 - r, x + width * 3 / 4 - r / 2 + r, y + height / 2 + r), defaultBgPaint3);

                      }else {
                          // Any right half other than 单 or 双 falls back to defaultBgPaint.
                          canvas.drawOval(new RectF(x + width * 3 / 4 - r / 2 - r, y + height / 2 - r, x + width * 3 / 4 - r / 2 + r, y + height / 2 + r), defaultBgPaint);

                      }
                  }
              }
          }
    }

    @Override
    public void drawContent(Canvas canvas,int width, int height, float x, float y, float r) {
        // Null or empty content draws no text.
        if(!TextUtils.isEmpty(getCellContent())){
            if (getCellContent().length() == 1) {
                Paint.FontMetrics fmPaint1 = defaultTextPaint.getFontMetrics();
                // height/2 + y is the cell middle, shifted by half the glyph box because top is
                // negative, so the glyphs sit vertically centered.
                int textY1 = (int) (height / 2 + y - fmPaint1.top / 2.0f - fmPaint1.bottom / 2.0f);
                canvas.drawText(getCellContent(), width / 2 + x, textY1, defaultTextPaint);
            } else if(getCellContent().length() == 3&&getCellContent().contains(",")) {

                String[] s = getCellContent().split(",");
                Paint.FontMetrics fmPaint1 = defaultTextPaint.getFontMetrics();
                int textY1 = (int) (height / 2 + y - fmPaint1.top / 2.0f - fmPaint1.bottom / 2.0f);
                // r + (width - 2r)/4 equals width/4 + r/2, so each half's text x matches its
                // circle center: 30 and 70 for width 100 and r 10.
                canvas.drawText(s[0], x + r + (width - 2 * r) / 4, textY1, defaultTextPaint);
                canvas.drawText(s[1], x + r + (width - 2 * r) * 3 / 4, textY1, defaultTextPaint);
            }
            // This check is separate from the branches above but never overlaps them, since those
            // need length 1 or 3; lengths 2 and 4, and length 3 without a comma, draw no text.
            if(getCellContent().length()>=5) {
                // Long content uses the second text paint from setPaint, centered on the cell
                // middle.
                Paint.FontMetrics fmPaint1 = defaultTextPaintRed.getFontMetrics();
                int textY1 = (int) (y + height / 2 - fmPaint1.top / 2.0f - fmPaint1.bottom / 2.0f);
                canvas.drawText(getCellContent(), x + width / 2, textY1, defaultTextPaintRed);
            }
        }

    }

    @Override
    public int getSum() {
        return 0;
    }
}
