/*
 * Module with no bindings of its own; installing it pulls in NetworkSettings.
 */
package com.belmemex.mobile.remote;

import dagger.Module;

@Module(
    includes = NetworkSettings.class
)
public final class HiltWrapper_NetworkSettings {
}
