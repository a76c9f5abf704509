/*
 * Keeps registered removal filters and drops each one whose shouldRemove returns true for a given
 * event.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final
class FilterRegistry
{
	private final List<RemovalFilter> filters = new ArrayList<>();

	public final
	void clear() { filters.clear(); }

	public final
	void removeMatching(Event event)
	{
		Iterator<RemovalFilter> iter = filters.iterator();

		while (iter.hasNext())
		{
			RemovalFilter filter = iter.next();

			// Removing through the iterator avoids a ConcurrentModificationException during the
			// loop.
			if (filter.shouldRemove(event)) { iter.remove(); }
		}
	}

	public final
	void register(Listener listener)
	{
		// Listeners that are not RemovalFilters are silently ignored.
		if (listener instanceof RemovalFilter)
		{
			filters.add((RemovalFilter) listener);
		}
	}
}
