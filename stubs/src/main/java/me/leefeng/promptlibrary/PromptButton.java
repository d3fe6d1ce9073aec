// Small working replacement for the promptlibrary library (me.leefeng.promptlibrary), written from the app's callers.
package me.leefeng.promptlibrary;

/** One button of a PromptDialog sheet; a null listener only closes the sheet. */
public class PromptButton {
    final String text;
    final PromptButtonListener listener;
    private int textColor = 0xFF007AFF;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
