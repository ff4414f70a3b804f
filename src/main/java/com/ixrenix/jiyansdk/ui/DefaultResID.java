/*
 * Resolves the resource ids that the SDK pages use. getID either returns the compiled R constant
 * stored in each ResID or, when CustomUIConfig.defaultResFromRid is false, parses the constant's
 * name to find a resource of the same type and name in ApplicationContext.context. This lets a
 * host app supply its own layouts, ids, drawables, animations and colors under the SDK's names.
 */
package com.ixrenix.jiyansdk.ui;

import com.ixrenix.jiyansdk.R;
import com.ixrenix.jiyansdk.utils.ApplicationContext;
import com.ixrenix.jiyansdk.utils.CPResourceUtil;

/**
 * Resource IDs used by the SDK pages
 */
public class DefaultResID {

    /**
     * getID switches on the type text parsed from a ResID name, not on this enum.
     */
    enum Type {
        LAYOUT,
        STRING,
        DRAWABLE,
        STYLE,
        ANIM,
        COLOR,
        ARRAY,
        ID,
    }

    static int getID(ResID id) {
        // This fast path returns the SDK's compiled id and does no parsing.
        if (CustomUIConfig.defaultResFromRid) {
            return id.rawID;
        }
        // look the resource up by name: "R_<type>_<name>"
        String info = id.name();
        // For example, R_layout_logindialog_landscape splits into R, layout, logindialog and
        // landscape; names with fewer than three parts yield 0.
        String[] info_part = info.split("_");
        if (info_part.length < 3) {
            return 0;
        }
        String id_sdk_type = info_part[1];
        // The type follows R_, so indexOf finds it at index 2, and the rest of the name is taken
        // after the type and its underscore: R_id_dialog_background gives type id and name
        // dialog_background, keeping inner underscores.
        String id_sdk_name = info.substring(info.indexOf(id_sdk_type)+id_sdk_type.length()+1);
        int user_id = 0;
        // The string, style and array kinds, and any unlisted type, leave user_id at 0.
        switch (id_sdk_type) {
            case "layout":
                user_id = CPResourceUtil.getLayoutId(ApplicationContext.context, id_sdk_name);
                break;
            case "string":
                break;
            case "drawable":
                user_id = CPResourceUtil.getDrawableId(ApplicationContext.context, id_sdk_name);
                break;
            case "style":
                break;
            case "anim":
                user_id = CPResourceUtil.getAnim(ApplicationContext.context, id_sdk_name);
                break;
            case "color":
                user_id = CPResourceUtil.getColorId(ApplicationContext.context, id_sdk_name);
                break;
            case "array":
                break;
            case "id":
                user_id = CPResourceUtil.getId(ApplicationContext.context, id_sdk_name);
                break;
        }
        return user_id;
    }

    // sdk page id
    enum ResID {
        /**
         * Each constant name must follow R_<type>_<name>, with <name> equal to the resource's
         * name, for the name lookup in getID to work.
         */
        R_layout_logindialog_landscape(R.layout.logindialog_landscape),
        R_layout_logindialog_portrait(R.layout.logindialog_portrait),
        R_layout_loginfullscreen_portrait(R.layout.loginfullscreen_portrait),
        R_layout_loginfullscreen_landscape(R.layout.loginfullscreen_landscape),
        R_id_ctrl_container(R.id.ctrl_container),
        R_id_dialog_background(R.id.dialog_background),
        R_id_dialog_back_image(R.id.dialog_back_image),
        R_id_nav_bar(R.id.nav_bar),
        R_id_nav_bar_title(R.id.nav_bar_title),
        R_id_background_image(R.id.background_image),
        R_id_login_image(R.id.login_image),
        R_id_close_button(R.id.close_button),
        R_id_slogan_text(R.id.slogan_text),
        R_id_phone_number_text(R.id.phone_number_text),
        R_id_one_click_button(R.id.one_click_button),
        R_id_switch_account_button(R.id.switch_account_button),
        R_id_custom_view(R.id.custom_view),
        R_id_privacy_clause(R.id.privacy_clause),
        R_id_privacy_check_button(R.id.privacy_check_button),
        R_id_privacy_text(R.id.privacy_text),
        R_anim_alpha_out(R.anim.alpha_out),
        R_layout_loaddialog(R.layout.loaddialog),
        R_id_progress_tip(R.id.progress_tip),
        R_id_progress_animate_view_container(R.id.progress_animate_view_container),
        R_id_progress_view(R.id.progress_view);

        /**
         * The compiled R id, returned as is when defaultResFromRid is true.
         */
        private int rawID;

        ResID(int id) {
            rawID = id;
        }
    }
}
