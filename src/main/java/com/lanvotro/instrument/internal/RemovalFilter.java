/*
 * A predicate that FilterRegistry uses to decide whether to drop this filter.
 */
package com.lanvotro.instrument.internal;

public
interface RemovalFilter
{
	boolean shouldRemove(Event event);
}
