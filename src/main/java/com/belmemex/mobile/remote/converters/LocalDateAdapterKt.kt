/*
 * Holds a file-private M/d/yyyy pattern constant, visible only within this file.
 */
package com.belmemex.mobile.remote.converters

private const val DATE_FORMAT = "M/d/yyyy"
