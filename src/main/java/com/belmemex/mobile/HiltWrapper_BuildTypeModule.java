/*
 * Module with no bindings of its own that brings in BuildTypeModule's bindings.
 */
package com.belmemex.mobile;

@dagger.Module(includes = BuildTypeModule.class)
public final class HiltWrapper_BuildTypeModule {
}
