package com.lansalor.homeplanner.roomdecorator;

public final class R {
  private R() {}

  public static final class color {
    public static int additional_information = 2131034139;

    public static int black = 2131034146;

    public static int color_primary = 2131034165;

    public static int darkGrey = 2131034177;

    public static int dark_pink = 2131034178;

    public static int feature_text_color = 2131034223;

    public static int lightGrey = 2131034228;

    public static int offer_badge_end = 2131034855;

    public static int offer_badge_start = 2131034856;

    public static int purple_200 = 2131034865;

    public static int purple_500 = 2131034866;

    public static int purple_700 = 2131034867;

    public static int teal_200 = 2131034880;

    public static int teal_700 = 2131034881;

    public static int text_field_heading_color = 2131034882;

    public static int white = 2131034887;

    private color() {}
  }

  public static final class drawable {
    public static int appicon = 2131165313;

    public static int background = 2131165316;

    public static int banner = 2131165317;

    public static int bath1 = 2131165318;

    public static int bath10 = 2131165319;

    public static int bath2 = 2131165320;

    public static int bath3 = 2131165321;

    public static int bath4 = 2131165322;

    public static int bath5 = 2131165323;

    public static int bath6 = 2131165324;

    public static int bath7 = 2131165325;

    public static int bath8 = 2131165326;

    public static int bath9 = 2131165327;

    public static int bg = 2131165328;

    public static int border_background = 2131165329;

    public static int button_background = 2131165338;

    public static int custom_progress_drawable = 2131165358;

    public static int custom_thumb = 2131165359;

    public static int front1 = 2131165365;

    public static int front2 = 2131165366;

    public static int front3 = 2131165367;

    public static int front4 = 2131165368;

    public static int front5 = 2131165369;

    public static int front6 = 2131165370;

    public static int front7 = 2131165371;

    public static int front8 = 2131165372;

    public static int front9 = 2131165373;

    public static int gradient_background = 2131165376;

    public static int gradient_text_background = 2131165377;

    public static int house_banner = 2131165378;

    public static int ic_back = 2131165380;

    public static int ic_bed = 2131165381;

    public static int ic_bed_place = 2131165382;

    public static int ic_brick = 2131165383;

    public static int ic_cabnet = 2131165384;

    public static int ic_category = 2131165391;

    public static int ic_chair = 2131165392;

    public static int ic_check = 2131165393;

    public static int ic_close = 2131165396;

    public static int ic_creat_home_logo = 2131165397;

    public static int ic_create_home = 2131165398;

    public static int ic_delete = 2131165399;

    public static int ic_dog = 2131165400;

    public static int ic_door = 2131165401;

    public static int ic_door_place = 2131165402;

    public static int ic_dot = 2131165403;

    public static int ic_drop_down_icon = 2131165404;

    public static int ic_grass = 2131165405;

    public static int ic_l_shape = 2131165407;

    public static int ic_l_shape_place = 2131165408;

    public static int ic_launcher_background = 2131165409;

    public static int ic_launcher_foreground = 2131165410;

    public static int ic_machine = 2131165414;

    public static int ic_machine_place = 2131165415;

    public static int ic_main_paint = 2131165416;

    public static int ic_menu = 2131165417;

    public static int ic_paint = 2131165422;

    public static int ic_plant_place = 2131165423;

    public static int ic_premium = 2131165424;

    public static int ic_recent_design = 2131165425;

    public static int ic_rectangle = 2131165426;

    public static int ic_rectangle_place = 2131165427;

    public static int ic_save = 2131165428;

    public static int ic_sofa = 2131165430;

    public static int ic_sofa_place = 2131165431;

    public static int ic_stairs = 2131165432;

    public static int ic_stairs_place = 2131165433;

    public static int ic_steel = 2131165434;

    public static int ic_steel_main = 2131165435;

    public static int ic_t_shape = 2131165436;

    public static int ic_t_shape_place = 2131165437;

    public static int ic_table_chair = 2131165438;

    public static int ic_table_place = 2131165439;

    public static int ic_three_d = 2131165440;

    public static int ic_thumb = 2131165441;

    public static int ic_tree = 2131165442;

    public static int ic_two_d = 2131165443;

    public static int ic_u_shape = 2131165444;

    public static int ic_u_shape_place = 2131165445;

    public static int ic_wall = 2131165446;

    public static int ic_wall_place = 2131165447;

    public static int ic_window = 2131165448;

    public static int ic_window_place = 2131165449;

    public static int inapp = 2131165450;

    public static int kitchen1 = 2131165451;

    public static int kitchen10 = 2131165452;

    public static int kitchen2 = 2131165453;

    public static int kitchen3 = 2131165454;

    public static int kitchen4 = 2131165455;

    public static int kitchen5 = 2131165456;

    public static int kitchen6 = 2131165457;

    public static int kitchen7 = 2131165458;

    public static int kitchen8 = 2131165459;

    public static int kitchen9 = 2131165460;

    public static int lobby1 = 2131165461;

    public static int lobby10 = 2131165462;

    public static int lobby2 = 2131165463;

    public static int lobby3 = 2131165464;

    public static int lobby4 = 2131165465;

    public static int lobby5 = 2131165466;

    public static int lobby6 = 2131165467;

    public static int lobby7 = 2131165468;

    public static int lobby8 = 2131165469;

    public static int lobby9 = 2131165470;

    public static int lounge1 = 2131165471;

    public static int lounge10 = 2131165472;

    public static int lounge2 = 2131165473;

    public static int lounge3 = 2131165474;

    public static int lounge4 = 2131165475;

    public static int lounge5 = 2131165476;

    public static int lounge6 = 2131165477;

    public static int lounge7 = 2131165478;

    public static int lounge8 = 2131165479;

    public static int lounge9 = 2131165480;

    public static int main_bg = 2131165493;

    public static int onboarding = 2131165557;

    public static int progress = 2131165558;

    public static int room1 = 2131165559;

    public static int room10 = 2131165560;

    public static int room2 = 2131165561;

    public static int room3 = 2131165562;

    public static int room4 = 2131165563;

    public static int room5 = 2131165564;

    public static int room6 = 2131165565;

    public static int room7 = 2131165566;

    public static int room8 = 2131165567;

    public static int room9 = 2131165568;

    public static int round_background = 2131165569;

    public static int round_strok_corner = 2131165570;

    public static int t_1150_1 = 2131165571;

    public static int t_1150_2 = 2131165572;

    public static int t_1150_3 = 2131165573;

    public static int t_1150_4 = 2131165574;

    public static int t_1150_5 = 2131165575;

    public static int t_1575_1 = 2131165576;

    public static int t_1575_2 = 2131165577;

    public static int t_1575_3 = 2131165578;

    public static int t_1575_4 = 2131165579;

    public static int t_1575_5 = 2131165580;

    public static int t_2178_1 = 2131165581;

    public static int t_2178_2 = 2131165582;

    public static int t_2178_3 = 2131165583;

    public static int t_2178_4 = 2131165584;

    public static int t_2178_5 = 2131165585;

    public static int t_2722_1 = 2131165586;

    public static int t_2722_2 = 2131165587;

    public static int t_2722_3 = 2131165588;

    public static int t_2722_4 = 2131165589;

    public static int t_2722_5 = 2131165590;

    public static int t_3d_1 = 2131165591;

    public static int t_3d_10 = 2131165592;

    public static int t_3d_11 = 2131165593;

    public static int t_3d_12 = 2131165594;

    public static int t_3d_13 = 2131165595;

    public static int t_3d_14 = 2131165596;

    public static int t_3d_15 = 2131165597;

    public static int t_3d_16 = 2131165598;

    public static int t_3d_17 = 2131165599;

    public static int t_3d_18 = 2131165600;

    public static int t_3d_19 = 2131165601;

    public static int t_3d_2 = 2131165602;

    public static int t_3d_20 = 2131165603;

    public static int t_3d_3 = 2131165604;

    public static int t_3d_4 = 2131165605;

    public static int t_3d_5 = 2131165606;

    public static int t_3d_6 = 2131165607;

    public static int t_3d_7 = 2131165608;

    public static int t_3d_8 = 2131165609;

    public static int t_3d_9 = 2131165610;

    public static int t_675_1 = 2131165611;

    public static int t_675_2 = 2131165612;

    public static int t_675_3 = 2131165613;

    public static int t_675_4 = 2131165614;

    public static int t_675_5 = 2131165615;

    public static int t_800_1 = 2131165616;

    public static int t_800_2 = 2131165617;

    public static int t_800_3 = 2131165618;

    public static int t_800_4 = 2131165619;

    public static int t_800_5 = 2131165620;

    private drawable() {}
  }

  public static final class id {
    public static int adViewContainer = 2131230790;

    public static int assets_list = 2131230806;

    public static int btn_next = 2131230828;

    public static int canvasView = 2131230833;

    public static int canvas_container = 2131230834;

    public static int close = 2131230852;

    public static int drawRectBtn = 2131230903;

    public static int edit_layout = 2131230910;

    public static int etText = 2131230919;

    public static int formattedPrice = 2131230937;

    public static int image_view = 2131230969;

    public static int iv_back = 2131230980;

    public static int iv_premium = 2131230981;

    public static int iv_save = 2131230982;

    public static int l1 = 2131230985;

    public static int l2 = 2131230986;

    public static int l3 = 2131230987;

    public static int l4 = 2131230988;

    public static int limited_offer_text = 2131230995;

    public static int main = 2131231002;

    public static int middle_line = 2131231030;

    public static int old_price_text = 2131231086;

    public static int rotation_seek_bar = 2131231133;

    public static int size_seek_bar = 2131231166;

    public static int title = 2131231229;

    public static int top_bar = 2131231235;

    public static int tv_name = 2131231245;

    public static int tv_premium = 2131231246;

    public static int tv_premium_features = 2131231247;

    public static int tv_premium_features_desc1 = 2131231248;

    public static int tv_premium_features_desc2 = 2131231249;

    public static int tv_premium_features_desc3 = 2131231250;

    public static int tv_premium_features_desc4 = 2131231251;

    public static int tv_remove = 2131231252;

    private id() {}
  }

  public static final class layout {
    public static int activity_create_design_screen = 2131427356;

    public static int activity_get_premium_screen = 2131427357;

    public static int activity_sample_create = 2131427358;

    public static int dialog_text_input = 2131427378;

    public static int item_image = 2131427382;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;

    private mipmap() {}
  }

  public static final class string {
    public static int _1150 = 2131755008;

    public static int _1575 = 2131755009;

    public static int _2178 = 2131755010;

    public static int _2722 = 2131755011;

    public static int _675 = 2131755012;

    public static int _800 = 2131755013;

    public static int actual_price = 2131755041;

    public static int actual_price_html = 2131755042;

    public static int add_square = 2131755043;

    public static int app_name = 2131755045;

    public static int bath_room = 2131755047;

    public static int brick_calculator = 2131755054;

    public static int buy_premium_features = 2131755055;

    public static int calculate = 2131755056;

    public static int calculation_t = 2131755057;

    public static int close = 2131755069;

    public static int coats = 2131755072;

    public static int contact_us = 2131755091;

    public static int covering_area = 2131755093;

    public static int covering_area_in_feet = 2131755094;

    public static int create_design = 2131755095;

    public static int diameter = 2131755098;

    public static int diameter_in_feet = 2131755099;

    public static int feature_1 = 2131755109;

    public static int feature_2 = 2131755110;

    public static int feature_3 = 2131755111;

    public static int feature_4 = 2131755112;

    public static int front = 2131755113;

    public static int get_premium = 2131755114;

    public static int height = 2131755115;

    public static int height_in_feet = 2131755116;

    public static int interior = 2131755121;

    public static int interior_design = 2131755122;

    public static int kitchen = 2131755124;

    public static int length = 2131755125;

    public static int length_in_feet = 2131755126;

    public static int lobby = 2131755127;

    public static int lounge = 2131755128;

    public static int my_creation = 2131755285;

    public static int no_of_coats = 2131755290;

    public static int our_other_apps = 2131755303;

    public static int paint_estimation = 2131755304;

    public static int premium = 2131755310;

    public static int premium_features = 2131755311;

    public static int price = 2131755312;

    public static int privacy_policy = 2131755313;

    public static int purchase_now = 2131755314;

    public static int rate_app = 2131755317;

    public static int remove = 2131755318;

    public static int rooms = 2131755319;

    public static int samplePrice = 2131755327;

    public static int save = 2131755328;

    public static int share_app = 2131755334;

    public static int steel_calculator = 2131755341;

    public static int subtract_area = 2131755342;

    public static int subtract_area_in_feet = 2131755343;

    public static int threeDTemplate = 2131755347;

    public static int threeDTemplate_design = 2131755348;

    public static int total_area = 2131755351;

    public static int total_bricks = 2131755352;

    public static int total_cost = 2131755353;

    public static int total_paint = 2131755354;

    public static int total_steel = 2131755355;

    public static int twoDTemplate = 2131755356;

    public static int twoDTemplate_design = 2131755357;

    public static int wall_thickness = 2131755358;

    public static int width = 2131755360;

    public static int width_in_feet = 2131755361;

    private string() {}
  }

  public static final class style {
    public static int Theme_Design = 2131821092;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951618;

    private xml() {}
  }
}
