package com.belrenor.sdk;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static int sdm_myoffer_panel_textview_banner = 2131166306;
		public static int sdm_confirm_dialog_btn_cta = 2131166228;
		public static int sdm_myoffer_panel_textview_2 = 2131166305;

		public static int sdm_myoffer_splash_star = 2131166340;
		public static int sdm_myoffer_splash_star_gray = 2131166341;

		public static int sdm_myoffer_loading = 2131166301;
		public static int sdm_myoffer_player_replay = 2131166308;
		public static int sdm_myoffer_player_resume = 2131166309;
		public static int sdm_myoffer_player_fail = 2131166307;

		public static int sdm_browser_close_icon = 2131166222;
		public static int sdm_browser_left_icon = 2131166223;
		public static int sdm_browser_refresh_icon = 2131166224;
		public static int sdm_browser_right_icon = 2131166225;
		public static int sdm_browser_unleft_icon = 2131166226;
		public static int sdm_browser_unright_icon = 2131166227;

		public static int sdm_core_blue_corner_button_bg = 2131166229;
		public static int sdm_core_icon_close = 2131166230;
		public static int sdm_core_loading = 2131166231;
		public static int sdm_core_warn_icon = 2131166232;

		public static int sdm_myoffer_ad_logo = 2131166233;
		public static int sdm_myoffer_ad_logo_default = 2131166234;
		public static int sdm_myoffer_arrow_down_v2 = 2131166235;
		public static int sdm_myoffer_arrow_up = 2131166236;
		public static int sdm_myoffer_banner_close = 2131166237;
		public static int sdm_myoffer_bg_ambience_border = 2131166240;
		public static int sdm_myoffer_bg_bottom_banner = 2131166244;
		public static int sdm_myoffer_bg_btn_cta_banner = 2131166245;
		public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131166246;
		public static int sdm_myoffer_bg_circle_white = 2131166250;
		public static int sdm_myoffer_bg_feedback_button = 2131166251;
		public static int sdm_myoffer_bg_feedback_dialog = 2131166252;
		public static int sdm_myoffer_bg_feedback_submit = 2131166253;
		public static int sdm_myoffer_bg_feedback_submit_normal = 2131166254;
		public static int sdm_myoffer_bg_feedback_submit_pressed = 2131166255;
		public static int sdm_myoffer_bg_feedback_textview = 2131166256;
		public static int sdm_myoffer_bg_feedback_textview_color = 2131166257;
		public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131166258;
		public static int sdm_myoffer_bg_feedback_textview_normal = 2131166259;
		public static int sdm_myoffer_bg_feedback_textview_pressed = 2131166260;
		public static int sdm_myoffer_bg_red_radius_4 = 2131166261;
		public static int sdm_myoffer_bg_shake_border_thumb = 2131166262;
		public static int sdm_myoffer_bg_shake_thumb_hint = 2131166264;
		public static int sdm_myoffer_bg_splash_bottom = 2131166266;
		public static int sdm_myoffer_close_icon = 2131166271;
		public static int sdm_myoffer_dash_white_line = 2131166272;
		public static int sdm_myoffer_feedback_dialog_close = 2131166273;
		public static int sdm_myoffer_feedback_icon = 2131166274;
		public static int sdm_myoffer_finger_white_v1 = 2131166275;
		public static int sdm_myoffer_g2c_gesture_bg = 2131166280;
		public static int sdm_myoffer_invalid_button_shape = 2131166297;
		public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131166298;
		public static int sdm_myoffer_left_white_arrow = 2131166299;
		public static int sdm_myoffer_mask_half_shadow_bg = 2131166302;
		public static int sdm_myoffer_open_icon_gold = 2131166304;
		public static int sdm_myoffer_right_arrow = 2131166322;
		public static int sdm_myoffer_seek_bar_icon = 2131166325;
		public static int sdm_myoffer_shake_icon = 2131166326;
		public static int sdm_myoffer_skip_icon = 2131166327;
		public static int sdm_myoffer_slide_up_arrow_1 = 2131166328;
		public static int sdm_myoffer_slide_up_arrow_2 = 2131166329;
		public static int sdm_myoffer_slide_up_arrow_3 = 2131166330;
		public static int sdm_myoffer_splash_ad_label_bg = 2131166331;
		public static int sdm_myoffer_splash_bg_skip = 2131166339;
		public static int sdm_myoffer_video_mute_icon = 2131166342;
		public static int sdm_myoffer_video_mute_icon_s = 2131166343;
		public static int sdm_myoffer_icon_close_with_border = 2131166295;
		public static int sdm_myoffer_base_close_icon = 2131166238;
		public static int sdm_myoffer_base_skip_icon = 2131166239;
		public static int sdm_myoffer_bg_banner = 2131166241;
		public static int sdm_myoffer_bg_banner_ad_choice = 2131166242;
		public static int sdm_myoffer_bg_banner_native = 2131166243;
		public static int sdm_myoffer_bg_button_round_border_white = 2131166249;
		public static int sdm_myoffer_bg_shake_native_border_thumb = 2131166263;
		public static int sdm_myoffer_bg_single_pic_splash_shake = 2131166265;
		public static int sdm_myoffer_bg_splash_card_bottom = 2131166267;
		public static int sdm_myoffer_bg_splash_card_cta = 2131166268;
		public static int sdm_myoffer_bg_splash_card_top = 2131166269;
		public static int sdm_myoffer_bg_white_radius_14 = 2131166270;
		public static int sdm_myoffer_native_bg_desc = 2131166303;
		public static int sdm_myoffer_reward_icon = 2131166321;
		public static int sdm_myoffer_g2c_gesture_arrow = 2131166279;
		public static int sdm_player_view_placeholder_icon = 2131166348;
		public static int sdm_reward_tips_icon = 2131166349;
		public static int sdm_reward_tips_icon_check = 2131166350;
		public static int sdm_myoffer_letter_bottom = 2131166300;
		public static int sdm_myoffer_red_packet_bottom_half = 2131166310;
		public static int sdm_myoffer_red_packet_receive_page_top = 2131166320;
		public static int sdm_myoffer_rp_second_endcard_bg = 2131166323;
		public static int sdm_myoffer_second_endcard_bg = 2131166324;
		public static int sdm_myoffer_bg_button_radius_12 = 2131166248;
		public static int sdm_myoffer_g2c_seek_bar_bg = 2131166288;
		public static int sdm_myoffer_g2c_fullori_corner_bg = 2131166277;
		public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131166293;
		public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131166294;
		public static int sdm_myoffer_g2c_fullori_finger = 2131166278;
		public static int sdm_myoffer_g2c_fullori_bg = 2131166276;
		public static int sdm_myoffer_g2c_jump_confirm_bg = 2131166282;
		public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131166283;
		public static int sdm_myoffer_g2c_gift_chop = 2131166281;
		public static int sdm_myoffer_g2c_lucky_bag_arrow = 2131166284;
		public static int sdm_myoffer_g2c_lucky_bag_mask = 2131166285;
		public static int sdm_myoffer_g2c_question_dialog_bg = 2131166286;
		public static int sdm_myoffer_g2c_question_dialog_cta_bg = 2131166287;
		public static int sdm_myoffer_g2c_slide_finger = 2131166289;
		public static int sdm_myoffer_g2c_white_line = 2131166290;
		public static int sdm_myoffer_g2c_white_line_2 = 2131166291;
		public static int sdm_myoffer_g2c_white_point = 2131166292;
		public static int sdm_myoffer_icon_red_packet = 2131166296;
		public static int sdm_myoffer_red_packet_cta_button = 2131166311;
		public static int sdm_myoffer_red_packet_ec_bottom = 2131166312;
		public static int sdm_myoffer_red_packet_ec_icon = 2131166313;
		public static int sdm_myoffer_red_packet_frame1 = 2131166314;
		public static int sdm_myoffer_red_packet_frame2 = 2131166315;
		public static int sdm_myoffer_red_packet_frame3 = 2131166316;
		public static int sdm_myoffer_red_packet_frame4 = 2131166317;
		public static int sdm_myoffer_red_packet_frame5 = 2131166318;
		public static int sdm_myoffer_red_packet_frame6 = 2131166319;
		public static int sdm_myoffer_splash_bg_info = 2131166332;
		public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131166333;
		public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131166334;
		public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131166335;
		public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131166336;
		public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131166337;
		public static int sdm_myoffer_splash_bg_shake_hint_text = 2131166338;
		public static int sdm_myoffer_video_mute_v2 = 2131166344;
		public static int sdm_myoffer_video_no_mute_v2 = 2131166345;
		public static int sdm_myoffer_webview_bg_reload_button = 2131166346;
		public static int sdm_myoffer_webview_reload_icon = 2131166347;
		public static int sdm_myoffer_bg_btn_player_action_36 = 2131166247;
	}

	public static final class string {
		private string() {
		}

		public static int sdm_btn_cancel = 2131755552;

		public static int sdm_btn_install = 2131755553;
		public static int sdm_btn_install_tip = 2131755554;
		public static int sdm_btn_open = 2131755555;
		public static int sdm_btn_open_tip = 2131755556;

		public static int sdm_confirm_dialog_application_desc = 2131755557;
		public static int sdm_confirm_dialog_application_permission = 2131755558;
		public static int sdm_confirm_dialog_download_now = 2131755559;
		public static int sdm_confirm_dialog_give_up = 2131755560;
		public static int sdm_confirm_dialog_install_give_up = 2131755561;
		public static int sdm_confirm_dialog_privacy_agreement = 2131755562;
		public static int sdm_confirm_dialog_publisher = 2131755563;
		public static int sdm_confirm_dialog_version = 2131755564;

		public static int sdm_cta_download_finished = 2131755565;
		public static int sdm_cta_download_installed = 2131755566;
		public static int sdm_cta_download_paused = 2131755567;
		public static int sdm_cta_downloading = 2131755568;

		public static int sdm_location_allow = 2131755569;
		public static int sdm_location_ask_title = 2131755570;
		public static int sdm_location_deny = 2131755571;

		public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131755572;
		public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131755573;

		public static int sdm_myoffer_click_no_response = 2131755574;

		public static int sdm_myoffer_confirm_msg = 2131755575;

		public static int sdm_myoffer_continue = 2131755576;

		public static int sdm_myoffer_cta_install_now = 2131755579;

		public static int sdm_myoffer_cta_learn_more = 2131755580;

		public static int sdm_myoffer_feedback_abnormal = 2131755581;
		public static int sdm_myoffer_feedback_black_white_screen = 2131755582;
		public static int sdm_myoffer_feedback_can_not_close = 2131755583;
		public static int sdm_myoffer_feedback_fraud_ads = 2131755584;
		public static int sdm_myoffer_feedback_hint = 2131755585;
		public static int sdm_myoffer_feedback_induce_click = 2131755586;
		public static int sdm_myoffer_feedback_not_interesting = 2131755587;
		public static int sdm_myoffer_feedback_plagiarism = 2131755588;
		public static int sdm_myoffer_feedback_report = 2131755589;
		public static int sdm_myoffer_feedback_submit = 2131755590;
		public static int sdm_myoffer_feedback_suggestion = 2131755591;
		public static int sdm_myoffer_feedback_text = 2131755592;
		public static int sdm_myoffer_feedback_video_freeze = 2131755593;
		public static int sdm_myoffer_feedback_violation_of_laws = 2131755594;
		public static int sdm_myoffer_feedback_vulgar_porn = 2131755595;

		public static int sdm_myoffer_intercept_web_file_download = 2131755635;

		public static int sdm_myoffer_give_up = 2131755621;

		public static int sdm_myoffer_next_step = 2131755637;
		public static int sdm_basead_ad_text = 2131755549;
		public static int sdm_basead_click_empty = 2131755550;
		public static int sdm_basead_click_fail = 2131755551;
		public static int sdm_sample_dialog_download_app = 2131755690;
		public static int sdm_sample_dialog_install_app = 2131755692;
		public static int sdm_sample_dialog_give_up = 2131755691;
		public static int sdm_sample_dialog_confirm = 2131755689;

		public static int sdm_myoffer_g2c_inner_ct_title = 2131755606;
		public static int sdm_myoffer_g2c_inner_ct_tile_start = 2131755605;
		public static int sdm_myoffer_g2c_inner_ct_tile_end = 2131755604;
		public static int sdm_myoffer_g2c_inner_ct_subtitle = 2131755603;
		public static int sdm_myoffer_g2c_inner_ct_hint = 2131755602;
		public static int sdm_myoffer_g2c_inner_ct_cta = 2131755601;

		public static int sdm_myoffer_g2c_slide_to_click = 2131755619;
		public static int sdm_myoffer_g2c_slide_to_click2 = 2131755620;

		public static int sdm_myoffer_red_packet_bless_text = 2131755643;
		public static int sdm_myoffer_red_packet_title_text = 2131755648;
		public static int sdm_myoffer_red_packet_hint_link4_text = 2131755646;
		public static int sdm_myoffer_red_packet_hint_linkother_text = 2131755647;
		public static int sdm_myoffer_red_packet_cta_text = 2131755644;
		public static int sdm_myoffer_tap_for_detail = 2131755677;
		public static int sdm_myoffer_tap_for_detail2 = 2131755678;
		public static int sdm_myoffer_red_packet_currency = 2131755645;

		public static int sdm_myoffer_rp_second_endcard_title = 2131755655;
		public static int sdm_myoffer_rp_second_hint_link4_text = 2131755656;
		public static int sdm_myoffer_rp_second_hint_linkother_text = 2131755657;

		public static int sdm_myoffer_g2c_chop_once_title = 2131755597;
		public static int sdm_myoffer_g2c_chop_once_subtitle = 2131755596;

		public static int sdm_myoffer_g2c_hint_text = 2131755600;

		public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131755609;
		public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131755608;
		public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131755607;

		public static int sdm_myoffer_g2c_lucky_bag_title = 2131755611;
		public static int sdm_myoffer_g2c_lucky_bag_subtitle = 2131755610;

		public static int sdm_myoffer_g2c_fuu_ori_hint = 2131755598;
		public static int sdm_myoffer_g2c_fuu_ori_hint_small = 2131755599;

		public static int sdm_myoffer_g2c_puzzle_v2_hint = 2131755612;
		public static int sdm_myoffer_g2c_puzzle_v2_title = 2131755614;
		public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131755613;

		public static int sdm_myoffer_g2c_question_dialog_hint = 2131755616;
		public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131755615;
		public static int sdm_myoffer_g2c_question_dialog_title = 2131755617;


		public static int sdm_myoffer_video_paly_fail_tips = 2131755679;
		public static int sdm_myoffer_slide_hint = 2131755665;
		public static int sdm_myoffer_shake_desc = 2131755659;
		public static int sdm_myoffer_shake_title = 2131755664;
		public static int sdm_myoffer_shake_simple_title = 2131755662;
		public static int sdm_myoffer_shake_simple_title2 = 2131755663;
		public static int sdm_myoffer_shake_full_title = 2131755660;
		public static int sdm_myoffer_shake_full_title_download_type = 2131755661;

		public static int sdm_myoffer_splash_bottom_hint = 2131755671;
		public static int sdm_myoffer_splash_bottom_hint2 = 2131755672;

		public static int sdm_web_load_fail_refresh = 2131755700;
		public static int sdm_web_load_fail_hint = 2131755699;
		public static int sdm_web_download_file_cancel = 2131755693;
		public static int sdm_web_download_file_confirm = 2131755694;
		public static int sdm_web_download_file_confirm_title = 2131755695;

		public static int sdm_myoffer_minor_cta_text = 2131755636;

		public static int sdm_myoffer_count_down_finish_rewarded = 2131755577;
		public static int sdm_myoffer_count_down_to_rewarded = 2131755578;
		public static int sdm_myoffer_g2c_seek_to_click = 2131755618;
		public static int sdm_myoffer_inctask_cts_completed = 2131755622;
		public static int sdm_myoffer_inctask_cts_completed_cta = 2131755623;
		public static int sdm_myoffer_inctask_cts_cta_text = 2131755624;
		public static int sdm_myoffer_inctask_cts_hint = 2131755625;
		public static int sdm_myoffer_inctask_cts_hint2 = 2131755626;
		public static int sdm_myoffer_inctask_cts_subtitle = 2131755627;
		public static int sdm_myoffer_inctask_cts_time = 2131755628;
		public static int sdm_myoffer_inctask_cts_title = 2131755629;
		public static int sdm_myoffer_inctask_qa_default_wrong = 2131755630;
		public static int sdm_myoffer_inctask_qa_subtitle = 2131755631;
		public static int sdm_myoffer_inctask_qa_title = 2131755632;
		public static int sdm_myoffer_inctask_qa_toast_right = 2131755633;
		public static int sdm_myoffer_inctask_qa_toast_wrong = 2131755634;
		public static int sdm_myoffer_panel_disclaimer = 2131755638;
		public static int sdm_myoffer_panel_funtion = 2131755639;
		public static int sdm_myoffer_panel_permission = 2131755640;
		public static int sdm_myoffer_panel_privacy = 2131755641;
		public static int sdm_myoffer_panel_version = 2131755642;
		public static int sdm_myoffer_reward_exit_confirm_continue = 2131755649;
		public static int sdm_myoffer_reward_exit_confirm_give_up = 2131755650;
		public static int sdm_myoffer_reward_exit_confirm_msg = 2131755651;
		public static int sdm_myoffer_reward_exit_tips_msg = 2131755652;
		public static int sdm_myoffer_reward_tips = 2131755653;
		public static int sdm_myoffer_reward_tips_rewarded = 2131755654;
		public static int sdm_myoffer_second_endcard_title = 2131755658;
		public static int sdm_myoffer_special_note_cancel = 2131755666;
		public static int sdm_myoffer_special_note_delay_click = 2131755667;
		public static int sdm_myoffer_special_note_delay_click_simple = 2131755668;
		public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131755669;
		public static int sdm_myoffer_splash_asseblem_card_title = 2131755670;
		public static int sdm_myoffer_splash_skip_text = 2131755673;
		public static int sdm_myoffer_sub_close_default_skip_text = 2131755674;
		public static int sdm_myoffer_sub_close_default_text = 2131755675;
		public static int sdm_myoffer_sub_close_default_title = 2131755676;
		public static int sdm_myoffer_webview_reload = 2131755680;
		public static int sdm_notification_click_to_install = 2131755681;
		public static int sdm_notification_click_to_open = 2131755682;
		public static int sdm_notification_click_to_retry = 2131755683;
		public static int sdm_notification_continue_to_download = 2131755684;
		public static int sdm_notification_in_download = 2131755685;
		public static int sdm_notification_in_download_or_pause = 2131755686;
		public static int sdm_notification_waiting_for_download = 2131755687;
		public static int sdm_notification_waiting_for_download_or_pause = 2131755688;
		public static int sdm_web_land_page_dialog_stay = 2131755696;
		public static int sdm_web_land_page_dialog_title = 2131755697;
		public static int sdm_web_land_page_dialog_yes = 2131755698;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int sdm_confirm_dialog_btn_height = 2131100857;
		public static int sdm_confirm_dialog_margin = 2131100858;
		public static int sdm_confirm_dialog_text_size_large = 2131100859;
		public static int sdm_confirm_dialog_text_size_normal = 2131100860;
		public static int sdm_myoffer_half_screen_desc_size_portrait = 2131100874;
		public static int sdm_myoffer_half_screen_desc_size_landscape = 2131100873;
		public static int sdm_myoffer_half_screen_button_size = 2131100872;
		public static int sdm_myoffer_ad_choice_margin_bottom = 2131100861;
		public static int sdm_myoffer_ad_choice_margin_right = 2131100862;
		public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131100863;
		public static int sdm_myoffer_banner_ad_logo_height_l = 2131100865;
		public static int sdm_myoffer_banner_ad_logo_height_s = 2131100866;
		public static int sdm_myoffer_banner_ad_logo_height_xs = 2131100867;
		public static int sdm_myoffer_banner_ad_logo_width_l = 2131100869;
		public static int sdm_myoffer_banner_ad_logo_width_s = 2131100870;
		public static int sdm_myoffer_banner_ad_logo_width_xs = 2131100871;
		public static int sdm_myoffer_banner_ad_logo_height = 2131100864;
		public static int sdm_myoffer_banner_ad_logo_width = 2131100868;
		public static int sdm_myoffer_normal_ad_logo_height = 2131100882;
		public static int sdm_myoffer_normal_ad_logo_width = 2131100883;
		public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131100876;
		public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131100875;
		public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131100881;
		public static int sdm_myoffer_landscape_banner_cta_max_width = 2131100880;
		public static int sdm_myoffer_panel_text_size_large = 2131100884;
		public static int sdm_myoffer_panel_text_size_middle = 2131100885;
		public static int sdm_myoffer_panel_text_size_small = 2131100886;
		public static int sdm_myoffer_spread_max_distance_large = 2131100891;
		public static int sdm_myoffer_spread_max_distance_normal = 2131100892;
		public static int sdm_myoffer_template_margin_bottom = 2131100893;
		public static int sdm_myoffer_template_margin_white = 2131100894;
		public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131100889;
		public static int sdm_myoffer_splash_cta_padding_horizontal = 2131100888;
		public static int sdm_myoffer_splash_cta_text_size = 2131100890;
		public static int sdm_myoffer_splash_cta_height = 2131100887;
		public static int sdm_myoffer_half_screen_icon_size = 2131100877;
		public static int sdm_myoffer_half_screen_title_size_landscape = 2131100878;
		public static int sdm_myoffer_half_screen_title_size_portrait = 2131100879;
	}

	public static final class color {
		private color() {
		}

		public static int sdm_color_40000000 = 2131035131;
		public static int sdm_color_73000000 = 2131035132;
		public static int sdm_color_99000000 = 2131035133;
		public static int sdm_color_999999 = 2131035134;
		public static int sdm_color_d9ffffff = 2131035139;
		public static int sdm_color_red_packet_glod2 = 2131035142;
		public static int sdm_dailog_background_color = 2131035149;
		public static int sdm_color_cccccc = 2131035135;
		public static int sdm_color_confirm_dialog_line = 2131035137;
		public static int sdm_color_confirm_dialog_continue = 2131035136;
		public static int sdm_splash_background_color = 2131035150;
		public static int sdm_color_ff000000 = 2131035140;
		public static int sdm_confirm_dialog_cccccc = 2131035146;
		public static int sdm_confirm_dialog_d9000000 = 2131035148;
		public static int sdm_confirm_dialog_d8d8d8 = 2131035147;
		public static int sdm_confirm_dialog_0244e5 = 2131035145;
		public static int sdm_color_reload_button = 2131035143;
		public static int sdm_color_red_packet_glod = 2131035141;
		public static int sdm_color_spread = 2131035144;
		public static int sdm_splash_cta_color_single = 2131035151;
		public static int sdm_color_cta_text = 2131035138;
	}

	public static final class xml {
		private xml() {
		}

		public static int sdm_file_paths = 2131951626;
	}

	public static final class style {
		private style() {
		}

		public static int sdm_myoffer_half_screen_fit_by_o = 2131821792;
		public static int sdm_myoffer_banner_close_view = 2131821784;
		public static int sdm_myoffer_banner_privacy_text_style = 2131821785;
		public static int sdm_myoffer_banner_versionname_text_style = 2131821786;
		public static int sdm_system_dialog = 2131821796;
		public static int sdm_myoffer_feedback_textview_style = 2131821788;
		public static int sdm_myoffer_feedback_textview_style_land = 2131821789;


		public static int sdm_myoffer_single_line = 2131821793;
		public static int sdm_myoffer_single_line_nofontpadding = 2131821794;

		public static int sdm_myoffer_feedback_dialog = 2131821787;
		public static int sdm_myoffer_feedback_title = 2131821790;
		public static int sdm_myoffer_half_screen = 2131821791;
		public static int sdm_style_full_screen_translucent_dialog = 2131821795;
	}

	public static final class layout {

		private layout() {
		}
		public static int sdm_confirm = 2131427902;
		public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131427908;
		public static int sdm_myoffer_banner_ad_layout_template = 2131427909;
		public static int sdm_myoffer_splash_ad_layout_single_land = 2131428004;
		public static int sdm_myoffer_splash_ad_layout_single_port = 2131428005;
		public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131427999;
		public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131428000;
		public static int sdm_myoffer_endcard_improve_second_endcard = 2131427921;

		public static int sdm_myoffer_full_screen = 2131427925;
		public static int sdm_myoffer_banner_ad_layout_320x50 = 2131427904;
		public static int sdm_myoffer_banner_ad_layout_320x90 = 2131427905;
		public static int sdm_myoffer_banner_ad_layout_300x250 = 2131427903;
		public static int sdm_myoffer_banner_ad_layout_728x90 = 2131427906;
		public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131427907;
		public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131427957;
		public static int sdm_web_load_fail_refresh = 2131428017;
		public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131428001;
		public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131428002;
		public static int sdm_myoffer_g2c_v2_full_orientation = 2131427931;
		public static int sdm_myoffer_include_guide2click_container = 2131427954;
		public static int sdm_myoffer_guide_to_click = 2131427940;
		public static int sdm_myoffer_guide_to_click_v2 = 2131427941;
		public static int sdm_myoffer_g2c_v2_gesture = 2131427932;
		public static int sdm_myoffer_g2c_v2_gesture_v2 = 2131427933;
		public static int sdm_myoffer_simple_guide_to_click = 2131427990;
		public static int sdm_myoffer_simple_guide_to_click_cta = 2131427991;
		public static int sdm_myoffer_simple_media_ad_view = 2131427993;
		public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131427994;
		public static int sdm_myoffer_simple_player_media_ad_view = 2131427995;
		public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131427996;
		public static int sdm_myoffer_media_ad_view = 2131427965;

		public static int sdm_myoffer_g2c_v2_pic_vertify = 2131427937;
		public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131428003;

		public static int sdm_myoffer_g2c_v2_jump_confirm = 2131427935;

		public static int sdm_myoffer_include_4_element_banner = 2131427949;

		public static int sdm_myoffer_g2c_v2_finger_slide_up = 2131427929;
		public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131427930;
		public static int sdm_myoffer_shake_text_hint_white = 2131427989;

		public static int sdm_myoffer_simple_guide_to_click_s = 2131427992;
		public static int sdm_myoffer_shake_text_hint = 2131427986;
		public static int sdm_myoffer_shake_text_hint_splash = 2131427987;
		public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131427988;
		public static int sdm_myoffer_g2c_v2_lucky_bag = 2131427936;

		public static int sdm_myoffer_scale_first = 2131427981;
		public static int sdm_myoffer_scale_second = 2131427982;
		public static int sdm_myoffer_scale_third = 2131427983;
		public static int sdm_myoffer_g2c_v2_puzzle_v2 = 2131427938;
		public static int sdm_myoffer_g2c_v2_question_dialog = 2131427939;

		public static int sdm_myoffer_splash_endcard = 2131428006;

		public static int sdm_myoffer_g2c_v2_chop_once = 2131427928;
		public static int sdm_myoffer_include_guide2click_mask = 2131427955;
		public static int sdm_myoffer_special_note_simple = 2131427998;
		public static int sdm_myoffer_special_note = 2131427997;

		public static int sdm_myoffer_panel_view_bottom_banner = 2131427967;

		public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131427968;

		public static int sdm_myoffer_panel_view_horizontal = 2131427976;
		public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131427977;
		public static int sdm_myoffer_letter_full_screen = 2131427963;
		public static int sdm_myoffer_panel_view_letter = 2131427978;
		public static int sdm_myoffer_panel_view_vertical = 2131427979;
		public static int sdm_myoffer_panel_view_vertical_without_icon = 2131427980;

		public static int sdm_myoffer_shake_border_thumb = 2131427984;
		public static int sdm_myoffer_shake_native_border_thumb = 2131427985;
		public static int sdm_myoffer_splash_shake_button = 2131428007;

		public static int sdm_myoffer_full_screen_top_panel = 2131427926;

		public static int sdm_myoffer_feedback_land = 2131427924;
		public static int sdm_myoffer_feedback = 2131427922;

		public static int sdm_myoffer_g2c_inner_count_down_view = 2131427927;
		public static int sdm_myoffer_inctask_count_down_skip = 2131427960;

		public static int sdm_myoffer_panel_view_empty_info = 2131427969;
		public static int sdm_myoffer_half_screen_empty_info = 2131427944;
		public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131427975;
		public static int sdm_myoffer_include_4_element = 2131427948;
		public static int sdm_myoffer_include_4_element_with_feedback = 2131427951;
		public static int sdm_myoffer_include_4_element_withbg = 2131427952;
		public static int sdm_myoffer_include_4_element_with_disclaimer = 2131427950;

		public static int sdm_myoffer_include_banner_video_play_fail = 2131427953;
		public static int sdm_myoffer_include_video_play_fail = 2131427959;

		public static int sdm_myoffer_web_splash_ad_layout = 2131428016;
		public static int sdm_myoffer_web_banner_ad_layout = 2131428015;

		public static int sdm_myoffer_include_invalid_button = 2131427956;
		public static int sdm_myoffer_confirm_dialog = 2131427917;

		public static int sdm_myoffer_close_header_view = 2131427916;
		public static int sdm_myoffer_cta_button_layout = 2131427918;
		public static int sdm_myoffer_large_cta_button_layout = 2131427962;

		public static int sdm_myoffer_splash_shake_hint_text = 2131428008;
		public static int sdm_myoffer_half_screen_vertical = 2131427947;
		public static int sdm_myoffer_half_screen_horizontal = 2131427945;

		public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131427958;

		public static int sdm_myoffer_h5_template_half_screen = 2131427942;
		public static int sdm_myoffer_h5_template_splash = 2131427943;

		public static int sdm_base_myoffer_media_ad_view = 2131427901;

		public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131427970;
		public static int sdm_myoffer_panel_view_endcard_landscape = 2131427971;
		public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131427972;
		public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131427973;

		public static int sdm_myoffer_inctask_qa = 2131427961;

		public static int sdm_myoffer_letter_top_layout = 2131427964;

		public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131427974;

		public static int sdm_myoffer_g2c_v2_hint_text = 2131427934;

		public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131427910;
		public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131427911;
		public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131427912;
		public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131427913;
		public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131427914;
		public static int sdm_myoffer_close_cta_button_layout = 2131427915;
		public static int sdm_myoffer_endcard_improve_red_packet = 2131427919;
		public static int sdm_myoffer_endcard_improve_rp_second_endcard = 2131427920;
		public static int sdm_myoffer_feedback_button = 2131427923;
		public static int sdm_myoffer_half_screen_letter_vertical = 2131427946;
		public static int sdm_myoffer_native_player_view = 2131427966;
		public static int sdm_myoffer_template_left_image = 2131428009;
		public static int sdm_myoffer_template_left_text = 2131428010;
		public static int sdm_myoffer_template_text_float = 2131428011;
		public static int sdm_myoffer_template_top_image = 2131428012;
		public static int sdm_myoffer_template_top_text = 2131428013;
		public static int sdm_myoffer_thirdparty_full_screen = 2131428014;
	}

	public static final class id {
		private id() {
		}

		public static int sdm_myoffer_half_screen_view_id = 2131232852;
		public static int sdm_myoffer_btn_close_header_view_id = 2131232764;
		public static int sdm_myoffer_btn_close_ch_id = 2131232763;
		public static int sdm_myoffer_inctask_container = 2131232861;
		public static int sdm_myoffer_inctask_icon = 2131232864;
		public static int sdm_myoffer_inctask_title = 2131232867;
		public static int sdm_myoffer_inctask_subtitle = 2131232866;
		public static int sdm_myoffer_inctask_desc = 2131232863;
		public static int sdm_myoffer_inctask_cta = 2131232862;
		public static int sdm_myoffer_inctask_close_view = 2131232860;
		public static int sdm_myoffer_inctask_answer_hint = 2131232857;
		public static int sdm_myoffer_inctask_answer_right = 2131232858;
		public static int sdm_myoffer_inctask_answer_wrong = 2131232859;
		public static int sdm_myoffer_inctask_right_hint = 2131232865;
		public static int sdm_myoffer_permission_manage = 2131232890;
		public static int sdm_myoffer_function_manage = 2131232815;
		public static int sdm_myoffer_privacy_agreement = 2131232899;
		public static int sdm_myoffer_version_name = 2131232972;

		public static int sdm_myoffer_main_resouce_container = 2131232878;
		public static int sdm_myoffer_media_ad_container = 2131232880;
		public static int sdm_myoffer_simple_background = 2131232928;
		public static int sdm_myoffer_simple_main_image = 2131232929;
		public static int sdm_myoffer_end_card_id = 2131232782;
		public static int sdm_myoffer_banner_view_id = 2131232761;
		public static int sdm_myoffer_banner_view_for_anim_player_id = 2131232760;
		public static int sdm_myoffer_splash_ad_bottom_bg = 2131232932;
		public static int sdm_myoffer_full_screen_view_id = 2131232814;
		public static int sdm_myoffer_splash_root = 2131232956;
		public static int sdm_myoffer_splash_bg = 2131232943;

		public static int view_main = 2131233272;
		public static int sdm_myoffer_splash_skip_area = 2131232960;
		public static int sdm_myoffer_splash_ad_title = 2131232941;
		public static int sdm_myoffer_splash_desc = 2131232946;
		public static int sdm_myoffer_splash_ad_cta_layout = 2131232938;
		public static int sdm_myoffer_panel_view_blank = 2131232889;
		public static int sdm_myoffer_panel_cta_layout = 2131232888;
		public static int sdm_myoffer_ad_lable = 2131232740;
		public static int sdm_myoffer_banner_ad_install_btn = 2131232746;
		public static int sdm_myoffer_shake_border_view = 2131232924;
		public static int sdm_myoffer_wave_anim_image = 2131232973;
		public static int sdm_myoffer_wave_anim_image2 = 2131232974;
		public static int sdm_myoffer_splash_icon = 2131232955;
		public static int sdm_myoffer_splash_ad_lable = 2131232939;
		public static int sdm_myoffer_splash_ad_lable_area = 2131232940;
		public static int sdm_myoffer_splash_ad_content_image_area = 2131232937;
		public static int sdm_myoffer_banner_center_line = 2131232750;
		public static int sdm_myoffer_banner_center_line2 = 2131232751;
		public static int sdm_myoffer_shake_hint_text = 2131232925;
		public static int sdm_myoffer_shake_text_hint_img = 2131232926;
		public static int sdm_myoffer_rl_root = 2131232916;
		public static int sdm_myoffer_banner_web = 2131232762;
		public static int sdm_myoffer_banner_desc = 2131232753;
		public static int sdm_myoffer_publisher_name = 2131232900;
		public static int sdm_base_media_ad_close = 2131232713;

		public static int sdm_confirm_dialog_title = 2131232725;
		public static int sdm_confirm_dialog_desc = 2131232718;
		public static int sdm_confirm_dialog_give_up = 2131232720;
		public static int sdm_confirm_dialog_download_now = 2131232719;

		public static int sdm_web_load_fail_refresh = 2131232979;

		public static int sdm_confirm_dialog_center_line = 2131232715;
		public static int sdm_confirm_dialog_center_line2 = 2131232716;
		public static int sdm_confirm_dialog_icon = 2131232721;
		public static int sdm_confirm_dialog_publisher_name = 2131232724;
		public static int sdm_confirm_dialog_version_name = 2131232726;
		public static int sdm_confirm_dialog_privacy_agreement = 2131232723;
		public static int sdm_confirm_dialog_permission_manage = 2131232722;

		public static int sdm_myoffer_count_down_view_id = 2131232778;
		public static int sdm_myoffer_btn_countdown_close_id = 2131232766;
		public static int sdm_myoffer_player_view_id = 2131232895;
		public static int sdm_myoffer_g2c_fullori_container = 2131232821;
		public static int sdm_myoffer_g2c_fullori_text = 2131232823;
		public static int sdm_myoffer_g2c_fullori_finger = 2131232822;
		public static int sdm_myoffer_feedback_et = 2131232784;
		public static int sdm_myoffer_feedback_iv_close = 2131232785;
		public static int sdm_myoffer_feedback_tv_title = 2131232805;
		public static int sdm_myoffer_feedback_tv_commit = 2131232802;
		public static int sdm_myoffer_feedback_tv_abnormal = 2131232801;
		public static int sdm_myoffer_feedback_tv_report_ad = 2131232804;
		public static int sdm_myoffer_g2c_hint_text = 2131232826;
		public static int sdm_myoffer_g2c_slide_hint = 2131232846;
		public static int sdm_myoffer_feedback_tv_other_suggestion = 2131232803;
		public static int sdm_myoffer_btn_mute_id = 2131232767;
		public static int sdm_myoffer_feedback_ll_id = 2131232787;
		public static int sdm_myoffer_feedback_tv_1 = 2131232792;
		public static int sdm_myoffer_feedback_tv_2 = 2131232793;
		public static int sdm_myoffer_feedback_tv_3 = 2131232794;
		public static int sdm_myoffer_feedback_tv_4 = 2131232795;
		public static int sdm_myoffer_feedback_tv_5 = 2131232796;
		public static int sdm_myoffer_feedback_tv_6 = 2131232797;
		public static int sdm_myoffer_feedback_tv_7 = 2131232798;
		public static int sdm_myoffer_feedback_tv_8 = 2131232799;
		public static int sdm_myoffer_feedback_tv_9 = 2131232800;
		public static int sdm_myoffer_feedback_ll_nobg_id = 2131232788;
		public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131232790;
		public static int sdm_myoffer_feedback_ll_abnormal = 2131232786;

		public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131232789;
		public static int sdm_myoffer_feedback_privacy_web_container = 2131232791;
		public static int sdm_myoffer_feedback_container = 2131232783;
		public static int sdm_myoffer_cta_button_major = 2131232779;
		public static int sdm_myoffer_cta_button_minor = 2131232780;
		public static int sdm_confirm_dialog_container = 2131232717;
		public static int sdm_base_media_view_content = 2131232714;
		public static int sdm_myoffer_four_element_container = 2131232807;
		public static int sdm_iv_right_top = 2131232738;
		public static int sdm_iv_right_bottom = 2131232737;
		public static int sdm_iv_left_top = 2131232733;
		public static int sdm_iv_left_bottom = 2131232732;
		public static int sdm_iv_right_03 = 2131232736;
		public static int sdm_iv_right_02 = 2131232735;
		public static int sdm_iv_right_01 = 2131232734;
		public static int sdm_iv_left_04 = 2131232731;
		public static int sdm_iv_left_03 = 2131232730;
		public static int sdm_iv_left_02 = 2131232729;
		public static int sdm_iv_left_01 = 2131232728;
		public static int sdm_iv_left = 2131232727;

		public static int sdm_myoffer_banner_ad_desc = 2131232744;
		public static int sdm_myoffer_iv_banner_icon = 2131232869;
		public static int sdm_myoffer_ll_title_desc_container = 2131232875;
		public static int sdm_myoffer_four_element_container_subinfo = 2131232809;
		public static int sdm_myoffer_tv_banner_title = 2131232966;
		public static int sdm_myoffer_tv_banner_desc = 2131232964;
		public static int sdm_myoffer_tv_banner_desc2 = 2131232965;
		public static int sdm_myoffer_four_element_container_bg = 2131232808;
		public static int sdm_ll_title_desc = 2131232739;
		public static int sdm_myoffer_banner_template_view = 2131232759;
		public static int sdm_myoffer_full_screen_top_banner_icon = 2131232812;
		public static int sdm_myoffer_full_screen_top_banner_title = 2131232813;
		public static int sdm_myoffer_full_screen_top_banner_desc = 2131232811;
		public static int sdm_myoffer_full_screen_top_banner_cta = 2131232810;

		public static int sdm_myoffer_banner_ad_from = 2131232745;

		public static int sdm_myoffer_g2c_item_container = 2131232828;
		public static int sdm_myoffer_loading_id = 2131232877;
		public static int sdm_myoffer_player_view_container_id = 2131232891;
		public static int sdm_myoffer_btn_close_id = 2131232765;
		public static int sdm_myoffer_ll_ad_mute = 2131232872;
		public static int sdm_myoffer_player_view_progress_bar_id = 2131232896;
		public static int sdm_myoffer_player_view_resume_img_id = 2131232898;
		public static int sdm_myoffer_player_view_replay_img_id = 2131232897;
		public static int sdm_myoffer_player_view_fail_id = 2131232894;
		public static int sdm_myoffer_player_view_cover_icon_id = 2131232892;

		public static int sdm_myoffer_guide2click_container = 2131232848;
		public static int sdm_myoffer_guide2click_mask = 2131232849;
		public static int sdm_myoffer_g2c_gift_group = 2131232825;
		public static int sdm_myoffer_g2c_gift_chop = 2131232824;
		public static int sdm_myoffer_g2c_item_point = 2131232837;
		public static int sdm_myoffer_g2c_item_ribbon = 2131232838;
		public static int sdm_myoffer_g2c_item_line = 2131232833;
		public static int sdm_myoffer_g2c_item_gift_icon = 2131232832;
		public static int sdm_myoffer_g2c_item_close_iv = 2131232827;
		public static int sdm_myoffer_g2c_item_finger = 2131232829;
		public static int sdm_myoffer_g2c_item_g2c_finger = 2131232830;
		public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131232831;
		public static int sdm_myoffer_guide_to_click_finger = 2131232850;
		public static int sdm_myoffer_guide_to_click_hint = 2131232851;
		public static int sdm_myoffer_shake_text_hint_title = 2131232927;
		public static int sdm_myoffer_g2c_item_lucky_bag_iv = 2131232835;
		public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131232836;
		public static int sdm_myoffer_g2c_fullori_bg = 2131232820;
		public static int sdm_myoffer_button_group = 2131232768;
		public static int sdm_myoffer_banner_ad_install_btn_container = 2131232747;

		public static int sdm_myoffer_banner_self_ad_logo = 2131232757;
		public static int sdm_myoffer_banner_self_ad_logo_label = 2131232758;
		public static int sdm_myoffer_ad_logo_container = 2131232743;
		public static int sdm_myoffer_ad_logo = 2131232742;
		public static int sdm_myoffer_ad_local_logo = 2131232741;
		public static int sdm_myoffer_banner_icon = 2131232754;
		public static int sdm_myoffer_banner_icon_container = 2131232755;
		public static int sdm_myoffer_banner_close = 2131232752;
		public static int sdm_myoffer_ll_red_packet_price = 2131232874;
		public static int sdm_myoffer_tv_red_packet_number = 2131232968;
		public static int sdm_myoffer_letter_icon = 2131232870;
		public static int sdm_myoffer_letter_top = 2131232871;
		public static int sdm_myoffer_rl_title = 2131232917;

		public static int sdm_myoffer_confirm_line_1 = 2131232775;
		public static int sdm_myoffer_confirm_line_2 = 2131232776;
		public static int sdm_myoffer_confirm_continue = 2131232773;
		public static int sdm_myoffer_confirm_give_up = 2131232774;
		public static int sdm_myoffer_confirm_msg = 2131232777;

		public static int sdm_myoffer_g2c_ct_cta = 2131232817;
		public static int sdm_myoffer_g2c_click_text = 2131232816;

		public static int sdm_myoffer_g2c_ct_min = 2131232818;
		public static int sdm_myoffer_g2c_ct_sec = 2131232819;

		public static int sdm_myoffer_tv_reward_tips_id = 2131232970;
		public static int sdm_myoffer_tv_reward_tips_icon_id = 2131232969;
		public static int sdm_myoffer_tv_reward_tips_ll_id = 2131232971;

		public static int sdm_myoffer_splash_endcard_title = 2131232953;
		public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131232936;

		public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131232934;
		public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131232935;
		public static int sdm_myoffer_rl = 2131232915;
		public static int sdm_myoffer_splash_ad_bottom_container = 2131232933;

		public static int sdm_myoffer_splash_skip = 2131232959;
		public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131232886;
		public static int sdm_myoffer_media_ad_cta = 2131232881;

		public static int sdm_myoffer_media_ad_video_player = 2131232887;

		public static int sdm_myoffer_banner_ad_logo_container = 2131232748;

		public static int sdm_myoffer_banner_ad_title = 2131232749;
		public static int sdm_myoffer_banner_root = 2131232756;
		public static int sdm_myoffer_center_line = 2131232769;
		public static int sdm_myoffer_center_line1 = 2131232770;
		public static int sdm_myoffer_center_line2 = 2131232771;
		public static int sdm_myoffer_center_line3 = 2131232772;
		public static int sdm_myoffer_disclaimer = 2131232781;
		public static int sdm_myoffer_fl_invalid_btn = 2131232806;
		public static int sdm_myoffer_g2c_item_lucky_bag_icon = 2131232834;
		public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131232839;
		public static int sdm_myoffer_g2c_picvertify = 2131232840;
		public static int sdm_myoffer_g2c_picvertify_seekbar = 2131232841;
		public static int sdm_myoffer_g2c_question_answer1 = 2131232842;
		public static int sdm_myoffer_g2c_question_answer2 = 2131232843;
		public static int sdm_myoffer_g2c_question_title = 2131232844;
		public static int sdm_myoffer_g2c_slide_finger = 2131232845;
		public static int sdm_myoffer_g2c_white_line = 2131232847;
		public static int sdm_myoffer_header_panel_view_id = 2131232853;
		public static int sdm_myoffer_img_red_packet_header = 2131232854;
		public static int sdm_myoffer_include_4_element = 2131232855;
		public static int sdm_myoffer_include_invalid_button_full_screen = 2131232856;
		public static int sdm_myoffer_invalid_btn = 2131232868;
		public static int sdm_myoffer_ll_jump_confirm_container = 2131232873;
		public static int sdm_myoffer_ll_top_content = 2131232876;
		public static int sdm_myoffer_media_ad_bg_blur = 2131232879;
		public static int sdm_myoffer_media_ad_cta_container = 2131232882;
		public static int sdm_myoffer_media_ad_icon = 2131232883;
		public static int sdm_myoffer_media_ad_main_image = 2131232884;
		public static int sdm_myoffer_media_ad_main_image_container = 2131232885;
		public static int sdm_myoffer_player_view_cover_img_id = 2131232893;
		public static int sdm_myoffer_red_packet_ad_bless = 2131232901;
		public static int sdm_myoffer_red_packet_ad_bless_2 = 2131232902;
		public static int sdm_myoffer_red_packet_ad_hint_link = 2131232903;
		public static int sdm_myoffer_red_packet_ad_icon = 2131232904;
		public static int sdm_myoffer_red_packet_ad_icon_2 = 2131232905;
		public static int sdm_myoffer_red_packet_ad_title = 2131232906;
		public static int sdm_myoffer_red_packet_ad_title_2 = 2131232907;
		public static int sdm_myoffer_red_packet_anim_open_icon = 2131232908;
		public static int sdm_myoffer_red_packet_cover = 2131232909;
		public static int sdm_myoffer_red_packet_cta = 2131232910;
		public static int sdm_myoffer_red_packet_half_bottombg = 2131232911;
		public static int sdm_myoffer_red_packet_half_topbg = 2131232912;
		public static int sdm_myoffer_red_packet_open_icon = 2131232913;
		public static int sdm_myoffer_red_packet_receive_page = 2131232914;
		public static int sdm_myoffer_second_ec_ad_desc = 2131232918;
		public static int sdm_myoffer_second_ec_ad_icon = 2131232919;
		public static int sdm_myoffer_second_ec_ad_poster = 2131232920;
		public static int sdm_myoffer_second_ec_ad_title = 2131232921;
		public static int sdm_myoffer_second_ec_container = 2131232922;
		public static int sdm_myoffer_second_ec_cta = 2131232923;
		public static int sdm_myoffer_special_cancel_text = 2131232930;
		public static int sdm_myoffer_special_countdown_text = 2131232931;
		public static int sdm_myoffer_splash_ambience_bg = 2131232942;
		public static int sdm_myoffer_splash_cta_shake = 2131232944;
		public static int sdm_myoffer_splash_cta_text = 2131232945;
		public static int sdm_myoffer_splash_endcard_count_down_text = 2131232947;
		public static int sdm_myoffer_splash_endcard_cta = 2131232948;
		public static int sdm_myoffer_splash_endcard_desc = 2131232949;
		public static int sdm_myoffer_splash_endcard_header_container = 2131232950;
		public static int sdm_myoffer_splash_endcard_icon = 2131232951;
		public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131232952;
		public static int sdm_myoffer_splash_endcard_top_bg = 2131232954;
		public static int sdm_myoffer_splash_shake_border_img = 2131232957;
		public static int sdm_myoffer_splash_shake_hint_text = 2131232958;
		public static int sdm_myoffer_splash_web = 2131232961;
		public static int sdm_myoffer_template_bg_desc = 2131232962;
		public static int sdm_myoffer_title_desc = 2131232963;
		public static int sdm_myoffer_tv_countdown_text = 2131232967;
		public static int sdm_tv_splash_shake_hint_icon = 2131232975;
		public static int sdm_tv_splash_shake_hint_text = 2131232976;
		public static int sdm_tv_splash_shake_view_hint_text = 2131232977;
		public static int sdm_tv_splash_shake_view_icon = 2131232978;
	}
}
