package com.midevel.fast.internet.speed.test;

public final class R {

    private R() {}

    public static final class array {

        public static int dns_record_types = 2130903040;

        public static int packet_types = 2130903041;

        private array() {}
    }

    public static final class attr {

        public static int tick_borderWidth = 2130969892;

        public static int tick_centertext = 2130969893;

        public static int tick_degree = 2130969894;

        public static int tick_font = 2130969895;

        public static int tick_per_text = 2130969896;

        public static int tick_progressColor = 2130969897;

        public static int tick_tickDensity = 2130969898;

        public static int tick_tickWidth = 2130969899;

        public static int tick_unit = 2130969900;

        public static int tick_unprogresColor = 2130969901;

        private attr() {}
    }

    public static final class color {

        public static int ad_btn_color = 2131099675;

        public static int ad_btn_press_color = 2131099676;

        public static int ad_fb_btn_color = 2131099677;

        public static int ad_fb_btn_press_color = 2131099678;

        public static int black = 2131099685;

        public static int colorAccent = 2131099702;

        public static int colorAccent_new = 2131099703;

        public static int colorPrimary = 2131099704;

        public static int colorPrimaryDark = 2131099705;

        public static int colorPrimaryDark_new = 2131099706;

        public static int colorPrimary_new = 2131099707;

        public static int commentTextColor = 2131099708;

        public static int contentTextColor = 2131099720;

        public static int cp_0 = 2131099721;

        public static int cp_4 = 2131099722;

        public static int ghostwhite = 2131099769;

        public static int gray = 2131099770;

        public static int grey_bg = 2131099771;

        public static int grey_bg_inside = 2131099772;

        public static int grey_hard = 2131099773;

        public static int hintTextColor = 2131099776;

        public static int main_button_normal_color = 2131100189;

        public static int main_button_press_color = 2131100190;

        public static int main_button_selection_color = 2131100191;

        public static int main_button_txt_color = 2131100192;

        public static int network_detail_bg = 2131100404;

        public static int noteDescriptionTextColor = 2131100405;

        public static int ntfcColor = 2131100408;

        public static int ntfcColorSignalAvg = 2131100409;

        public static int ntfcColorSignalHigh = 2131100410;

        public static int ntfcColorSignalLow = 2131100411;

        public static int refreshLayoutColor1 = 2131100421;

        public static int refreshLayoutColor2 = 2131100422;

        public static int refreshLayoutColor3 = 2131100423;

        public static int refreshLayoutColor4 = 2131100424;

        public static int starColor = 2131100431;

        public static int textColor2 = 2131100438;

        public static int text_color_white = 2131100439;

        public static int text_hint_color = 2131100440;

        public static int titleTextColor = 2131100441;

        public static int view_color = 2131100444;

        public static int white = 2131100445;

        public static int white_10 = 2131100446;

        private color() {}
    }

    public static final class drawable {

        public static int ad_btn_border = 2131230839;

        public static int ad_btn_normal = 2131230840;

        public static int ad_btn_press = 2131230841;

        public static int ad_btn_selector = 2131230842;

        public static int ad_fb_btn_normal = 2131230843;

        public static int ad_fb_btn_press = 2131230844;

        public static int ad_fb_btn_selector = 2131230845;

        public static int back_icn = 2131230850;

        public static int baseline_arrow_right_24 = 2131230851;

        public static int baseline_loop_24 = 2131230852;

        public static int cancel_btn = 2131230861;

        public static int cellular_data_btn = 2131230862;

        public static int check_ping_btn = 2131230863;

        public static int clear = 2131230864;

        public static int convert_btn = 2131230884;

        public static int dns_tools_btn = 2131230890;

        public static int download_icn = 2131230891;

        public static int fetch_btn = 2131230894;

        public static int history_btn = 2131230897;

        public static int ic_baseline_info_24 = 2131230900;

        public static int ic_settings_light = 2131230912;

        public static int ic_stat_noti = 2131230915;

        public static int ic_stop = 2131230916;

        public static int ic_wifi_fail = 2131230917;

        public static int ic_wifi_success = 2131230918;

        public static int lan_device_scanner_btn = 2131230919;

        public static int main_bg = 2131230931;

        public static int main_btn_grey = 2131230932;

        public static int main_btn_grey_inside = 2131230933;

        public static int main_btn_normal = 2131230934;

        public static int main_btn_press = 2131230935;

        public static int main_btn_selection = 2131230936;

        public static int main_btn_selector = 2131230937;

        public static int main_btn_white = 2131230938;

        public static int main_list_bg = 2131230939;

        public static int main_list_bg_top = 2131230940;

        public static int pause_icn = 2131231001;

        public static int ping_btn = 2131231002;

        public static int play_icn = 2131231003;

        public static int port_scanner_btn = 2131231004;

        public static int rounded_corner_dialog = 2131231006;

        public static int router_setup_btn = 2131231007;

        public static int scan_btn = 2131231008;

        public static int settings_icn = 2131231009;

        public static int speed_bg = 2131231010;

        public static int speed_test_btn = 2131231011;

        public static int stop_btn = 2131231012;

        public static int title_logo_bg = 2131231014;

        public static int upload_icn = 2131231017;

        public static int url_to_ip_btn = 2131231018;

        public static int whois_tools_btn = 2131231019;

        public static int wifi_tools_btn = 2131231020;

        private drawable() {}
    }

    public static final class font {

        public static int abhaya = 2131296256;

        public static int latomedium = 2131296257;

        private font() {}
    }

    public static final class id {

        public static int ad_advertiser = 2131361862;

        public static int ad_app_icon = 2131361863;

        public static int ad_body = 2131361864;

        public static int ad_call_to_action = 2131361865;

        public static int ad_choices_container = 2131361866;

        public static int ad_headline = 2131361867;

        public static int ad_image = 2131361868;

        public static int ad_media = 2131361869;

        public static int ad_price = 2131361870;

        public static int ad_stars = 2131361871;

        public static int ad_store = 2131361872;

        public static int adbanner_fb_view = 2131361873;

        public static int adbanner_view = 2131361874;

        public static int adnative_banner_view = 2131361878;

        public static int all_detail = 2131361883;

        public static int cancel = 2131361917;

        public static int cardList = 2131361919;

        public static int card_view = 2131361920;

        public static int cardview_1 = 2131361921;

        public static int cardview_2 = 2131361922;

        public static int cardview_3 = 2131361923;

        public static int cardview_4 = 2131361924;

        public static int cardview_5 = 2131361925;

        public static int cardview_6 = 2131361926;

        public static int colorize_check = 2131361946;

        public static int colorize_txt = 2131361947;

        public static int current_network_ping = 2131361962;

        public static int current_network_ping_title = 2131361963;

        public static int current_upload_speed = 2131361964;

        public static int current_upload_speed_title = 2131361965;

        public static int cv_ad_free = 2131361969;

        public static int cv_consent_free = 2131361970;

        public static int cv_privacy_policy = 2131361971;

        public static int cv_rate_us = 2131361972;

        public static int cv_share_us = 2131361973;

        public static int device_ip_txt = 2131361792;

        public static int devices_found_text = 2131361988;

        public static int dig_title = 2131361990;

        public static int dns_lookup_results_scroll = 2131361998;

        public static int dns_lookup_textview = 2131361999;

        public static int edit_text_dns = 2131362016;

        public static int edit_text_password = 2131362017;

        public static int edit_text_ping = 2131362018;

        public static int edit_text_timeout = 2131362019;

        public static int edit_text_times = 2131362020;

        public static int edit_text_ttl = 2131362021;

        public static int edit_text_user = 2131362022;

        public static int edittext_ip = 2131362023;

        public static int edittext_main = 2131362024;

        public static int edittext_threads = 2131362025;

        public static int exit_no_rel_lay = 2131362034;

        public static int exit_txt_lay = 2131362035;

        public static int exit_yes_r_lay = 2131362036;

        public static int fab_update_ip = 2131362040;

        public static int fb_banner_container = 2131362042;

        public static int fetch_whois_info_rel = 2131362043;

        public static int home_rel_main = 2131362078;

        public static int id_date = 2131362085;

        public static int id_wifi = 2131362086;

        public static int im_history = 2131362090;

        public static int img_clear = 2131362092;

        public static int img_du = 2131362093;

        public static int info_rel = 2131362098;

        public static int input_layout = 2131362099;

        public static int input_layout_dns = 2131362100;

        public static int input_layout_ip = 2131362101;

        public static int input_layout_ping = 2131362102;

        public static int input_layout_threads = 2131362103;

        public static int input_layout_timeout = 2131362104;

        public static int input_layout_times = 2131362105;

        public static int input_layout_ttl = 2131362106;

        public static int internetdownload_mbps_txt = 2131362107;

        public static int internetdownload_txt = 2131362108;

        public static int internetspeed_txt = 2131362109;

        public static int ipv_add_txt = 2131361793;

        public static int lan_scan_rel = 2131362118;

        public static int lin_host = 2131362124;

        public static int lin_opt_ping = 2131362125;

        public static int linechart = 2131362129;

        public static int listview_lan_devices = 2131362133;

        public static int listview_open_ports = 2131362134;

        public static int ll_download = 2131362135;

        public static int local_ip_text = 2131362136;

        public static int mac_add_txt = 2131361794;

        public static int mobile = 2131362169;

        public static int native_ad_body = 2131362201;

        public static int native_ad_call_to_action = 2131362202;

        public static int native_ad_icon = 2131362203;

        public static int native_ad_media = 2131362204;

        public static int native_ad_social_context = 2131362205;

        public static int native_ad_sponsored_label = 2131362206;

        public static int native_ad_title = 2131362207;

        public static int native_banner_ad_container = 2131362208;

        public static int native_icon_view = 2131362209;

        public static int noti_colorize = 2131362226;

        public static int noti_interval = 2131362227;

        public static int noti_settings_rel = 2131362228;

        public static int noti_visualize = 2131362229;

        public static int notification_toggle = 2131362233;

        public static int opt_exit_lay = 2131362237;

        public static int per_name_txt = 2131362251;

        public static int per_name_txt_info = 2131362252;

        public static int ping_button_cancel = 2131362255;

        public static int ping_data_clear = 2131362256;

        public static int ping_img = 2131362257;

        public static int ping_scroll = 2131362258;

        public static int ping_textview = 2131362259;

        public static int ports_open_text = 2131362261;

        public static int progressBarLoading = 2131362268;

        public static int rate_r_lay = 2131362272;

        public static int rb_MBps = 2131362276;

        public static int rb_Mbps = 2131362277;

        public static int rb_kBps = 2131362278;

        public static int rb_kbps = 2131362279;

        public static int refresh_rel_speed_test = 2131362282;

        public static int rel_ad_tag = 2131362283;

        public static int rel_back = 2131362284;

        public static int rel_btn_opt = 2131362285;

        public static int rel_cel_info = 2131362286;

        public static int rel_cel_ip_details = 2131362287;

        public static int rel_check_ping = 2131362288;

        public static int rel_clear = 2131362289;

        public static int rel_conv = 2131362290;

        public static int rel_current_n = 2131362291;

        public static int rel_dns_detail_list = 2131362292;

        public static int rel_dns_info = 2131362293;

        public static int rel_dns_lookup = 2131362294;

        public static int rel_download_result = 2131362295;

        public static int rel_len_device_scanner = 2131362296;

        public static int rel_log_detail = 2131362297;

        public static int rel_ping_detail = 2131362298;

        public static int rel_port_detail = 2131362299;

        public static int rel_port_scanner = 2131362300;

        public static int rel_router_setup = 2131362301;

        public static int rel_scan_detail = 2131362302;

        public static int rel_scan_list = 2131362303;

        public static int rel_scan_opt = 2131362304;

        public static int rel_start_sec = 2131362305;

        public static int rel_top_date = 2131362306;

        public static int rel_url_detail = 2131362307;

        public static int rel_url_detail_info = 2131362308;

        public static int rel_url_to_ip = 2131362309;

        public static int rel_whois_list = 2131362310;

        public static int rel_whois_tools = 2131362311;

        public static int rel_wifi_details = 2131362312;

        public static int router_title = 2131362321;

        public static int save = 2131362324;

        public static int scan_img = 2131362329;

        public static int scan_stop_img = 2131362330;

        public static int show_hide_check = 2131362372;

        public static int show_hide_txt = 2131362373;

        public static int spinner_dns_record_types = 2131362387;

        public static int spinner_packet_types = 2131362388;

        public static int st_setting = 2131362398;

        public static int st_start = 2131362399;

        public static int support_network = 2131362412;

        public static int swipe_refresh = 2131362413;

        public static int textview_5ghz_support = 2131362445;

        public static int textview_bssid = 2131362446;

        public static int textview_dns1 = 2131362447;

        public static int textview_dns2 = 2131362448;

        public static int textview_frequency = 2131362449;

        public static int textview_gateway_ip = 2131362450;

        public static int textview_hidden_ssid = 2131362451;

        public static int textview_hostname = 2131362452;

        public static int textview_ipFromURL = 2131362453;

        public static int textview_ip_cell = 2131362454;

        public static int textview_ipv4 = 2131362455;

        public static int textview_ipv6 = 2131362456;

        public static int textview_lease_duration = 2131362457;

        public static int textview_local_ip_cell = 2131362458;

        public static int textview_localhost = 2131362459;

        public static int textview_loopback_address = 2131362460;

        public static int textview_mac_address = 2131362461;

        public static int textview_network_channel = 2131362462;

        public static int textview_network_id = 2131362463;

        public static int textview_network_interface = 2131362464;

        public static int textview_network_speed = 2131362465;

        public static int textview_noconn = 2131362466;

        public static int textview_nonetworkconn = 2131362467;

        public static int textview_public_ip = 2131362468;

        public static int textview_receive_link_speed = 2131362469;

        public static int textview_received_data = 2131362470;

        public static int textview_rssi = 2131362471;

        public static int textview_ssid = 2131362472;

        public static int textview_subnet_mask = 2131362473;

        public static int textview_supplicant_state = 2131362474;

        public static int textview_tdls_support = 2131362475;

        public static int textview_transmit_link_speed = 2131362476;

        public static int textview_transmitted_data = 2131362477;

        public static int textview_who_is_results = 2131362478;

        public static int textview_wifi_direct_support = 2131362479;

        public static int textview_wpa3_sae_support = 2131362480;

        public static int textview_wpa3_suite_b_support = 2131362481;

        public static int tickProgressBar = 2131362482;

        public static int title = 2131362484;

        public static int top_logo_rel = 2131362491;

        public static int total = 2131362492;

        public static int tv_MBps_label = 2131362502;

        public static int tv_Mbps_label = 2131362503;

        public static int tv_ad_free_label = 2131362504;

        public static int tv_ad_free_sub = 2131362505;

        public static int tv_consent_label = 2131362506;

        public static int tv_consent_sub = 2131362507;

        public static int tv_download_label = 2131362508;

        public static int tv_download_unit = 2131362509;

        public static int tv_download_value = 2131362510;

        public static int tv_information = 2131362511;

        public static int tv_kBps_label = 2131362512;

        public static int tv_kbps_label = 2131362513;

        public static int tv_ping_label = 2131362514;

        public static int tv_ping_value = 2131362515;

        public static int tv_privacy_policy_label = 2131362516;

        public static int tv_privacy_policy_sub = 2131362517;

        public static int tv_rate_us_label = 2131362518;

        public static int tv_rate_us_sub = 2131362519;

        public static int tv_share_label = 2131362520;

        public static int tv_share_sub = 2131362521;

        public static int tv_upload_label = 2131362522;

        public static int tv_upload_unit = 2131362523;

        public static int tv_upload_value = 2131362524;

        public static int txt_api = 2131361795;

        public static int txt_con = 2131362525;

        public static int txt_cpu = 2131361796;

        public static int txt_download = 2131362526;

        public static int txt_host = 2131362527;

        public static int txt_host_title = 2131362528;

        public static int txt_ip_title = 2131362529;

        public static int txt_long = 2131362530;

        public static int txt_modelname = 2131361797;

        public static int txt_no_data = 2131362531;

        public static int txt_os_ver = 2131361798;

        public static int txt_ping = 2131362532;

        public static int txt_speed_date = 2131362533;

        public static int txt_speed_download = 2131362534;

        public static int txt_speed_ping = 2131362535;

        public static int txt_speed_unit = 2131362536;

        public static int txt_speed_unit_upload = 2131362537;

        public static int txt_speed_upload = 2131362538;

        public static int txt_upload = 2131362539;

        public static int url_to_ip_scroll = 2131362544;

        public static int visualize_check = 2131362555;

        public static int visualize_txt = 2131362556;

        public static int webView = 2131362557;

        public static int webview_container = 2131362558;

        public static int webview_main = 2131362559;

        public static int who_is_scroll = 2131362561;

        public static int wifi_detail_txt = 2131362563;

        public static int wifi_notify = 2131362564;

        private id() {}
    }

    public static final class layout {

        public static int activity_app_information = 2131558428;

        public static int activity_app_policy = 2131558429;

        public static int activity_main = 2131558430;

        public static int activity_speed_test_result = 2131558431;

        public static int activity_splash = 2131558432;

        public static int app_exit_ac = 2131558434;

        public static int cell_data_ips_activity = 2131558437;

        public static int custom_dialog_set = 2131558441;

        public static int dns_looup_activity = 2131558457;

        public static int edit_text_dialog = 2131558459;

        public static int fb_native_ad_unit = 2131558461;

        public static int fb_native_banner_ad_unit = 2131558462;

        public static int history_card_item_layout = 2131558463;

        public static int lan_scanner_activity = 2131558465;

        public static int main_wifi_tools_activity = 2131558471;

        public static int native_ad_unified = 2131558518;

        public static int net_ipmac_activity = 2131558400;

        public static int notification_settings_activity = 2131558521;

        public static int ping_check_activity = 2131558526;

        public static int port_scanner_activity = 2131558527;

        public static int router_setup_activity = 2131558544;

        public static int speed_test_activity = 2131558550;

        public static int speed_test_history_data = 2131558551;

        public static int speed_test_setting = 2131558552;

        public static int url_to_ip_activity = 2131558556;

        public static int whois_tools_activity = 2131558557;

        public static int wifi_info_activity = 2131558558;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_background = 2131689473;

        public static int ic_launcher_foreground = 2131689474;

        public static int ic_launcher_monochrome = 2131689475;

        public static int ic_launcher_round = 2131689476;

        public static int ic_launcher_round_background = 2131689477;

        public static int ic_launcher_round_foreground = 2131689478;

        public static int ic_launcher_round_monochrome = 2131689479;

        private mipmap() {}
    }

    public static final class string {

        public static int admob_app_id = 2131886107;

        public static int app_name = 2131886109;

        public static int date_format_list = 2131886141;

        public static int default_web_client_id = 2131886142;

        public static int gcm_defaultSenderId = 2131886153;

        public static int google_api_key = 2131886154;

        public static int google_app_id = 2131886155;

        public static int google_crash_reporting_api_key = 2131886156;

        public static int google_storage_bucket = 2131886157;

        public static int project_id = 2131886280;

        private string() {}
    }

    public static final class style {

        public static int AppTheme = 2131951625;

        public static int AppThemeInfo = 2131951626;

        public static int CustomRadioTheme = 2131951903;

        public static int LabelTextStyle = 2131951904;

        public static int ToggleSwitchTheme = 2131952387;

        public static int UnitTextStyle = 2131952388;

        public static int ValueTextStyle = 2131952389;

        public static int wifiSubtitleAppearance = 2131952764;

        private style() {}
    }

    public static final class styleable {

        private styleable() {}

        public static int TickProgressBar_tick_borderWidth = 0;

        public static int TickProgressBar_tick_centertext = 1;

        public static int TickProgressBar_tick_degree = 2;

        public static int TickProgressBar_tick_font = 3;

        public static int TickProgressBar_tick_per_text = 4;

        public static int TickProgressBar_tick_progressColor = 5;

        public static int TickProgressBar_tick_tickDensity = 6;

        public static int TickProgressBar_tick_tickWidth = 7;

        public static int TickProgressBar_tick_unit = 8;

        public static int TickProgressBar_tick_unprogresColor = 9;

        public static int[] TickProgressBar = new int[]{2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901};
    }

    public static final class xml {

        public static int network_security_config = 2132082689;

        private xml() {}
    }
}
