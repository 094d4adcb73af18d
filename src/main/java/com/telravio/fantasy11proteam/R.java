package com.telravio.fantasy11proteam;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int animation = 2130771980;
        public static int fade = 2130771997;
        public static int myanime = 2130772016;
        public static int slide = 2130772019;
        public static int slide_in_left = 2130772020;
        public static int slide_in_right = 2130772021;
        public static int slide_out_left = 2130772022;
        public static int slide_out_right = 2130772023;
        public static int slow_bottom__up = 2130772024;
        public static int slow_right_to_left = 2130772025;
        public static int tanslate_anim = 2130772026;

        private anim() {
        }
    }

    public static final class id {
        public static int aboutUs_toolbar = 2131361806;
        public static int adView = 2131361865;
        public static int ad_advertiser = 2131361866;
        public static int ad_app_icon = 2131361867;
        public static int ad_body = 2131361868;
        public static int ad_call_to_action = 2131361869;
        public static int ad_headline = 2131361872;
        public static int ad_image = 2131361873;
        public static int ad_media = 2131361874;
        public static int ad_price = 2131361876;
        public static int ad_stars = 2131361877;
        public static int ad_store = 2131361878;
        public static int advertiser_view = 2131361883;
        public static int appbar_news = 2131361937;
        public static int background = 2131361964;
        public static int banner_container = 2131361966;
        public static int banner_container11 = 2131361967;
        public static int body = 2131361977;
        public static int cancle_btn = 2131361995;
        public static int card = 2131361996;
        public static int cardViewAnimation = 2131361997;
        public static int card_img = 2131361998;
        public static int card_news = 2131361999;
        public static int category_news = 2131362001;
        public static int center_lay = 2131362006;
        public static int collapsing_toolbar = 2131362021;
        public static int container = 2131362036;
        public static int counter_news = 2131362043;
        public static int country_card = 2131362045;
        public static int country_flag = 2131362046;
        public static int country_flag_2 = 2131362047;
        public static int country_name = 2131362048;
        public static int cp = 2131362049;
        public static int cta = 2131362051;
        public static int date_news = 2131362057;
        public static int date_txt = 2131362059;
        public static int desc_news = 2131362066;
        public static int details_news = 2131362073;
        public static int details_news_2 = 2131362074;
        public static int dot = 2131362084;
        public static int drawer_layout = 2131362093;
        public static int email = 2131362103;
        public static int error_text = 2131362111;
        public static int exit_app = 2131362113;
        public static int fab = 2131362123;
        public static int feedback_news = 2131362125;
        public static int flag = 2131362139;
        public static int flag_country = 2131362140;
        public static int flag_lay = 2131362141;
        public static int football_card = 2131362144;
        public static int ground_name = 2131362155;
        public static int group1 = 2131362156;
        public static int group2 = 2131362157;
        public static int horizontal_view = 2131362168;
        public static int icon = 2131362169;
        public static int image1 = 2131362176;
        public static int image2 = 2131362177;
        public static int image3 = 2131362178;
        public static int image_news = 2131362180;
        public static int img = 2131362182;
        public static int items_share = 2131362195;
        public static int lay_schedule = 2131362200;
        public static int left_list = 2131362204;
        public static int line = 2131362207;
        public static int linearLayout_part = 2131362211;
        public static int linearLayout_part2 = 2131362212;
        public static int ll1 = 2131362216;
        public static int ll2 = 2131362217;
        public static int ll3 = 2131362218;
        public static int ll4 = 2131362219;
        public static int logo = 2131362220;
        public static int logo1_schedule = 2131362221;
        public static int logo2_schedule = 2131362222;
        public static int loosing_country = 2131362223;
        public static int match_date_schedule = 2131362228;
        public static int match_list = 2131362229;
        public static int match_number_schedule = 2131362230;
        public static int most_runs_card = 2131362444;
        public static int most_runs_table = 2131362445;
        public static int most_wickets_card = 2131362446;
        public static int na_rating = 2131362475;
        public static int name_country = 2131362476;
        public static int native_ad_content_image_area = 2131362477;
        public static int native_ad_desc = 2131362478;
        public static int native_ad_from = 2131362479;
        public static int native_ad_image = 2131362480;
        public static int native_ad_install_btn = 2131362481;
        public static int native_ad_layout = 2131362482;
        public static int native_ad_title = 2131362483;
        public static int native_ad_view = 2131362484;
        public static int native_container = 2131362487;
        public static int native_container11 = 2131362488;
        public static int native_self_adlogo = 2131362492;
        public static int nav_about = 2131362493;
        public static int nav_feedback = 2131362494;
        public static int nav_home = 2131362495;
        public static int nav_privacy = 2131362496;
        public static int nav_share = 2131362497;
        public static int nav_tele = 2131362498;
        public static int navigationView_Main = 2131362499;
        public static int news_card = 2131362511;
        public static int nn = 2131362512;
        public static int picture_news = 2131362563;
        public static int picture_news2 = 2131362564;
        public static int picture_news3 = 2131362565;
        public static int point_table_card = 2131362567;
        public static int prediction_card = 2131362570;
        public static int preview_news = 2131362572;
        public static int primary = 2131362573;
        public static int privacy = 2131362574;
        public static int progree_bar = 2131362576;
        public static int progressBar = 2131362577;
        public static int progress_bar = 2131362578;
        public static int progress_bar_schedule = 2131362579;
        public static int progress_bar_scl = 2131362580;
        public static int rate = 2131362584;
        public static int rate_app = 2131362585;
        public static int recycler_part_categories = 2131362588;
        public static int relativeLayout_categories = 2131362589;
        public static int relativeLayout_details = 2131362590;
        public static int result_txt = 2131362593;
        public static int retry_btn = 2131362594;
        public static int right_list = 2131362603;
        public static int rl1 = 2131362605;
        public static int rl2 = 2131362606;
        public static int schedule_card = 2131362613;
        public static int schedule_list = 2131362614;
        public static int scrl = 2131362616;
        public static int secondary = 2131362632;
        public static int share = 2131362636;
        public static int share_news = 2131362637;
        public static int stadium_schedule = 2131362668;
        public static int start = 2131362670;
        public static int team1_schedule = 2131362698;
        public static int team2_schedule = 2131362699;
        public static int team_1 = 2131362700;
        public static int team_1_flag = 2131362701;
        public static int team_2 = 2131362702;
        public static int team_2_flag = 2131362703;
        public static int team_detail = 2131362704;
        public static int team_list = 2131362705;
        public static int teams_card = 2131362706;
        public static int tex = 2131362707;
        public static int title_information = 2131362729;
        public static int title_news = 2131362730;
        public static int title_text = 2131362732;
        public static int toolbar = 2131362734;
        public static int toolbar_home = 2131362735;
        public static int toolbar_news = 2131362736;
        public static int toolbar_part_categories = 2131362737;
        public static int tooltext = 2131362738;
        public static int winner_card_lay = 2131362771;
        public static int winning_country = 2131362772;
        public static int winning_year = 2131362773;
        public static int won_statement = 2131362777;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;

        private mipmap() {
        }
    }

    public static final class string {
        public static int _1_0_2 = 2131951617;
        public static int admobApp_ID = 2131951645;
        public static int appSDK_applovin = 2131951701;
        public static int app_name = 2131951702;
        public static int appinfo = 2131951704;
        public static int bannerAdUnit_MoPub = 2131951716;
        public static int bannerID_applovin = 2131951717;
        public static int facebook_app_id = 2131951803;
        public static int intersAdUnit_MoPub = 2131951810;
        public static int intersID_applovin = 2131951811;
        public static int nativeAdUnit_MoPub = 2131951950;
        public static int splash_logo = 2131951988;
        public static int title_activity_schedule = 2131951990;
        public static int toponAppId = 2131951991;
        public static int toponAppKey = 2131951992;
        public static int toponBannerId = 2131951993;
        public static int toponInterAd = 2131951994;
        public static int toponNativeAd = 2131951995;

        private string() {
        }
    }

    public static final class font {
        public static int sairastencilsne = 2131296257;

        private font() {
        }
    }

    public static final class dimen {
        public static int activity_vertical_margin = 2131165265;
        public static int text_size_big = 2131166051;
        public static int text_size_small = 2131166052;
        public static int text_size_small_extra = 2131166053;

        private dimen() {
        }
    }

    public static final class color {
        public static int bg = 2131099711;
        public static int black = 2131099712;
        public static int blue = 2131099713;
        public static int colorAccent = 2131099732;
        public static int colorPrimary = 2131099733;
        public static int colorPrimaryDark = 2131099734;
        public static int colorYellow = 2131099735;
        public static int colorYellowDark = 2131099736;
        public static int grey = 2131099811;
        public static int grey_black = 2131099812;
        public static int ic_launcher_background = 2131099815;
        public static int newdesign = 2131100525;
        public static int newtext = 2131100526;
        public static int newtextcolor = 2131100527;
        public static int white = 2131100607;

        private color() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148226;

        private xml() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131558428;
        public static int activity_base = 2131558429;
        public static int activity_base_n = 2131558430;
        public static int activity_football_prediction = 2131558431;
        public static int activity_football_prediction_extended = 2131558432;
        public static int activity_live_prediction = 2131558433;
        public static int activity_live_prediction_details = 2131558434;
        public static int activity_live_prediction_extended = 2131558435;
        public static int activity_news = 2131558436;
        public static int activity_news_details = 2131558437;
        public static int activity_splash = 2131558438;
        public static int activity_start = 2131558439;
        public static int ad_unified = 2131558440;
        public static int content_home = 2131558462;
        public static int content_match_schedule = 2131558463;
        public static int content_most_runs = 2131558464;
        public static int content_points_table = 2131558465;
        public static int content_team = 2131558466;
        public static int content_winners_history = 2131558467;
        public static int custom_team_detail_dialoge = 2131558470;
        public static int exit_dialoge = 2131558486;
        public static int gnt_medium_template_view = 2131558487;
        public static int menu_header = 2131558572;
        public static int model_news = 2131558579;
        public static int model_prediction_rank = 2131558580;
        public static int model_schedule = 2131558581;
        public static int native_ad = 2131558614;
        public static int raw_column = 2131558632;
        public static int schedule_raw = 2131558633;
        public static int team_card = 2131558638;
        public static int winner_card = 2131558639;
        public static int winner_card_r = 2131558640;

        private layout() {
        }
    }

    public static final class drawable {
        public static int absct = 2131230849;
        public static int ads_back = 2131230853;
        public static int all_rounder_icon = 2131230898;
        public static int ball_icon = 2131230984;
        public static int bat_icon = 2131230985;
        public static int bg_home_icon_outline = 2131230986;
        public static int bottom_card_shape = 2131230987;
        public static int cardshape = 2131230996;
        public static int circle = 2131230997;
        public static int circle_bg_normal = 2131230998;
        public static int cricket = 2131231041;
        public static int csk = 2131231042;
        public static int custom = 2131231043;
        public static int dd = 2131231044;
        public static int dot = 2131231050;
        public static int flag = 2131231051;
        public static int football = 2131231052;
        public static int gnt_outline_shape = 2131231053;
        public static int gnt_rounded_corners_shape = 2131231054;
        public static int gradient_yellow = 2131231057;
        public static int gredient_green = 2131231058;
        public static int ic_baseline_access_time_24 = 2131231060;
        public static int ic_baseline_arrow_back_24 = 2131231061;
        public static int ic_baseline_dashboard_24 = 2131231062;
        public static int ic_baseline_download = 2131231063;
        public static int ic_baseline_favorite_border_24 = 2131231064;
        public static int ic_baseline_feedback_24 = 2131231065;
        public static int ic_baseline_info_24 = 2131231066;
        public static int ic_baseline_privacy_tip_24 = 2131231067;
        public static int ic_baseline_remove_red_black = 2131231068;
        public static int ic_baseline_remove_red_eye_24 = 2131231069;
        public static int ic_baseline_share_24 = 2131231070;
        public static int ic_baseline_star_rate_us = 2131231071;
        public static int ic_baseline_time_black = 2131231072;
        public static int ic_cards = 2131231079;
        public static int ic_logo = 2131231083;
        public static int ic_most_run = 2131231087;
        public static int ic_most_wicket = 2131231088;
        public static int ic_point_table = 2131231094;
        public static int ic_refresh_black_24dp = 2131231095;
        public static int ic_schedule = 2131231096;
        public static int ic_schedules = 2131231097;
        public static int ic_share = 2131231099;
        public static int ic_teams = 2131231100;
        public static int ic_winners = 2131231101;
        public static int img_bg = 2131231102;
        public static int img_splash = 2131231103;
        public static int ind_flg = 2131231104;
        public static int kkr = 2131231105;
        public static int logo = 2131231106;
        public static int lower_logo = 2131231107;
        public static int mi = 2131231291;
        public static int news = 2131231330;
        public static int newtele = 2131231331;
        public static int placeholder = 2131231347;
        public static int predictions = 2131231348;
        public static int progressbar = 2131231349;
        public static int ractangle = 2131231350;
        public static int rectangle = 2131231351;
        public static int red_gredient_home = 2131231352;
        public static int rr = 2131231353;
        public static int sh = 2131231354;
        public static int start = 2131231355;
        public static int tele = 2131231356;
        public static int telegram = 2131231357;
        public static int wall = 2131231554;

        private drawable() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017197;
        public static int AppTheme_AppBarOverlay = 2132017198;
        public static int AppTheme_NoActionBar = 2132017199;
        public static int CustomActivityAnimation = 2132017479;
        public static int ToolBarStyle = 2132017952;
        public static int card_view_style = 2132018330;
        public static int img_view_style = 2132018366;
        public static int raw_text_view_style = 2132018372;
        public static int raw_text_view_style_new = 2132018373;
        public static int schedule_raw_text_view_style = 2132018374;
        public static int text_view_style = 2132018375;

        private style() {
        }
    }

    public static final class menu {
        public static int menu_home = 2131689474;
        public static int navigation_menu = 2131689475;

        private menu() {
        }
    }
}
