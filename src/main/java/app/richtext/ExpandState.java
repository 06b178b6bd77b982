/*
 * Two states for text that can be shown expanded or contracted.
 */
package app.richtext;

public enum ExpandState {
    STATUS_EXPAND, STATUS_CONTRACT
}
