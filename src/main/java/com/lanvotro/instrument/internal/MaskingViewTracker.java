/*
 * After the base style pass, narrows clipping for React view groups by their overflow value. It
 * then asks the view's own mask, encrypt and unmask methods in turn to set element state.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.facebook.react.views.view.ReactViewGroup;

import java.lang.reflect.Method;

final
class MaskingViewTracker extends ViewNode
{
	MaskingViewTracker(View view) { super(view); }

	@Override
	public final
	void computeStyle()
	{
		super.computeStyle();

		View view = viewRef.get();

		try
		{
			if (StringUtils.isReactView(view))
			{
				Method m = ReactViewGroup.class.getDeclaredMethod("getOverflow");
				String overflow = (String) m.invoke(view);
				// Clipping stays true only if it was already true and overflow equals the hidden
				// value.
				clipped = clipped && Flags.OVERFLOW_HIDDEN.equals(overflow);
			}
		}
		catch (Throwable ignored) { }

		if (!Compat.hasFlag(flags) || view == null) { return; }
		try
		{
			// views may opt in through mask/encrypt/unmask methods; skip if the element is already active
			if ((element != null) && !element.active)
			{
				// getDeclaredMethod sees only methods on the exact class; a missing method throws,
				// ending all later probes. The first probe that returns true sets its field
				// (active, clicked or focused) and stops.
				Object bool = view.getClass().getDeclaredMethod("mask").invoke(view);
				if ((Boolean) bool) { element.active = true; return; }

				bool = view.getClass().getDeclaredMethod("encrypt").invoke(view);
				if ((Boolean) bool) { element.clicked = true; return; }

				bool = view.getClass().getDeclaredMethod("unmask").invoke(view);
				if ((Boolean) bool) { element.focused = true; }
			}
		}
		catch (Throwable ignored) { }
	}

}
