/*
 * Holds a table of named integer ids as public static final int fields, read by other code as
 * StringIds.name. Every field except report_config is a compile-time constant, so the compiler
 * copies its value into each class that reads it; changing one of those values here reaches a
 * reader only when that reader is recompiled. report_config is the exception: each read of it goes
 * through this class at run time and can trigger its initialization. Values mostly rise with the
 * alphabetical order of the names, but neither the order nor the spacing is uniform.
 */
package app.ids;

/**
 * Declared final so it cannot be subclassed; every field is static, so callers reach the ids
 * through the class name and never need an instance.
 */
public final class StringIds {

    /**
     * From here through accelerating the values step by exactly one. For example,
     * abc_action_bar_home_description is 2131820544 and abc_action_bar_up_description is
     * 2131820545, giving twenty-nine ids in a row that end at 2131820572.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int about_us = 2131820571;
    /**
     * accelerating closes that unbroken run. The next declared field, report_config, gets its
     * value elsewhere, and all_safe after it jumps ahead.
     */
    public static final int accelerating = 2131820572;
    // Assigned in the static initializer, so it is not a compile-time constant.
    public static final int report_config;
    /**
     * all_safe is 2131820579, seven above accelerating's 2131820572, so the ids are not
     * contiguous. Code must read each one from its own field and never derive it by adding an
     * offset to a neighbour. report_config, declared just above, ends up as 2131820838, which by
     * value sits between release_to_unlock and safety_scanning rather than beside its neighbours
     * in this list.
     */
    public static final int all_safe = 2131820579;
    public static final int android_data_permission_dialog_button = 2131820581;
    public static final int android_data_permission_dialog_title = 2131820582;
    public static final int android_data_permission_guide_txt = 2131820583;
    public static final int appName = 2131820585;
    public static final int app_sign = 2131820588;
    public static final int appbar_scrolling_view_behavior = 2131820589;
    public static final int appsflyer_key = 2131820591;
    public static final int back_guide_boost = 2131820592;
    public static final int back_guide_clean = 2131820593;

    /**
     * The blank line above marks no break in numbering: back_guide_clean is 2131820593 and
     * back_guide_clip_board is 2131820594.
     */
    public static final int back_guide_clip_board = 2131820594;
    public static final int back_guide_cpu_cooler = 2131820595;
    public static final int back_guide_safe = 2131820596;
    public static final int back_guide_save_battery = 2131820597;
    public static final int back_guide_wifi = 2131820598;
    public static final int background_software_cleaned = 2131820599;
    public static final int battery_optimization_complete = 2131820600;
    public static final int battery_saver = 2131820601;
    public static final int battery_saver_btn = 2131820602;
    public static final int battery_saver_desc = 2131820603;
    public static final int battery_saver_rest = 2131820604;
    public static final int battery_saver_subtitle = 2131820605;
    public static final int boost = 2131820606;
    public static final int boost_completed = 2131820607;
    public static final int boost_running_memory = 2131820608;
    public static final int boost_up_app_now = 2131820609;
    public static final int boosted = 2131820610;
    public static final int booster_rest = 2131820611;
    public static final int bottom_sheet_behavior = 2131820612;
    public static final int bottom_tab_main = 2131820613;
    public static final int bottom_tab_me = 2131820614;
    public static final int bottom_tab_my = 2131820615;
    public static final int bottom_tab_toolkit = 2131820616;
    public static final int cache = 2131820617;

    /**
     * The same holds here: cache is 2131820617 and call_back follows at 2131820618.
     */
    public static final int call_back = 2131820618;
    public static final int cancel = 2131820619;
    public static final int character_counter_content_description = 2131820620;

    /**
     * Here the numbering does skip. character_counter_content_description is 2131820620 and
     * character_counter_pattern is 2131820622, so 2131820621 belongs to no field in this class.
     */
    public static final int character_counter_pattern = 2131820622;
    public static final int charger_disconnected = 2131820623;
    public static final int charging = 2131820624;
    public static final int charging_complete = 2131820625;
    public static final int check_now = 2131820626;

    /**
     * clean_capital is 2131820628, two above check_now's 2131820626. The clean_ and cleaning_ ids
     * that follow run consecutively up to cleaning_up at 2131820642.
     */
    public static final int clean_capital = 2131820628;
    public static final int clean_completed = 2131820629;
    public static final int clean_now = 2131820630;
    public static final int clean_rest = 2131820631;
    public static final int clean_subtitle_rest = 2131820632;
    public static final int clean_up = 2131820633;
    public static final int clean_up_now = 2131820634;
    public static final int cleaned = 2131820635;
    public static final int cleaning = 2131820636;
    public static final int cleaning_ad_junk = 2131820637;
    public static final int cleaning_cache_and_junk_files = 2131820638;
    public static final int cleaning_cache_junk = 2131820639;
    public static final int cleaning_running_program = 2131820640;
    public static final int cleaning_temporary_files = 2131820641;
    public static final int cleaning_up = 2131820642;

    public static final int clipboard_result_page_title = 2131820644;

    /**
     * The fifteen common_google_play_services_ fields run consecutively from 2131820646 to
     * 2131820660. common_open_on_phone and the two sign-in ids continue without a break up to
     * 2131820663.
     */
    public static final int common_google_play_services_enable_button = 2131820646;
    public static final int common_google_play_services_enable_text = 2131820647;
    public static final int common_google_play_services_enable_title = 2131820648;
    public static final int common_google_play_services_install_button = 2131820649;
    public static final int common_google_play_services_install_text = 2131820650;
    public static final int common_google_play_services_install_title = 2131820651;
    public static final int common_google_play_services_notification_channel_name = 2131820652;
    public static final int common_google_play_services_notification_ticker = 2131820653;
    public static final int common_google_play_services_unknown_issue = 2131820654;
    public static final int common_google_play_services_unsupported_text = 2131820655;
    public static final int common_google_play_services_update_button = 2131820656;
    public static final int common_google_play_services_update_text = 2131820657;
    public static final int common_google_play_services_update_title = 2131820658;
    public static final int common_google_play_services_updating_text = 2131820659;
    public static final int common_google_play_services_wear_update_text = 2131820660;
    public static final int common_open_on_phone = 2131820661;
    public static final int common_signin_button_text = 2131820662;
    public static final int common_signin_button_text_long = 2131820663;
    public static final int connection = 2131820664;
    public static final int continuous_cooling_down = 2131820665;
    public static final int cool_down = 2131820666;
    public static final int cooled_down = 2131820667;
    public static final int cpu_cooler = 2131820668;
    public static final int cpu_cooler_btn = 2131820669;
    public static final int cpu_cooler_desc = 2131820670;
    public static final int cpu_cooler_progress = 2131820671;
    public static final int cpu_cooler_rest = 2131820672;
    public static final int cpu_cooler_result_page_subtitle = 2131820673;
    public static final int cpu_cooler_result_page_title = 2131820674;
    public static final int cpu_cooler_subtitle = 2131820675;
    public static final int dd_date_fmt = 2131820676;
    public static final int deal_now = 2131820677;

    /**
     * delete is 2131820679, two above deal_now's 2131820677, and delete_downloads follows at
     * 2131820680.
     */
    public static final int delete = 2131820679;
    public static final int delete_downloads = 2131820680;

    public static final int desc_found_boost_cleaned_up = 2131820681;
    public static final int desc_found_junk_cleaned_up = 2131820682;
    public static final int download = 2131820683;

    public static final int exit = 2131820685;

    public static final int extend_phone_usage_time = 2131820687;
    public static final int extend_stand_by_time = 2131820688;
    public static final int fab_transformation_scrim_behavior = 2131820689;
    public static final int fab_transformation_sheet_behavior = 2131820690;

    /**
     * fragment is 2131820699, nine above fab_transformation_sheet_behavior's 2131820690.
     */
    public static final int fragment = 2131820699;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820705;
    public static final int individual = 2131820707;
    public static final int invalid_files = 2131820708;

    public static final int items = 2131820710;
    public static final int junk_clean = 2131820711;
    public static final int junk_files = 2131820712;
    public static final int junk_files_clean = 2131820713;
    public static final int junk_files_cleaned = 2131820714;
    public static final int junk_files_found = 2131820715;
    public static final int later = 2131820716;
    public static final int loading = 2131820717;

    /**
     * main_request_android_data_permission_tip is declared before lots_of_files but holds the
     * larger value, 2131820719 against 2131820718. Declaration order therefore does not follow
     * value order, and nothing in this class depends on either order.
     */
    public static final int main_request_android_data_permission_tip = 2131820719;
    public static final int lots_of_files = 2131820718;
    public static final int messages = 2131820722;
    public static final int minute = 2131820723;

    public static final int mtrl_chip_close_icon_content_description = 2131820725;

    /**
     * network_name is 2131820759, a jump of 34 from mtrl_chip_close_icon_content_description's
     * 2131820725.
     */
    public static final int network_name = 2131820759;
    public static final int no = 2131820760;
    public static final int no_junk_file = 2131820761;

    /**
     * The seven notification_ ids run consecutively from 2131820763 to 2131820769, and notifyTitle
     * continues the run at 2131820770.
     */
    public static final int notification_battery = 2131820763;
    public static final int notification_boost = 2131820764;
    public static final int notification_clean = 2131820765;
    public static final int notification_cooler = 2131820766;
    public static final int notification_privacy = 2131820767;
    public static final int notification_security = 2131820768;
    public static final int notification_wifi = 2131820769;
    public static final int notifyTitle = 2131820770;

    public static final int optimize = 2131820779;
    public static final int optimize_memory_and_processor = 2131820780;
    /**
     * The fourteen out_dialog_content_ ids are consecutive, from 2131820781 for battery to
     * 2131820794 for wifi_connect.
     */
    public static final int out_dialog_content_battery = 2131820781;
    public static final int out_dialog_content_boost = 2131820782;
    public static final int out_dialog_content_boost_day = 2131820783;
    public static final int out_dialog_content_clean = 2131820784;
    public static final int out_dialog_content_clean_day = 2131820785;
    public static final int out_dialog_content_cooler = 2131820786;
    public static final int out_dialog_content_install = 2131820787;
    public static final int out_dialog_content_privacy = 2131820788;
    public static final int out_dialog_content_save_battery = 2131820789;
    public static final int out_dialog_content_security = 2131820790;
    public static final int out_dialog_content_security_day = 2131820791;
    public static final int out_dialog_content_uninstall = 2131820792;
    public static final int out_dialog_content_wifi = 2131820793;
    public static final int out_dialog_content_wifi_connect = 2131820794;
    public static final int pass = 2131820795;
    public static final int password_toggle_content_description = 2131820796;
    public static final int path_password_eye = 2131820797;
    public static final int path_password_eye_mask_strike_through = 2131820798;
    public static final int path_password_eye_mask_visible = 2131820799;
    public static final int path_password_strike_through = 2131820800;
    public static final int pause_downloads = 2131820801;
    public static final int permission_mission_tips = 2131820802;

    /**
     * phone_boost_desc is 2131820808, six above permission_mission_tips's 2131820802. The next
     * three phone_booster ids follow it without a gap.
     */
    public static final int phone_boost_desc = 2131820808;
    public static final int phone_booster = 2131820809;
    public static final int phone_booster_btn = 2131820810;
    public static final int phone_booster_subtitle = 2131820811;

    /**
     * power_saving is 2131820817, six above phone_booster_subtitle's 2131820811.
     */
    public static final int power_saving = 2131820817;
    public static final int power_saving_strengthening = 2131820818;
    public static final int powered_by_trustlook = 2131820819;
    public static final int privacy_clean = 2131820820;
    public static final int privacy_clean_btn = 2131820821;
    public static final int privacy_clean_subtitle = 2131820822;
    public static final int privacy_cleanning = 2131820823;
    public static final int privacy_dialog_agree = 2131820824;
    public static final int privacy_dialog_tips = 2131820826;
    public static final int privacy_dialog_toast = 2131820828;
    public static final int privacy_message_1 = 2131820829;
    public static final int privacy_message_2 = 2131820830;
    public static final int privacy_name = 2131820831;
    public static final int product_id = 2131820832;
    public static final int recommend = 2131820834;
    public static final int recommended_cleaning = 2131820835;
    public static final int register_name = 2131820836;
    public static final int release_to_unlock = 2131820837;

    /**
     * safety_scanning is 2131820846. In the range from release_to_unlock's 2131820837 up to here,
     * only 2131820838 is used, and it is held by report_config.
     */
    public static final int safety_scanning = 2131820846;
    public static final int scan_arp_spoofing = 2131820847;
    public static final int scan_dns_spoofing = 2131820848;
    public static final int scan_ssl_splitting = 2131820849;
    public static final int scan_ssl_stripping = 2131820850;
    public static final int scan_wifi_auth = 2131820851;
    public static final int scanning = 2131820852;
    public static final int scanning_ad_junk = 2131820853;
    public static final int scanning_cache_junk = 2131820854;
    public static final int scanning_running_program = 2131820855;
    public static final int scanning_temporary_files = 2131820856;
    public static final int scanning_your_phone_now = 2131820857;
    public static final int search_menu_title = 2131820858;
    public static final int security = 2131820859;

    /**
     * The blank line above again marks no break: security is 2131820859 and security_detection is
     * 2131820860.
     */
    public static final int security_detection = 2131820860;
    public static final int set_up = 2131820861;
    public static final int setting = 2131820862;
    public static final int settings = 2131820863;
    public static final int skip_btn_text = 2131820864;
    public static final int slide_up_to_unlock = 2131820865;
    public static final int speed_increased = 2131820866;
    public static final int speed_increased_rest = 2131820867;
    public static final int speeding_up = 2131820868;

    /**
     * standby_time_extended is 2131820886, a jump of eighteen from speeding_up's 2131820868.
     */
    public static final int standby_time_extended = 2131820886;
    public static final int start_cleaning = 2131820888;
    public static final int status_bar_notification_info_overflow = 2131820889;
    public static final int storage = 2131820890;
    public static final int successfully = 2131820891;

    public static final int test_about_us = 2131820892;
    public static final int threats_detected_count = 2131820893;
    public static final int tips = 2131820894;
    public static final int tips_app_downloading = 2131820895;
    public static final int tips_apply_open_wifi = 2131820896;
    public static final int tips_cleaning_no_affect_normal_use = 2131820897;
    public static final int tips_experience_faster_cleanup = 2131820898;
    public static final int tips_file_no_effect_clean = 2131820899;
    public static final int tips_get_url_address_failed = 2131820900;
    public static final int tips_internet_optimization = 2131820901;
    public static final int tips_loading_acceleration_module = 2131820902;
    public static final int tips_network_error = 2131820903;
    public static final int tips_phone_cleaned = 2131820904;
    public static final int tips_welcome_more_features = 2131820905;
    public static final int title_ad_junk = 2131820906;
    public static final int title_battery_saver = 2131820907;
    public static final int title_cache_junk = 2131820908;
    public static final int title_cpu_cooler = 2131820909;
    public static final int title_easy_cleaner = 2131820910;
    public static final int title_phone_boost = 2131820911;
    public static final int title_running_program = 2131820912;
    public static final int title_temporary_files = 2131820913;
    public static final int to_be_cleaned = 2131820914;
    /**
     * unit_gb (2131821051) and unit_mb (2131821052) are declared ahead of uninstall, although
     * uninstall's 2131821050 is smaller. From to_be_cleaned's 2131820914, the smallest of these
     * three values lies 136 higher.
     */
    public static final int unit_gb = 2131821051;
    public static final int unit_mb = 2131821052;
    public static final int uninstall = 2131821050;

    /**
     * From uninstall at 2131821050, the values run without a break to wifi_security_title at
     * 2131821066, the largest value in the class.
     */
    public static final int unlock_to_see_details = 2131821053;
    public static final int unnamed_app = 2131821054;
    public static final int virus_result_page_title = 2131821055;
    public static final int virus_scan = 2131821056;
    public static final int virus_scan_btn = 2131821057;
    public static final int virus_scan_subtitle = 2131821058;
    public static final int we_have_saved_space = 2131821059;

    public static final int whitelist = 2131821060;
    public static final int wifi_result_page_title = 2131821061;
    public static final int wifi_security = 2131821062;
    /**
     * wifi_security2 is a separate id from wifi_security: 2131821063 against 2131821062.
     */
    public static final int wifi_security2 = 2131821063;
    public static final int wifi_security_btn = 2131821064;
    public static final int wifi_security_subtitle = 2131821065;
    public static final int wifi_security_title = 2131821066;

    static {
        // Runs once, when the class is initialized, for example on the first read of
        // report_config; reading any other field does not trigger it, because that value is folded
        // in at compile time. Since the value is assigned here, report_config cannot be used as a
        // case label in a switch. Classes that read it also pick up a new value without being
        // recompiled.
        report_config = 2131820838;
    }
}
