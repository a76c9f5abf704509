package com.belmemex.assets_shared;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099683;
        public static final int black20 = 2131099684;
        public static final int black25 = 2131099685;
        public static final int black30 = 2131099686;
        public static final int black50 = 2131099687;
        public static final int black_800 = 2131099688;
        public static final int black_900 = 2131099689;
        public static final int green_600 = 2131099793;
        public static final int grey_100 = 2131099794;
        public static final int grey_200 = 2131099796;
        public static final int grey_300 = 2131099797;
        public static final int grey_500 = 2131099799;
        public static final int red_200 = 2131100486;
        public static final int red_600 = 2131100487;
        public static final int schedule_item_divider_color = 2131100491;
        public static final int white25 = 2131100516;
        public static final int white90 = 2131100517;
        public static final int white_50 = 2131100518;
        public static final int white_emphasis_light = 2131100519;

        private color() {
        }
    }

    public static final class dimen {
        public static final int global_bottom_nav_circle_offset = 2131165347;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_alert = 2131230945;
        public static final int ic_bottom_nav_buy = 2131230957;
        public static final int ic_bottom_nav_guide = 2131230958;
        public static final int ic_bottom_nav_map = 2131230959;
        public static final int ic_bottom_nav_my_visit = 2131230960;
        public static final int ic_buy = 2131230961;
        public static final int ic_buy_selected = 2131230962;
        public static final int ic_clear_circle = 2131230979;
        public static final int ic_guide = 2131230992;
        public static final int ic_guide_selected = 2131230993;
        public static final int ic_home = 2131230994;
        public static final int ic_map = 2131231002;
        public static final int ic_map_selected = 2131231009;
        public static final int ic_no_connection = 2131231018;
        public static final int ic_schedule_divider = 2131231070;
        public static final int ic_shop = 2131231079;
        public static final int ic_star_union = 2131231083;
        public static final int ic_visit = 2131231087;
        public static final int ic_visit_selected = 2131231088;
        public static final int img_onboarding_notifications = 2131231092;

        private drawable() {
        }
    }

    public static final class string {
        public static final int myVisit_headerShop = 2132017513;
        public static final int poi_animal_experience_subtype_label = 2132017560;
        public static final int poi_dining_subtype_label = 2132017576;
        public static final int poi_pool_subtype_label = 2132017577;
        public static final int poi_presentations_singular = 2132017578;
        public static final int poi_presentations_subtype_label = 2132017579;
        public static final int poi_ride_subtype_label = 2132017580;
        public static final int poi_show_on_map = 2132017581;
        public static final int poi_show_subtype_label = 2132017582;
        public static final int poi_slide_subtype_label = 2132017583;
        public static final int poi_tropical_waterways_subtype_label = 2132017584;
        public static final int poi_type_action_river_name = 2132017585;
        public static final int poi_type_aed_experiences_name = 2132017586;
        public static final int poi_type_animal_experiences_chip_label = 2132017587;
        public static final int poi_type_animal_experiences_name = 2132017588;
        public static final int poi_type_animal_experiences_singular = 2132017589;
        public static final int poi_type_atm_name = 2132017590;
        public static final int poi_type_bar_name = 2132017591;
        public static final int poi_type_body_slide_front_name = 2132017592;
        public static final int poi_type_bus_taxi_ride_share_name = 2132017593;
        public static final int poi_type_cabana_name = 2132017594;
        public static final int poi_type_cabanas_singular = 2132017595;
        public static final int poi_type_cash_to_card_kiosk_name = 2132017596;
        public static final int poi_type_childrens_area_name = 2132017597;
        public static final int poi_type_coaster_name = 2132017598;
        public static final int poi_type_companion_restrooms_name = 2132017599;
        public static final int poi_type_default_singular = 2132017600;
        public static final int poi_type_dining_name = 2132017601;
        public static final int poi_type_dolphins_name = 2132017602;
        public static final int poi_type_dry_play_area_name = 2132017603;
        public static final int poi_type_family_ride_name = 2132017604;
        public static final int poi_type_first_aid_name = 2132017605;
        public static final int poi_type_full_service_restaurant_name = 2132017606;
        public static final int poi_type_guest_services_name = 2132017607;
        public static final int poi_type_kiddie_ride_name = 2132017608;
        public static final int poi_type_lazy_river_name = 2132017609;
        public static final int poi_type_lockers_name = 2132017610;
        public static final int poi_type_meet_and_greet_name = 2132017611;
        public static final int poi_type_mobile_food_ordering = 2132017612;
        public static final int poi_type_nursing_room_name = 2132017613;
        public static final int poi_type_orcas_name = 2132017614;
        public static final int poi_type_pass_member_lounge_name = 2132017615;
        public static final int poi_type_picnic_area_name = 2132017616;
        public static final int poi_type_pool_name = 2132017617;
        public static final int poi_type_pools_singular = 2132017618;
        public static final int poi_type_presentations_name = 2132017619;
        public static final int poi_type_quick_bites_name = 2132017620;
        public static final int poi_type_quiet_room_name = 2132017621;
        public static final int poi_type_raft_slide = 2132017622;
        public static final int poi_type_recharge_station_name = 2132017623;
        public static final int poi_type_restaurant_name = 2132017624;
        public static final int poi_type_restroom_name = 2132017625;
        public static final int poi_type_restrooms_singular = 2132017626;
        public static final int poi_type_ride_name = 2132017627;
        public static final int poi_type_ride_singular = 2132017628;
        public static final int poi_type_river_rapids_ride_name = 2132017629;
        public static final int poi_type_sea_lions_name = 2132017630;
        public static final int poi_type_service_animal_relief_area_name = 2132017631;
        public static final int poi_type_services_name = 2132017632;
        public static final int poi_type_services_singular = 2132017633;
        public static final int poi_type_shop_name = 2132017634;
        public static final int poi_type_shops_singular = 2132017635;
        public static final int poi_type_show_name = 2132017636;
        public static final int poi_type_shows_singular = 2132017637;
        public static final int poi_type_slide_name = 2132017638;
        public static final int poi_type_slides_singular = 2132017639;
        public static final int poi_type_smoking_area_name = 2132017640;
        public static final int poi_type_stroller_wheelchair_rental_name = 2132017641;
        public static final int poi_type_transportation_ride_name = 2132017642;
        public static final int poi_type_treats_name = 2132017643;
        public static final int poi_type_tropical_waterways_chip_label = 2132017644;
        public static final int poi_type_tropical_waterways_name = 2132017645;
        public static final int poi_type_tropical_waterways_singular = 2132017646;
        public static final int poi_type_unknown_name = 2132017647;
        public static final int poi_type_upgrade_center_name = 2132017648;
        public static final int poi_type_vacation_experience_center_name = 2132017649;
        public static final int poi_type_venues_name = 2132017650;
        public static final int poi_type_venues_singular = 2132017651;
        public static final int poi_type_viewing_and_interactions_name = 2132017652;
        public static final int poi_type_viewing_name = 2132017653;
        public static final int poi_type_water_ride_name = 2132017654;
        public static final int poi_type_water_rides_name = 2132017655;
        public static final int poi_type_water_rides_singular = 2132017656;
        public static final int poi_type_wave_pool_name = 2132017657;
        public static final int poi_water_rides_subtype_label = 2132017658;

        private string() {
        }
    }
}
