package com.chaos.engine.js;

public final class R {
    public static final class attr {
        public static final int font = 2130903443;
        public static final int fontProviderAuthority = 2130903445;
        public static final int fontProviderCerts = 2130903446;
        public static final int fontProviderFetchStrategy = 2130903447;
        public static final int fontProviderFetchTimeout = 2130903448;
        public static final int fontProviderPackage = 2130903449;
        public static final int fontProviderQuery = 2130903450;
        public static final int fontStyle = 2130903452;
        public static final int fontWeight = 2130903454;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034553;
        public static final int notification_icon_bg_color = 2131034554;
        public static final int ripple_material_light = 2131034613;
        public static final int secondary_text_default_material_light = 2131034615;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099735;
        public static final int compat_button_inset_vertical_material = 2131099736;
        public static final int compat_button_padding_horizontal_material = 2131099737;
        public static final int compat_button_padding_vertical_material = 2131099738;
        public static final int compat_control_corner_material = 2131099739;
        public static final int notification_action_icon_size = 2131100341;
        public static final int notification_action_text_size = 2131100342;
        public static final int notification_big_circle_margin = 2131100343;
        public static final int notification_content_margin_start = 2131100344;
        public static final int notification_large_icon_height = 2131100345;
        public static final int notification_large_icon_width = 2131100346;
        public static final int notification_main_column_padding_top = 2131100347;
        public static final int notification_media_narrow_margin = 2131100348;
        public static final int notification_right_icon_size = 2131100349;
        public static final int notification_right_side_padding_top = 2131100350;
        public static final int notification_small_icon_background_padding = 2131100351;
        public static final int notification_small_icon_size_as_large = 2131100352;
        public static final int notification_subtext_size = 2131100353;
        public static final int notification_top_pad = 2131100354;
        public static final int notification_top_pad_large_text = 2131100355;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131166142;
        public static final int notification_bg = 2131166143;
        public static final int notification_bg_low = 2131166144;
        public static final int notification_bg_low_normal = 2131166145;
        public static final int notification_bg_low_pressed = 2131166146;
        public static final int notification_bg_normal = 2131166147;
        public static final int notification_bg_normal_pressed = 2131166148;
        public static final int notification_icon_background = 2131166149;
        public static final int notification_template_icon_bg = 2131166150;
        public static final int notification_template_icon_low_bg = 2131166151;
        public static final int notification_tile_bg = 2131166152;
        public static final int notify_panel_notification_icon_bg = 2131166153;
    }

    public static final class id {
        public static final int action_container = 2131230788;
        public static final int action_divider = 2131230790;
        public static final int action_image = 2131230791;
        public static final int action_text = 2131230797;
        public static final int actions = 2131230798;
        public static final int async = 2131230827;
        public static final int blocking = 2131230846;
        public static final int chronometer = 2131230887;
        public static final int forever = 2131231010;
        public static final int icon = 2131231046;
        public static final int icon_group = 2131231047;
        public static final int info = 2131231062;
        public static final int italic = 2131231064;
        public static final int line1 = 2131231142;
        public static final int line3 = 2131231143;
        public static final int normal = 2131231219;
        public static final int notification_background = 2131231221;
        public static final int notification_main_column = 2131231222;
        public static final int notification_main_column_container = 2131231223;
        public static final int right_icon = 2131231295;
        public static final int right_side = 2131231296;
        public static final int text = 2131231412;
        public static final int text2 = 2131231413;
        public static final int time = 2131231428;
        public static final int title = 2131231430;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296284;
    }

    public static final class layout {
        public static final int notification_action = 2131428214;
        public static final int notification_action_tombstone = 2131428215;
        public static final int notification_template_custom_big = 2131428222;
        public static final int notification_template_icon_group = 2131428223;
        public static final int notification_template_part_chronometer = 2131428227;
        public static final int notification_template_part_time = 2131428228;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624915;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689910;
        public static final int TextAppearance_Compat_Notification_Info = 2131689911;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689913;
        public static final int TextAppearance_Compat_Notification_Time = 2131689916;
        public static final int TextAppearance_Compat_Notification_Title = 2131689918;
        public static final int Widget_Compat_NotificationActionContainer = 2131690152;
        public static final int Widget_Compat_NotificationActionText = 2131690153;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450,
                2130903451};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903443,
                2130903452, 2130903453, 2130903454, 2130904484};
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
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
    }

    public static final class xml {
        public static final int ind_file_paths = 2131820545;
    }
}
