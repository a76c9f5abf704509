/*
 * Models Compose layout nodes that display text. TextInfo.update reads the node's semantics: the
 * parts of the text property are joined into one string, and the password property marks the node
 * as masked. applyFlags then merges in the flags found for the hosting view, and masking is only
 * ever added, never cleared.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

/**
 * Compose nodes that show text.
 */
public final class TextNodes {

    /** A node whose page element shows a text. */
    public interface TextState {
        String getText();
    }

    /** A Compose text node: its text, and whether it is masked. */
    public static final class TextInfo extends NodeInfo implements TextState {
        /**
         * Starts empty and keeps the last text read when a later update's semantics carry no text
         * property.
         */
        public String text = "";

        TextInfo(LayoutNode node) {
            super(node);
        }

        @Override
        public void update(Object node) {
            super.update(node);
            if (node instanceof LayoutNode) {
                SemanticsConfiguration semantics = semanticsOf((LayoutNode) node);
                if (semantics != null && semantics.contains(SemanticsProperties.INSTANCE.getText())) {
                    StringBuilder out = new StringBuilder();
                    // The text property is a list of AnnotatedString parts joined with no
                    // separator, so the parts "Hello" and "World" give "HelloWorld".
                    for (AnnotatedString part : (List<AnnotatedString>) semantics.get(SemanticsProperties.INSTANCE.getText())) {
                        out.append(part.getText());
                    }
                    text = out.toString();
                }
                if (semantics != null && semantics.contains(SemanticsProperties.INSTANCE.getPassword())) {
                    // Only set and never cleared here, so a node once seen as a password stays
                    // masked for this info.
                    masked = true;
                }
            }
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public String getLabel() {
            // An explicit label wins; otherwise the displayed text serves as the label.
            return label != null ? label : text;
        }
    }

    private TextNodes() {
    }

    /** Takes the flags found for the node's view onto its text. */
    public static void applyFlags(TextInfo info, boolean forced, boolean hidden, boolean masked) {
        info.forced = forced;
        info.hidden = hidden;
        // Combined with OR rather than assigned, so a mask found from the password semantics
        // survives a view flag of false, while forced and hidden follow the view exactly.
        info.masked |= masked;
    }
}
