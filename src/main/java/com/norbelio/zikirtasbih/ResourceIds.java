/*
 * Ten int constants in the nested ViewIds class, each assigned straight from R.id, give code a
 * second place to read the same view ids from.
 */
package com.norbelio.zikirtasbih;

/**
 * The view ids that the screens look up, under the names of their R.id values.
 */
public final class ResourceIds {
    /**
     * Each field name must match an R.id field exactly, double underscore in btn_create__zikr_seq
     * included, or this class stops compiling.
     */
    public static final class ViewIds {
        public static final int toolbar = R.id.toolbar;
        public static final int counterBtn = R.id.counterBtn;
        public static final int counterTV = R.id.counterTV;
        public static final int img_check = R.id.img_check;
        public static final int btn_set_zikr_target = R.id.btn_set_zikr_target;
        public static final int setting_vibration_switch = R.id.setting_vibration_switch;
        public static final int btn_theme_setting = R.id.btn_theme_setting;
        public static final int btn_create__zikr_seq = R.id.btn_create__zikr_seq;
        public static final int app_name_TV = R.id.app_name_TV;
        public static final int studio_name = R.id.studio_name;
    }
}
