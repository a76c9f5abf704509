/*
 * Walks an event tree depth-first and appends each node's HTML to a shared buffer, stopping once
 * the buffer is past its size limit. Each node is first written to its own small buffer. A node
 * that throws therefore adds nothing, its subtree is skipped, and its hash and error are recorded.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes a node tree as nested, absolutely positioned divs, closing what each node opened. A node that fails to write is left
 * out and listed in {@link #entries}.
 */
public final class DomBuilder {
    public final List<TreeEntry> entries = new ArrayList<>();
    private final Event root;

    public DomBuilder(Event root) {
        this.root = root;
    }

    public final void write(HtmlBuffer hf) {
        write(root, hf);
    }

    private void write(Event node, HtmlBuffer hf) {
        if (hf.isAborted()) {
            return;
        }
        HtmlBuffer part = new HtmlBuffer();
        try {
            // Counts every node attempted, including ones that fail.
            DomState.next();
            node.writeOpenTag(part);
            if (!node.isInvisible()) {
                node.writeAttributes(part);
            }
        } catch (Throwable t) {
            entries.add(new TreeEntry(node.hash, String.valueOf(t)));
            return;
        }
        String written = part.toString();
        hf.append(written);
        // An invisible node still writes its hidden tag, but none of its content or children.
        if (!node.isInvisible()) {
            List<Event> children = new ArrayList<>(node.getChildren());
            // Stable: children with the same z keep their drawing order.
            Collections.sort(children, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
            for (Event child : children) {
                write(child, hf);
            }
        }
        // Closes what the node opened and left open.
        for (int open = count(written, "<div") - count(written, "</div>"); open > 0; open--) {
            hf.append("</div>");
        }
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
