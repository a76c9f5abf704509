/*
 * After the base style pass, reads a view's color array by reflection and hands it to ColorSampler
 * with the value 180. All failures are swallowed so the base result stands.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.reflect.Field;

final
class ColorArrayTracker extends ViewNode
{
	ColorArrayTracker(View view) { super(view); }

	@Override
	public final
	void computeStyle()
	{
		super.computeStyle();

		try
		{
			View view = viewRef.get();
			if (view == null) { return; }

			Object mColors = Reflect.getField(view, "mColors");

			// fall back to the first int[] field declared on the view
			if (mColors == null && Flags.scanFields)
			{
				Class<?> clazz = view.getClass();
				// Only fields declared on the view's own class are scanned, not inherited ones.
				Field[] fields = clazz.getDeclaredFields();
				int len = fields.length;
				for (int i = 0; i < len; i++)
				{
					Field f = fields[i];
					if (f.getType() == int[].class)
					{
						f.setAccessible(true);
						mColors = f.get(view);
						break;
					}
				}
			}

			// The instanceof check also skips a null result.
			if (mColors instanceof int[]) { ColorSampler.sampleColors(180, (int[]) mColors); }
		}
		catch (Throwable ignored) { }
	}
}
