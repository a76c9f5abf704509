/*
 * Writes a text state's text into the page buffer after choosing between full redaction and the
 * configured text rewrites. render resolves the text and returns nothing for hidden hosts. It then
 * masks, escapes and appends the text, and marks the host laid out.
 */
package com.lanvotro.instrument.internal;

/**
 * Writes a text view's text into a page: masked when its state is masked, escaped for HTML.
 */
public final class TextRenderer {

    /** The text state a renderer writes for. */
    public interface Host {
        void writeStyle(HtmlBuffer hf);

        void setHidden(boolean value);

        boolean isHidden();

        void setReadOnly(boolean value);

        boolean isReadOnly();

        boolean isLaidOut();

        void markLaidOut();

        boolean isMarked();

        void mark();

        boolean isColorChanged();

        Object getView2();

        short[] getFlags();

        boolean isEditable();
    }

    private TextRenderer() {
    }

    /** Keeps the text last shown by the state's view. */
    public static void setText(TextViewState state, String text) {
        state.lastText = text;
    }

    /**
     * Writes srcText for the host, masked as the host asks, with the view masks applied; returns
     * what was written.
     */
    public static String render(String srcText, Host host, HtmlBuffer hf, String fallback) {
        // The fallback is used only when srcText is null; an empty srcText is written as is.
        String text = srcText != null ? srcText : fallback;
        if (text == null || host.isHidden()) {
            return "";
        }
        boolean masked = host instanceof TextViewState && ((TextViewState) host).isMasked()
                && !((TextViewState) host).forced;
        // The text is redacted when the state itself is masked or when Config.redactText is set,
        // in both cases unless the state is forced; otherwise the masker's rewrites run instead.
        // Only TextViewState hosts can count as forced or masked here.
        if (masked || (Config.redactText && !(host instanceof TextViewState && ((TextViewState) host).forced))) {
            text = StringUtils.redact(text);
        } else {
            text = Agent.getInstance().getViewMasker().maskText(text);
        }
        // Escaping happens after masking, so rewrites see the raw text and their output is escaped
        // as well.
        String escaped = HtmlBuffer.escape(text);
        hf.append(escaped);
        // Reached only when text was written; hidden hosts and calls with no text leave the host
        // unmarked.
        host.markLaidOut();
        return escaped;
    }
}
