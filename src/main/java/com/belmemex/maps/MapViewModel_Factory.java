/*
 * Builds MapViewModel instances for Dagger from nine providers of park, POI, event, user-id,
 * directions and URL helpers. Callers obtain a factory through create, then call get, which pulls
 * one value from each provider and passes them to newInstance in a fixed argument order.
 * newInstance can also be called directly with ready values, bypassing the providers.
 */
package com.belmemex.maps;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.maps.GetFilteredEvents;
import com.belmemex.mobile.domain.interactor.maps.GetFilteredPois;
import com.belmemex.mobile.domain.interactor.maps.directions.GetDirectionsToPoint;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
    /**
     * Fields are set once in the constructor and are only read afterwards, by get.
     */
    private final Provider<GetAllPoi> getAllPoiProvider;
    private final Provider<GetDirectionsToPoint> getDirectionsToPointProvider;
    private final Provider<GetFilteredEvents> getFilteredEventsProvider;
    private final Provider<GetFilteredPois> getFilteredPoisProvider;
    private final Provider<GetMFOUrl> getMFOUrlProvider;
    private final Provider<GetParkDetails> getParkDetailsProvider;
    private final Provider<GetSelectedParkId> getSelectedParkIdProvider;
    private final Provider<GetUniqueUserId> getUniqueUserIdProvider;
    private final Provider<WebUrlBuilder> webUrlBuilderProvider;

    /**
     * The parameter order differs from the field declaration order, so create and callers must
     * pass providers in this order: park details first and WebUrlBuilder last.
     */
    public MapViewModel_Factory(Provider<GetParkDetails> provider, Provider<GetSelectedParkId> provider2, Provider<GetAllPoi> provider3, Provider<GetFilteredPois> provider4, Provider<GetFilteredEvents> provider5, Provider<GetUniqueUserId> provider6, Provider<GetDirectionsToPoint> provider7, Provider<GetMFOUrl> provider8, Provider<WebUrlBuilder> provider9) {
        this.getParkDetailsProvider = provider;
        this.getSelectedParkIdProvider = provider2;
        this.getAllPoiProvider = provider3;
        this.getFilteredPoisProvider = provider4;
        this.getFilteredEventsProvider = provider5;
        this.getUniqueUserIdProvider = provider6;
        this.getDirectionsToPointProvider = provider7;
        this.getMFOUrlProvider = provider8;
        this.webUrlBuilderProvider = provider9;
    }

    @Override
    public MapViewModel get() {
        // Each call constructs a new MapViewModel and calls get on all nine providers again;
        // whether the dependencies themselves are shared depends on each provider's scope.
        return newInstance(this.getParkDetailsProvider.get(), this.getSelectedParkIdProvider.get(), this.getAllPoiProvider.get(), this.getFilteredPoisProvider.get(), this.getFilteredEventsProvider.get(), this.getUniqueUserIdProvider.get(), this.getDirectionsToPointProvider.get(), this.getMFOUrlProvider.get(), this.webUrlBuilderProvider.get());
    }

    /**
     * Kept static so dependency graphs can build the factory without holding a prior instance; it
     * only forwards to the constructor.
     */
    public static MapViewModel_Factory create(Provider<GetParkDetails> provider, Provider<GetSelectedParkId> provider2, Provider<GetAllPoi> provider3, Provider<GetFilteredPois> provider4, Provider<GetFilteredEvents> provider5, Provider<GetUniqueUserId> provider6, Provider<GetDirectionsToPoint> provider7, Provider<GetMFOUrl> provider8, Provider<WebUrlBuilder> provider9) {
        return new MapViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Argument order here must match the MapViewModel constructor exactly, because the call passes
     * values positionally with no reordering.
     */
    public static MapViewModel newInstance(GetParkDetails getParkDetails, GetSelectedParkId getSelectedParkId, GetAllPoi getAllPoi, GetFilteredPois getFilteredPois, GetFilteredEvents getFilteredEvents, GetUniqueUserId getUniqueUserId, GetDirectionsToPoint getDirectionsToPoint, GetMFOUrl getMFOUrl, WebUrlBuilder webUrlBuilder) {
        return new MapViewModel(getParkDetails, getSelectedParkId, getAllPoi, getFilteredPois, getFilteredEvents, getUniqueUserId, getDirectionsToPoint, getMFOUrl, webUrlBuilder);
    }
}
