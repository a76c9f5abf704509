/*
 * Looks up display resources for point-of-interest types, with one enum entry per type and forType
 * as the lookup that iconFor and ctaFor go through. Entries name only what differs from the
 * defaults, which are null for chip label, icon and subtype label, and CTA_BUY for the button.
 * forType scans values() in declaration order and takes the first entry whose type matches.
 * Callers of chipRes, iconRes and subtypeLabelRes must therefore handle null.
 */
package com.belmemex.mobile.core.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.PointOfInterestType

/**
 * Shared button texts; an entry that passes no cta gets CTA_BUY.
 */
private const val CTA_BUY = "Buy Now"
private const val CTA_ORDER = "Order Now"
private const val CTA_RESERVE = "Reserve Now"
private const val CTA_SHOP = "Shop Now"

/**
 * What each point-of-interest type shows: its name, the shorter label of its map filter chip, its
 * icon, the label of its subtype row on the detail screen and the text of its commerce button.
 * Subtypes have no icon of their own and fall back to their type's icon where they are shown.
 */
enum class PointOfInterestAssetSet(
    val type: PointOfInterestType,
    @StringRes val nameRes: Int,
    @StringRes val chipRes: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    @StringRes val subtypeLabelRes: Int? = null,
    val cta: String = CTA_BUY,
) {
    /**
     * Like most entries, this one gives only a name: chipRes, iconRes and subtypeLabelRes stay
     * null, and the button reads CTA_BUY.
     */
    AED(PointOfInterestType.AED, R.string.poi_type_aed_experiences_name),
    ACTION_RIVER(PointOfInterestType.ACTION_RIVER, R.string.poi_type_action_river_name),
    /**
     * One of only two entries with a chip label, the other being TROPICAL_WATERWAYS; every other
     * chipRes is null.
     */
    ANIMAL_EXPERIENCES(
        PointOfInterestType.ANIMAL_EXPERIENCES,
        R.string.poi_type_animal_experiences_name,
        chipRes = R.string.poi_type_animal_experiences_chip_label,
        iconRes = R.drawable.ic_poi_animal_experiences,
        subtypeLabelRes = R.string.poi_animal_experience_subtype_label,
    ),
    ATM(PointOfInterestType.ATM, R.string.poi_type_atm_name),
    BAR(PointOfInterestType.BAR, R.string.poi_type_bar_name),
    BODY_SLIDE(PointOfInterestType.BODY_SLIDE, R.string.poi_type_body_slide_front_name),
    BUS_TAXI_RIDE_SHARE(PointOfInterestType.BUS_TAXI_RIDE_SHARE, R.string.poi_type_bus_taxi_ride_share_name),
    /**
     * Worked case: ctaFor on a point of interest of type CABANAS finds this entry and returns
     * CTA_RESERVE; the entry has an icon but no subtype label.
     */
    CABANAS(PointOfInterestType.CABANAS, R.string.poi_type_cabana_name, iconRes = R.drawable.ic_poi_cabanas, cta = CTA_RESERVE),
    CASH_TO_CARD_KIOSK(PointOfInterestType.CASH_TO_CARD_KIOSK, R.string.poi_type_cash_to_card_kiosk_name),
    CHILDRENS_AREA(PointOfInterestType.CHILDRENS_AREA, R.string.poi_type_childrens_area_name),
    COASTER(PointOfInterestType.COASTER, R.string.poi_type_coaster_name),
    COMPANION_RESTROOMS(PointOfInterestType.COMPANION_RESTROOMS, R.string.poi_type_companion_restrooms_name),
    /**
     * Orders rather than buys, like MFO, and is one of the entries with both an icon and a subtype
     * label.
     */
    DINING(
        PointOfInterestType.DINING,
        R.string.poi_type_dining_name,
        iconRes = R.drawable.ic_poi_dining,
        subtypeLabelRes = R.string.poi_dining_subtype_label,
        cta = CTA_ORDER,
    ),
    DOLPHINS(PointOfInterestType.DOLPHINS, R.string.poi_type_dolphins_name),
    DRY_PLAY_AREA(PointOfInterestType.DRY_PLAY_AREA, R.string.poi_type_dry_play_area_name),
    FAMILY_RIDE(PointOfInterestType.FAMILY_RIDE, R.string.poi_type_family_ride_name),
    FIRST_AID(PointOfInterestType.FIRST_AID, R.string.poi_type_first_aid_name),
    /**
     * Separate from DINING and RESTAURANT and gives only a name, so ctaFor returns CTA_BUY here
     * while DINING returns CTA_ORDER.
     */
    FULL_SERVICE_RESTAURANT(PointOfInterestType.FULL_SERVICE_RESTAURANT, R.string.poi_type_full_service_restaurant_name),
    GUEST_SERVICES(PointOfInterestType.GUEST_SERVICES, R.string.poi_type_guest_services_name),
    KIDDIE_RIDE(PointOfInterestType.KIDDIE_RIDE, R.string.poi_type_kiddie_ride_name),
    LAZY_RIVER(PointOfInterestType.LAZY_RIVER, R.string.poi_type_lazy_river_name),
    LOCKERS(PointOfInterestType.LOCKERS, R.string.poi_type_lockers_name),
    /**
     * Icon only: iconFor returns a drawable, but there is no subtype label and the button keeps
     * its default text.
     */
    MEET_AND_GREET(PointOfInterestType.MEET_AND_GREET, R.string.poi_type_meet_and_greet_name, iconRes = R.drawable.ic_poi_meet_and_greet),
    /**
     * Has an icon and the order button but no subtype label.
     */
    MFO(PointOfInterestType.MFO, R.string.poi_type_mobile_food_ordering, iconRes = R.drawable.ic_poi_mfo, cta = CTA_ORDER),
    NURSING_ROOM(PointOfInterestType.NURSING_ROOM, R.string.poi_type_nursing_room_name),
    ORCAS(PointOfInterestType.ORCAS, R.string.poi_type_orcas_name),
    PASS_MEMBER_LOUNGE(PointOfInterestType.PASS_MEMBER_LOUNGE, R.string.poi_type_pass_member_lounge_name),
    PICNIC_AREA(PointOfInterestType.PICNIC_AREA, R.string.poi_type_picnic_area_name),
    POOLS(
        PointOfInterestType.POOLS,
        R.string.poi_type_pool_name,
        iconRes = R.drawable.ic_poi_pools,
        subtypeLabelRes = R.string.poi_pool_subtype_label,
    ),
    PRESENTATIONS(
        PointOfInterestType.PRESENTATIONS,
        R.string.poi_type_presentations_name,
        iconRes = R.drawable.ic_poi_presentations,
        subtypeLabelRes = R.string.poi_presentations_subtype_label,
    ),
    QUICK_BITES(PointOfInterestType.QUICK_BITES, R.string.poi_type_quick_bites_name),
    QUIET_ROOM(PointOfInterestType.QUIET_ROOM, R.string.poi_type_quiet_room_name, iconRes = R.drawable.ic_poi_quiet_room),
    RAFT_SLIDE(PointOfInterestType.RAFT_SLIDE, R.string.poi_type_raft_slide),
    RECHARGE_STATION(PointOfInterestType.RECHARGE_STATION, R.string.poi_type_recharge_station_name),
    RESTAURANT(PointOfInterestType.RESTAURANT, R.string.poi_type_restaurant_name),
    RESTROOMS(PointOfInterestType.RESTROOMS, R.string.poi_type_restroom_name, iconRes = R.drawable.ic_poi_restrooms),
    /**
     * Every entry that sets subtypeLabelRes also sets iconRes, so each of these types has an icon
     * for its subtypes to fall back to.
     */
    RIDES(
        PointOfInterestType.RIDES,
        R.string.poi_type_ride_name,
        iconRes = R.drawable.ic_poi_rides,
        subtypeLabelRes = R.string.poi_ride_subtype_label,
    ),
    RIVER_RAPIDS_RIDE(PointOfInterestType.RIVER_RAPIDS_RIDE, R.string.poi_type_river_rapids_ride_name),
    SEA_LIONS(PointOfInterestType.SEA_LIONS, R.string.poi_type_sea_lions_name),
    SERVICE_ANIMAL_RELIEF_AREA(PointOfInterestType.SERVICE_ANIMAL_RELIEF_AREA, R.string.poi_type_service_animal_relief_area_name),
    SERVICES(PointOfInterestType.SERVICES, R.string.poi_type_services_name, iconRes = R.drawable.ic_poi_services),
    /**
     * The only entry whose button reads CTA_SHOP.
     */
    SHOPS(PointOfInterestType.SHOPS, R.string.poi_type_shop_name, iconRes = R.drawable.ic_poi_shops, cta = CTA_SHOP),
    SHOW_ON_MAP(PointOfInterestType.SHOW_ON_MAP, R.string.poi_show_on_map),
    SHOWS(
        PointOfInterestType.SHOWS,
        R.string.poi_type_show_name,
        iconRes = R.drawable.ic_poi_shows,
        subtypeLabelRes = R.string.poi_show_subtype_label,
    ),
    SLIDES(
        PointOfInterestType.SLIDES,
        R.string.poi_type_slide_name,
        iconRes = R.drawable.ic_poi_slides,
        subtypeLabelRes = R.string.poi_slide_subtype_label,
    ),
    SMOKING_AREA(PointOfInterestType.SMOKING_AREA, R.string.poi_type_smoking_area_name),
    STROLLER_WHEELCHAIR_RENTAL(PointOfInterestType.STROLLER_WHEELCHAIR_RENTAL, R.string.poi_type_stroller_wheelchair_rental_name),
    TRANSPORTATION_RIDE(PointOfInterestType.TRANSPORTATION_RIDE, R.string.poi_type_transportation_ride_name),
    TREATS(PointOfInterestType.TREATS, R.string.poi_type_treats_name),
    /**
     * Sets chip label, icon and subtype label, like ANIMAL_EXPERIENCES, and keeps the default
     * CTA_BUY.
     */
    TROPICAL_WATERWAYS(
        PointOfInterestType.TROPICAL_WATERWAYS,
        R.string.poi_type_tropical_waterways_name,
        chipRes = R.string.poi_type_tropical_waterways_chip_label,
        iconRes = R.drawable.ic_poi_tropical_waterways,
        subtypeLabelRes = R.string.poi_tropical_waterways_subtype_label,
    ),
    UPGRADE_CENTER(PointOfInterestType.UPGRADE_CENTER, R.string.poi_type_upgrade_center_name),
    VACATION_EXPERIENCE_CENTER(PointOfInterestType.VACATION_EXPERIENCE_CENTER, R.string.poi_type_vacation_experience_center_name),
    VENUES(PointOfInterestType.VENUES, R.string.poi_type_venues_name, iconRes = R.drawable.ic_poi_venues),
    VIEWING(PointOfInterestType.VIEWING, R.string.poi_type_viewing_name),
    VIEWING_INTERACTION(PointOfInterestType.VIEWING_INTERACTION, R.string.poi_type_viewing_and_interactions_name),
    /**
     * A different type from WATER_RIDES below: this entry has only a name, so iconFor(WATER_RIDE)
     * is null while iconFor(WATER_RIDES) is not.
     */
    WATER_RIDE(PointOfInterestType.WATER_RIDE, R.string.poi_type_water_ride_name),
    WATER_RIDES(
        PointOfInterestType.WATER_RIDES,
        R.string.poi_type_water_rides_name,
        iconRes = R.drawable.ic_poi_water_rides,
        subtypeLabelRes = R.string.poi_water_rides_subtype_label,
    ),
    /**
     * Separate from POOLS and gives only a name, so it has no icon and no subtype label.
     */
    WAVE_POOL(PointOfInterestType.WAVE_POOL, R.string.poi_type_wave_pool_name),
    /**
     * The fallback of forType: a point of interest whose type is null or has no entry gets this
     * entry's name, no icon, and CTA_BUY from ctaFor.
     */
    UNKNOWN(PointOfInterestType.UNKNOWN, R.string.poi_type_unknown_name);

    /**
     * Each lookup calls values(), which copies the entries into a new array, and scans that array
     * until a type matches.
     */
    companion object {
        /**
         * A missing type, or one without an asset set, gives UNKNOWN.
         */
        fun forType(type: PointOfInterestType?): PointOfInterestAssetSet =
            values().firstOrNull { it.type == type } ?: UNKNOWN

        /**
         * Example: iconFor(ATM) finds ATM, whose iconRes defaults to null, so it returns null,
         * while iconFor(SHOPS) returns ic_poi_shops. A null type also gives null, by way of
         * UNKNOWN.
         */
        fun iconFor(type: PointOfInterestType?): Int? = forType(type).iconRes

        /**
         * The commerce button text of a point of interest, by its type.
         */
        fun ctaFor(pointOfInterest: PointOfInterest): String = forType(pointOfInterest.type).cta
    }
}
