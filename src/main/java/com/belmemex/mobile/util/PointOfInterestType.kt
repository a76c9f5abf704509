/*
 * Lists the point-of-interest categories, each pairing a display label with flags describing how
 * it is used. fromString looks up a category by exact, case-sensitive label. The entries fall into
 * two groups. Subtypes carry isSubtype true and no eCommType. Top-level categories carry an
 * eCommType key in snake_case, except RESTROOMS and UNKNOWN.
 */
package com.belmemex.mobile.util

/**
 * type is the lookup key for fromString, so labels must stay distinct. If two entries shared a
 * label, associateBy would keep only the later entry.
 */
enum class PointOfInterestType(
    val type: String,
    val isSubtype: Boolean = false,
    val eCommType: String? = null
) : Equatable, IAttractionType {
    AED("AED", true),
    ACTION_RIVER("Action River", true),
    ANIMAL_EXPERIENCES("Animal Experiences", eCommType = "animal_experiences"),
    ATM("ATM", true),
    BAR("Bar", true),
    BODY_SLIDE("Body Slide", true),
    BUS_TAXI_RIDE_SHARE("Bus and Taxi and Ride Share", true),
    CABANAS("Cabanas", eCommType = "cabanas"),
    CASH_TO_CARD_KIOSK("Cash to card kiosk", true),
    CHILDRENS_AREA("Childrens Area", true),
    COASTER("Coaster", true),
    COMPANION_RESTROOMS("Companion Restroom", true),
    DINING("Dining", eCommType = "dining"),
    DOLPHINS("Dolphins", true),
    DRY_PLAY_AREA("Dry Play Area", true),
    FAMILY_RIDE("Family Ride", true),
    FIRST_AID("First Aid", true),
    FULL_SERVICE_RESTAURANT("Full Service Restaurant", true),
    GUEST_SERVICES("Guest Services", true),
    KIDDIE_RIDE("Kiddie Ride", true),
    LAZY_RIVER("Lazy River", true),
    LOCKERS("Lockers", true),
    MEET_AND_GREET("Meet and Greets", eCommType = "meet_and_greet"),
    MFO("Mobile Food Ordering", eCommType = "mobile_food_ordering"),
    NURSING_ROOM("Nursing Room", true),
    ORCAS("Orcas", true),
    PASS_MEMBER_LOUNGE("Pass Member Lounge", true),
    PICNIC_AREA("Picnic Area", true),
    POOLS("Pools", eCommType = "pools"),
    PRESENTATIONS("Presentations", eCommType = "presentations"),
    QUICK_BITES("Quick Bites", true),
    QUIET_ROOM("Quiet Room", eCommType = "quiet_room"),
    RAFT_SLIDE("Raft Slide", true),
    RECHARGE_STATION("Recharge Station", true),
    RESTAURANT("Restaurant", true),
    /**
     * Top-level, since isSubtype stays false, yet with eCommType explicitly null.
     */
    RESTROOMS("Restrooms", eCommType = null),
    RIDES("Rides", eCommType = "rides"),
    RIVER_RAPIDS_RIDE("River Rapids Ride", true),
    SEA_LIONS("Sea Lions", true),
    SERVICE_ANIMAL_RELIEF_AREA("Service Animal Relief Area", true),
    SERVICES("Services", eCommType = "services"),
    SHOPS("Shops", eCommType = "shops"),
    SHOW_ON_MAP("*Show on map", eCommType = "show_on_map"),
    SHOWS("Shows", eCommType = "shows"),
    SLIDES("Slides", eCommType = "slides"),
    SMOKING_AREA("Smoking Area", true),
    STROLLER_WHEELCHAIR_RENTAL("Stroller Wheelchair Rental", true),
    TRANSPORTATION_RIDE("Transportation Ride", true),
    TREATS("Treats", true),
    TROPICAL_WATERWAYS("Tropical Waterways", eCommType = "tropical_waterways"),
    UPGRADE_CENTER("Upgrade Center", true),
    VACATION_EXPERIENCE_CENTER("Vacation Experience Center", true),
    VENUES("Venues", eCommType = "venues"),
    VIEWING("Viewing", true),
    VIEWING_INTERACTION("Viewing Interaction", true),
    WATER_RIDE("Water Ride", true),
    WATER_RIDES("Water Rides", eCommType = "water_rides"),
    WAVE_POOL("Wave Pool", true),
    /**
     * Both the fallback for unmatched labels and the match for the literal label "unknown".
     */
    UNKNOWN("unknown");
    
    companion object {
        /**
         * Rebuilds the label-to-entry map on every call, then indexes it. For example, "Water
         * Ride" gives WATER_RIDE, while "water ride" matches no label and gives UNKNOWN.
         */
        fun fromString(t: String) = values().associateBy(PointOfInterestType::type)[t] ?: UNKNOWN
    }
}
