/*
 * Supplies ParkEventEntityMapper instances to Dagger, combining three dependencies: a Moshi, a
 * GetSelectedDate interactor and BaseUrlPrefs. Each get call resolves all three providers and
 * passes them to a new mapper. Nothing is cached here, so each mapper sees whatever the providers
 * hand out at that moment.
 */
package com.belmemex.mobile.data.mapper.events;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkEventEntityMapper_Factory implements Factory<ParkEventEntityMapper> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<GetSelectedDate> getSelectedDateProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public ParkEventEntityMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<GetSelectedDate> getSelectedDateProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.moshiProvider = moshiProvider;
    this.getSelectedDateProvider = getSelectedDateProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public ParkEventEntityMapper get() {
    // The arguments are read in the same order as the constructor parameters. Reordering the
    // providers without matching the constructor would pass the wrong object, or fail to compile
    // if the types differ.
    return newInstance(moshiProvider.get(), getSelectedDateProvider.get(), baseUrlPrefsProvider.get());
  }

  public static ParkEventEntityMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<GetSelectedDate> getSelectedDateProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new ParkEventEntityMapper_Factory(moshiProvider, getSelectedDateProvider, baseUrlPrefsProvider);
  }

  /**
   * This lets callers holding concrete instances build the mapper directly, with the same
   * parameter order as the constructor.
   */
  public static ParkEventEntityMapper newInstance(Moshi moshi, GetSelectedDate getSelectedDate,
      BaseUrlPrefs baseUrlPrefs) {
    return new ParkEventEntityMapper(moshi, getSelectedDate, baseUrlPrefs);
  }
}
