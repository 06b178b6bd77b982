/*
 * Three kinds of span: links, mentions and the SELF case.
 */
package app.richtext;

public enum SpanType {
    LINK_TYPE, MENTION_TYPE, SELF
}
