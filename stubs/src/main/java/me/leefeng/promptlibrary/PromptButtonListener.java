// Small working replacement for the promptlibrary library (me.leefeng.promptlibrary), written from the app's callers.
package me.leefeng.promptlibrary;

/** Called when a sheet button is tapped, after the sheet has closed. */
public interface PromptButtonListener {
    void onClick(PromptButton button);
}
