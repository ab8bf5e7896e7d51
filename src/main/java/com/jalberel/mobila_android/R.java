package com.jalberel.mobila_android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fade_in = 0x7f01001c;

    public static final int fade_out = 0x7f01001d;

    public static final int no_anim = 0x7f010030;

    public static final int slide_down = 0x7f010031;

    public static final int slide_in = 0x7f010032;

    public static final int slide_out = 0x7f010033;

    public static final int slide_up = 0x7f010034;
  }

  public static final class color {
    private color() {}

    public static final int bg_photo_editor = 0x7f050022;

    public static final int black = 0x7f050023;

    public static final int bottom_nav_bg = 0x7f050024;

    public static final int bottom_nav_inactive = 0x7f050025;

    public static final int browser_header = 0x7f050030;

    public static final int color1 = 0x7f050037;

    public static final int color10 = 0x7f050038;

    public static final int color2 = 0x7f050039;

    public static final int color3 = 0x7f05003a;

    public static final int color4 = 0x7f05003b;

    public static final int color5 = 0x7f05003c;

    public static final int color6 = 0x7f05003d;

    public static final int color7 = 0x7f05003e;

    public static final int color8 = 0x7f05003f;

    public static final int color9 = 0x7f050040;

    public static final int cursor_blue = 0x7f05004c;

    public static final int line = 0x7f05007d;

    public static final int menu_back = 0x7f0502b6;

    public static final int menu_line = 0x7f0502b7;

    public static final int menu_sns_parts_font = 0x7f0502b8;

    public static final int menu_sns_parts_line = 0x7f0502b9;

    public static final int menu_sns_parts_shadow = 0x7f0502ba;

    public static final int mobila_black = 0x7f0502bb;

    public static final int mobila_blue = 0x7f0502bc;

    public static final int mobila_gray = 0x7f0502bd;

    public static final int mobila_gray_2 = 0x7f0502be;

    public static final int mobila_gray_3 = 0x7f0502bf;

    public static final int my_page_bg = 0x7f0502f7;

    public static final int purple_200 = 0x7f050303;

    public static final int purple_500 = 0x7f050304;

    public static final int purple_700 = 0x7f050305;

    public static final int seekbar = 0x7f05030c;

    public static final int sns_post_ic_bottom = 0x7f05030d;

    public static final int sns_post_ic_top = 0x7f05030e;

    public static final int tab_index = 0x7f050315;

    public static final int teal_200 = 0x7f050316;

    public static final int teal_700 = 0x7f050317;

    public static final int white = 0x7f050332;
  }

  public static final class dimen {
    private dimen() {}

    public static final int body_crop_view_margin = 0x7f060052;

    public static final int body_photo_editor_height = 0x7f060053;

    public static final int body_photo_editor_margin_bottom = 0x7f060054;

    public static final int body_photo_editor_margin_top = 0x7f060055;

    public static final int body_photo_editor_width = 0x7f060056;

    public static final int border_crop_option_size = 0x7f060057;

    public static final int bottom_budge_padding_end = 0x7f060058;

    public static final int bottom_height = 0x7f060059;

    public static final int bottom_margin_top = 0x7f06005a;

    public static final int bottom_menu_contens_padding_horizontal = 0x7f06005b;

    public static final int bottom_menu_margin_bottom = 0x7f06005c;

    public static final int bottom_menu_margin_end = 0x7f06005d;

    public static final int bottom_menu_max_height = 0x7f06005e;

    public static final int bottom_menu_max_width = 0x7f06005f;

    public static final int bottom_menu_min_height = 0x7f060060;

    public static final int bottom_menu_padding_horizontal = 0x7f060061;

    public static final int bottom_menu_padding_vertical = 0x7f060062;

    public static final int bottom_menu_sns_ic_margin_top = 0x7f060063;

    public static final int bottom_menu_sns_post_bg_height = 0x7f060064;

    public static final int bottom_menu_sns_post_bg_width = 0x7f060065;

    public static final int bottom_menu_sns_post_ic_height = 0x7f060066;

    public static final int bottom_menu_sns_post_ic_margin_top = 0x7f060067;

    public static final int bottom_menu_sns_post_ic_width = 0x7f060068;

    public static final int bottom_menu_sns_text_margin_top = 0x7f060069;

    public static final int bottom_menu_text_margin_top = 0x7f06006a;

    public static final int bottom_padding_horizontal = 0x7f06006b;

    public static final int bottom_padding_vertical = 0x7f06006c;

    public static final int browser_bottom_left_margin_end = 0x7f06006f;

    public static final int browser_bottom_left_margin_start = 0x7f060070;

    public static final int browser_bottom_menu_margin_end = 0x7f060071;

    public static final int browser_bottom_padding_vertical = 0x7f060072;

    public static final int browser_bottom_right_margin_end = 0x7f060073;

    public static final int browser_bottom_right_margin_start = 0x7f060074;

    public static final int browser_file_upload_menu_padding_vertical = 0x7f060075;

    public static final int browser_header_max_width = 0x7f060076;

    public static final int browser_header_padding_bottom = 0x7f060077;

    public static final int browser_header_padding_top = 0x7f060078;

    public static final int browser_header_reload_btn_margin_end = 0x7f060079;

    public static final int browser_header_right_btn_margin_half = 0x7f06007a;

    public static final int browser_header_share_btn_margin_end = 0x7f06007b;

    public static final int browser_header_url_margin_start = 0x7f06007c;

    public static final int browser_header_x_btn_margin_start = 0x7f06007d;

    public static final int category_header_height = 0x7f060081;

    public static final int category_header_margin_top = 0x7f060082;

    public static final int category_header_padding_end = 0x7f060083;

    public static final int category_header_padding_start = 0x7f060084;

    public static final int category_header_tab_indicator_height = 0x7f060085;

    public static final int category_header_tab_padding_bottom = 0x7f060086;

    public static final int category_header_tab_padding_end = 0x7f060087;

    public static final int category_header_tab_padding_start = 0x7f060088;

    public static final int common_header_height = 0x7f06008a;

    public static final int common_header_menu_margin_end = 0x7f06008b;

    public static final int common_header_menu_margin_start = 0x7f06008c;

    public static final int common_header_notice_margin_end = 0x7f06008d;

    public static final int common_header_search_field_corners_radius = 0x7f06008e;

    public static final int common_header_search_field_edit_padding_vertical = 0x7f06008f;

    public static final int common_header_search_field_height = 0x7f060090;

    public static final int common_header_search_field_margin_end = 0x7f060091;

    public static final int common_header_search_field_margin_start = 0x7f060092;

    public static final int common_header_search_field_padding_end = 0x7f060093;

    public static final int common_header_search_field_padding_start = 0x7f060094;

    public static final int common_header_search_field_padding_vertical = 0x7f060095;

    public static final int common_header_search_field_width = 0x7f060096;

    public static final int common_header_search_margin_end = 0x7f060097;

    public static final int content_margin_vertical = 0x7f06009f;

    public static final int crop_view_container_margin_end = 0x7f0600a0;

    public static final int crop_view_container_margin_start = 0x7f0600a1;

    public static final int crop_view_margin_vertical = 0x7f0600a2;

    public static final int delete_text_margin_top = 0x7f0600a4;

    public static final int dialog_header_padding_vertical = 0x7f0600d5;

    public static final int divider_height = 0x7f0600d8;

    public static final int divider_margin_top = 0x7f0600d9;

    public static final int divider_width = 0x7f0600da;

    public static final int header_margin = 0x7f0600de;

    public static final int header_margin_bottom = 0x7f0600df;

    public static final int ic_close_size = 0x7f0600e7;

    public static final int ic_delete_margin_end = 0x7f0600e8;

    public static final int ic_delete_margin_top = 0x7f0600e9;

    public static final int ic_delete_size = 0x7f0600ea;

    public static final int ic_done_size = 0x7f0600eb;

    public static final int icon_pen_padding_start = 0x7f0600ec;

    public static final int icon_tab_size = 0x7f0600ed;

    public static final int line_height = 0x7f0600f1;

    public static final int main_contents_height = 0x7f06025c;

    public static final int main_contents_padding_bottom = 0x7f06025d;

    public static final int margin_horizoltal = 0x7f06025e;

    public static final int menu_contents_padding_bottom = 0x7f060284;

    public static final int menu_field_margin_bottom = 0x7f060285;

    public static final int menu_field_margin_end = 0x7f060286;

    public static final int menu_field_margin_start = 0x7f060287;

    public static final int menu_field_margin_top = 0x7f060288;

    public static final int menu_half_left_padding_end = 0x7f060289;

    public static final int menu_half_left_padding_start = 0x7f06028a;

    public static final int menu_half_right_padding_end = 0x7f06028b;

    public static final int menu_half_right_padding_start = 0x7f06028c;

    public static final int menu_line_half_left_margin_end = 0x7f06028d;

    public static final int menu_line_half_right_margin_start = 0x7f06028e;

    public static final int menu_line_height = 0x7f06028f;

    public static final int menu_line_margin_top = 0x7f060290;

    public static final int menu_line_width = 0x7f060291;

    public static final int menu_link_arrow_margin_end = 0x7f060292;

    public static final int menu_margin_top = 0x7f060293;

    public static final int menu_padding_bottom = 0x7f060294;

    public static final int menu_padding_top = 0x7f060295;

    public static final int menu_scroll_height = 0x7f060296;

    public static final int menu_sns_field_margin_bottom = 0x7f060297;

    public static final int menu_sns_field_margin_end = 0x7f060298;

    public static final int menu_sns_field_margin_start = 0x7f060299;

    public static final int menu_sns_field_margin_top = 0x7f06029a;

    public static final int menu_sns_icon_margin_start = 0x7f06029b;

    public static final int menu_sns_parts_follow_margin_top = 0x7f06029c;

    public static final int menu_sns_parts_follow_title_margin_start = 0x7f06029d;

    public static final int menu_sns_parts_follow_title_margin_top = 0x7f06029e;

    public static final int menu_sns_parts_follow_title_width = 0x7f06029f;

    public static final int menu_sns_parts_follow_width = 0x7f0602a0;

    public static final int menu_sns_parts_follower_margin_top = 0x7f0602a1;

    public static final int menu_sns_parts_follower_title_margin_start = 0x7f0602a2;

    public static final int menu_sns_parts_follower_title_margin_top = 0x7f0602a3;

    public static final int menu_sns_parts_follower_title_width = 0x7f0602a4;

    public static final int menu_sns_parts_follower_width = 0x7f0602a5;

    public static final int menu_sns_parts_icon_height = 0x7f0602a6;

    public static final int menu_sns_parts_icon_padding_bottom = 0x7f0602a7;

    public static final int menu_sns_parts_icon_padding_end = 0x7f0602a8;

    public static final int menu_sns_parts_icon_padding_start = 0x7f0602a9;

    public static final int menu_sns_parts_icon_padding_top = 0x7f0602aa;

    public static final int menu_sns_parts_icon_width = 0x7f0602ab;

    public static final int menu_sns_parts_line_height = 0x7f0602ac;

    public static final int menu_sns_parts_line_margin_start = 0x7f0602ad;

    public static final int menu_sns_parts_line_width = 0x7f0602ae;

    public static final int menu_sns_parts_margin_bottom = 0x7f0602af;

    public static final int menu_sns_parts_margin_end = 0x7f0602b0;

    public static final int menu_sns_parts_margin_start = 0x7f0602b1;

    public static final int menu_sns_parts_margin_top = 0x7f0602b2;

    public static final int menu_sns_parts_name_margin_start = 0x7f0602b3;

    public static final int menu_sns_parts_name_margin_top = 0x7f0602b4;

    public static final int menu_sns_parts_name_width = 0x7f0602b5;

    public static final int menu_sns_parts_padding_bottom = 0x7f0602b6;

    public static final int menu_sns_parts_post_margin_top = 0x7f0602b7;

    public static final int menu_sns_parts_post_title_margin_start = 0x7f0602b8;

    public static final int menu_sns_parts_post_title_margin_top = 0x7f0602b9;

    public static final int menu_sns_parts_post_title_width = 0x7f0602ba;

    public static final int menu_sns_parts_post_width = 0x7f0602bb;

    public static final int menu_sns_parts_radius = 0x7f0602bc;

    public static final int menu_sns_parts_shadow_gradient_angle = 0x7f0602bd;

    public static final int menu_sns_parts_shadow_gradient_center_y = 0x7f0602be;

    public static final int menu_sns_parts_shadow_height = 0x7f0602bf;

    public static final int menu_sns_title_width = 0x7f0602c0;

    public static final int menu_version_field_margin_top = 0x7f0602c1;

    public static final int menu_version_field_width = 0x7f0602c2;

    public static final int menu_version_text_width = 0x7f0602c3;

    public static final int padding_status_bar = 0x7f060397;

    public static final int rv_color_height = 0x7f060398;

    public static final int rv_color_margin_end = 0x7f060399;

    public static final int rv_color_margin_start = 0x7f06039a;

    public static final int rv_color_min_height = 0x7f06039b;

    public static final int rv_color_padding_bottom = 0x7f06039c;

    public static final int rv_mask_padding = 0x7f06039d;

    public static final int rv_mask_padding_right = 0x7f06039e;

    public static final int rv_mask_text_margin_top = 0x7f06039f;

    public static final int seekbar_custom_height = 0x7f0603a0;

    public static final int seekbar_custom_margin_bottom = 0x7f0603a1;

    public static final int seekbar_custom_margin_horizoltal = 0x7f0603a2;

    public static final int size_default = 0x7f0603a4;

    public static final int sub_jp_title_header_padding_start = 0x7f0603a6;

    public static final int sub_title_header_divider_height = 0x7f0603a7;

    public static final int sub_title_header_shadow_gradient_center_y = 0x7f0603a8;

    public static final int tab_margin_bottom = 0x7f0603ad;

    public static final int tab_margin_horizontal = 0x7f0603ae;

    public static final int title_header_height = 0x7f0603af;

    public static final int title_header_height_padding_top = 0x7f0603b0;

    public static final int title_header_padding_end = 0x7f0603b1;

    public static final int title_header_padding_start = 0x7f0603b2;

    public static final int tv_mask_padding = 0x7f0603bb;

    public static final int web_view_height = 0x7f0603d2;

    public static final int web_view_padding_bottom = 0x7f0603d3;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_bottom_dialog = 0x7f07007b;

    public static final int bg_browser_bottom_navi_menu = 0x7f07007c;

    public static final int bg_main_sub_title = 0x7f07007e;

    public static final int bg_sns_post_ic = 0x7f070080;

    public static final int border_cop_photo_editor = 0x7f070081;

    public static final int border_crop_photo_editor_normal = 0x7f070082;

    public static final int border_crop_photo_editor_selected = 0x7f070083;

    public static final int bottom_nav_home = 0x7f070084;

    public static final int bottom_nav_map = 0x7f070085;

    public static final int bottom_nav_my_car = 0x7f070086;

    public static final int bottom_nav_sns = 0x7f070087;

    public static final int bottom_nav_sns_post = 0x7f070088;

    public static final int companyicon = 0x7f0700a4;

    public static final int cursor_layout = 0x7f0700a5;

    public static final int ic_browser_bottom_left = 0x7f0700ae;

    public static final int ic_browser_bottom_left_inactive = 0x7f0700af;

    public static final int ic_browser_bottom_right = 0x7f0700b0;

    public static final int ic_browser_bottom_right_inactive = 0x7f0700b1;

    public static final int ic_browser_header_left = 0x7f0700b2;

    public static final int ic_browser_header_reload = 0x7f0700b3;

    public static final int ic_browser_header_share = 0x7f0700b4;

    public static final int ic_browser_menu = 0x7f0700b5;

    public static final int ic_budge = 0x7f0700b6;

    public static final int ic_check = 0x7f0700b7;

    public static final int ic_close = 0x7f0700ba;

    public static final int ic_color_choice = 0x7f0700bb;

    public static final int ic_crop = 0x7f0700bc;

    public static final int ic_delete = 0x7f0700bd;

    public static final int ic_facebook = 0x7f0700be;

    public static final int ic_home = 0x7f0700bf;

    public static final int ic_home_inactive = 0x7f0700c0;

    public static final int ic_instagram = 0x7f0700c1;

    public static final int ic_link_arrow = 0x7f0700c3;

    public static final int ic_lock = 0x7f0700c4;

    public static final int ic_map = 0x7f0700c8;

    public static final int ic_map_inactive = 0x7f0700c9;

    public static final int ic_menu = 0x7f0700ca;

    public static final int ic_my_car = 0x7f0700cf;

    public static final int ic_my_car_inactive = 0x7f0700d0;

    public static final int ic_notice = 0x7f0700d1;

    public static final int ic_oval = 0x7f0700d2;

    public static final int ic_pen = 0x7f0700d3;

    public static final int ic_post_sns = 0x7f0700d4;

    public static final int ic_post_sns_inactive = 0x7f0700d5;

    public static final int ic_redo = 0x7f0700d6;

    public static final int ic_search = 0x7f0700d8;

    public static final int ic_shape = 0x7f0700da;

    public static final int ic_sns = 0x7f0700db;

    public static final int ic_sns_inactive = 0x7f0700dc;

    public static final int ic_sns_post = 0x7f0700dd;

    public static final int ic_sticker0 = 0x7f0700de;

    public static final int ic_sticker1 = 0x7f0700df;

    public static final int ic_sticker2 = 0x7f0700e0;

    public static final int ic_sticker3 = 0x7f0700e1;

    public static final int ic_sticker4 = 0x7f0700e2;

    public static final int ic_sticker5 = 0x7f0700e3;

    public static final int ic_twitter = 0x7f0700e4;

    public static final int ic_undo = 0x7f0700e5;

    public static final int ic_x = 0x7f0700e6;

    public static final int image_noimage = 0x7f0700e7;

    public static final int menu_line_style = 0x7f0700fd;

    public static final int menu_sns_line_style = 0x7f0700fe;

    public static final int menu_sns_parts_style = 0x7f0700ff;

    public static final int mobila_splash = 0x7f070100;

    public static final int search_text_style = 0x7f070134;

    public static final int shape_cursor = 0x7f070135;
  }

  public static final class font {
    private font() {}

    public static final int noto_sans_jp_black = 0x7f080000;

    public static final int noto_sans_jp_bold = 0x7f080001;

    public static final int noto_sans_jp_light = 0x7f080002;

    public static final int noto_sans_jp_medium = 0x7f080003;

    public static final int noto_sans_jp_regular = 0x7f080004;

    public static final int noto_sans_jp_thin = 0x7f080005;
  }

  public static final class id {
    private id() {}

    public static final int announce_dialog = 0x7f090052;

    public static final int app_browser_bottom_navigation = 0x7f090055;

    public static final int app_browser_container = 0x7f090056;

    public static final int app_browser_footer = 0x7f090057;

    public static final int app_browser_header = 0x7f090058;

    public static final int app_browser_header_title = 0x7f090059;

    public static final int app_browser_header_title_text = 0x7f09005a;

    public static final int app_browser_webview = 0x7f09005b;

    public static final int app_left_btn = 0x7f09005c;

    public static final int app_reload_btn = 0x7f09005d;

    public static final int app_right_btn = 0x7f09005e;

    public static final int app_x_btn = 0x7f09005f;

    public static final int article_container = 0x7f090061;

    public static final int article_web_view = 0x7f090062;

    public static final int back_btn = 0x7f090069;

    public static final int base_header = 0x7f09006b;

    public static final int bgBottom = 0x7f090070;

    public static final int bgTop = 0x7f090071;

    public static final int bodyCropView = 0x7f090073;

    public static final int bottom = 0x7f090074;

    public static final int bottom_menu = 0x7f090075;

    public static final int bottom_nav = 0x7f090076;

    public static final int browser_bottom_navigation = 0x7f090080;

    public static final int browser_header = 0x7f090081;

    public static final int browser_header_title = 0x7f090082;

    public static final int browser_header_url = 0x7f090083;

    public static final int browser_left_btn = 0x7f090084;

    public static final int browser_menu = 0x7f090085;

    public static final int browser_right_btn = 0x7f090086;

    public static final int btn_cancel = 0x7f090087;

    public static final int btn_copy = 0x7f090088;

    public static final int btn_field = 0x7f090089;

    public static final int btn_ok = 0x7f09008a;

    public static final int btn_open = 0x7f09008b;

    public static final int category_tab = 0x7f090092;

    public static final int companyIcon = 0x7f0900a6;

    public static final int ctlGroup = 0x7f0900b3;

    public static final int ctlOptionCrop = 0x7f0900b4;

    public static final int ctlShape = 0x7f0900b5;

    public static final int ctlSticker = 0x7f0900b6;

    public static final int customSeekBar = 0x7f0900ba;

    public static final int dialog_header = 0x7f0900cb;

    public static final int dialog_title = 0x7f0900cc;

    public static final int dialog_x_btn = 0x7f0900cd;

    public static final int faq_common_header = 0x7f0900ef;

    public static final int faq_container = 0x7f0900f0;

    public static final int faq_web_view = 0x7f0900f1;

    public static final int file_upload = 0x7f0900fb;

    public static final int fragment_contents = 0x7f090126;

    public static final int fragment_contents_container = 0x7f090127;

    public static final int glLine = 0x7f09013f;

    public static final int header = 0x7f090147;

    public static final int home_container = 0x7f09014c;

    public static final int home_header = 0x7f09014d;

    public static final int ic_home = 0x7f090150;

    public static final int ic_home_field = 0x7f090151;

    public static final int ic_lock = 0x7f090152;

    public static final int ic_map = 0x7f090153;

    public static final int ic_map_field = 0x7f090154;

    public static final int ic_menu = 0x7f090155;

    public static final int ic_my_car = 0x7f090156;

    public static final int ic_my_car_field = 0x7f090157;

    public static final int ic_notice = 0x7f090158;

    public static final int ic_notice_field = 0x7f090159;

    public static final int ic_search = 0x7f09015a;

    public static final int ic_sns = 0x7f09015b;

    public static final int ic_sns_field = 0x7f09015c;

    public static final int ic_sns_post_field = 0x7f09015d;

    public static final int imageView = 0x7f090165;

    public static final int ivClose = 0x7f090170;

    public static final int ivDelete = 0x7f090171;

    public static final int ivDone = 0x7f090172;

    public static final int ivRedo = 0x7f090173;

    public static final int ivSticker = 0x7f090174;

    public static final int ivUndo = 0x7f090175;

    public static final int line_center = 0x7f090180;

    public static final int line_center_map = 0x7f090181;

    public static final int line_center_my_car = 0x7f090182;

    public static final int line_center_sns = 0x7f090183;

    public static final int llPen = 0x7f090187;

    public static final int llTab = 0x7f090188;

    public static final int login_common_header = 0x7f09018a;

    public static final int login_container = 0x7f09018b;

    public static final int login_footer = 0x7f09018c;

    public static final int login_web_view = 0x7f09018d;

    public static final int main_container = 0x7f090190;

    public static final int main_sub_title = 0x7f090191;

    public static final int main_sub_title_en_text = 0x7f090192;

    public static final int main_sub_title_jp_text = 0x7f090193;

    public static final int map_container = 0x7f090194;

    public static final int map_header = 0x7f090195;

    public static final int map_web_view = 0x7f090196;

    public static final int menu_0 = 0x7f0901b1;

    public static final int menu_1 = 0x7f0901b2;

    public static final int menu_2 = 0x7f0901b3;

    public static final int menu_3 = 0x7f0901b4;

    public static final int menu_4_1 = 0x7f0901b5;

    public static final int menu_4_2 = 0x7f0901b6;

    public static final int menu_5_1 = 0x7f0901b7;

    public static final int menu_5_2 = 0x7f0901b8;

    public static final int menu_container = 0x7f0901b9;

    public static final int menu_contents = 0x7f0901ba;

    public static final int menu_field = 0x7f0901bb;

    public static final int menu_ic_facebook = 0x7f0901bc;

    public static final int menu_ic_instagram = 0x7f0901bd;

    public static final int menu_ic_link_arrow_0 = 0x7f0901be;

    public static final int menu_ic_link_arrow_1 = 0x7f0901bf;

    public static final int menu_ic_link_arrow_2 = 0x7f0901c0;

    public static final int menu_ic_link_arrow_3 = 0x7f0901c1;

    public static final int menu_ic_link_arrow_4_1 = 0x7f0901c2;

    public static final int menu_ic_link_arrow_4_2 = 0x7f0901c3;

    public static final int menu_ic_link_arrow_5_1 = 0x7f0901c4;

    public static final int menu_ic_link_arrow_5_2 = 0x7f0901c5;

    public static final int menu_ic_twitter = 0x7f0901c6;

    public static final int menu_line_0 = 0x7f0901c7;

    public static final int menu_line_1 = 0x7f0901c8;

    public static final int menu_line_2 = 0x7f0901c9;

    public static final int menu_line_3 = 0x7f0901ca;

    public static final int menu_line_4_1 = 0x7f0901cb;

    public static final int menu_line_4_2 = 0x7f0901cc;

    public static final int menu_line_5_1 = 0x7f0901cd;

    public static final int menu_line_5_2 = 0x7f0901ce;

    public static final int menu_scroll_view = 0x7f0901cf;

    public static final int menu_sns_field = 0x7f0901d0;

    public static final int menu_sns_parts = 0x7f0901d1;

    public static final int menu_sns_parts_follow = 0x7f0901d2;

    public static final int menu_sns_parts_follow_layout = 0x7f0901d3;

    public static final int menu_sns_parts_follow_title = 0x7f0901d4;

    public static final int menu_sns_parts_follower = 0x7f0901d5;

    public static final int menu_sns_parts_follower_layout = 0x7f0901d6;

    public static final int menu_sns_parts_follower_title = 0x7f0901d7;

    public static final int menu_sns_parts_icon = 0x7f0901d8;

    public static final int menu_sns_parts_line_1 = 0x7f0901d9;

    public static final int menu_sns_parts_line_2 = 0x7f0901da;

    public static final int menu_sns_parts_name = 0x7f0901db;

    public static final int menu_sns_parts_post = 0x7f0901dc;

    public static final int menu_sns_parts_post_layout = 0x7f0901dd;

    public static final int menu_sns_parts_post_title = 0x7f0901de;

    public static final int menu_sns_title = 0x7f0901df;

    public static final int message = 0x7f0901e0;

    public static final int my_car_budge = 0x7f090203;

    public static final int my_car_container = 0x7f090204;

    public static final int my_car_header = 0x7f090205;

    public static final int my_car_web_view = 0x7f090206;

    public static final int my_page_container = 0x7f090207;

    public static final int my_page_header = 0x7f090208;

    public static final int my_page_web_view = 0x7f090209;

    public static final int notice_budge = 0x7f09021b;

    public static final int notification_container = 0x7f09021d;

    public static final int notification_header = 0x7f09021e;

    public static final int notification_web_view = 0x7f090221;

    public static final int out_app_browser_container = 0x7f090227;

    public static final int out_app_browser_footer = 0x7f090228;

    public static final int out_app_browser_webview = 0x7f090229;

    public static final int pager = 0x7f09022e;

    public static final int pdf_browser_footer = 0x7f090237;

    public static final int pdf_browser_webview = 0x7f090238;

    public static final int pevPreview = 0x7f09023b;

    public static final int redo_text = 0x7f090245;

    public static final int refresh_field = 0x7f090246;

    public static final int refresh_view = 0x7f090247;

    public static final int reload_btn = 0x7f090248;

    public static final int rlGroup = 0x7f09024f;

    public static final int rvColor = 0x7f090253;

    public static final int rvHeader = 0x7f090254;

    public static final int rvSticker = 0x7f090255;

    public static final int search_field = 0x7f090266;

    public static final int search_header = 0x7f090268;

    public static final int share_btn = 0x7f09027d;

    public static final int sns_container = 0x7f09028e;

    public static final int sns_guideline_common_header = 0x7f09028f;

    public static final int sns_guideline_container = 0x7f090290;

    public static final int sns_guideline_web_view = 0x7f090291;

    public static final int sns_header = 0x7f090292;

    public static final int sns_post_header = 0x7f090293;

    public static final int sns_post_header_title = 0x7f090294;

    public static final int sns_post_web_view = 0x7f090295;

    public static final int sns_post_x_btn = 0x7f090296;

    public static final int sns_profile_container = 0x7f090297;

    public static final int sns_profile_header = 0x7f090298;

    public static final int sns_profile_web_view = 0x7f090299;

    public static final int sns_web_view = 0x7f09029a;

    public static final int splash = 0x7f09029e;

    public static final int start_line = 0x7f0902ad;

    public static final int take_picture = 0x7f0902c4;

    public static final int terms_common_header = 0x7f0902c5;

    public static final int terms_container = 0x7f0902c6;

    public static final int terms_web_view = 0x7f0902c7;

    public static final int title = 0x7f0902da;

    public static final int title_text = 0x7f0902dd;

    public static final int tv11 = 0x7f0902ea;

    public static final int tv34 = 0x7f0902eb;

    public static final int tv43 = 0x7f0902ec;

    public static final int tvBox11 = 0x7f0902ed;

    public static final int tvBox34 = 0x7f0902ee;

    public static final int tvBox43 = 0x7f0902ef;

    public static final int tvDesSticker = 0x7f0902f0;

    public static final int tvTitle = 0x7f0902f2;

    public static final int undo_text = 0x7f0902f4;

    public static final int vCrop = 0x7f0902f9;

    public static final int vLine2 = 0x7f0902fa;

    public static final int vLineSticker = 0x7f0902fb;

    public static final int version_field = 0x7f0902fc;

    public static final int version_text = 0x7f0902fd;

    public static final int web_view = 0x7f09030b;

    public static final int x_btn = 0x7f090314;
  }

  public static final class integer {
    private integer() {}

    public static final int CONNECT_TIMEOUT_MILLISECONDS = 0x7f0a0000;

    public static final int READ_TIMEOUT_MILLISECONDS = 0x7f0a0001;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0c001c;

    public static final int activity_out_app_browser = 0x7f0c001d;

    public static final int activity_splash = 0x7f0c0020;

    public static final int dialog_browser_footer_menu = 0x7f0c0033;

    public static final int dialog_file_upload = 0x7f0c0034;

    public static final int dialog_sns_post_back_announcement = 0x7f0c0035;

    public static final int fragment_app_browser = 0x7f0c0036;

    public static final int fragment_bottom_dialog_login = 0x7f0c0037;

    public static final int fragment_category_articles = 0x7f0c0038;

    public static final int fragment_faq = 0x7f0c003a;

    public static final int fragment_home = 0x7f0c003b;

    public static final int fragment_login = 0x7f0c003c;

    public static final int fragment_map = 0x7f0c003d;

    public static final int fragment_menu = 0x7f0c003e;

    public static final int fragment_my_car = 0x7f0c003f;

    public static final int fragment_my_page = 0x7f0c0040;

    public static final int fragment_notification = 0x7f0c0041;

    public static final int fragment_pdf = 0x7f0c0042;

    public static final int fragment_photo_editor = 0x7f0c0045;

    public static final int fragment_sns = 0x7f0c0048;

    public static final int fragment_sns_guideline = 0x7f0c0049;

    public static final int fragment_sns_post = 0x7f0c004a;

    public static final int fragment_sns_profile = 0x7f0c004b;

    public static final int fragment_terms = 0x7f0c004c;

    public static final int layout_body_crop_view_photo_editor = 0x7f0c0051;

    public static final int layout_crop_option_photo_editor = 0x7f0c0052;

    public static final int layout_pen_photo_editor = 0x7f0c0053;

    public static final int layout_shape_photo_editor = 0x7f0c0054;

    public static final int layout_tab_photo_editor = 0x7f0c0055;

    public static final int rv_it_color = 0x7f0c0099;

    public static final int rv_it_sticker = 0x7f0c009a;

    public static final int view_custom_bottom = 0x7f0c009f;

    public static final int view_custom_browser_bottom = 0x7f0c00a0;

    public static final int view_custom_common_header = 0x7f0c00a1;

    public static final int view_custom_title_header = 0x7f0c00a2;

    public static final int view_cutom_web_view = 0x7f0c00a3;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_background = 0x7f0e0001;

    public static final int ic_launcher_foreground = 0x7f0e0002;

    public static final int ic_launcher_round = 0x7f0e0003;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f11001c;

    public static final int close = 0x7f110028;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110029;

    public static final int common_header_search = 0x7f110039;

    public static final int crop = 0x7f11003e;

    public static final int default_notification_channel_id = 0x7f11003f;

    public static final int default_notification_channel_name = 0x7f110040;

    public static final int default_web_client_id = 0x7f110041;

    public static final int delete_masker = 0x7f110043;

    public static final int done = 0x7f110044;

    public static final int file_provider = 0x7f11004e;

    public static final int file_upload = 0x7f11004f;

    public static final int gcm_defaultSenderId = 0x7f110050;

    public static final int google_api_key = 0x7f110085;

    public static final int google_app_id = 0x7f110086;

    public static final int google_crash_reporting_api_key = 0x7f110087;

    public static final int google_storage_bucket = 0x7f110088;

    public static final int json_load_error_btn = 0x7f11008c;

    public static final int json_load_error_message = 0x7f11008d;

    public static final int json_load_error_title = 0x7f11008e;

    public static final int lbl_cancel_close_editing_dialog = 0x7f11008f;

    public static final int lbl_crop = 0x7f110090;

    public static final int lbl_crop_1_1 = 0x7f110091;

    public static final int lbl_crop_3_4 = 0x7f110092;

    public static final int lbl_crop_4_4 = 0x7f110093;

    public static final int lbl_crop_fail = 0x7f110094;

    public static final int lbl_mask_tamp = 0x7f110095;

    public static final int lbl_message_close_editing_dialog = 0x7f110096;

    public static final int lbl_not_support_text_recognition = 0x7f110097;

    public static final int lbl_oke_close_editing_dialog = 0x7f110098;

    public static final int lbl_pen = 0x7f110099;

    public static final int lbl_redo = 0x7f11009a;

    public static final int lbl_save_file = 0x7f11009b;

    public static final int lbl_save_file_exception = 0x7f11009c;

    public static final int lbl_storage = 0x7f11009d;

    public static final int lbl_storage_mess = 0x7f11009e;

    public static final int lbl_text_1_1 = 0x7f11009f;

    public static final int lbl_text_3_4 = 0x7f1100a0;

    public static final int lbl_text_4_3 = 0x7f1100a1;

    public static final int lbl_title_close_editing_dialog = 0x7f1100a2;

    public static final int lbl_undo = 0x7f1100a3;

    public static final int maintenance_message = 0x7f1100bc;

    public static final int maintenance_title = 0x7f1100bd;

    public static final int menu_0 = 0x7f1100d4;

    public static final int menu_1 = 0x7f1100d5;

    public static final int menu_2 = 0x7f1100d6;

    public static final int menu_3 = 0x7f1100d7;

    public static final int menu_4_1 = 0x7f1100d8;

    public static final int menu_4_2 = 0x7f1100d9;

    public static final int menu_5_1 = 0x7f1100da;

    public static final int menu_5_2 = 0x7f1100db;

    public static final int menu_copy_url = 0x7f1100dc;

    public static final int menu_header_close = 0x7f1100dd;

    public static final int menu_home = 0x7f1100de;

    public static final int menu_map = 0x7f1100df;

    public static final int menu_my_car = 0x7f1100e0;

    public static final int menu_open = 0x7f1100e1;

    public static final int menu_photo_editor = 0x7f1100e2;

    public static final int menu_sns = 0x7f1100e3;

    public static final int menu_sns_follow_title = 0x7f1100e4;

    public static final int menu_sns_follower_title = 0x7f1100e5;

    public static final int menu_sns_post = 0x7f1100e6;

    public static final int menu_sns_post_title = 0x7f1100e7;

    public static final int menu_sns_title = 0x7f1100e8;

    public static final int menu_version = 0x7f1100e9;

    public static final int msg_error_remote_config_fetch = 0x7f1100ea;

    public static final int msg_force_update = 0x7f1100eb;

    public static final int msg_optional_update = 0x7f1100ec;

    public static final int notification_dialog_msg = 0x7f11012d;

    public static final int notification_dialog_negative_btn = 0x7f11012e;

    public static final int notification_dialog_positive_btn = 0x7f11012f;

    public static final int notification_dialog_title = 0x7f110130;

    public static final int pen = 0x7f110136;

    public static final int positive_btn_label_force_update = 0x7f110137;

    public static final int pref_name = 0x7f110138;

    public static final int project_id = 0x7f110139;

    public static final int sns_post_dialog_message = 0x7f110140;

    public static final int sns_post_dialog_ok_btn = 0x7f110141;

    public static final int sns_post_dialog_ok_cancel = 0x7f110142;

    public static final int sns_post_dialog_title = 0x7f110143;

    public static final int take_picture = 0x7f110145;

    public static final int title_header_contact = 0x7f110146;

    public static final int title_header_contents_policy = 0x7f110147;

    public static final int title_header_detail_plan = 0x7f110148;

    public static final int title_header_guideline = 0x7f110149;

    public static final int title_header_list_plan = 0x7f11014a;

    public static final int title_header_login = 0x7f11014b;

    public static final int title_header_map = 0x7f11014c;

    public static final int title_header_map_en = 0x7f11014d;

    public static final int title_header_menu = 0x7f11014e;

    public static final int title_header_my_car = 0x7f11014f;

    public static final int title_header_my_car_en = 0x7f110150;

    public static final int title_header_my_car_info = 0x7f110151;

    public static final int title_header_my_page = 0x7f110152;

    public static final int title_header_notice = 0x7f110153;

    public static final int title_header_password = 0x7f110154;

    public static final int title_header_qa = 0x7f110155;

    public static final int title_header_registration = 0x7f110156;

    public static final int title_header_search = 0x7f110157;

    public static final int title_header_sns = 0x7f110158;

    public static final int title_header_sns_block = 0x7f110159;

    public static final int title_header_sns_draft = 0x7f11015a;

    public static final int title_header_sns_en = 0x7f11015b;

    public static final int title_header_sns_favorite_tag = 0x7f11015c;

    public static final int title_header_sns_follower = 0x7f11015d;

    public static final int title_header_sns_following = 0x7f11015e;

    public static final int title_header_sns_guideline = 0x7f11015f;

    public static final int title_header_sns_like = 0x7f110160;

    public static final int title_header_sns_post = 0x7f110161;

    public static final int title_header_sns_post_list = 0x7f110162;

    public static final int title_header_sns_setting = 0x7f110163;

    public static final int title_header_terms = 0x7f110164;

    public static final int user_agent = 0x7f110165;
  }

  public static final class style {
    private style() {}

    public static final int AppModalStyle = 0x7f120009;

    public static final int BottomSheetDialogTheme = 0x7f12011a;

    public static final int FocusClick = 0x7f12011e;

    public static final int Theme_MobilaWebViewAndroid = 0x7f120270;

    public static final int alert_dialog_message_view_style = 0x7f120456;

    public static final int alert_dialog_style = 0x7f120457;

    public static final int app_theme = 0x7f120458;

    public static final int bottom_dialog_overlay = 0x7f120459;

    public static final int bottom_nav_font_style = 0x7f12045a;

    public static final int browser_bottom_menu_font_style = 0x7f12045b;

    public static final int browser_file_upload_menu_font_style = 0x7f12045c;

    public static final int browser_header_title_font_style = 0x7f12045d;

    public static final int browser_header_url_font_style = 0x7f12045e;

    public static final int category_header_font_style = 0x7f12045f;

    public static final int circleImageView = 0x7f120460;

    public static final int common_header_font_style = 0x7f120461;

    public static final int dialog_cancel_font_style = 0x7f120462;

    public static final int dialog_message_font_style = 0x7f120463;

    public static final int dialog_ok_font_style = 0x7f120464;

    public static final int dialog_title_font_style = 0x7f120465;

    public static final int line = 0x7f120466;

    public static final int maintenance_title_style = 0x7f120467;

    public static final int menu_field_large_font_style = 0x7f120468;

    public static final int menu_field_medium_font_style = 0x7f120469;

    public static final int menu_field_small_font_no_bold_style = 0x7f12046a;

    public static final int menu_field_small_font_style = 0x7f12046b;

    public static final int out_app_browser_header_title_font_style = 0x7f12046c;

    public static final int photo_editor_auto_text_size = 0x7f12046d;

    public static final int photo_editor_delete_masker_font_style = 0x7f12046e;

    public static final int photo_editor_tv_box_font_style = 0x7f12046f;

    public static final int photo_editor_tv_box_title_font_style = 0x7f120470;

    public static final int photo_editor_undo_redo_font_style = 0x7f120471;

    public static final int splash_screen_theme = 0x7f120472;

    public static final int sub_en_title_header_font_style = 0x7f120473;

    public static final int sub_jp_title_header_font_style = 0x7f120474;

    public static final int title_header_font_style = 0x7f120475;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int provider_path = 0x7f140003;

    public static final int remote_config_defaults = 0x7f140004;
  }
}
