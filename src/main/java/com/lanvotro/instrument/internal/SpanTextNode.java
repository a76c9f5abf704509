/*
 * Writes a text element as a styled span, then the base attributes.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

final public
class SpanTextNode extends ViewNode
{
	SpanTextNode(View view) { super(view); }

	@Override
	public final
	void writeAttributes(HtmlBuffer buffer)
	{
		if (element == null) { return; }

		// The element must be a TextElement here, or the cast throws.
		TextElement el = (TextElement) element;

		String text = el.text;

		if (!StringUtils.isEmpty(text))
		{
			// Unfocused text is redacted whenever redaction is on.
			if (Config.redactText && !element.focused) { text = StringUtils.redact(text); }

			buffer.append("<span style=\"").append(el.getStyle()).append("\">")
				  .append(text).append("</span>");
		}

		super.writeAttributes(buffer);
	}
}
