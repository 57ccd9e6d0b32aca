package com.prinotro.cgdzz;

public final class R {
    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int black = 2131034174;
        public static int gray_ddd = 2131034239;
        public static int transparent = 2131035167;
        public static int white = 2131035243;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int icon_common__back = 2131165629;
        public static int icon_to_unfreeze_red_packet = 2131165634;
        public static int icon_to_unload = 2131165635;
        public static int icon_treasure_invite_body = 2131165636;
        public static int pd_web_loading = 2131166211;
        public static int splash_bg = 2131166374;
        public static int splash_element = 2131166375;
        public static int splash_layer = 2131166376;
        public static int splash_title = 2131166377;
    }

    public static final class id {

        private id() {
        }

        public static int flAdContainer = 2131231293;
        public static int groupUninstall = 2131231310;
        public static int ivAppIcon = 2131231436;
        public static int ivBack = 2131231437;
        public static int ivBody = 2131231438;
        public static int ivContentBackground = 2131231440;
        public static int ivQrCode = 2131231443;
        public static int ivQrCodeBoard = 2131231444;
        public static int ivUnInstallAnim = 2131231445;
        public static int layoutPicture = 2131232189;
        public static int main = 2131232237;
        public static int pbLoading = 2131232634;
        public static int root_layout = 2131232689;
        public static int spaceBackgroundTop = 2131233094;
        public static int spaceBodyBottom = 2131233095;
        public static int titleBar = 2131233168;
        public static int tvCancel = 2131233225;
        public static int tvConfirm = 2131233226;
        public static int tvContent = 2131233227;
        public static int tvTipContent = 2131233229;
        public static int tvTipTitle = 2131233230;
        public static int tvUnloadTitle = 2131233232;
        public static int tvUnloadTitleHint = 2131233233;
        public static int viewBackground = 2131233267;
        public static int viewHorizontalLine = 2131233268;
        public static int viewVerticalLine = 2131233269;
        public static int webView = 2131233285;
    }

    public static final class layout {

        private layout() {
        }

        public static int activity_native_ad = 2131427360;
        public static int activity_short_cut = 2131427361;
        public static int activity_web = 2131427363;
        public static int dialog_compliance_confirm_1 = 2131427454;
        public static int dialog_native_ad = 2131427455;
        public static int dialog_treasure_invite = 2131427457;
        public static int dialog_uninstall_verify = 2131427458;
        public static int fragment_uninstall_anim = 2131427459;
        public static int fragment_uninstall_first_step = 2131427460;
        public static int popup_common_tip = 2131427897;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131558416;
    }

    public static final class raw {

        private raw() {
        }

        public static int anim_unload = 2131689472;
    }

    public static final class string {

        private string() {
        }

        public static int ad_union_sdk_app_id = 2131755035;
        public static int app_name = 2131755073;
        public static int common_tip = 2131755112;
        public static int compliance_confirm_operation_cancel1 = 2131755115;
        public static int compliance_confirm_operation_confirm1 = 2131755117;
        public static int first_label_name = 2131755151;
        public static int fourthly_label_name = 2131755152;
        public static int label_disabled_message = 2131755362;
        public static int placement_id_interstitial_ad = 2131755541;
        public static int placement_id_native_ad = 2131755542;
        public static int placement_id_reward_super_red = 2131755543;
        public static int placement_id_reward_video_ad = 2131755544;
        public static int second_label_name = 2131755706;
        public static int thirdly_label_name = 2131755723;
        public static int treasure_invite_desc = 2131755725;
        public static int uninstall_cancel_operation = 2131755897;
        public static int uninstall_confirm_operation = 2131755898;
        public static int uninstall_dialog_cancel_operation = 2131755899;
        public static int uninstall_dialog_confirm_operation = 2131755900;
        public static int uninstall_dialog_content = 2131755901;
        public static int uninstall_first_step_content = 2131755902;
        public static int uninstall_title = 2131755903;
        public static int uninstall_title_hint = 2131755904;
    }

    public static final class style {

        private style() {
        }

        public static int FullScreenDialogStyle = 2131820868;
        public static int SplashTheme = 2131821003;
        public static int Theme_BaseProject = 2131821152;
        public static int Theme_Transparent = 2131821239;
        public static int baseCommonFontStyle = 2131821750;
        public static int fontCommon_bold_style = 2131821760;
        public static int fontCommon_bold_style_sp_18 = 2131821761;
        public static int fontCommon_bold_style_sp_20 = 2131821762;
        public static int fontCommon_normal_style = 2131821763;
        public static int fontCommon_normal_style_sp_15 = 2131821764;
        public static int fontCommon_normal_style_sp_16 = 2131821765;
        public static int fontCommon_normal_style_sp_18 = 2131821766;
    }

    public static final class xml {

        private xml() {
        }

        public static int anythink_bk_gdt_file_path = 2131951616;
        public static int anythink_bk_sigmob_file_path = 2131951617;
        public static int anythink_bk_tt_file_path = 2131951618;
        public static int shortcuts = 2131951627;
    }
}
