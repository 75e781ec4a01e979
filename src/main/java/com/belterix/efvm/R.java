package com.belterix.efvm;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034157;
        public static int colorPrimary = 2131034158;
        public static int colorPrimaryDark = 2131034159;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int campaign_textfontsize = 2131099732;
        public static int fab_margin = 2131099795;
        public static int rotator_layoutmargin = 2131100350;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background = 2131165305;
        public static int eject = 2131165340;
        public static int header_bgfull = 2131165343;
        public static int header_give = 2131165344;
        public static int header_logo = 2131165345;
        public static int header_menu = 2131165346;
        public static int header_menu_full = 2131165347;
        public static int header_sermons = 2131165348;
        public static int header_watchlive = 2131165349;
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;
        public static int icon_events = 2131165365;
        public static int icon_media = 2131165366;
        public static int icon_reload = 2131165367;
        public static int list_divider = 2131165368;
        public static int logo_facebook = 2131165369;
        public static int pause = 2131165441;
        public static int play = 2131165442;
        public static int restart = 2131165443;
        public static int seriesplaceholder = 2131165444;
        public static int spinner = 2131165445;
        public static int stop = 2131165446;

        private drawable() {
        }
    }

    public static final class id {
        public static int aAuthor = 2131230734;
        public static int aDate = 2131230735;
        public static int aDescription = 2131230736;
        public static int aMore = 2131230737;
        public static int aTitle = 2131230738;
        public static int activity_web_view = 2131230795;
        public static int activity_web_view_external = 2131230796;
        public static int addtocalendarTab = 2131230798;
        public static int alert_detail_container = 2131230802;
        public static int alert_list = 2131230803;
        public static int atest = 2131230817;
        public static int background = 2131230822;
        public static int buttonListen = 2131230838;
        public static int buttonWatch = 2131230840;
        public static int calendar_detail_container = 2131230843;
        public static int calendar_list = 2131230844;
        public static int createddate = 2131230880;
        public static int description = 2131230895;
        public static int drawerButton = 2131230918;
        public static int drawerLayout = 2131230919;
        public static int drawerPane = 2131230920;
        public static int enclosing_rl = 2131230929;
        public static int grid_products = 2131230965;
        public static int icon = 2131230976;
        public static int image = 2131230982;
        public static int imageView1 = 2131230983;
        public static int image_view = 2131230984;
        public static int item1 = 2131230992;
        public static int item2 = 2131230993;
        public static int item3 = 2131230994;
        public static int item4 = 2131230995;
        public static int item5 = 2131230996;
        public static int item6 = 2131230997;
        public static int item7 = 2131230998;
        public static int item8 = 2131230999;
        public static int linear_bottom = 2131231012;
        public static int linear_top = 2131231013;
        public static int list = 2131231014;
        public static int media_detail_container = 2131231048;
        public static int media_list = 2131231049;
        public static int navList = 2131231088;
        public static int pause = 2131231125;
        public static int play = 2131231129;
        public static final int reload_webview = 2131231139;
        public static int replay = 2131231140;
        public static int shareTab = 2131231188;
        public static int startdate = 2131231223;
        public static int startdateday = 2131231224;
        public static int startdatemonth = 2131231225;
        public static int starttime = 2131231226;
        public static int stop = 2131231229;
        public static int subTitle = 2131231231;
        public static int title = 2131231267;
        public static int webview = 2131231299;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_alert_detail = 2131427356;
        public static int activity_alert_list = 2131427357;
        public static int activity_alert_twopane = 2131427358;
        public static int activity_calendar = 2131427359;
        public static int activity_calendar_detail = 2131427360;
        public static int activity_calendar_list = 2131427361;
        public static int activity_calendar_twopane = 2131427362;
        public static int activity_main = 2131427363;
        public static int activity_media = 2131427364;
        public static int activity_media_detail = 2131427365;
        public static int activity_media_list = 2131427366;
        public static int activity_media_twopane = 2131427367;
        public static int activity_mp3 = 2131427368;
        public static int activity_mp4 = 2131427369;
        public static int activity_web_view = 2131427370;
        public static int activity_web_view_external = 2131427371;
        public static int alertlv = 2131427372;
        public static int calendarlv = 2131427373;
        public static int drawer_item = 2131427390;
        public static int fragment_alert_detail = 2131427391;
        public static int fragment_calendar_detail = 2131427392;
        public static int fragment_media_detail = 2131427393;
        public static int fragment_preferences = 2131427394;
        public static int grid_item = 2131427395;
        public static int item_pager = 2131427396;
        public static int item_special = 2131427397;
        public static int list_item = 2131427398;
        public static int medialv = 2131427418;
        public static int rotator_item = 2131427457;
        public static int swipe_layout = 2131427463;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131558400;
        public static int menu_webview = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int ic_notification = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int clip = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int appGuid = 2131820572;
        public static int app_name = 2131820573;
        public static int baseUrl = 2131820575;
        public static int clientName = 2131820586;
        public static int drawer_close = 2131820605;
        public static int drawer_open = 2131820606;
        public static int hello_blank_fragment = 2131820613;
        public static int ministryGuid = 2131820650;
        public static int title_activity_rotator = 2131820727;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886089;
        public static int AppTheme_AppBarOverlay = 2131886090;
        public static int AppTheme_NoActionBar = 2131886091;
        public static int AppTheme_PopupOverlay = 2131886092;

        private style() {
        }
    }
}
