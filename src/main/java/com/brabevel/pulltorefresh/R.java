package com.brabevel.pulltorefresh;

public final class R {
    public static final class attr {
        public static final int lePtrAnimationStyle = 2130772041;
        public static final int lePtrDrawable = 2130772035;
        public static final int lePtrDrawableEnd = 2130772037;
        public static final int lePtrDrawableStart = 2130772036;
        public static final int lePtrHeaderBackground = 2130772030;
        public static final int lePtrHeaderSubTextColor = 2130772032;
        public static final int lePtrHeaderTextAppearance = 2130772039;
        public static final int lePtrHeaderTextColor = 2130772031;
        public static final int lePtrListViewExtrasEnabled = 2130772043;
        public static final int lePtrMode = 2130772033;
        public static final int lePtrOverScroll = 2130772038;
        public static final int lePtrRefreshableViewBackground = 2130772029;
        public static final int lePtrRefreshableViewLayout = 2130772028;
        public static final int lePtrRotateDrawableWhilePulling = 2130772044;
        public static final int lePtrScrollingWhileRefreshingEnabled = 2130772042;
        public static final int lePtrShowIndicator = 2130772034;
        public static final int lePtrSubHeaderTextAppearance = 2130772040;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034114;
        public static final int le_dimens_10 = 2131034172;
        public static final int le_dimens_16 = 2131034173;
        public static final int le_dimens_24 = 2131034174;
        public static final int le_ptr_header_footer_left_right_padding = 2131034175;
        public static final int le_ptr_header_footer_top_bottom_padding = 2131034176;
        public static final int refresh_loading_small_ball_width = 2131034178;
        public static final int refresh_loading_width = 2131034179;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837780;
        public static final int le_ptr_flip = 2130837849;
        public static final int le_ptr_rotate = 2130837850;
    }

    public static final class id {
        public static final int both = 2131427336;
        public static final int disabled = 2131427337;
        public static final int flip = 2131427343;
        public static final int gridview = 2131427328;
        public static final int le_fl_inner = 2131428266;
        public static final int le_ptr_image = 2131428267;
        public static final int le_ptr_progress = 2131428268;
        public static final int le_ptr_scrollview = 2131427331;
        public static final int le_ptr_sub_text = 2131428270;
        public static final int le_ptr_text = 2131428269;
        public static final int le_ptr_webview = 2131427332;
        public static final int manualOnly = 2131427338;
        public static final int pullFromEnd = 2131427340;
        public static final int pullFromStart = 2131427341;
        public static final int rotate = 2131427344;
        public static final int webview = 2131427335;
    }

    public static final class layout {
        public static final int le_ptr_header_horizontal = 2130903246;
        public static final int le_ptr_header_vertical = 2130903247;
    }

    public static final class string {
        public static final int action_settings = 2131230756;
        public static final int app_name = 2131230769;
        public static final int hello_world = 2131230985;
        public static final int le_ptr_from_bottom_pull_label = 2131231045;
        public static final int le_ptr_from_bottom_refreshing_label = 2131231046;
        public static final int le_ptr_from_bottom_release_label = 2131231047;
        public static final int le_ptr_pull_label = 2131231048;
        public static final int le_ptr_refreshing_label = 2131231049;
        public static final int le_ptr_release_label = 2131231050;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099652;
    }

    public static final class styleable {
        public static final int[] PullToRefresh;
        public static final int PullToRefresh_lePtrAnimationStyle = 32;
        public static final int PullToRefresh_lePtrDrawable = 26;
        public static final int PullToRefresh_lePtrDrawableEnd = 28;
        public static final int PullToRefresh_lePtrDrawableStart = 27;
        public static final int PullToRefresh_lePtrHeaderBackground = 21;
        public static final int PullToRefresh_lePtrHeaderSubTextColor = 23;
        public static final int PullToRefresh_lePtrHeaderTextAppearance = 30;
        public static final int PullToRefresh_lePtrHeaderTextColor = 22;
        public static final int PullToRefresh_lePtrListViewExtrasEnabled = 34;
        public static final int PullToRefresh_lePtrMode = 24;
        public static final int PullToRefresh_lePtrOverScroll = 29;
        public static final int PullToRefresh_lePtrRefreshableViewBackground = 20;
        public static final int PullToRefresh_lePtrRefreshableViewLayout = 19;
        public static final int PullToRefresh_lePtrRotateDrawableWhilePulling = 35;
        public static final int PullToRefresh_lePtrScrollingWhileRefreshingEnabled = 33;
        public static final int PullToRefresh_lePtrShowIndicator = 25;
        public static final int PullToRefresh_lePtrSubHeaderTextAppearance = 31;

        static {
            PullToRefresh = new int[]{2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015,
                    2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023,
                    2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031,
                    2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039,
                    2130772040, 2130772041, 2130772042, 2130772043, 2130772044};
        }
    }
}
