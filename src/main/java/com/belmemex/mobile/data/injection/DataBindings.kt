/*
 * Tells Dagger which concrete class to hand out wherever a repository interface or a Mapper
 * between two model types is injected. Each @Binds method aliases an existing binding, so the
 * class named in the parameter must itself be constructible by Dagger, and the return type is the
 * key that consumers ask for. Mapper keys include both type arguments, which lets many mappers
 * share one interface without qualifiers. Read together, their types trace data from remote models
 * to Room cache entities and from entities to domain models, and a few mappers go straight from a
 * response to a domain model.
 */
package com.belmemex.mobile.data.injection

import com.belmemex.mobile.cache.room.model.account.AccountEntity
import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems
import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity
import com.belmemex.mobile.cache.room.model.park.CoordinateEntity
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import com.belmemex.mobile.data.mapper.ecomm.AnnualPassEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.CartItemRemoteMapper
import com.belmemex.mobile.data.mapper.ecomm.CartResponseMapper
import com.belmemex.mobile.data.mapper.ecomm.OrderItemEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.OrderWithItemsMapper
import com.belmemex.mobile.data.mapper.ecomm.ParkCatalogEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.AnnualPassRemoteMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.OrderDetailResponseMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.ParkCatalogRemoteMapper
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper
import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper
import com.belmemex.mobile.data.mapper.park.ParkDetailEntityMapper
import com.belmemex.mobile.data.mapper.park.ParkEntityMapper
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper
import com.belmemex.mobile.data.mapper.park.ScheduleDataMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkDetailResponseMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkResponseMapper
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.PoiAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursEntityMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursRemoteMapper
import com.belmemex.mobile.data.mapper.poi.ShowTimeResponseMapper
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper
import com.belmemex.mobile.data.mapper.promotions.SwrveEmbeddedMessageMapper
import com.belmemex.mobile.data.mapper.session.UserMapper
import com.belmemex.mobile.data.mapper.session.account.AccountCreationMapper
import com.belmemex.mobile.data.mapper.session.account.AccountDetailEntityMapper
import com.belmemex.mobile.data.mapper.session.account.cache.AccountDetailsResponseMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityCreationParams
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepository
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepositoryV2
import com.belmemex.mobile.data.repository.DefaultDirectionsRepository
import com.belmemex.mobile.data.repository.DefaultEcommRepository
import com.belmemex.mobile.data.repository.DefaultEventsRepository
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository
import com.belmemex.mobile.data.repository.DefaultPromotionsRepository
import com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository
import com.belmemex.mobile.data.repository.DefaultScheduleRepository
import com.belmemex.mobile.data.repository.DefaultSessionRepository
import com.belmemex.mobile.data.repository.DefaultUrlRepository
import com.belmemex.mobile.data.repository.analytics.DefaultSwrveIdentityRepository
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository
import com.belmemex.mobile.data.repository.web.DefaultBridgeContextRepository
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.AccountCreation
import com.belmemex.mobile.domain.model.AccountDetails
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.ecomm.Cart
import com.belmemex.mobile.domain.model.ecomm.CartItem
import com.belmemex.mobile.domain.model.ecomm.Order
import com.belmemex.mobile.domain.model.ecomm.OrderItem
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.GuideHeaderData
import com.belmemex.mobile.domain.model.park.GuideHeaderMapRequest
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.domain.model.park.ScheduleData
import com.belmemex.mobile.domain.model.park.ScheduleDataMapRequest
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import com.belmemex.mobile.domain.repository.DirectionsRepository
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.PromotionsRepository
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.UrlRepository
import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository
import com.belmemex.mobile.domain.repository.web.BridgeContextRepository
import com.belmemex.mobile.location.DefaultUserLocationRepository
import com.belmemex.mobile.location.UserLocationRepository
import com.belmemex.mobile.remote.model.SignInResponse
import com.belmemex.mobile.remote.model.account.AccountCreationResponse
import com.belmemex.mobile.remote.model.account.AccountResponse
import com.belmemex.mobile.remote.model.directions.DirectionsResponse
import com.belmemex.mobile.remote.model.ecomm.AnnualPassRemote
import com.belmemex.mobile.remote.model.ecomm.CartItemRemote
import com.belmemex.mobile.remote.model.ecomm.CartResponse
import com.belmemex.mobile.remote.model.ecomm.OrderDetailResponse
import com.belmemex.mobile.remote.model.ecomm.ParkCatalogItemRemote
import com.belmemex.mobile.remote.model.park.CoordinateRemote
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperRequest
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperResult
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import com.belmemex.mobile.remote.model.park.PoiAvailabilityResponse
import com.belmemex.mobile.remote.model.park.PointOfInterestRemote
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote
import com.belmemex.mobile.remote.model.park.ShowTimeResponse
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import dagger.Binds
import dagger.Module
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

@Module
internal abstract class DataBindings {

    /**
     * No scope is declared on this method, so whether one instance is shared depends on the scope
     * of DefaultUserRepository itself.
     */
    @Binds
    abstract fun bindUserRepository(repository: DefaultUserRepository): UserRepository

    /**
     * Dagger keys this binding by its SwrveIdentityRepository return type; the method name only
     * labels it.
     */
    @Binds
    abstract fun bindIdentityRepository(repository: DefaultSwrveIdentityRepository): SwrveIdentityRepository

    @Binds
    abstract fun bindParkRepository(repository: DefaultParkRepository): ParkRepository

    @Binds
    abstract fun bindPointOfInterestRepository(repository: DefaultPointOfInterestRepository): PointOfInterestRepository

    /**
     * BridgeContextRepository comes from the web repository package and resolves to
     * DefaultBridgeContextRepository.
     */
    @Binds
    abstract fun bindBridgeContextRepository(repository: DefaultBridgeContextRepository): BridgeContextRepository

    /**
     * AvailabilityRepository and AvailabilityRepositoryV2 below are separate keys with separate
     * implementations, so both can be injected side by side.
     */
    @Binds
    abstract fun bindAvailabilityRepository(repository: DefaultAvailabilityRepository): AvailabilityRepository

    @Binds
    abstract fun bindSessionRepository(repository: DefaultSessionRepository): SessionRepository

    @Binds
    abstract fun bindUrlRepository(repository: DefaultUrlRepository): UrlRepository

    /**
     * The Swrve message mapper below converts SDK messages into the PromotionalMessage type.
     */
    @Binds
    abstract fun bindPromotionsRepository(repository: DefaultPromotionsRepository): PromotionsRepository

    /**
     * DefaultUserLocationRepository lives in the location package, not data.repository, but is
     * bound here with the other repositories.
     */
    @Binds
    abstract fun bindUserLocationRepository(repository: DefaultUserLocationRepository): UserLocationRepository

    /**
     * The DirectionsResponse to NavigationRoute mapper is bound further down.
     */
    @Binds
    abstract fun bindDirectionsRepository(repository: DefaultDirectionsRepository): DirectionsRepository

    /**
     * The ecomm mappers below cover the order, cart, annual pass and park catalog models.
     */
    @Binds
    abstract fun bindEcommRepository(repository: DefaultEcommRepository): EcommRepository

    @Binds
    abstract fun bindRestaurantHoursRepository(repository: DefaultRestaurantHoursRepository): RestaurantHoursRepository

    /**
     * The park event mappers are bound near the end of the module.
     */
    @Binds
    abstract fun bindEventRepository(repository: DefaultEventsRepository): EventsRepository

    /**
     * Last step of the coordinate path: CoordinateResponseMapper below turns CoordinateRemote into
     * CoordinateEntity, and this mapper turns that entity into the domain Coordinate.
     */
    @Binds
    abstract fun bindCoordinateEntityMapper(mapper: CoordinateEntityMapper): Mapper<CoordinateEntity, Coordinate>

    /**
     * Takes the whole Retrofit Response rather than just the parsed body, so the mapper can read
     * the HTTP status, the headers and a possibly null body when it builds the Session.
     */
    @Binds
    abstract fun bindUserMapper(mapper: UserMapper): Mapper<Response<SignInResponse>, Session>

    /**
     * Entity-to-domain half of the park listing path; ParkResponseMapper produces the
     * ParkListingEntity that it consumes.
     */
    @Binds
    abstract fun bindParkEntityMapper(mapper: ParkEntityMapper): Mapper<ParkListingEntity, Park>

    /**
     * Entity-to-domain half of the park detail path, paired with ParkDetailResponseMapper.
     */
    @Binds
    abstract fun bindParkDetailEntityMapper(mapper: ParkDetailEntityMapper): Mapper<ParkDetailEntity, ParkDetails>

    /**
     * Turns the cached PointOfInterestEntity into PointOfInterest; PointOfInterestResponseMapper
     * produces those entities.
     */
    @Binds
    abstract fun bindPointOfInterestEntityMapper(mapper: PointOfInterestEntityMapper): Mapper<PointOfInterestEntity, PointOfInterest>

    /**
     * Response-to-entity half of the coordinate path that feeds CoordinateEntityMapper.
     */
    @Binds
    abstract fun bindCoordinateResponseMapper(mapper: CoordinateResponseMapper): Mapper<CoordinateRemote, CoordinateEntity>

    /**
     * Converts ParkListingResponse into the Room ParkListingEntity that ParkEntityMapper consumes.
     */
    @Binds
    abstract fun bindParkResponseMapper(mapper: ParkResponseMapper): Mapper<ParkListingResponse, ParkListingEntity>

    /**
     * Converts ParkDetailResponse into the ParkDetailEntity that ParkDetailEntityMapper consumes.
     */
    @Binds
    abstract fun bindParkDetailResponseMapper(mapper: ParkDetailResponseMapper): Mapper<ParkDetailResponse, ParkDetailEntity>

    @Binds
    abstract fun bindPointOfInterestResponseMapper(mapper: PointOfInterestResponseMapper): Mapper<PointOfInterestRemote, PointOfInterestEntity>

    /**
     * The output type is nullable, so this mapper may yield no PromotionalMessage for a given SDK
     * message, and every caller has to handle null.
     */
    @Binds
    abstract fun bindSwrveEmbeddedCampaignMapper(mapper: SwrveEmbeddedMessageMapper): Mapper<SwrveEmbeddedMessage, PromotionalMessage?>

    /**
     * The Schedule and ScheduleItem types this repository works with come from the v2 schedule
     * package.
     */
    @Binds
    abstract fun bindScheduleRepository(repository: DefaultScheduleRepository): ScheduleRepository

    /**
     * The AvailabilityIndex type it works with is produced by AvailabilityIndexEntityMapper below.
     */
    @Binds
    abstract fun bindAvailabilityRepositoryV2(repository: DefaultAvailabilityRepositoryV2): AvailabilityRepositoryV2

    /**
     * Returns a Single instead of a plain ParkSchedule, so a caller gets the result only by
     * subscribing, and the Single can end in an error instead of a value.
     */
    @Binds
    abstract fun bindScheduleMapper(mapper: ScheduleMapper): Mapper<Schedule, Single<ParkSchedule>>

    /**
     * Second step of the v2 schedule item path, from the cached ScheduleItemEntity to the domain
     * ScheduleItem.
     */
    @Binds
    abstract fun bindScheduleItemEntityMapper(mapper: ScheduleItemEntityMapper): Mapper<ScheduleItemEntity, ScheduleItem>

    /**
     * Maps the cached AvailabilityIndexEntity to AvailabilityIndex; no response-to-entity mapper
     * for this type is bound in this module.
     */
    @Binds
    abstract fun bindAvailabilityIndexEntityMapper(mapper: AvailabilityIndexEntityMapper): Mapper<AvailabilityIndexEntity, AvailabilityIndex>

    /**
     * First step of the schedule item path; the input is ScheduleItemEntityCreationParams rather
     * than a remote model, so the caller has to build that params object before mapping.
     */
    @Binds
    abstract fun bindScheduleItemRemoteMapper(mapper: ScheduleItemRemoteMapper): Mapper<ScheduleItemEntityCreationParams, ScheduleItemEntity>

    /**
     * Entity side of the account details path: AccountEntity to AccountDetails.
     */
    @Binds
    abstract fun bindAccountDetailEntityMapper(mapper: AccountDetailEntityMapper): Mapper<AccountEntity, AccountDetails>

    /**
     * Response side of the account details path: AccountResponse to the AccountEntity that
     * AccountDetailEntityMapper reads.
     */
    @Binds
    abstract fun bindAccountDetailResponseMapper(mapper: AccountDetailsResponseMapper): Mapper<AccountResponse, AccountEntity>

    /**
     * Entity side of the restaurant hours path, fed by RestaurantHoursRemoteMapper below.
     */
    @Binds
    abstract fun bindRestaurantHoursEntityMapper(mapper: RestaurantHoursEntityMapper): Mapper<RestaurantHoursEntity, RestaurantHours>

    /**
     * Response side of the restaurant hours path: RestaurantHoursRemote to RestaurantHoursEntity.
     */
    @Binds
    abstract fun bindRestaurantHoursRemoteMapper(mapper: RestaurantHoursRemoteMapper): Mapper<RestaurantHoursRemote, RestaurantHoursEntity>

    /**
     * Maps one PoiAvailabilityResponse to one PoiAvailabilityEntity;
     * ParkAvailabilityResponseMapper further down yields a list of the same entity from a
     * park-level response.
     */
    @Binds
    abstract fun bindPoiAvailabilityResponseMapper(mapper: PoiAvailabilityResponseMapper): Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity>

    /**
     * Turns PoiAvailabilityEntity into PoiAvailability, so it accepts entities from both the
     * single and the park-level availability mappers.
     */
    @Binds
    abstract fun bindPoiAttractionEntityMapper(mapper: PoiAvailabilityEntityMapper): Mapper<PoiAvailabilityEntity, PoiAvailability>

    /**
     * Maps a GuideHeaderMapRequest to GuideHeaderData directly, with no cached entity in between.
     */
    @Binds
    abstract fun bindGuideHeaderMapper(mapper: ParkHoursGuideHeaderMapper): Mapper<GuideHeaderMapRequest, GuideHeaderData>;

    /**
     * Goes straight from AccountCreationResponse to AccountCreation, unlike the account details
     * path, which passes through AccountEntity.
     */
    @Binds
    abstract fun bindAccountMapper(mapper: AccountCreationMapper): Mapper<AccountCreationResponse, AccountCreation>

    /**
     * The input is the ScheduleDataMapRequest wrapper, not a response, and the output is
     * ScheduleData.
     */
    @Binds
    abstract fun bindScheduleDataMapper(mapper: ScheduleDataMapper): Mapper<ScheduleDataMapRequest, ScheduleData>

    /**
     * Entity side of the annual pass path: AnnualPassEntity to AnnualPass.
     */
    @Binds
    abstract fun bindAnnualPassEntityMapper(mapper: AnnualPassEntityMapper): Mapper<AnnualPassEntity, AnnualPass>

    /**
     * Response side of the annual pass path: AnnualPassRemote to AnnualPassEntity.
     */
    @Binds
    abstract fun bindAnnualPassRemoteMapper(mapper: AnnualPassRemoteMapper): Mapper<AnnualPassRemote, AnnualPassEntity>

    @Binds
    abstract fun bindParkEventEntityMapper(mapper: ParkEventEntityMapper): Mapper<ParkEventEntity, ParkEvent>

    /**
     * One ParkAvailabilityResponse becomes a List of PoiAvailabilityEntity. An empty list is a
     * valid result of this type, so callers can't assume at least one entry.
     */
    @Binds
    abstract fun bindParkAvailabilityResponseMapper(mapper: ParkAvailabilityResponseMapper): Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>

    /**
     * Input and output are wrapper types named after this mapper, not a plain response and a plain
     * entity.
     */
    @Binds
    abstract fun bindParkEventResponseMapper(mapper: ParkEventResponseMapper): Mapper<ParkEventResponseMapperRequest, ParkEventResponseMapperResult>

    @Binds
    abstract fun bindDirectionsResponseMapper(mapper: DirectionsResponseMapper): Mapper<DirectionsResponse, NavigationRoute>

    /**
     * Maps OrderDetailResponse to OrderWithItems, a type from the Room model package that
     * OrderWithItemsMapper below consumes.
     */
    @Binds
    abstract fun bindOrderDetailResponseMapper(mapper: OrderDetailResponseMapper): Mapper<OrderDetailResponse, OrderWithItems>

    /**
     * Converts OrderItemEntity to the domain OrderItem.
     */
    @Binds
    abstract fun bindOrderItemEntityMapper(mapper: OrderItemEntityMapper): Mapper<OrderItemEntity, OrderItem>

    /**
     * Takes OrderWithItems, the output of OrderDetailResponseMapper, to the domain Order.
     */
    @Binds
    abstract fun bindOrderWithItemsMapper(mapper: OrderWithItemsMapper): Mapper<OrderWithItems, Order>

    /**
     * Cart responses map directly to Cart, with no cached entity step.
     */
    @Binds
    abstract fun bindCartResponseMapper(mapper: CartResponseMapper): Mapper<CartResponse, Cart>

    /**
     * CartItemRemote maps directly to CartItem, alongside the cart-level mapper above.
     */
    @Binds
    abstract fun bindCartItemRemoteMapper(mapper: CartItemRemoteMapper): Mapper<CartItemRemote, CartItem>

    /**
     * Response side of the park catalog path: ParkCatalogItemRemote to ParkCatalogItemEntity.
     */
    @Binds
    abstract fun bindParkCatalogRemoteMapper(mapper: ParkCatalogRemoteMapper): Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity>

    /**
     * Entity side of the park catalog path: ParkCatalogItemEntity to ParkCatalogItem.
     */
    @Binds
    abstract fun bindParkCatalogEntityMapper(mapper: ParkCatalogEntityMapper): Mapper<ParkCatalogItemEntity, ParkCatalogItem>

    /**
     * ShowTimeResponse maps straight to ShowTime, with no entity step.
     */
    @Binds
    abstract fun bindShowTimeResponseMapper(mapper: ShowTimeResponseMapper): Mapper<ShowTimeResponse, ShowTime>
}
