package ja.burhanrashid52.photoeditor;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int photo_src = 0x7f03037f;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_mask = 0x7f050021;
        public static final int black = 0x7f050023;
        public static final int ucrop_color_active_aspect_ratio = 0x7f05031a;
        public static final int ucrop_color_active_controls_color = 0x7f05031b;
        public static final int ucrop_color_black = 0x7f05031c;
        public static final int ucrop_color_blaze_orange = 0x7f05031d;
        public static final int ucrop_color_crop_background = 0x7f05031e;
        public static final int ucrop_color_default_crop_frame = 0x7f05031f;
        public static final int ucrop_color_default_crop_grid = 0x7f050320;
        public static final int ucrop_color_default_dimmed = 0x7f050321;
        public static final int ucrop_color_default_logo = 0x7f050322;
        public static final int ucrop_color_ebony_clay = 0x7f050323;
        public static final int ucrop_color_heather = 0x7f050324;
        public static final int ucrop_color_inactive_aspect_ratio = 0x7f050325;
        public static final int ucrop_color_inactive_controls_color = 0x7f050326;
        public static final int ucrop_color_progress_wheel_line = 0x7f050327;
        public static final int ucrop_color_statusbar = 0x7f050328;
        public static final int ucrop_color_toolbar = 0x7f050329;
        public static final int ucrop_color_toolbar_widget = 0x7f05032a;
        public static final int ucrop_color_white = 0x7f05032b;
        public static final int ucrop_color_widget = 0x7f05032c;
        public static final int ucrop_color_widget_active = 0x7f05032d;
        public static final int ucrop_color_widget_background = 0x7f05032e;
        public static final int ucrop_color_widget_rotate_angle = 0x7f05032f;
        public static final int ucrop_color_widget_rotate_mid_line = 0x7f050330;
        public static final int ucrop_color_widget_text = 0x7f050331;

        private color() {
        }
    }

    public static final class dimen {
        public static final int selected_view_size = 0x7f0603a3;
        public static final int ucrop_default_crop_frame_stoke_width = 0x7f0603bc;
        public static final int ucrop_default_crop_grid_stoke_width = 0x7f0603bd;
        public static final int ucrop_default_crop_logo_size = 0x7f0603be;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f0603bf;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f0603c0;
        public static final int ucrop_default_crop_rect_min_size = 0x7f0603c1;
        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f0603c2;
        public static final int ucrop_height_divider_shadow = 0x7f0603c3;
        public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f0603c4;
        public static final int ucrop_height_wrapper_controls = 0x7f0603c5;
        public static final int ucrop_height_wrapper_states = 0x7f0603c6;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f0603c7;
        public static final int ucrop_margin_top_controls_text = 0x7f0603c8;
        public static final int ucrop_margin_top_widget_text = 0x7f0603c9;
        public static final int ucrop_padding_crop_frame = 0x7f0603ca;
        public static final int ucrop_progress_size = 0x7f0603cb;
        public static final int ucrop_size_dot_scale_text_view = 0x7f0603cc;
        public static final int ucrop_size_wrapper_rotate_button = 0x7f0603cd;
        public static final int ucrop_text_size_controls_text = 0x7f0603ce;
        public static final int ucrop_text_size_widget_text = 0x7f0603cf;
        public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f0603d0;
        public static final int ucrop_width_middle_wheel_progress_line = 0x7f0603d1;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_selected_area_view = 0x7f07007f;
        public static final int ic_remove = 0x7f0700d7;
        public static final int rounded_border_tv = 0x7f070133;

        private drawable() {
        }
    }

    public static final class id {
        public static final int frmBorder = 0x7f090128;
        public static final int imgPhotoEditorClose = 0x7f090166;
        public static final int imgPhotoEditorImage = 0x7f090167;
        public static final int tvPhotoEditorText = 0x7f0902f1;

        private id() {
        }
    }

    public static final class layout {
        public static final int over_loadview = 0x7f0c0098;
        public static final int view_photo_editor_image = 0x7f0c00a4;
        public static final int view_photo_editor_text = 0x7f0c00a5;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11001c;

        private string() {
        }
    }

    public static final class styleable {
        public static final int PhotoEditorView_photo_src = 0;
        /**
         * Attributes that can be used with a PhotoEditorView.
         * <p>Includes the following attributes:</p>
         * <table>
         *   <colgroup align="left" />
         *   <colgroup align="left" />
         *   <tr><th>Attribute</th><th>Description</th></tr>
         *   <tr><td>{@link #PhotoEditorView_photo_src ja.burhanrashid52.photoeditor:photo_src}</td><td></td></tr>
         * </table>
         *
         * @see #PhotoEditorView_photo_src
         */
        public static final int[] PhotoEditorView = {
                0x7f03037f
        };

        private styleable() {
        }
    }
}
