/*
 * Maps each string name to a fixed int id, one public static final int field per string, with no
 * methods or instance state. Every value shares the upper sixteen bits 0x7F11, and the values rise
 * in declaration order while the names follow ASCII order. For example, appName (0x7F110029) sorts
 * before app_id_pangle (0x7F11002A) because 'N' comes before '_'. Most fields are compile-time
 * constants, but six are blank finals that the static initializer at the end fills in. A caller
 * reading any of those six needs this class to be initialized first.
 */
package app.strings;

/** String resource ids. */
public final class StringResources {
    /**
     * Ids from 0x7F110000 up to 0x7F11001A follow one another with no gaps across this abc_ block.
     * Each later value is one more than the one before it, and a new name placed here would have
     * to keep that ascending order to match the rest of the table.
     */
    public static final int abc_action_bar_home_description = 0x7F110000;
    public static final int abc_action_bar_up_description = 0x7F110001;
    public static final int abc_action_menu_overflow_description = 0x7F110002;
    public static final int abc_action_mode_done = 0x7F110003;
    public static final int abc_activity_chooser_view_see_all = 0x7F110004;
    public static final int abc_activitychooserview_choose_application = 0x7F110005;
    public static final int abc_capital_off = 0x7F110006;
    public static final int abc_capital_on = 0x7F110007;
    public static final int abc_menu_alt_shortcut_label = 0x7F110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F110009;
    public static final int abc_menu_delete_shortcut_label = 0x7F11000A;
    public static final int abc_menu_enter_shortcut_label = 0x7F11000B;
    public static final int abc_menu_function_shortcut_label = 0x7F11000C;
    public static final int abc_menu_meta_shortcut_label = 0x7F11000D;
    public static final int abc_menu_shift_shortcut_label = 0x7F11000E;
    public static final int abc_menu_space_shortcut_label = 0x7F11000F;
    public static final int abc_menu_sym_shortcut_label = 0x7F110010;
    public static final int abc_prepend_shortcut_label = 0x7F110011;
    public static final int abc_search_hint = 0x7F110012;
    public static final int abc_searchview_description_clear = 0x7F110013;
    public static final int abc_searchview_description_query = 0x7F110014;
    public static final int abc_searchview_description_search = 0x7F110015;
    public static final int abc_searchview_description_submit = 0x7F110016;
    public static final int abc_searchview_description_voice = 0x7F110017;
    public static final int abc_shareactionprovider_share_with = 0x7F110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7F110019;
    public static final int abc_toolbar_collapse_description = 0x7F11001A;
    /**
     * The run breaks after accelerating at 0x7F11001C: all_safe on the next line jumps to
     * 0x7F110023. So ids are not dense, and no value here can be inferred by counting lines from
     * the top.
     */
    public static final int about_us = 0x7F11001B;
    public static final int accelerating = 0x7F11001C;
    public static final int all_safe = 0x7F110023;
    /**
     * 0x7F110024 and 0x7F110028 are skipped around these entries, another case where neighbouring
     * declarations are not always one apart.
     */
    public static final int android_data_permission_dialog_button = 0x7F110025;
    public static final int android_data_permission_dialog_title = 0x7F110026;
    public static final int android_data_permission_guide_txt = 0x7F110027;
    public static final int appName = 0x7F110029;
    public static final int app_id_pangle = 0x7F11002A;
    public static final int app_sign = 0x7F11002C;
    public static final int appbar_scrolling_view_behavior = 0x7F11002D;
    public static final int appsflyer_key = 0x7F11002F;
    public static final int back_guide_boost = 0x7F110030;
    public static final int back_guide_clean = 0x7F110031;
    public static final int back_guide_clip_board = 0x7F110032;
    public static final int back_guide_cpu_cooler = 0x7F110033;
    public static final int back_guide_safe = 0x7F110034;
    public static final int back_guide_save_battery = 0x7F110035;
    public static final int back_guide_wifi = 0x7F110036;
    public static final int background_software_cleaned = 0x7F110037;
    public static final int battery_optimization_complete = 0x7F110038;
    /**
     * Blank final with no initializer here; its value 0x7F110039 is set in the static block. That
     * value falls between battery_optimization_complete (0x...38) and battery_saver_btn (0x...3A),
     * so the ascending order still holds.
     */
    public static final int battery_saver;
    public static final int battery_saver_btn = 0x7F11003A;
    public static final int battery_saver_desc = 0x7F11003B;
    public static final int battery_saver_rest = 0x7F11003C;
    public static final int battery_saver_subtitle = 0x7F11003D;
    public static final int boost = 0x7F11003E;
    public static final int boost_completed = 0x7F11003F;
    public static final int boost_running_memory = 0x7F110040;
    public static final int boost_up_app_now = 0x7F110041;
    public static final int boosted = 0x7F110042;
    public static final int booster_rest = 0x7F110043;
    public static final int bottom_sheet_behavior = 0x7F110044;
    public static final int bottom_tab_main = 0x7F110045;
    public static final int bottom_tab_me = 0x7F110046;
    public static final int bottom_tab_my = 0x7F110047;
    public static final int bottom_tab_toolkit = 0x7F110048;
    /**
     * Field names here mix snake_case with the camelCase appName and notifyTitle. Code must refer
     * to each one exactly as spelled, since Java identifiers are case-sensitive.
     */
    public static final int cache = 0x7F110049;
    public static final int call_back = 0x7F11004A;
    public static final int cancel = 0x7F11004B;
    public static final int character_counter_content_description = 0x7F11004C;
    public static final int character_counter_overflowed_content_description = 0x7F11004D;
    public static final int character_counter_pattern = 0x7F11004E;
    public static final int charger_disconnected = 0x7F11004F;
    public static final int charging = 0x7F110050;
    public static final int charging_complete = 0x7F110051;
    public static final int check_now = 0x7F110052;
    public static final int chip_text = 0x7F110053;
    public static final int clean_capital = 0x7F110054;
    public static final int clean_completed = 0x7F110055;
    public static final int clean_now = 0x7F110056;

    public static final int clean_rest = 0x7F110057;
    public static final int clean_subtitle_rest = 0x7F110058;
    public static final int clean_up = 0x7F110059;
    public static final int clean_up_now = 0x7F11005A;
    public static final int cleaned = 0x7F11005B;
    public static final int cleaning = 0x7F11005C;
    public static final int cleaning_ad_junk = 0x7F11005D;
    public static final int cleaning_cache_and_junk_files = 0x7F11005E;
    public static final int cleaning_cache_junk = 0x7F11005F;
    public static final int cleaning_running_program = 0x7F110060;
    public static final int cleaning_temporary_files = 0x7F110061;
    public static final int cleaning_up = 0x7F110062;
    public static final int clear_text_end_icon_content_description = 0x7F110063;
    public static final int clipboard_result_page_title = 0x7F110064;
    /**
     * 0x7F110065 is skipped between clipboard_result_page_title and this common_ block. The block
     * itself then runs from 0x...66 to 0x...77 with no gaps.
     */
    public static final int common_google_play_services_enable_button = 0x7F110066;
    public static final int common_google_play_services_enable_text = 0x7F110067;
    public static final int common_google_play_services_enable_title = 0x7F110068;
    public static final int common_google_play_services_install_button = 0x7F110069;
    public static final int common_google_play_services_install_text = 0x7F11006A;
    public static final int common_google_play_services_install_title = 0x7F11006B;
    public static final int common_google_play_services_notification_channel_name = 0x7F11006C;
    public static final int common_google_play_services_notification_ticker = 0x7F11006D;
    public static final int common_google_play_services_unknown_issue = 0x7F11006E;
    public static final int common_google_play_services_unsupported_text = 0x7F11006F;
    public static final int common_google_play_services_update_button = 0x7F110070;
    public static final int common_google_play_services_update_text = 0x7F110071;
    public static final int common_google_play_services_update_title = 0x7F110072;
    public static final int common_google_play_services_updating_text = 0x7F110073;
    public static final int common_google_play_services_wear_update_text = 0x7F110074;
    public static final int common_open_on_phone = 0x7F110075;
    public static final int common_signin_button_text = 0x7F110076;
    public static final int common_signin_button_text_long = 0x7F110077;
    public static final int connection = 0x7F110078;
    public static final int continuous_cooling_down = 0x7F110079;
    public static final int cool_down = 0x7F11007A;
    public static final int cooled_down = 0x7F11007B;
    /**
     * Blank final, set to 0x7F11007C in the static block, which sits between
     * continuous_cooling_down and cooled_down (0x...7B) and cpu_cooler_btn (0x...7D).
     */
    public static final int cpu_cooler;
    public static final int cpu_cooler_btn = 0x7F11007D;
    public static final int cpu_cooler_desc = 0x7F11007E;
    public static final int cpu_cooler_progress = 0x7F11007F;
    public static final int cpu_cooler_rest = 0x7F110080;
    public static final int cpu_cooler_result_page_subtitle = 0x7F110081;
    public static final int cpu_cooler_result_page_title = 0x7F110082;
    public static final int cpu_cooler_subtitle = 0x7F110083;
    public static final int dd_date_fmt = 0x7F110084;
    public static final int deal_now = 0x7F110085;
    /**
     * 0x7F110086 is skipped between deal_now (0x...85) and delete (0x...87).
     */
    public static final int delete = 0x7F110087;
    public static final int delete_downloads = 0x7F110088;
    public static final int desc_found_boost_cleaned_up = 0x7F110089;

    public static final int desc_found_junk_cleaned_up = 0x7F11008A;
    public static final int download = 0x7F11008B;
    public static final int error_icon_content_description = 0x7F11008C;
    public static final int exit = 0x7F11008D;
    public static final int exposed_dropdown_menu_content_description = 0x7F11008E;
    public static final int extend_phone_usage_time = 0x7F11008F;
    public static final int extend_stand_by_time = 0x7F110090;
    public static final int fab_transformation_scrim_behavior = 0x7F110091;
    public static final int fab_transformation_sheet_behavior = 0x7F110092;
    /**
     * The values jump from 0x7F110092 to 0x7F11009B here and then to 0x7F1100A1 on the next line.
     * That leaves two gaps of eight and five unused values inside this range.
     */
    public static final int fragment = 0x7F11009B;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7F1100A1;
    public static final int icon_content_description = 0x7F1100A2;
    public static final int individual = 0x7F1100A3;
    public static final int invalid_files = 0x7F1100A4;
    public static final int item_view_role_description = 0x7F1100A5;
    public static final int items = 0x7F1100A6;

    /**
     * Blank final assigned 0x7F1100A7 in the static block. It fills the slot between items
     * (0x...A6) and junk_files (0x...A8).
     */
    public static final int junk_clean;
    public static final int junk_files = 0x7F1100A8;
    public static final int junk_files_clean = 0x7F1100A9;
    public static final int junk_files_cleaned = 0x7F1100AA;
    public static final int junk_files_found = 0x7F1100AB;
    public static final int later = 0x7F1100AC;
    public static final int loading = 0x7F1100AD;
    public static final int lots_of_files = 0x7F1100AE;
    public static final int main_request_android_data_permission_tip = 0x7F1100AF;

    /**
     * The material_ and mtrl_ entries run without gaps from 0x7F1100B0 to 0x7F1100D6, continuing
     * straight on from main_request_android_data_permission_tip at 0x...AF.
     */
    public static final int material_slider_range_end = 0x7F1100B0;
    public static final int material_slider_range_start = 0x7F1100B1;
    public static final int messages = 0x7F1100B2;
    public static final int minute = 0x7F1100B3;
    public static final int mtrl_badge_numberless_content_description = 0x7F1100B4;
    public static final int mtrl_chip_close_icon_content_description = 0x7F1100B5;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7F1100B6;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7F1100B7;
    public static final int mtrl_picker_a11y_next_month = 0x7F1100B8;
    public static final int mtrl_picker_a11y_prev_month = 0x7F1100B9;
    public static final int mtrl_picker_announce_current_selection = 0x7F1100BA;
    public static final int mtrl_picker_cancel = 0x7F1100BB;
    public static final int mtrl_picker_confirm = 0x7F1100BC;
    public static final int mtrl_picker_date_header_selected = 0x7F1100BD;
    public static final int mtrl_picker_date_header_title = 0x7F1100BE;
    public static final int mtrl_picker_date_header_unselected = 0x7F1100BF;
    public static final int mtrl_picker_day_of_week_column_header = 0x7F1100C0;
    public static final int mtrl_picker_invalid_format = 0x7F1100C1;
    public static final int mtrl_picker_invalid_format_example = 0x7F1100C2;
    public static final int mtrl_picker_invalid_format_use = 0x7F1100C3;
    public static final int mtrl_picker_invalid_range = 0x7F1100C4;
    public static final int mtrl_picker_navigate_to_year_description = 0x7F1100C5;
    public static final int mtrl_picker_out_of_range = 0x7F1100C6;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7F1100C7;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7F1100C8;
    public static final int mtrl_picker_range_header_selected = 0x7F1100C9;
    public static final int mtrl_picker_range_header_title = 0x7F1100CA;
    public static final int mtrl_picker_range_header_unselected = 0x7F1100CB;
    public static final int mtrl_picker_save = 0x7F1100CC;
    public static final int mtrl_picker_text_input_date_hint = 0x7F1100CD;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F1100CE;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F1100CF;
    public static final int mtrl_picker_text_input_day_abbr = 0x7F1100D0;
    public static final int mtrl_picker_text_input_month_abbr = 0x7F1100D1;
    public static final int mtrl_picker_text_input_year_abbr = 0x7F1100D2;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F1100D3;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7F1100D4;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F1100D5;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7F1100D6;
    public static final int network_name = 0x7F1100D7;
    public static final int no = 0x7F1100D8;
    public static final int no_junk_file = 0x7F1100D9;
    /**
     * 0x7F1100DA is skipped after no_junk_file (0x...D9). The notification_ entries then run from
     * 0x...DB to 0x...E1.
     */
    public static final int notification_battery = 0x7F1100DB;
    public static final int notification_boost = 0x7F1100DC;
    public static final int notification_clean = 0x7F1100DD;
    public static final int notification_cooler = 0x7F1100DE;
    public static final int notification_privacy = 0x7F1100DF;
    public static final int notification_security = 0x7F1100E0;
    public static final int notification_wifi = 0x7F1100E1;
    public static final int notifyTitle = 0x7F1100E2;
    /**
     * The values jump from 0x7F1100E2 (notifyTitle) to 0x7F1100EB here, leaving 0x...E3 to 0x...EA
     * unused. The out_dialog_content_ entries that follow are contiguous up to 0x...FA.
     */
    public static final int optimize = 0x7F1100EB;
    public static final int optimize_memory_and_processor = 0x7F1100EC;
    public static final int out_dialog_content_battery = 0x7F1100ED;
    public static final int out_dialog_content_boost = 0x7F1100EE;
    public static final int out_dialog_content_boost_day = 0x7F1100EF;
    public static final int out_dialog_content_clean = 0x7F1100F0;
    public static final int out_dialog_content_clean_day = 0x7F1100F1;
    public static final int out_dialog_content_cooler = 0x7F1100F2;
    public static final int out_dialog_content_install = 0x7F1100F3;
    public static final int out_dialog_content_privacy = 0x7F1100F4;
    public static final int out_dialog_content_save_battery = 0x7F1100F5;
    public static final int out_dialog_content_security = 0x7F1100F6;
    public static final int out_dialog_content_security_day = 0x7F1100F7;
    public static final int out_dialog_content_uninstall = 0x7F1100F8;
    public static final int out_dialog_content_wifi = 0x7F1100F9;
    public static final int out_dialog_content_wifi_connect = 0x7F1100FA;
    public static final int pass = 0x7F1100FB;
    public static final int password_toggle_content_description = 0x7F1100FC;
    public static final int path_password_eye = 0x7F1100FD;
    public static final int path_password_eye_mask_strike_through = 0x7F1100FE;
    public static final int path_password_eye_mask_visible = 0x7F1100FF;
    public static final int path_password_strike_through = 0x7F110100;
    public static final int pause_downloads = 0x7F110101;
    public static final int permission_mission_tips = 0x7F110102;
    /**
     * Six values, 0x7F110103 to 0x7F110107, are skipped between permission_mission_tips and this
     * entry.
     */
    public static final int phone_boost_desc = 0x7F110108;
    /**
     * Blank final set to 0x7F110109 in the static block, between phone_boost_desc (0x...108) and
     * phone_booster_btn (0x...10A).
     */
    public static final int phone_booster;
    public static final int phone_booster_btn = 0x7F11010A;
    public static final int phone_booster_subtitle = 0x7F11010B;
    public static final int pos_id_backup_native = 0x7F11010C;
    public static final int pos_id_result_page_interstitial = 0x7F11010D;
    public static final int pos_id_result_page_native = 0x7F11010E;
    public static final int pos_id_splash_app_open = 0x7F11010F;
    public static final int pos_id_splash_interstitial = 0x7F110110;
    public static final int power_saving = 0x7F110111;
    public static final int power_saving_strengthening = 0x7F110112;
    public static final int powered_by_trustlook = 0x7F110113;
    /**
     * Blank final set to 0x7F110114 in the static block, between powered_by_trustlook (0x...113)
     * and privacy_clean_btn (0x...115).
     */
    public static final int privacy_clean;
    public static final int privacy_clean_btn = 0x7F110115;
    public static final int privacy_clean_subtitle = 0x7F110116;
    public static final int privacy_cleanning = 0x7F110117;
    public static final int privacy_dialog_agree = 0x7F110118;
    public static final int privacy_dialog_sologon = 0x7F110119;
    public static final int privacy_dialog_tips = 0x7F11011A;
    public static final int privacy_dialog_title = 0x7F11011B;
    public static final int privacy_dialog_toast = 0x7F11011C;
    public static final int privacy_message_1 = 0x7F11011D;
    public static final int privacy_message_2 = 0x7F11011E;
    public static final int privacy_name = 0x7F11011F;

    public static final int product_id = 0x7F110120;
    /**
     * 0x7F110121 is skipped between product_id (0x...120) and recommend (0x...122).
     */
    public static final int recommend = 0x7F110122;
    public static final int recommended_cleaning = 0x7F110123;
    public static final int register_name = 0x7F110124;

    public static final int release_to_unlock = 0x7F110125;
    public static final int report_config = 0x7F110126;
    /**
     * The values jump from 0x7F110126 to 0x7F11012E here, leaving seven unused values.
     */
    public static final int safety_scanning = 0x7F11012E;
    public static final int scan_arp_spoofing = 0x7F11012F;
    public static final int scan_dns_spoofing = 0x7F110130;
    public static final int scan_ssl_splitting = 0x7F110131;
    public static final int scan_ssl_stripping = 0x7F110132;
    public static final int scan_wifi_auth = 0x7F110133;
    /**
     * From this line on the hex literals are written in lower case, as 0x7f rather than 0x7F. Java
     * hex digits ignore case, so 0x7f110134 is the same int as 0x7F110134, and sorting still
     * follows the numeric value.
     */
    public static final int scanning = 0x7f110134;
    public static final int scanning_ad_junk = 0x7f110135;
    public static final int scanning_cache_junk = 0x7f110136;
    public static final int scanning_running_program = 0x7f110137;
    public static final int scanning_temporary_files = 0x7f110138;
    public static final int scanning_your_phone_now = 0x7f110139;
    public static final int search_menu_title = 0x7f11013a;
    public static final int security = 0x7f11013b;
    public static final int security_detection = 0x7f11013c;
    public static final int set_up = 0x7f11013d;
    public static final int setting = 0x7f11013e;
    public static final int settings = 0x7f11013f;
    public static final int skip_btn_text = 0x7f110140;
    public static final int slide_up_to_unlock = 0x7f110141;
    public static final int speed_increased = 0x7f110142;
    public static final int speed_increased_rest = 0x7f110143;
    public static final int speeding_up = 0x7f110144;
    /**
     * The values jump from 0x7f110144 (speeding_up) to 0x7f110156 here, leaving seventeen unused
     * values. 0x7f110157 is also skipped before start_cleaning.
     */
    public static final int standby_time_extended = 0x7f110156;
    public static final int start_cleaning = 0x7f110158;
    public static final int status_bar_notification_info_overflow = 0x7f110159;
    public static final int storage = 0x7f11015a;
    public static final int successfully = 0x7f11015b;
    public static final int test_about_us = 0x7f11015c;
    public static final int threats_detected_count = 0x7f11015d;
    public static final int tips = 0x7f11015e;
    public static final int tips_app_downloading = 0x7f11015f;
    public static final int tips_apply_open_wifi = 0x7f110160;
    public static final int tips_cleaning_no_affect_normal_use = 0x7f110161;
    public static final int tips_experience_faster_cleanup = 0x7f110162;
    public static final int tips_file_no_effect_clean = 0x7f110163;
    public static final int tips_get_url_address_failed = 0x7f110164;
    public static final int tips_internet_optimization = 0x7f110165;
    public static final int tips_loading_acceleration_module = 0x7f110166;
    public static final int tips_network_error = 0x7f110167;
    public static final int tips_phone_cleaned = 0x7f110168;
    public static final int tips_welcome_more_features = 0x7f110169;
    public static final int title_ad_junk = 0x7f11016a;
    public static final int title_battery_saver = 0x7f11016b;
    public static final int title_cache_junk = 0x7f11016c;
    public static final int title_cpu_cooler = 0x7f11016d;
    public static final int title_easy_cleaner = 0x7f11016e;
    public static final int title_phone_boost = 0x7f11016f;
    public static final int title_running_program = 0x7f110170;
    public static final int title_temporary_files = 0x7f110171;
    public static final int to_be_cleaned = 0x7f110172;
    /**
     * The largest gap in the table sits here: 0x7f110172 (to_be_cleaned) jumps to 0x7f1101fa, so
     * 135 values in between are unused. Any code that derives an id by adding an offset to a
     * neighbour's value would go wrong across this boundary.
     */
    public static final int uninstall = 0x7f1101fa;
    public static final int unit_gb = 0x7f1101fb;
    public static final int unit_mb = 0x7f1101fc;
    public static final int unlock_to_see_details = 0x7f1101fd;
    public static final int unnamed_app = 0x7f1101fe;
    public static final int virus_result_page_title = 0x7f1101ff;
    public static final int virus_scan = 0x7f110200;
    public static final int virus_scan_btn = 0x7f110201;
    public static final int virus_scan_subtitle = 0x7f110202;
    public static final int we_have_saved_space = 0x7f110203;
    public static final int whitelist = 0x7f110204;
    public static final int wifi_result_page_title = 0x7f110205;
    public static final int wifi_security = 0x7f110206;
    /**
     * Blank final set to 0x7f110207 in the static block. It sits between wifi_security (0x...206)
     * and wifi_security_btn (0x...208), matching the ASCII order in which '2' comes before '_'.
     */
    public static final int wifi_security2;
    public static final int wifi_security_btn = 0x7f110208;
    public static final int wifi_security_subtitle = 0x7f110209;
    public static final int wifi_security_title = 0x7f11020a;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of the six blank finals must be definitely assigned exactly once here. Dropping a
        // line or assigning a field twice is a compile error. Because these fields are not
        // constant variables, they cannot be used as switch case labels, and other classes read
        // them at run time instead of copying the value in. Changing a value here therefore
        // reaches callers without recompiling them, which is not true of the constant fields
        // above.
        battery_saver = 0x7F110039;
        cpu_cooler = 0x7F11007C;
        junk_clean = 0x7F1100A7;
        phone_booster = 0x7F110109;
        privacy_clean = 0x7F110114;
        wifi_security2 = 0x7f110207;
    }
}
