/*
 * Holds two file-private string constants for a production environment name and a release build
 * name.
 */
package com.belmemex.mobile.reporting

private const val PRODUCTION = "production"

private const val RELEASE = "release"
