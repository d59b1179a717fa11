package com.example.module_hzd_host;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int image_editor_shape_action_container_bg = 2131231200;
        public static int shap_gray = 2131231740;

        private drawable() {
        }
    }

    public static final class id {
        public static int bannerContainer = 2131296403;
        public static int btn_mosaic_x1 = 2131296543;
        public static int btn_mosaic_x2 = 2131296544;
        public static int btn_mosaic_x3 = 2131296545;
        public static int btn_rela = 2131296557;
        public static int btn_res = 2131296558;
        public static int cancel = 2131296597;
        public static int clTag1 = 2131296633;
        public static int clZhiShi = 2131296634;
        public static int composeview = 2131296653;
        public static int container = 2131296660;
        public static int customs_tb_title = 2131296693;
        public static int doodle_container = 2131296757;
        public static int errorTipsContainerView = 2131296817;
        public static int errorTipsView = 2131296818;
        public static int fengge = 2131296834;
        public static int flContainer = 2131296864;
        public static int iconcc = 2131296937;
        public static int image_fzx = 2131296946;
        public static int image_zhishi = 2131296954;
        public static int img_cpps = 2131296957;
        public static int img_dsps = 2131296961;
        public static int img_fzx = 2131296963;
        public static int img_sgd = 2131296966;
        public static int ivBack = 2131297008;
        public static int ivClearAll = 2131297019;
        public static int ivIconCamera = 2131297040;
        public static int ivNewFind = 2131297046;
        public static int ivPic = 2131297051;
        public static int ivQuXiao = 2131297057;
        public static int ivSwitch = 2131297065;
        public static int ivTopBg = 2131297072;
        public static int ivXuanZhong = 2131297077;
        public static int ivZhiShi = 2131297079;
        public static int iv_back = 2131297083;
        public static int iv_yt_res = 2131297109;
        public static int ivxx = 2131297110;
        public static int layout_top = 2131297731;
        public static int left = 2131297732;
        public static int linear_cpps = 2131297750;
        public static int linear_dsps = 2131297751;
        public static int linear_fzx = 2131297752;
        public static int linear_sgd = 2131297754;
        public static int lj_name = 2131297762;
        public static int ll_bottom = 2131297773;
        public static int magicIndicator = 2131297794;
        public static int myGLSurfaceView = 2131297881;
        public static int player = 2131298000;
        public static int recyclerView = 2131298067;
        public static int return_tb = 2131298078;
        public static int right = 2131298084;
        public static int rlActionContainer = 2131298100;
        public static int rlTag = 2131298102;
        public static int rl_top = 2131298113;
        public static int rvList = 2131298139;
        public static int rvList1 = 2131298140;
        public static int rvZhiShiList = 2131298143;
        public static int seekBar = 2131298187;
        public static int startCamera = 2131298272;
        public static int text_cpps = 2131298346;
        public static int text_dsps = 2131298347;
        public static int text_fzx = 2131298348;
        public static int text_sgd = 2131298354;
        public static int text_timer = 2131298356;
        public static int title = 2131298374;
        public static int tvLiuLang = 2131298446;
        public static int tvMore = 2131298450;
        public static int tvName = 2131298452;
        public static int tvTitle = 2131298480;
        public static int tv_pic = 2131298520;
        public static int tv_save = 2131298528;
        public static int viewPager = 2131298624;
        public static int web = 2131298640;
        public static int xiutu = 2131298663;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_camera = 2131492898;
        public static int activity_hp_video_play = 2131492907;
        public static int activity_more_zhishi = 2131492915;
        public static int activity_mosaic = 2131492916;
        public static int activity_muban_more = 2131492917;
        public static int activity_paishe_jiaocheng = 2131492919;
        public static int activity_top = 2131492935;
        public static int activity_web = 2131492939;
        public static int activity_zipai_video = 2131492940;
        public static int camear_pop = 2131492971;
        public static int camera_pop = 2131492973;
        public static int fragment_camears = 2131493056;
        public static int fragment_photo_lj_dialog = 2131493073;
        public static int fragment_xiangji_home = 2131493082;
        public static int fragmnet_xiangji_jiaocheng = 2131493084;
        public static int item_photo_lj = 2131493115;
        public static int module_home_template_category_layout = 2131493347;
        public static int module_home_template_category_layout2 = 2131493348;
        public static int xiangji_item_style1 = 2131493510;
        public static int zhishi_item = 2131493511;
        public static int zipai_item = 2131493512;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int a_jiaocheng_ban_1 = 2131689533;
        public static int a_jiaocheng_ban_10 = 2131689534;
        public static int a_jiaocheng_ban_11 = 2131689535;
        public static int a_jiaocheng_ban_2 = 2131689536;
        public static int a_jiaocheng_ban_4 = 2131689537;
        public static int a_jiaocheng_ban_5 = 2131689538;
        public static int a_jiaocheng_ban_6 = 2131689539;
        public static int a_jiaocheng_ban_7 = 2131689540;
        public static int a_jiaocheng_ban_8 = 2131689541;
        public static int a_jiaocheng_ban_8_1 = 2131689542;
        public static int a_jiaocheng_ban_9 = 2131689543;
        public static int a_sheying_ban_6 = 2131689604;
        public static int a_shouye_ban_1 = 2131689605;
        public static int a_shouye_ban_10 = 2131689606;
        public static int a_shouye_ban_12 = 2131689607;
        public static int a_shouye_ban_13 = 2131689608;
        public static int a_shouye_ban_2 = 2131689609;
        public static int a_shouye_ban_22 = 2131689610;
        public static int a_shouye_ban_23 = 2131689611;
        public static int a_shouye_ban_3 = 2131689612;
        public static int a_shouye_ban_4 = 2131689613;
        public static int a_shouye_ban_5 = 2131689614;
        public static int a_shouye_ban_6 = 2131689615;
        public static int a_shouye_ban_8 = 2131689616;
        public static int a_shouye_ban_9 = 2131689617;
        public static int a_tupian_ban_1 = 2131689629;
        public static int a_tupian_ban_10 = 2131689630;
        public static int a_tupian_ban_11 = 2131689631;
        public static int a_tupian_ban_12 = 2131689632;
        public static int a_tupian_ban_13 = 2131689633;
        public static int a_tupian_ban_14 = 2131689634;
        public static int a_tupian_ban_15 = 2131689635;
        public static int a_tupian_ban_16 = 2131689636;
        public static int a_tupian_ban_17 = 2131689637;
        public static int a_tupian_ban_18 = 2131689638;
        public static int a_tupian_ban_19 = 2131689639;
        public static int a_tupian_ban_2 = 2131689640;
        public static int a_tupian_ban_20 = 2131689641;
        public static int a_tupian_ban_3 = 2131689642;
        public static int a_tupian_ban_4 = 2131689643;
        public static int a_tupian_ban_5 = 2131689644;
        public static int a_tupian_ban_6 = 2131689645;
        public static int a_tupian_ban_7 = 2131689646;
        public static int a_tupian_ban_8 = 2131689647;
        public static int a_tupian_ban_9 = 2131689648;
        public static int a_tupianmeihua_ban_13 = 2131689649;
        public static int a_tupianmeihua_ban_14 = 2131689650;
        public static int a_xiangji_ban_1 = 2131689664;
        public static int a_xiangji_ban_2 = 2131689665;
        public static int a_xiangji_ban_3 = 2131689666;
        public static int a_xiangji_ban_4 = 2131689667;
        public static int a_xiangji_ban_5 = 2131689668;
        public static int a_xiangji_ban_6 = 2131689669;
        public static int a_zipai_ban_1 = 2131689670;
        public static int a_zipai_ban_2 = 2131689671;
        public static int a_zipai_ban_3 = 2131689672;
        public static int a_zipai_ban_4 = 2131689673;
        public static int a_zipai_ban_5 = 2131689674;
        public static int a_zipai_ban_6 = 2131689675;
        public static int a_zipaizishi2_ban_1 = 2131689676;
        public static int a_zipaizishi3_ban_1 = 2131689677;
        public static int a_zipaizishi4_ban_1 = 2131689678;
        public static int a_zipaizishi5_ban_1 = 2131689679;
        public static int a_zipaizishi6_ban_1 = 2131689680;
        public static int a_zipaizishi7_ban_1 = 2131689681;
        public static int a_zipaizishi8_ban_1 = 2131689682;
        public static int a_zipaizishi9_ban_1 = 2131689683;
        public static int a_zipaizishi_ban_18 = 2131689684;
        public static int a_zipaizishi_ban_2 = 2131689685;
        public static int a_zipaizishi_ban_3 = 2131689686;
        public static int a_zipaizishi_ban_5 = 2131689687;
        public static int a_zipaizishi_ban_6 = 2131689688;
        public static int a_zipaizishi_ban_7 = 2131689689;
        public static int a_zipaizishi_ban_8 = 2131689690;
        public static int center_nor_sel = 2131689829;
        public static int fzx = 2131689889;
        public static int icon_fh_white = 2131689996;
        public static int icon_xl = 2131690092;
        public static int lj_yt_dy = 2131690303;
        public static int xja_shouye_ban_10 = 2131690427;
        public static int xja_shouye_ban_11 = 2131690428;
        public static int xja_shouye_ban_12 = 2131690429;
        public static int xja_shouye_ban_13 = 2131690430;
        public static int xja_shouye_ban_5 = 2131690431;
        public static int xja_shouye_ban_9 = 2131690432;

        private mipmap() {
        }
    }
}
