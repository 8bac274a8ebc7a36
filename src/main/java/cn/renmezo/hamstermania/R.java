package cn.renmezo.hamstermania;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int pstsDividerColor=0x7f010002;
        public static final int pstsDividerPadding=0x7f010005;
        public static final int pstsIndicatorColor=0x7f010000;
        public static final int pstsIndicatorHeight=0x7f010003;
        public static final int pstsScrollOffset=0x7f010007;
        public static final int pstsShouldExpand=0x7f010009;
        public static final int pstsTabBackground=0x7f010008;
        public static final int pstsTabPaddingLeftRight=0x7f010006;
        public static final int pstsTabTextColor=0x7f01000b;
        public static final int pstsTextAllCaps=0x7f01000a;
        public static final int pstsUnderlineColor=0x7f010001;
        public static final int pstsUnderlineHeight=0x7f010004;
    }
    public static final class color {
        public static final int background_tab_pressed=0x7f05000a;
        public static final int color_tab_text_default=0x7f05002e;
        public static final int color_tab_text_green=0x7f05002f;
        public static final int gc_gray=0x7f050024;
        public static final int gc_green=0x7f050021;
        public static final int gc_light_green=0x7f050022;
        public static final int gc_white=0x7f050023;
        public static final int titlebar_bg=0x7f050027;
        public static final int unipay_btn_color=0x7f050010;
        public static final int unipay_btn_high_color=0x7f050011;
        public static final int unipay_em1_color=0x7f050018;
        public static final int unipay_em2_color=0x7f050019;
        public static final int unipay_em3_color=0x7f05001a;
        public static final int unipay_em4_color=0x7f05001b;
        public static final int unipay_em_color=0x7f050017;
        public static final int unipay_green_color=0x7f050020;
        public static final int unipay_link_color=0x7f05001c;
        public static final int unipay_wavebg_color=0x7f05001d;
        public static final int unipay_red_color=0x7f05001f;
        public static final int unipay_thin1_color=0x7f050013;
        public static final int unipay_thin2_color=0x7f050014;
        public static final int unipay_thin3_color=0x7f050015;
        public static final int unipay_thin4_color=0x7f050016;
        public static final int unipay_thin_color=0x7f050012;
        public static final int unipay_trans_color=0x7f05001e;
        public static final int vtime_color_item_pressed_grey=0x7f050026;
        public static final int vtime_color_main_blue=0x7f050025;
        public static final int vtime_tableplaque_block=0x7f05002b;
        public static final int vtime_tableplaque_btn_font=0x7f05002d;
        public static final int vtime_tableplaque_font=0x7f05002c;
        public static final int vtime_theme_block=0x7f050029;
        public static final int vtime_theme_font=0x7f05002a;
        public static final int vtime_title_font=0x7f050028;
        public static final int wandou_ad_blue_disabled=0x7f050005;
        public static final int wandou_ad_blue_normal=0x7f050003;
        public static final int wandou_ad_blue_pressed=0x7f050004;
        public static final int wandou_ads_card_normal=0x7f05000e;
        public static final int wandou_ads_card_pressed=0x7f05000f;
        public static final int wandou_ads_green_disabled=0x7f050002;
        public static final int wandou_ads_green_normal=0x7f050000;
        public static final int wandou_ads_green_pressed=0x7f050001;
        public static final int wandou_ads_grey_normal=0x7f050006;
        public static final int wandou_ads_grey_pressed=0x7f050007;
        public static final int wandou_font_color_black=0x7f050008;
        public static final int wandou_font_color_white=0x7f050009;
        public static final int wandou_grey=0x7f05000b;
        public static final int wandou_light_yellow=0x7f05000d;
        public static final int wandou_white=0x7f05000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int screenshot_height=0x7f060003;
        public static final int screenshot_width=0x7f060002;
        public static final int wallpaper_divider_width=0x7f060004;
        public static final int wdj_ad_container_horizontal_margin=0x7f060005;
        public static final int wdj_ads_action_button_radius=0x7f060006;
    }
    public static final class drawable {
        public static final int auth_follow_cb_chd=0x7f020000;
        public static final int auth_follow_cb_unc=0x7f020001;
        public static final int auth_title_back=0x7f020002;
        public static final int background_tab=0x7f020003;
        public static final int bg_explore_actionbar=0x7f020004;
        public static final int bg_explore_bottombar_shadow=0x7f020005;
        public static final int btn_back_nor=0x7f020006;
        public static final int btn_cancel_back=0x7f020007;
        public static final int dialog_tableplaque_bg=0x7f0200a0;
        public static final int edittext_back=0x7f020008;
        public static final int gc_back_btn=0x7f020009;
        public static final int gc_back_btn_select=0x7f02000a;
        public static final int gc_back_btn_selector=0x7f02000b;
        public static final int gc_back_btn_unable=0x7f02000c;
        public static final int gc_btn=0x7f02000d;
        public static final int gc_btn_enter=0x7f02000e;
        public static final int gc_btn_enter_select=0x7f02000f;
        public static final int gc_btn_enter_selector=0x7f020010;
        public static final int gc_btn_enter_unable=0x7f020011;
        public static final int gc_btn_friend=0x7f020012;
        public static final int gc_btn_friend_enter=0x7f020013;
        public static final int gc_btn_friend_select=0x7f020014;
        public static final int gc_btn_friend_selector=0x7f020015;
        public static final int gc_btn_select=0x7f020016;
        public static final int gc_btn_selector=0x7f020017;
        public static final int gc_content_bg=0x7f020018;
        public static final int gc_exit_btn=0x7f020019;
        public static final int gc_exit_btn_select=0x7f02001a;
        public static final int gc_exit_btn_selector=0x7f02001b;
        public static final int gc_exit_content=0x7f02001c;
        public static final int gc_exit_head=0x7f02001d;
        public static final int gc_gamehall=0x7f02001e;
        public static final int gc_gamepad_a=0x7f02001f;
        public static final int gc_gamepad_b=0x7f020020;
        public static final int gc_gamepad_enter=0x7f020021;
        public static final int gc_gamepad_lb=0x7f020022;
        public static final int gc_gamepad_map_key=0x7f020023;
        public static final int gc_gamepad_mouse_pointer=0x7f020024;
        public static final int gc_gamepad_raw=0x7f020025;
        public static final int gc_gamepad_rb=0x7f020026;
        public static final int gc_gamepad_stick_l=0x7f020027;
        public static final int gc_gamepad_stick_r=0x7f020028;
        public static final int gc_gamepad_x=0x7f020029;
        public static final int gc_gamepad_y=0x7f02002a;
        public static final int gc_gamepad_zoom_in=0x7f02002b;
        public static final int gc_gamepad_zoom_out=0x7f02002c;
        public static final int gc_leaderboard_btn_selector=0x7f02002d;
        public static final int gc_leaderboard_contacts_icon=0x7f02002e;
        public static final int gc_leaderboard_contacts_phone=0x7f02002f;
        public static final int gc_leaderboard_default_icon=0x7f020030;
        public static final int gc_leaderboard_gray_selector=0x7f020031;
        public static final int gc_leaderboard_invite_friend=0x7f020032;
        public static final int gc_leaderboard_invited_friend=0x7f020033;
        public static final int gc_leaderboard_item_add_friend=0x7f020034;
        public static final int gc_leaderboard_light_green_selector=0x7f020035;
        public static final int gc_leaderboard_list_divider_line=0x7f020036;
        public static final int gc_leaderboard_message_number_bg=0x7f020037;
        public static final int gc_leaderboard_normal=0x7f020038;
        public static final int gc_leaderboard_portait_divider_line=0x7f020039;
        public static final int gc_leaderboard_rank=0x7f02003a;
        public static final int gc_leaderboard_rank_icon=0x7f02003b;
        public static final int gc_leaderboard_search_friend_icon=0x7f02003c;
        public static final int gc_leaderboard_title_remind=0x7f02003d;
        public static final int gc_leaderboard_waiting_verify=0x7f02003e;
        public static final int gc_member_logo=0x7f02003f;
        public static final int gc_more_game=0x7f020040;
        public static final int gc_music_bg=0x7f020041;
        public static final int gc_music_bg_ld=0x7f020042;
        public static final int gc_net_bg=0x7f020043;
        public static final int gc_net_black=0x7f020044;
        public static final int gc_net_btn=0x7f020045;
        public static final int gc_net_btn_select=0x7f020046;
        public static final int gc_net_btn_selector=0x7f020047;
        public static final int gc_notification_icon=0x7f020048;
        public static final int gc_open_title=0x7f020049;
        public static final int gc_pay_background=0x7f02004a;
        public static final int gc_piccode=0x7f02004b;
        public static final int gc_start_content_bg=0x7f02004c;
        public static final int gc_sure_btn=0x7f02004d;
        public static final int gc_sure_btn_select=0x7f02004e;
        public static final int gc_sure_btn_selector=0x7f02004f;
        public static final int gc_sure_btn_unable=0x7f020050;
        public static final int gc_tab_land_bottom=0x7f020051;
        public static final int gc_tab_land_bottom_select=0x7f020052;
        public static final int gc_tab_land_top=0x7f020053;
        public static final int gc_tab_land_top_select=0x7f020054;
        public static final int gc_tab_port_left=0x7f020055;
        public static final int gc_tab_port_left_select=0x7f020056;
        public static final int gc_tab_port_right=0x7f020057;
        public static final int gc_tab_port_right_select=0x7f020058;
        public static final int gc_third_pay_way=0x7f020059;
        public static final int gray_point=0x7f02005a;
        public static final int ic_launcher=0x7f02005b;
        public static final int icon=0x7f02005c;
        public static final int img_cancel=0x7f02005d;
        public static final int logo_douban=0x7f02005e;
        public static final int logo_dropbox=0x7f02005f;
        public static final int logo_email=0x7f020060;
        public static final int logo_evernote=0x7f020061;
        public static final int logo_facebook=0x7f020062;
        public static final int logo_flickr=0x7f020063;
        public static final int logo_foursquare=0x7f020064;
        public static final int logo_googleplus=0x7f020065;
        public static final int logo_instagram=0x7f020066;
        public static final int logo_kaixin=0x7f020067;
        public static final int logo_linkedin=0x7f020068;
        public static final int logo_neteasemicroblog=0x7f020069;
        public static final int logo_pinterest=0x7f02006a;
        public static final int logo_qq=0x7f02006b;
        public static final int logo_qzone=0x7f02006c;
        public static final int logo_renren=0x7f02006d;
        public static final int logo_shortmessage=0x7f02006e;
        public static final int logo_sinaweibo=0x7f02006f;
        public static final int logo_sohumicroblog=0x7f020070;
        public static final int logo_sohusuishenkan=0x7f020071;
        public static final int logo_tencentweibo=0x7f020072;
        public static final int logo_tumblr=0x7f020073;
        public static final int logo_twitter=0x7f020074;
        public static final int logo_vkontakte=0x7f020075;
        public static final int logo_wechat=0x7f020076;
        public static final int logo_wechatfavorite=0x7f020077;
        public static final int logo_wechatmoments=0x7f020078;
        public static final int logo_yixin=0x7f020079;
        public static final int logo_yixinmoments=0x7f02007a;
        public static final int logo_youdao=0x7f02007b;
        public static final int pin=0x7f02007c;
        public static final int share_tb_back=0x7f02007d;
        public static final int share_vp_back=0x7f02007e;
        public static final int ssdk_auth_title_back=0x7f02007f;
        public static final int ssdk_back_arr=0x7f020080;
        public static final int ssdk_logo=0x7f020081;
        public static final int ssdk_oks_ptr_ptr=0x7f020082;
        public static final int ssdk_title_div=0x7f020083;
        public static final int title_back=0x7f020084;
        public static final int title_shadow=0x7f020085;
        public static final int unipay_drawable_popbtn=0x7f020086;
        public static final int unipay_greenbutton_off=0x7f020087;
        public static final int unipay_greenbutton_on=0x7f020088;
        public static final int unipay_popup_boxbg=0x7f020089;
        public static final int vtime_giftbox_1=0x7f02008a;
        public static final int vtime_giftbox_2=0x7f02008b;
        public static final int vtime_icon_vtime_white=0x7f02008c;
        public static final int vtime_logo_blue=0x7f02008d;
        public static final int vtime_logo_white=0x7f02008e;
        public static final int vtime_title_back=0x7f02008f;
        public static final int vtime_title_bg=0x7f0200a1;
        public static final int vtime_tableplaque_btn_bg=0x7f0200a2;
        public static final int wdj_ad_card_background_flat=0x7f020090;
        public static final int wdj_ad_card_background_highlight=0x7f020091;
        public static final int wdj_ad_close_button_background=0x7f020092;
        public static final int wdj_ads_action_button_background=0x7f020093;
        public static final int wdj_ads_action_button_background_normal=0x7f020094;
        public static final int wdj_ads_action_button_background_pressed=0x7f020095;
        public static final int wdj_ads_card_background_normal=0x7f020096;
        public static final int wdj_ads_close_widget_button_background=0x7f020097;
        public static final int wdj_ads_detail_install_button_background=0x7f020098;
        public static final int wdj_ads_empty_background=0x7f020099;
        public static final int wdj_ads_progress_bar_background=0x7f02009a;
        public static final int wdj_ads_title_back_normal=0x7f02009b;
        public static final int wdj_phoenix_themed_button_background_default=0x7f02009c;
        public static final int wdj_phoenix_themed_button_background_grey=0x7f02009d;
        public static final int wdj_superior_app_icon=0x7f02009e;
        public static final int white_point=0x7f02009f;
    }
    public static final class id {
        public static final int action_button=0x7f070057;
        public static final int action_button_container=0x7f070055;
        public static final int app_detail_action_area=0x7f070047;
        public static final int app_detail_app_sub_title=0x7f07004c;
        public static final int app_detail_app_title=0x7f07004b;
        public static final int app_detail_description_area=0x7f07004f;
        public static final int app_detail_icon=0x7f070049;
        public static final int app_detail_image_gallery=0x7f07004e;
        public static final int app_detail_install_button=0x7f070048;
        public static final int app_title_content=0x7f07004a;
        public static final int app_widget_close_button=0x7f07003d;
        public static final int app_widget_description=0x7f07003a;
        public static final int app_widget_empty_view=0x7f07003e;
        public static final int app_widget_icon=0x7f070037;
        public static final int app_widget_install_button=0x7f07003c;
        public static final int app_widget_next_button=0x7f07003b;
        public static final int app_widget_sub_title=0x7f070039;
        public static final int app_widget_title=0x7f070038;
        public static final int banner_ad_action_button=0x7f07002b;
        public static final int banner_ad_icon=0x7f07002a;
        public static final int banner_ad_sub_title=0x7f07002d;
        public static final int banner_ad_title=0x7f07002c;
        public static final int billing=0x7f070011;
        public static final int billingNext=0x7f070013;
        public static final int clean=0x7f070015;
        public static final int container=0x7f070026;
        public static final int description=0x7f070058;
        public static final int dialog=0x7f070005;
        public static final int dialognum=0x7f070008;
        public static final int download_progress=0x7f070056;
        public static final int editor_comment=0x7f07005a;
        public static final int editor_comment_container=0x7f070059;
        public static final int empty_view=0x7f070033;
        public static final int example_deviceid_tv=0x7f07000a;
        public static final int example_gift_btn1=0x7f07000f;
        public static final int example_gift_btn2=0x7f070010;
        public static final int example_openvtime_btn=0x7f07000d;
        public static final int example_register_btn=0x7f07000b;
        public static final int example_request_reward_btn=0x7f07000e;
        public static final int example_testmodel_cb=0x7f07000c;
        public static final int icon=0x7f070052;
        public static final int install_button_bottom=0x7f07005c;
        public static final int num=0x7f070009;
        public static final int number_view=0x7f070032;
        public static final int pager=0x7f07005e;
        public static final int paycode=0x7f070007;
        public static final int progress=0x7f070051;
        public static final int query=0x7f070012;
        public static final int screenshots_container=0x7f07005b;
        public static final int scroll_gallery=0x7f07004d;
        public static final int sub_title=0x7f070054;
        public static final int tabs=0x7f07005d;
        public static final int tag_key_ad_id=0x7f070003;
        public static final int tag_key_ad_package=0x7f070004;
        public static final int tag_key_ad_type=0x7f070002;
        public static final int tag_key_ads_item_downloading=0x7f070001;
        public static final int tag_key_ads_item_position=0x7f070000;
        public static final int textView1=0x7f070006;
        public static final int title=0x7f070053;
        public static final int title_view=0x7f070031;
        public static final int unipay_id_DialogCancel=0x7f070019;
        public static final int unipay_id_DialogEnsure=0x7f07001b;
        public static final int unipay_id_DialogLayout=0x7f070016;
        public static final int unipay_id_DialogMessage=0x7f070018;
        public static final int unipay_id_DialogNeutral=0x7f07001a;
        public static final int unipay_id_DialogTittle=0x7f070017;
        public static final int unsub=0x7f070014;
        public static final int vtime_index_contaner_fgm=0x7f070024;
        public static final int vtime_index_id_tv=0x7f07001c;
        public static final int vtime_index_item_1_rl=0x7f070020;
        public static final int vtime_index_item_2_rl=0x7f070021;
        public static final int vtime_index_item_3_rl=0x7f070022;
        public static final int vtime_index_item_4_rl=0x7f070023;
        public static final int vtime_index_rankname_tv=0x7f07001f;
        public static final int vtime_index_vmoney_icon=0x7f07001d;
        public static final int vtime_index_vmoney_tv=0x7f07001e;
        public static final int wdj_ad_banner_root=0x7f07002e;
        public static final int wdj_ad_interstitial_big_picture=0x7f07002f;
        public static final int wdj_ad_interstitial_layout=0x7f070050;
        public static final int wdj_ad_widget_cancel=0x7f070045;
        public static final int wdj_ad_widget_container=0x7f070029;
        public static final int wdj_ad_widget_description=0x7f070043;
        public static final int wdj_ad_widget_divider=0x7f070044;
        public static final int wdj_ad_widget_download=0x7f070046;
        public static final int wdj_ad_widget_icon=0x7f070040;
        public static final int wdj_ad_widget_interstitial=0x7f070028;
        public static final int wdj_ad_widget_sub_title=0x7f070042;
        public static final int wdj_ad_widget_title=0x7f070041;
        public static final int wdj_ads_title_bar=0x7f070025;
        public static final int wdj_ads_widget_view=0x7f070035;
        public static final int wdj_app_widget_container=0x7f070027;
        public static final int wdj_app_widget_content_view=0x7f070036;
        public static final int wdj_apps_list=0x7f070034;
        public static final int wdj_big_interstitial_close_button=0x7f070030;
        public static final int wdj_big_interstitial_layout=0x7f07003f;
    }
    public static final class layout {
        public static final int dialog=0x7f030000;
        public static final int dialognum=0x7f030001;
        public static final int example_main_activity=0x7f030002;
        public static final int main=0x7f030003;
        public static final int unipay_layout_custom_dialog=0x7f030004;
        public static final int vtime_index_activity=0x7f030005;
        public static final int wdj_activity_app_wall=0x7f030006;
        public static final int wdj_activity_app_widget_container=0x7f030007;
        public static final int wdj_ad_banner_item_layout=0x7f030008;
        public static final int wdj_ad_banner_layout=0x7f030009;
        public static final int wdj_ad_interstitial_big_picture=0x7f03000a;
        public static final int wdj_ad_tab_view=0x7f03000b;
        public static final int wdj_app_detail_hsep=0x7f03000c;
        public static final int wdj_app_list_view=0x7f03000d;
        public static final int wdj_app_widget_view=0x7f03000e;
        public static final int wdj_fragment_ad_widget=0x7f03000f;
        public static final int wdj_fragment_ads_detail=0x7f030010;
        public static final int wdj_interstitial_activity_layout=0x7f030011;
        public static final int wdj_load_more_list_footer=0x7f030012;
        public static final int wdj_new_app_item_in_ads_view=0x7f030013;
        public static final int wdj_new_fragment_ads_detail=0x7f030014;
        public static final int wdj_smart_advew_default=0x7f030015;
        public static final int wdj_tab_fragment=0x7f030016;
    }
    public static final class raw {
        public static final int opening_sound=0x7f040000;
    }
    public static final class string {
        public static final int action_settings=0x7f080002;
        public static final int ads_install_at_once_text=0x7f080007;
        public static final int ads_install_text=0x7f080006;
        public static final int ads_next_text=0x7f080005;
        public static final int app_name=0x7f080000;
        public static final int billing=0x7f080044;
        public static final int billingNext=0x7f08004f;
        public static final int billingNextText=0x7f08004e;
        public static final int billingNextintro=0x7f080050;
        public static final int billingText=0x7f080047;
        public static final int billingintro=0x7f08004a;
        public static final int cancel=0x7f08000e;
        public static final int clean=0x7f08004d;
        public static final int douban=0x7f080034;
        public static final int download_count=0x7f080003;
        public static final int dropbox=0x7f08003e;
        public static final int email=0x7f08002f;
        public static final int evernote=0x7f080036;
        public static final int facebook=0x7f08002b;
        public static final int finish=0x7f08000f;
        public static final int flickr=0x7f08003c;
        public static final int foursquare=0x7f080039;
        public static final int g_class_name=0x7f080051;
        public static final int gc_alipay_login_account_or_password_null=0x7f0800af;
        public static final int gc_alipay_login_need_avail_account=0x7f0800b0;
        public static final int gc_alipay_login_need_avail_password=0x7f0800b1;
        public static final int gc_billing_check_network=0x7f080068;
        public static final int gc_billing_cmgc_game_tag=0x7f08006c;
        public static final int gc_billing_continue_game=0x7f080091;
        public static final int gc_billing_dialog_cancel=0x7f0800b7;
        public static final int gc_billing_dialog_cancel_1=0x7f0800b8;
        public static final int gc_billing_dialog_clear=0x7f0800b4;
        public static final int gc_billing_dialog_download_tip=0x7f0800bd;
        public static final int gc_billing_dialog_exit=0x7f0800b2;
        public static final int gc_billing_dialog_getting_verifycode=0x7f0800ba;
        public static final int gc_billing_dialog_getverifycode_again=0x7f0800b9;
        public static final int gc_billing_dialog_handling=0x7f0800bb;
        public static final int gc_billing_dialog_information=0x7f0800ae;
        public static final int gc_billing_dialog_point=0x7f0800bc;
        public static final int gc_billing_dialog_positive=0x7f0800b6;
        public static final int gc_billing_dialog_reject=0x7f0800b5;
        public static final int gc_billing_dialog_sure=0x7f0800b3;
        public static final int gc_billing_error_network=0x7f080060;
        public static final int gc_billing_exit_tip=0x7f0800a6;
        public static final int gc_billing_fail=0x7f080064;
        public static final int gc_billing_fail_phone=0x7f08006e;
        public static final int gc_billing_fail_vericode=0x7f08006f;
        public static final int gc_billing_game_again=0x7f080090;
        public static final int gc_billing_gamehall=0x7f080080;
        public static final int gc_billing_gamepay=0x7f080089;
        public static final int gc_billing_gamepay_1=0x7f080088;
        public static final int gc_billing_get_vericode=0x7f080098;
        public static final int gc_billing_info_sms_0=0x7f08005d;
        public static final int gc_billing_info_sms_1=0x7f080057;
        public static final int gc_billing_info_sms_2=0x7f080058;
        public static final int gc_billing_info_sms_3=0x7f080059;
        public static final int gc_billing_info_sms_4=0x7f08005a;
        public static final int gc_billing_info_sms_6=0x7f08005b;
        public static final int gc_billing_info_sms_7=0x7f08005c;
        public static final int gc_billing_info_sms_8=0x7f08005e;
        public static final int gc_billing_info_sms_9=0x7f08005f;
        public static final int gc_billing_invalid_china_mobile_card=0x7f08006d;
        public static final int gc_billing_is_no_network_tip=0x7f0800a7;
        public static final int gc_billing_is_no_sound=0x7f080053;
        public static final int gc_billing_islow_version=0x7f080052;
        public static final int gc_billing_member_enter=0x7f080093;
        public static final int gc_billing_member_info=0x7f08007d;
        public static final int gc_billing_member_join=0x7f080095;
        public static final int gc_billing_member_more=0x7f080097;
        public static final int gc_billing_member_name=0x7f080085;
        public static final int gc_billing_member_partner=0x7f080087;
        public static final int gc_billing_member_pay=0x7f080086;
        public static final int gc_billing_member_right=0x7f080081;
        public static final int gc_billing_member_right_1=0x7f080082;
        public static final int gc_billing_message_content=0x7f0800e1;
        public static final int gc_billing_message_title=0x7f0800e0;
        public static final int gc_billing_monthly_orger=0x7f080083;
        public static final int gc_billing_monthly_orger_1=0x7f080084;
        public static final int gc_billing_more=0x7f08007f;
        public static final int gc_billing_more_time_error=0x7f080078;
        public static final int gc_billing_net_contacts=0x7f080079;
        public static final int gc_billing_net_contacts_error=0x7f08007c;
        public static final int gc_billing_net_frend=0x7f08007b;
        public static final int gc_billing_net_phone=0x7f080076;
        public static final int gc_billing_net_phone_2=0x7f080077;
        public static final int gc_billing_net_sub=0x7f08007a;
        public static final int gc_billing_net_verifycode=0x7f080073;
        public static final int gc_billing_net_verifycode_1=0x7f080074;
        public static final int gc_billing_net_verifycode_2=0x7f080075;
        public static final int gc_billing_network_airplane=0x7f08006a;
        public static final int gc_billing_network_for_billing=0x7f080069;
        public static final int gc_billing_network_multi=0x7f08006b;
        public static final int gc_billing_newest_version=0x7f0800a8;
        public static final int gc_billing_no_charge=0x7f080070;
        public static final int gc_billing_no_network_tip=0x7f080099;
        public static final int gc_billing_no_phone_number=0x7f080072;
        public static final int gc_billing_no_simcard=0x7f080066;
        public static final int gc_billing_no_vericode=0x7f080071;
        public static final int gc_billing_ok=0x7f080061;
        public static final int gc_billing_ok_history=0x7f080062;
        public static final int gc_billing_ok_order=0x7f080063;
        public static final int gc_billing_open_network_tip=0x7f0800a5;
        public static final int gc_billing_order_again=0x7f08008f;
        public static final int gc_billing_order_fail_tip_1=0x7f08009e;
        public static final int gc_billing_order_fail_tip_2=0x7f08009f;
        public static final int gc_billing_order_fail_tip_3=0x7f0800a0;
        public static final int gc_billing_order_fail_tip_4=0x7f0800a1;
        public static final int gc_billing_order_fail_tip_5=0x7f0800a2;
        public static final int gc_billing_order_fail_tip_6=0x7f0800a3;
        public static final int gc_billing_order_member_tip=0x7f08009b;
        public static final int gc_billing_order_player_price=0x7f0800a4;
        public static final int gc_billing_order_succ_member_tip=0x7f08009d;
        public static final int gc_billing_order_succ_tip=0x7f08009c;
        public static final int gc_billing_order_tip=0x7f08009a;
        public static final int gc_billing_otherpay=0x7f08008b;
        public static final int gc_billing_otherpay_1=0x7f08008a;
        public static final int gc_billing_package_enter=0x7f080094;
        public static final int gc_billing_package_info=0x7f08007e;
        public static final int gc_billing_package_join=0x7f080096;
        public static final int gc_billing_pay_land=0x7f08008c;
        public static final int gc_billing_piccode_tip0=0x7f0800e2;
        public static final int gc_billing_piccode_tip1=0x7f0800e3;
        public static final int gc_billing_piccode_tip2=0x7f0800e4;
        public static final int gc_billing_player_discount=0x7f0800df;
        public static final int gc_billing_purchase=0x7f080092;
        public static final int gc_billing_require=0x7f080065;
        public static final int gc_billing_rights_member_land=0x7f08008d;
        public static final int gc_billing_rights_normal_land=0x7f08008e;
        public static final int gc_billing_sending=0x7f080056;
        public static final int gc_billing_simcard_unavailable=0x7f080067;
        public static final int gc_billing_timeout=0x7f0800ad;
        public static final int gc_billing_title=0x7f080054;
        public static final int gc_billing_title_2=0x7f080055;
        public static final int gc_billing_unknown_server_error=0x7f0800a9;
        public static final int gc_billing_update_no=0x7f0800ac;
        public static final int gc_billing_update_prompt=0x7f0800aa;
        public static final int gc_billing_update_yes=0x7f0800ab;
        public static final int gc_close=0x7f0800cd;
        public static final int gc_discount_activity=0x7f0800d7;
        public static final int gc_discount_info=0x7f0800d4;
        public static final int gc_discount_level=0x7f0800d1;
        public static final int gc_discount_player=0x7f0800d3;
        public static final int gc_discount_player_success=0x7f0800de;
        public static final int gc_discount_player_tip_0=0x7f0800da;
        public static final int gc_discount_player_tip_1=0x7f0800db;
        public static final int gc_discount_player_tip_2=0x7f0800dc;
        public static final int gc_discount_player_tip_3=0x7f0800dd;
        public static final int gc_discount_promotion=0x7f0800d5;
        public static final int gc_discount_promotion_tip=0x7f0800d6;
        public static final int gc_discount_tip=0x7f0800d8;
        public static final int gc_discount_tip_1=0x7f0800d9;
        public static final int gc_discount_vip=0x7f0800d2;
        public static final int gc_download_ok=0x7f0800be;
        public static final int gc_exit=0x7f0800cf;
        public static final int gc_gameDetail_category=0x7f0800c1;
        public static final int gc_gameDetail_cpname=0x7f0800bf;
        public static final int gc_gameDetail_download=0x7f0800c0;
        public static final int gc_game_detail=0x7f0800c2;
        public static final int gc_game_download=0x7f0800c5;
        public static final int gc_game_introduction=0x7f0800c3;
        public static final int gc_game_screenshots=0x7f0800c4;
        public static final int gc_game_title=0x7f0800c6;
        public static final int gc_gamepad_auto_connected=0x7f080123;
        public static final int gc_gamepad_bind_tip=0x7f08012a;
        public static final int gc_gamepad_confirm_cancel=0x7f08013d;
        public static final int gc_gamepad_confirm_pay=0x7f08013c;
        public static final int gc_gamepad_confirm_pay_with_session=0x7f08013b;
        public static final int gc_gamepad_dialog_bind=0x7f080129;
        public static final int gc_gamepad_dialog_connect_fail=0x7f080132;
        public static final int gc_gamepad_dialog_connect_fail_gh=0x7f080134;
        public static final int gc_gamepad_dialog_connect_lost=0x7f080133;
        public static final int gc_gamepad_dialog_connect_none=0x7f080131;
        public static final int gc_gamepad_dialog_connect_ok=0x7f080130;
        public static final int gc_gamepad_dialog_connect_tip=0x7f080124;
        public static final int gc_gamepad_dialog_connect_tip_2=0x7f080125;
        public static final int gc_gamepad_dialog_connecting=0x7f08012f;
        public static final int gc_gamepad_dialog_find_multi=0x7f080136;
        public static final int gc_gamepad_dialog_find_nothing=0x7f080135;
        public static final int gc_gamepad_dialog_init_btn_connect=0x7f080126;
        public static final int gc_gamepad_dialog_init_btn_game=0x7f080128;
        public static final int gc_gamepad_dialog_init_btn_open=0x7f080127;
        public static final int gc_gamepad_dialog_low_battery=0x7f080137;
        public static final int gc_gamepad_dialog_scaned=0x7f08012b;
        public static final int gc_gamepad_dialog_state_2=0x7f08012c;
        public static final int gc_gamepad_dialog_state_3=0x7f08012d;
        public static final int gc_gamepad_dialog_state_4=0x7f08012e;
        public static final int gc_gamepad_errcode_201220=0x7f080142;
        public static final int gc_gamepad_errcode_201221=0x7f080143;
        public static final int gc_gamepad_errcode_201222=0x7f080144;
        public static final int gc_gamepad_errcode_999999=0x7f080145;
        public static final int gc_gamepad_input_pwd_tip=0x7f080138;
        public static final int gc_gamepad_input_reset_tip=0x7f080139;
        public static final int gc_gamepad_prompt_back=0x7f08013f;
        public static final int gc_gamepad_prompt_no=0x7f080141;
        public static final int gc_gamepad_prompt_sure=0x7f08013e;
        public static final int gc_gamepad_prompt_yes=0x7f080140;
        public static final int gc_gamepad_supported=0x7f080122;
        public static final int gc_gamepad_unavailable_pwd_tip=0x7f08013a;
        public static final int gc_into=0x7f0800ce;
        public static final int gc_leaderboard_add_friend_from_contacts=0x7f080156;
        public static final int gc_leaderboard_add_friend_success=0x7f080165;
        public static final int gc_leaderboard_add_friend_title=0x7f080155;
        public static final int gc_leaderboard_apply_accept=0x7f08015a;
        public static final int gc_leaderboard_apply_empty_content=0x7f080146;
        public static final int gc_leaderboard_apply_ignore=0x7f08015b;
        public static final int gc_leaderboard_btn_add_friend=0x7f08015d;
        public static final int gc_leaderboard_btn_friend=0x7f08015e;
        public static final int gc_leaderboard_check_contacts=0x7f080154;
        public static final int gc_leaderboard_commit_score_failed=0x7f080171;
        public static final int gc_leaderboard_commit_score_ok=0x7f080170;
        public static final int gc_leaderboard_contacts_empty_content=0x7f080148;
        public static final int gc_leaderboard_contacts_next_page=0x7f080176;
        public static final int gc_leaderboard_contacts_search=0x7f080174;
        public static final int gc_leaderboard_contacts_search_hint=0x7f080175;
        public static final int gc_leaderboard_create_record=0x7f080149;
        public static final int gc_leaderboard_current_high_score=0x7f08016b;
        public static final int gc_leaderboard_current_rank=0x7f080160;
        public static final int gc_leaderboard_default_nick_name=0x7f080167;
        public static final int gc_leaderboard_empty_friend_scores=0x7f080177;
        public static final int gc_leaderboard_empty_score=0x7f080168;
        public static final int gc_leaderboard_error_loading=0x7f080150;
        public static final int gc_leaderboard_friend=0x7f08014a;
        public static final int gc_leaderboard_friend_accept_failed=0x7f08016d;
        public static final int gc_leaderboard_friend_accept_ok=0x7f08016c;
        public static final int gc_leaderboard_friend_reject_failed=0x7f08016f;
        public static final int gc_leaderboard_friend_reject_ok=0x7f08016e;
        public static final int gc_leaderboard_friend_request=0x7f08015c;
        public static final int gc_leaderboard_invite=0x7f08014e;
        public static final int gc_leaderboard_invite_friend=0x7f080153;
        public static final int gc_leaderboard_invited=0x7f08014f;
        public static final int gc_leaderboard_item_data_is_null=0x7f080152;
        public static final int gc_leaderboard_land_friend=0x7f08014c;
        public static final int gc_leaderboard_land_player=0x7f08014d;
        public static final int gc_leaderboard_list_item_add=0x7f080162;
        public static final int gc_leaderboard_loading=0x7f080151;
        public static final int gc_leaderboard_login_need=0x7f080173;
        public static final int gc_leaderboard_not_adressbook=0x7f080172;
        public static final int gc_leaderboard_notify_apply_title=0x7f080169;
        public static final int gc_leaderboard_notify_invite_title=0x7f08016a;
        public static final int gc_leaderboard_player=0x7f08014b;
        public static final int gc_leaderboard_processing=0x7f080164;
        public static final int gc_leaderboard_search_edittext_null=0x7f080163;
        public static final int gc_leaderboard_search_empty_content=0x7f080147;
        public static final int gc_leaderboard_search_friend=0x7f080157;
        public static final int gc_leaderboard_search_hint=0x7f080158;
        public static final int gc_leaderboard_search_result=0x7f08015f;
        public static final int gc_leaderboard_search_result_title=0x7f080159;
        public static final int gc_leaderboard_start_game=0x7f080161;
        public static final int gc_leaderboard_waiting_check=0x7f080166;
        public static final int gc_loading=0x7f0800c9;
        public static final int gc_mess=0x7f0800d0;
        public static final int gc_mix_billing_info_1=0x7f0800f6;
        public static final int gc_mix_billing_info_10=0x7f0800ff;
        public static final int gc_mix_billing_info_11=0x7f080100;
        public static final int gc_mix_billing_info_12=0x7f080101;
        public static final int gc_mix_billing_info_2=0x7f0800f7;
        public static final int gc_mix_billing_info_3=0x7f0800f8;
        public static final int gc_mix_billing_info_4=0x7f0800f9;
        public static final int gc_mix_billing_info_5=0x7f0800fa;
        public static final int gc_mix_billing_info_6=0x7f0800fb;
        public static final int gc_mix_billing_info_7=0x7f0800fc;
        public static final int gc_mix_billing_info_8=0x7f0800fd;
        public static final int gc_mix_billing_info_9=0x7f0800fe;
        public static final int gc_mix_billing_login_fail=0x7f080102;
        public static final int gc_net_remember_account=0x7f0800e9;
        public static final int gc_no=0x7f0800cb;
        public static final int gc_no_sdcard=0x7f0800c8;
        public static final int gc_note=0x7f0800cc;
        public static final int gc_package_account=0x7f0800e5;
        public static final int gc_package_login=0x7f0800eb;
        public static final int gc_package_login_remind=0x7f0800e7;
        public static final int gc_package_loginning=0x7f0800ea;
        public static final int gc_package_no_login=0x7f0800ec;
        public static final int gc_package_password=0x7f0800e6;
        public static final int gc_package_register=0x7f0800ed;
        public static final int gc_package_remember_account=0x7f0800e8;
        public static final int gc_purcharse_fail_remind_content=0x7f08011d;
        public static final int gc_purcharse_fail_remind_title=0x7f08011c;
        public static final int gc_purchase_balance_info_1=0x7f080113;
        public static final int gc_purchase_balance_info_2=0x7f080114;
        public static final int gc_purchase_balance_info_3=0x7f080115;
        public static final int gc_purchase_current_balance=0x7f080112;
        public static final int gc_purchase_remind=0x7f080111;
        public static final int gc_rechage_max_remind=0x7f080117;
        public static final int gc_recharge_account=0x7f080104;
        public static final int gc_recharge_affirm_title=0x7f08010e;
        public static final int gc_recharge_amount=0x7f080106;
        public static final int gc_recharge_amount_null=0x7f080118;
        public static final int gc_recharge_btn_affirm=0x7f08010f;
        public static final int gc_recharge_btn_last_step=0x7f080110;
        public static final int gc_recharge_btn_next_step=0x7f08010a;
        public static final int gc_recharge_discount_content=0x7f08010c;
        public static final int gc_recharge_discount_title=0x7f08010b;
        public static final int gc_recharge_fail_no_login_user=0x7f08011e;
        public static final int gc_recharge_other_point_hint=0x7f080108;
        public static final int gc_recharge_other_point_remind=0x7f080109;
        public static final int gc_recharge_other_point_unit=0x7f080116;
        public static final int gc_recharge_point=0x7f080105;
        public static final int gc_recharge_point_failure=0x7f08011a;
        public static final int gc_recharge_point_message=0x7f08011b;
        public static final int gc_recharge_point_success=0x7f080119;
        public static final int gc_recharge_point_unit=0x7f080107;
        public static final int gc_recharge_title=0x7f080103;
        public static final int gc_recharge_way=0x7f08010d;
        public static final int gc_security_password_err=0x7f0800f5;
        public static final int gc_security_pic_err=0x7f0800f3;
        public static final int gc_security_pic_no=0x7f0800f4;
        public static final int gc_security_sms_err=0x7f0800f2;
        public static final int gc_start_music_ask=0x7f0800ee;
        public static final int gc_start_music_tip_1=0x7f0800ef;
        public static final int gc_start_music_tip_2=0x7f0800f0;
        public static final int gc_start_music_tip_3=0x7f0800f1;
        public static final int gc_unexpected_response_format=0x7f0800c7;
        public static final int gc_yes=0x7f0800ca;
        public static final int google_plus_client_inavailable=0x7f080020;
        public static final int googleplus=0x7f080038;
        public static final int hello_world=0x7f080001;
        public static final int instagram=0x7f080040;
        public static final int instagram_client_inavailable=0x7f080023;
        public static final int kaixin=0x7f08002e;
        public static final int linkedin=0x7f080037;
        public static final int list_friends=0x7f080017;
        public static final int multi_share=0x7f080013;
        public static final int neteasemicroblog=0x7f080033;
        public static final int netop_network_error=0x7f080008;
        public static final int no_result_text=0x7f080004;
        public static final int pinterest=0x7f08003b;
        public static final int pinterest_client_inavailable=0x7f080022;
        public static final int pull_to_refresh=0x7f080019;
        public static final int qq=0x7f08003a;
        public static final int qq_client_inavailable=0x7f080021;
        public static final int query=0x7f080045;
        public static final int queryText=0x7f080049;
        public static final int queryintro=0x7f08004c;
        public static final int qzone=0x7f080027;
        public static final int refreshing=0x7f08001b;
        public static final int release_to_refresh=0x7f08001a;
        public static final int renren=0x7f08002d;
        public static final int select_one_plat_at_least=0x7f080016;
        public static final int share=0x7f080012;
        public static final int share_canceled=0x7f080015;
        public static final int share_completed=0x7f080014;
        public static final int share_failed=0x7f080018;
        public static final int share_to=0x7f080011;
        public static final int share_to_qzone=0x7f080043;
        public static final int sharing=0x7f080010;
        public static final int shortmessage=0x7f080030;
        public static final int sinaweibo=0x7f080025;
        public static final int sohumicroblog=0x7f080031;
        public static final int sohusuishenkan=0x7f080032;
        public static final int tencentweibo=0x7f080026;
        public static final int tumblr=0x7f08003d;
        public static final int twitter=0x7f08002c;
        public static final int unipay_string_cancel=0x7f080121;
        public static final int unipay_string_sure=0x7f080120;
        public static final int unipay_string_wxts=0x7f08011f;
        public static final int unsub=0x7f080046;
        public static final int unsubText=0x7f080048;
        public static final int unsubintro=0x7f08004b;
        public static final int vkontakte=0x7f08003f;
        public static final int wdj_ad_cancel=0x7f080009;
        public static final int wdj_ad_confirm_title=0x7f08000b;
        public static final int wdj_ad_download=0x7f08000a;
        public static final int wdj_free_download=0x7f08000d;
        public static final int wdj_install=0x7f08000c;
        public static final int website=0x7f08001d;
        public static final int wechat=0x7f080028;
        public static final int wechat_client_inavailable=0x7f08001f;
        public static final int wechatfavorite=0x7f08002a;
        public static final int wechatmoments=0x7f080029;
        public static final int weibo_oauth_regiseter=0x7f08001c;
        public static final int weibo_upload_content=0x7f08001e;
        public static final int yixin=0x7f080041;
        public static final int yixin_client_inavailable=0x7f080024;
        public static final int yixinmoments=0x7f080042;
        public static final int youdao=0x7f080035;
    }
    public static final class style {
        public static final int Dialog_Fullscreen=0x7f090007;
        public static final int GenericProgressBackground=0x7f090001;
        public static final int GenericProgressIndicator=0x7f090002;
        public static final int Theme_UPPay=0x7f090005;
        public static final int Theme_billing_dialog=0x7f090006;
        public static final int Theme_leaderboard_dialog=0x7f090008;
        public static final int VTime_AppDialog=0x7f090012;
        public static final int VTime_Theme=0x7f090011;
        public static final int detail_description=0x7f090000;
        public static final int text_message_count=0x7f090003;
        public static final int text_message_count_tab=0x7f090004;
        public static final int unipay_btn=0x7f09000c;
        public static final int unipay_btn_thinbtn=0x7f09000b;
        public static final int unipay_customDialog=0x7f090009;
        public static final int unipay_dialog_linearLayout=0x7f090010;
        public static final int unipay_tipbtn=0x7f09000d;
        public static final int unipay_tiptitle=0x7f09000e;
        public static final int unipay_tiptitle_sub=0x7f09000f;
        public static final int unipay_wrap=0x7f09000a;
        public static final int vtime_dialog_tableplaque=0x7f090018;
        public static final int vtime_sty_fill_horizontal=0x7f090015;
        public static final int vtime_sty_fill_parent=0x7f090013;
        public static final int vtime_sty_fill_vertical=0x7f090016;
        public static final int vtime_sty_parent_container=0x7f090014;
        public static final int vtime_sty_wrap=0x7f090017;
    }
    public static final class styleable {
        /** Attributes that can be used with a PagerSlidingTabStrip.
             @see #PagerSlidingTabStrip_pstsDividerColor
             @see #PagerSlidingTabStrip_pstsDividerPadding
             @see #PagerSlidingTabStrip_pstsIndicatorColor
             @see #PagerSlidingTabStrip_pstsIndicatorHeight
             @see #PagerSlidingTabStrip_pstsScrollOffset
             @see #PagerSlidingTabStrip_pstsShouldExpand
             @see #PagerSlidingTabStrip_pstsTabBackground
             @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
             @see #PagerSlidingTabStrip_pstsTabTextColor
             @see #PagerSlidingTabStrip_pstsTextAllCaps
             @see #PagerSlidingTabStrip_pstsUnderlineColor
             @see #PagerSlidingTabStrip_pstsUnderlineHeight
         */
        public static final int[] PagerSlidingTabStrip = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsDividerColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsDividerColor
        */
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsDividerPadding}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsDividerPadding
        */
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsIndicatorColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsIndicatorColor
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsIndicatorHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsIndicatorHeight
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsScrollOffset}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsScrollOffset
        */
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsShouldExpand}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsShouldExpand
        */
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsTabBackground}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsTabBackground
        */
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsTabPaddingLeftRight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsTabPaddingLeftRight
        */
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsTabTextColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsTabTextColor
        */
        public static final int PagerSlidingTabStrip_pstsTabTextColor = 11;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsTextAllCaps}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsTextAllCaps
        */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsUnderlineColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsUnderlineColor
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        /**
          <p>This symbol is the offset where the {@link cn.renmezo.hamstermania.R.attr#pstsUnderlineHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr ref cn.renmezo.hamstermania.R.attr#pstsUnderlineHeight
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    };
}
