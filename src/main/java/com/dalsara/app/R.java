package com.dalsara.app;

/**
 * Resource IDs for the resources declared in the app's XML files.
 */
public final class R {
    private R() {}

    public static final class layout {
        private layout() {}
        public static int activity_main              = 2131427356;
        public static int fragment_home              = 2131427375;
        public static int fragment_services          = 2131427376;
        public static int fragment_contact           = 2131427374;
        public static int fragment_webview           = 2131427378;
        public static int fragment_chat_bottom_sheet = 2131427373;
        public static int fragment_vapi_bottom_sheet = 2131427377;
        public static int item_chat_message_user     = 2131427382;
        public static int item_chat_message_bot      = 2131427381;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_chat_fab             = 2131165338;
        public static int ic_vapi_fab             = 2131165360;
        public static int ic_send                 = 2131165358;
        public static int ic_mic                  = 2131165348;
        public static int ic_close                = 2131165341;
        public static int ic_voice_on             = 2131165361;
        public static int ic_chat_avatar          = 2131165337;
        public static int ic_nav_home             = 2131165355;
        public static int ic_nav_services         = 2131165356;
        public static int ic_nav_contact          = 2131165354;
        public static int ic_nav_blog             = 2131165353;
        public static int bottom_sheet_bg_rounded = 2131165307;
        public static int bottom_sheet_bg         = 2131165306;
        public static int bottom_sheet_handle     = 2131165308;
        public static int chat_bubble_user        = 2131165318;
        public static int chat_bubble_bot         = 2131165317;
        public static int chat_input_bg           = 2131165319;
        public static int home_logo_bg            = 2131165329;
        public static int contact_action_bg       = 2131165322;
        public static int contact_input_bg        = 2131165323;
        public static int vapi_start_bg           = 2131165440;
        public static int vapi_start_bg_active    = 2131165441;
        public static int vapi_small_btn_bg       = 2131165439;
        public static int vapi_avatar_bg          = 2131165438;
        public static int ic_splash               = 2131165359;
    }

    public static final class id {
        private id() {}
        public static int bottomNavigation = 2131230815;
        public static int nav_home         = 2131231022;
        public static int nav_services     = 2131231023;
        public static int nav_contact      = 2131231021;
        public static int actionVoiceChat  = 2131230773;
        public static int actionCall       = 2131230769;
        public static int actionChat       = 2131230770;
        public static int actionEmail      = 2131230771;
        public static int actionServices   = 2131230772;
        public static int actionBookCall   = 2131230768;
        public static int webView          = 2131231208;
        public static int progressBar      = 2131231071;
        public static int chatFab          = 2131230827;
        public static int vapiFab          = 2131231198;
        public static int handle           = 2131230922;
        public static int chatAvatar       = 2131230826;
        public static int chatTitle        = 2131230831;
        public static int chatSubtitle     = 2131230830;
        public static int closeButton      = 2131230840;
        public static int headerDivider    = 2131230923;
        public static int chatMessages     = 2131230829;
        public static int inputDivider     = 2131230938;
        public static int inputLayout      = 2131230939;
        public static int voiceToggle      = 2131231207;
        public static int chatInput        = 2131230828;
        public static int sendButton       = 2131231108;
        public static int messageText      = 2131230984;
        public static int avatarContainer  = 2131230808;
        public static int statusText       = 2131231140;
        public static int assistantName    = 2131230802;
        public static int transcriptText   = 2131231184;
        public static int transcriptCard   = 2131231183;
        public static int micButton        = 2131230985;
        public static int controlBar       = 2131230848;
        public static int startStopButton  = 2131231134;
        public static int startStopIcon    = 2131231135;
        public static int muteButton       = 2131231019;
        public static int viewPager        = 2131231199;
        public static int latestBlog       = 2131230947;
        public static int messageInput     = 2131230983;
        public static int nameInput        = 2131231020;
        public static int emailInput       = 2131230888;
        public static int whatsappInput    = 2131231209;
        public static int formStatus       = 2131230912;
    }

    public static final class menu {
        private menu() {}
        public static int bottom_nav_menu = 2131558400;
    }

    public static final class color {
        private color() {}
        public static int background      = 2131034141;
        public static int primary         = 2131034863;
        public static int primary_dark    = 2131034864;
        public static int text_primary    = 2131034890;
        public static int voice_active    = 2131034893;
        public static int bottom_nav_tint = 2131034147;
    }

    public static final class style {
        private style() {}
        public static int Theme_DALSARA                  = 2131821177;
        public static int Theme_DALSARA_BottomSheet      = 2131821178;
        public static int Theme_DALSARA_Splash           = 2131821179;
        public static int Widget_DALSARA_BottomSheet     = 2131821673;
        public static int Widget_DALSARA_TextInputLayout = 2131821674;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131755036;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623936;
    }
}
