package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903267;
        public static final int fontProviderAuthority = 2130903271;
        public static final int fontProviderCerts = 2130903272;
        public static final int fontProviderFetchStrategy = 2130903273;
        public static final int fontProviderFetchTimeout = 2130903274;
        public static final int fontProviderPackage = 2130903275;
        public static final int fontProviderQuery = 2130903276;
        public static final int fontStyle = 2130903277;
        public static final int fontWeight = 2130903280;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034249;
        public static final int notification_icon_bg_color = 2131034250;
        public static final int ripple_material_light = 2131034267;
        public static final int secondary_text_default_material_light = 2131034269;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099726;
        public static final int compat_button_inset_vertical_material = 2131099727;
        public static final int compat_button_padding_horizontal_material = 2131099728;
        public static final int compat_button_padding_vertical_material = 2131099729;
        public static final int compat_control_corner_material = 2131099730;
        public static final int notification_action_icon_size = 2131099849;
        public static final int notification_action_text_size = 2131099850;
        public static final int notification_big_circle_margin = 2131099851;
        public static final int notification_content_margin_start = 2131099852;
        public static final int notification_large_icon_height = 2131099853;
        public static final int notification_large_icon_width = 2131099854;
        public static final int notification_main_column_padding_top = 2131099855;
        public static final int notification_media_narrow_margin = 2131099856;
        public static final int notification_right_icon_size = 2131099857;
        public static final int notification_right_side_padding_top = 2131099858;
        public static final int notification_small_icon_background_padding = 2131099859;
        public static final int notification_small_icon_size_as_large = 2131099860;
        public static final int notification_subtext_size = 2131099861;
        public static final int notification_top_pad = 2131099862;
        public static final int notification_top_pad_large_text = 2131099863;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165354;
        public static final int notification_bg = 2131165355;
        public static final int notification_bg_low = 2131165356;
        public static final int notification_bg_low_normal = 2131165357;
        public static final int notification_bg_low_pressed = 2131165358;
        public static final int notification_bg_normal = 2131165359;
        public static final int notification_bg_normal_pressed = 2131165360;
        public static final int notification_icon_background = 2131165361;
        public static final int notification_template_icon_bg = 2131165362;
        public static final int notification_template_icon_low_bg = 2131165363;
        public static final int notification_tile_bg = 2131165364;
        public static final int notify_panel_notification_icon_bg = 2131165365;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230739;
        public static final int action_divider = 2131230741;
        public static final int action_image = 2131230742;
        public static final int action_text = 2131230748;
        public static final int actions = 2131230749;
        public static final int async = 2131230760;
        public static final int blocking = 2131230764;
        public static final int chronometer = 2131230783;
        public static final int dataBinding;
        public static final int forever = 2131230830;
        public static final int icon = 2131230842;
        public static final int icon_group = 2131230843;
        public static final int info = 2131230868;
        public static final int italic = 2131230870;
        public static final int line1 = 2131230887;
        public static final int line3 = 2131230888;
        public static final int normal = 2131230904;
        public static final int notification_background = 2131230905;
        public static final int notification_main_column = 2131230906;
        public static final int notification_main_column_container = 2131230907;
        public static final int right_icon = 2131230933;
        public static final int right_side = 2131230934;
        public static final int text = 2131230985;
        public static final int text2 = 2131230986;
        public static final int time = 2131230995;
        public static final int title = 2131230996;

        // Assigned at class init so the value is not inlined as a compile-time constant
        static {
            dataBinding = 2131230796;
        }

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427417;
        public static final int notification_action_tombstone = 2131427418;
        public static final int notification_template_custom_big = 2131427425;
        public static final int notification_template_icon_group = 2131427426;
        public static final int notification_template_part_chronometer = 2131427430;
        public static final int notification_template_part_time = 2131427431;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131558547;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624221;
        public static final int TextAppearance_Compat_Notification_Info = 2131624222;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624224;
        public static final int TextAppearance_Compat_Notification_Time = 2131624227;
        public static final int TextAppearance_Compat_Notification_Title = 2131624229;
        public static final int Widget_Compat_NotificationActionContainer = 2131624397;
        public static final int Widget_Compat_NotificationActionText = 2131624398;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, 2130903279, R.attr.fontWeight, 2130903614};

        private styleable() {
        }
    }
}
