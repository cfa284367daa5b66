/*
 * Converts between three kinds of keys used to attach bindings to views. A tag string of the form
 * "layout/<name>_0" becomes an int layout resource id. A layout id plus its root view becomes a
 * ViewDataBinding, built by that layout's own binding class. A small int index becomes a property
 * name string. A caller can chain the first two, passing the id from getLayoutId into
 * getDataBinder; no instance state is kept, and unknown input yields 0 or null rather than an
 * exception.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it. Every method answers
 * from constants alone. getDataBinder and getLayoutId key on the same R.layout values, which is
 * what lets a tag lookup feed straight into a binder lookup.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    /**
     * Takes nothing and sets nothing; because no fields are written, any two instances return the
     * same results for the same arguments.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for a single-root layout by passing view and bindingComponent,
     * unchanged, to the static bind method of the binding class that matches layoutId.
     * bindingComponent is not checked for null here, so whether null is accepted is up to each
     * bind method. An id with no case, such as the 0 that getLayoutId returns for an unknown tag,
     * falls out of the switch and yields null, so callers must handle a null result.
     */
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java accepts only compile-time constants as case labels and rejects duplicates. Each
        // R.layout field used here must therefore be a constant int, and no two listed layouts may
        // share a value, or this switch will not compile. To support a new layout, add one case
        // that returns the result of its binding class's bind.
        switch(layoutId) {
                // Cases are listed in alphabetical order of layout name, which only eases reading,
                // since the switch picks the same branch in any order. Each case returns, so there
                // is no fall-through from one layout to the next.
                case com.zallelin.sufaka.R.layout.activity_about_app:
                    return com.zallelin.sufaka.databinding.ActivityAboutAppBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_add_remark:
                    return com.zallelin.sufaka.databinding.ActivityAddRemarkBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_apply_file:
                    return com.zallelin.sufaka.databinding.ActivityApplyFileBinding.bind(view, bindingComponent);
                // The three auth layouts differ only in a digit, and each maps to its own binding
                // class, whose name drops the underscore before the digit, e.g. activity_auth_3 to
                // ActivityAuth3Binding.
                case com.zallelin.sufaka.R.layout.activity_auth_2:
                    return com.zallelin.sufaka.databinding.ActivityAuth2Binding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_auth_3:
                    return com.zallelin.sufaka.databinding.ActivityAuth3Binding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_auth_4:
                    return com.zallelin.sufaka.databinding.ActivityAuth4Binding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_card_setting:
                    return com.zallelin.sufaka.databinding.ActivityCardSettingBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_card_setting_edit:
                    return com.zallelin.sufaka.databinding.ActivityCardSettingEditBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_cash:
                    return com.zallelin.sufaka.databinding.ActivityCashBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_cash_finished:
                    return com.zallelin.sufaka.databinding.ActivityCashFinishedBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_common_list:
                    return com.zallelin.sufaka.databinding.ActivityCommonListBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_consume_pzedit:
                    return com.zallelin.sufaka.databinding.ActivityConsumePzeditBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_consume_setting:
                    return com.zallelin.sufaka.databinding.ActivityConsumeSettingBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_customer_idlist:
                    return com.zallelin.sufaka.databinding.ActivityCustomerIdlistBinding.bind(view, bindingComponent);
                // activity_cz and activity_cz_over are separate cases because the switch compares
                // whole ids, not name prefixes; a layout with an extra suffix always needs its own
                // case.
                case com.zallelin.sufaka.R.layout.activity_cz:
                    return com.zallelin.sufaka.databinding.ActivityCzBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_cz_over:
                    return com.zallelin.sufaka.databinding.ActivityCzOverBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_edit_label:
                    return com.zallelin.sufaka.databinding.ActivityEditLabelBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_forget:
                    return com.zallelin.sufaka.databinding.ActivityForgetBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_found_id:
                    return com.zallelin.sufaka.databinding.ActivityFoundIdBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_hyedit:
                    return com.zallelin.sufaka.databinding.ActivityHyeditBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_hygl:
                    return com.zallelin.sufaka.databinding.ActivityHyglBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_hygl_detail:
                    return com.zallelin.sufaka.databinding.ActivityHyglDetailBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_income:
                    return com.zallelin.sufaka.databinding.ActivityIncomeBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_income_detail:
                    return com.zallelin.sufaka.databinding.ActivityIncomeDetailBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_income_detail_list:
                    return com.zallelin.sufaka.databinding.ActivityIncomeDetailListBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_invitation:
                    return com.zallelin.sufaka.databinding.ActivityInvitationBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_kai_hu_setting:
                    return com.zallelin.sufaka.databinding.ActivityKaiHuSettingBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_kai_hu_setting_edit:
                    return com.zallelin.sufaka.databinding.ActivityKaiHuSettingEditBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_liushui_detail:
                    return com.zallelin.sufaka.databinding.ActivityLiushuiDetailBinding.bind(view, bindingComponent);
                // activity_login and activity_login_new are separate layouts with separate binding
                // classes. Each case must name the class derived from exactly its layout name,
                // e.g. activity_login_new to ActivityLoginNewBinding.
                case com.zallelin.sufaka.R.layout.activity_login:
                    return com.zallelin.sufaka.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_login_new:
                    return com.zallelin.sufaka.databinding.ActivityLoginNewBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_people:
                    return com.zallelin.sufaka.databinding.ActivityPeopleBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_qy_detail:
                    return com.zallelin.sufaka.databinding.ActivityQyDetailBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_refund_list:
                    return com.zallelin.sufaka.databinding.ActivityRefundListBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_register:
                    return com.zallelin.sufaka.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_register_new:
                    return com.zallelin.sufaka.databinding.ActivityRegisterNewBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_reset_found_pwd:
                    return com.zallelin.sufaka.databinding.ActivityResetFoundPwdBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_separated_employee:
                    return com.zallelin.sufaka.databinding.ActivitySeparatedEmployeeBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_service_record:
                    return com.zallelin.sufaka.databinding.ActivityServiceRecordBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_service_statement:
                    return com.zallelin.sufaka.databinding.ActivityServiceStatementBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_set_admin_psd:
                    return com.zallelin.sufaka.databinding.ActivitySetAdminPsdBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_state_ment:
                    return com.zallelin.sufaka.databinding.ActivityStateMentBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_store:
                    return com.zallelin.sufaka.databinding.ActivityStoreBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_sy:
                    return com.zallelin.sufaka.databinding.ActivitySyBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_sy_over:
                    return com.zallelin.sufaka.databinding.ActivitySyOverBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_trade_detail_list:
                    return com.zallelin.sufaka.databinding.ActivityTradeDetailListBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_update_psd:
                    return com.zallelin.sufaka.databinding.ActivityUpdatePsdBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_user_login:
                    return com.zallelin.sufaka.databinding.ActivityUserLoginBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_user_register:
                    return com.zallelin.sufaka.databinding.ActivityUserRegisterBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.activity_zoom_image:
                    return com.zallelin.sufaka.databinding.ActivityZoomImageBinding.bind(view, bindingComponent);
                // Fragment layouts go through the same single-view bind call as activity layouts;
                // the switch makes no distinction between kinds of screen, only between layout
                // ids.
                case com.zallelin.sufaka.R.layout.fragment_me:
                    return com.zallelin.sufaka.databinding.FragmentMeBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.fragment_me_by_cici:
                    return com.zallelin.sufaka.databinding.FragmentMeByCiciBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.fragment_me_by_cici_new:
                    return com.zallelin.sufaka.databinding.FragmentMeByCiciNewBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.fristlogin_activity:
                    return com.zallelin.sufaka.databinding.FristloginActivityBinding.bind(view, bindingComponent);
                // Item layouts are listed here as well, so the root view of a single row is bound
                // the same way as a whole screen.
                case com.zallelin.sufaka.R.layout.item_card_pz:
                    return com.zallelin.sufaka.databinding.ItemCardPzBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.item_hygl:
                    return com.zallelin.sufaka.databinding.ItemHyglBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.item_manage_people:
                    return com.zallelin.sufaka.databinding.ItemManagePeopleBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.item_message:
                    return com.zallelin.sufaka.databinding.ItemMessageBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.item_trade_detail:
                    return com.zallelin.sufaka.databinding.ItemTradeDetailBinding.bind(view, bindingComponent);
                case com.zallelin.sufaka.R.layout.store_list_item:
                    return com.zallelin.sufaka.databinding.StoreListItemBinding.bind(view, bindingComponent);
        }
        // Reached for any layoutId not named above; no bind method is called, and null here means
        // that no binding is known for this id.
        return null;
    }

    /**
     * Multi-root variant taking an array of root views. It returns null for every argument, views
     * and layoutId included, so callers of this overload must be ready for null.
     */
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root view tag to its layout id in two steps: the switch on String.hashCode narrows
     * the tag to at most one candidate, and equals confirms the exact text. A match returns the
     * R.layout constant. A null tag, a hash with no label, or a hash match whose text differs all
     * return 0. So 0 means not found, and it can go straight to getDataBinder, which returns null
     * for it.
     */
    int getLayoutId(String tag) {
        // Checked first because calling hashCode on null would throw NullPointerException; with
        // this guard a null tag simply maps to 0.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined as s[0]*31^(n-1) + ... + s[n-1] in int arithmetic that wraps
        // on overflow, so the value is the same on every JVM and can be compared with fixed
        // labels. Wrapping is why 29 of the 60 labels below are negative.
        final int code = tag.hashCode();
        // The int switch picks the branch without running up to 60 string comparisons. The label
        // of each case must be exactly the hashCode of the literal tested inside it, or that tag
        // can never be found and returns 0. When adding a layout, compute the label from the full
        // tag string, including the "layout/" prefix and the _0 suffix.
        switch(code) {
            case -2035924835: {
                // The equals check makes the lookup exact. A different string that happens to
                // share this hash reaches this case, fails the comparison and breaks out, so a
                // hash collision never returns the wrong layout.
                if(tag.equals("layout/activity_user_register_0")) {
                    return com.zallelin.sufaka.R.layout.activity_user_register;
                }
                // break leaves the switch without trying any other case. Labels are unique, so no
                // other case could match the same hash, and control goes straight to the final
                // return 0.
                break;
            }
            case -1926956919: {
                if(tag.equals("layout/fragment_me_by_cici_new_0")) {
                    return com.zallelin.sufaka.R.layout.fragment_me_by_cici_new;
                }
                break;
            }
            case -1894213086: {
                if(tag.equals("layout/activity_cz_over_0")) {
                    return com.zallelin.sufaka.R.layout.activity_cz_over;
                }
                break;
            }
            case -1881166511: {
                if(tag.equals("layout/item_message_0")) {
                    return com.zallelin.sufaka.R.layout.item_message;
                }
                break;
            }
            // Worked example: getLayoutId("layout/activity_cz_0") computes the hash -1854579853,
            // lands here, passes equals and returns R.layout.activity_cz. "layout/activity_cz_1"
            // or "layout/activity_cz" differ in text, so even if their hash hit this label, equals
            // would fail and they would return 0. Only the _0 suffix is listed for any layout.
            case -1854579853: {
                if(tag.equals("layout/activity_cz_0")) {
                    return com.zallelin.sufaka.R.layout.activity_cz;
                }
                break;
            }
            case -1854104158: {
                if(tag.equals("layout/activity_sy_0")) {
                    return com.zallelin.sufaka.R.layout.activity_sy;
                }
                break;
            }
            case -1704271166: {
                if(tag.equals("layout/store_list_item_0")) {
                    return com.zallelin.sufaka.R.layout.store_list_item;
                }
                break;
            }
            case -1676998221: {
                if(tag.equals("layout/fragment_me_0")) {
                    return com.zallelin.sufaka.R.layout.fragment_me;
                }
                break;
            }
            case -1609765074: {
                if(tag.equals("layout/item_hygl_0")) {
                    return com.zallelin.sufaka.R.layout.item_hygl;
                }
                break;
            }
            case -1273397945: {
                if(tag.equals("layout/activity_update_psd_0")) {
                    return com.zallelin.sufaka.R.layout.activity_update_psd;
                }
                break;
            }
            case -1247345563: {
                if(tag.equals("layout/activity_kai_hu_setting_edit_0")) {
                    return com.zallelin.sufaka.R.layout.activity_kai_hu_setting_edit;
                }
                break;
            }
            case -1217436905: {
                if(tag.equals("layout/activity_hyedit_0")) {
                    return com.zallelin.sufaka.R.layout.activity_hyedit;
                }
                break;
            }
            case -1184261411: {
                if(tag.equals("layout/activity_card_setting_0")) {
                    return com.zallelin.sufaka.R.layout.activity_card_setting;
                }
                break;
            }
            case -1037615575: {
                if(tag.equals("layout/activity_apply_file_0")) {
                    return com.zallelin.sufaka.R.layout.activity_apply_file;
                }
                break;
            }
            case -973481404: {
                if(tag.equals("layout/activity_cash_finished_0")) {
                    return com.zallelin.sufaka.R.layout.activity_cash_finished;
                }
                break;
            }
            case -938931068: {
                if(tag.equals("layout/item_trade_detail_0")) {
                    return com.zallelin.sufaka.R.layout.item_trade_detail;
                }
                break;
            }
            // This tag shares its beginning with the kai_hu_setting_edit tag above, but equals
            // compares the whole string, so neither tag can match the other's case.
            case -742324026: {
                if(tag.equals("layout/activity_kai_hu_setting_0")) {
                    return com.zallelin.sufaka.R.layout.activity_kai_hu_setting;
                }
                break;
            }
            case -739408024: {
                if(tag.equals("layout/fragment_me_by_cici_0")) {
                    return com.zallelin.sufaka.R.layout.fragment_me_by_cici;
                }
                break;
            }
            case -694227291: {
                if(tag.equals("layout/activity_income_0")) {
                    return com.zallelin.sufaka.R.layout.activity_income;
                }
                break;
            }
            case -686297501: {
                if(tag.equals("layout/item_card_pz_0")) {
                    return com.zallelin.sufaka.R.layout.item_card_pz;
                }
                break;
            }
            case -533680376: {
                if(tag.equals("layout/activity_state_ment_0")) {
                    return com.zallelin.sufaka.R.layout.activity_state_ment;
                }
                break;
            }
            case -462375317: {
                if(tag.equals("layout/activity_service_statement_0")) {
                    return com.zallelin.sufaka.R.layout.activity_service_statement;
                }
                break;
            }
            case -432611829: {
                if(tag.equals("layout/activity_people_0")) {
                    return com.zallelin.sufaka.R.layout.activity_people;
                }
                break;
            }
            case -415043712: {
                if(tag.equals("layout/activity_hygl_detail_0")) {
                    return com.zallelin.sufaka.R.layout.activity_hygl_detail;
                }
                break;
            }
            case -368112782: {
                if(tag.equals("layout/activity_income_detail_list_0")) {
                    return com.zallelin.sufaka.R.layout.activity_income_detail_list;
                }
                break;
            }
            case -318362135: {
                if(tag.equals("layout/activity_forget_0")) {
                    return com.zallelin.sufaka.R.layout.activity_forget;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.zallelin.sufaka.R.layout.activity_login;
                }
                break;
            }
            case -197438853: {
                if(tag.equals("layout/activity_edit_label_0")) {
                    return com.zallelin.sufaka.R.layout.activity_edit_label;
                }
                break;
            }
            case -57351352: {
                if(tag.equals("layout/activity_separated_employee_0")) {
                    return com.zallelin.sufaka.R.layout.activity_separated_employee;
                }
                break;
            }
            case 94128843: {
                if(tag.equals("layout/activity_refund_list_0")) {
                    return com.zallelin.sufaka.R.layout.activity_refund_list;
                }
                break;
            }
            case 102993658: {
                if(tag.equals("layout/activity_set_admin_psd_0")) {
                    return com.zallelin.sufaka.R.layout.activity_set_admin_psd;
                }
                break;
            }
            case 137753711: {
                if(tag.equals("layout/activity_cash_0")) {
                    return com.zallelin.sufaka.R.layout.activity_cash;
                }
                break;
            }
            case 302710322: {
                if(tag.equals("layout/activity_hygl_0")) {
                    return com.zallelin.sufaka.R.layout.activity_hygl;
                }
                break;
            }
            case 490036203: {
                if(tag.equals("layout/activity_zoom_image_0")) {
                    return com.zallelin.sufaka.R.layout.activity_zoom_image;
                }
                break;
            }
            // The three auth labels 645515223, 645516184 and 645517145 rise in steps of 961. The
            // tags differ only in the digit '2', '3' or '4', which is third from the end and so
            // weighted by 31^2 = 961 in hashCode, and each step raises that character by 1. The
            // pattern shows how the labels derive from the text, but any new tag's label must
            // still be its own computed hash.
            case 645515223: {
                if(tag.equals("layout/activity_auth_2_0")) {
                    return com.zallelin.sufaka.R.layout.activity_auth_2;
                }
                break;
            }
            case 645516184: {
                if(tag.equals("layout/activity_auth_3_0")) {
                    return com.zallelin.sufaka.R.layout.activity_auth_3;
                }
                break;
            }
            case 645517145: {
                if(tag.equals("layout/activity_auth_4_0")) {
                    return com.zallelin.sufaka.R.layout.activity_auth_4;
                }
                break;
            }
            case 730343341: {
                if(tag.equals("layout/activity_income_detail_0")) {
                    return com.zallelin.sufaka.R.layout.activity_income_detail;
                }
                break;
            }
            case 813979787: {
                if(tag.equals("layout/activity_liushui_detail_0")) {
                    return com.zallelin.sufaka.R.layout.activity_liushui_detail;
                }
                break;
            }
            case 942947123: {
                if(tag.equals("layout/activity_consume_pzedit_0")) {
                    return com.zallelin.sufaka.R.layout.activity_consume_pzedit;
                }
                break;
            }
            case 980432467: {
                if(tag.equals("layout/activity_consume_setting_0")) {
                    return com.zallelin.sufaka.R.layout.activity_consume_setting;
                }
                break;
            }
            case 1000931503: {
                if(tag.equals("layout/fristlogin_activity_0")) {
                    return com.zallelin.sufaka.R.layout.fristlogin_activity;
                }
                break;
            }
            case 1033014451: {
                if(tag.equals("layout/item_manage_people_0")) {
                    return com.zallelin.sufaka.R.layout.item_manage_people;
                }
                break;
            }
            case 1044715290: {
                if(tag.equals("layout/activity_add_remark_0")) {
                    return com.zallelin.sufaka.R.layout.activity_add_remark;
                }
                break;
            }
            case 1194960497: {
                if(tag.equals("layout/activity_user_login_0")) {
                    return com.zallelin.sufaka.R.layout.activity_user_login;
                }
                break;
            }
            case 1294093077: {
                if(tag.equals("layout/activity_invitation_0")) {
                    return com.zallelin.sufaka.R.layout.activity_invitation;
                }
                break;
            }
            case 1498166005: {
                if(tag.equals("layout/activity_about_app_0")) {
                    return com.zallelin.sufaka.R.layout.activity_about_app;
                }
                break;
            }
            case 1583877239: {
                if(tag.equals("layout/activity_trade_detail_list_0")) {
                    return com.zallelin.sufaka.R.layout.activity_trade_detail_list;
                }
                break;
            }
            case 1602718144: {
                if(tag.equals("layout/activity_customer_idlist_0")) {
                    return com.zallelin.sufaka.R.layout.activity_customer_idlist;
                }
                break;
            }
            case 1609272320: {
                if(tag.equals("layout/activity_register_new_0")) {
                    return com.zallelin.sufaka.R.layout.activity_register_new;
                }
                break;
            }
            case 1674127534: {
                if(tag.equals("layout/activity_card_setting_edit_0")) {
                    return com.zallelin.sufaka.R.layout.activity_card_setting_edit;
                }
                break;
            }
            case 1757148822: {
                if(tag.equals("layout/activity_reset_found_pwd_0")) {
                    return com.zallelin.sufaka.R.layout.activity_reset_found_pwd;
                }
                break;
            }
            case 1769338256: {
                if(tag.equals("layout/activity_login_new_0")) {
                    return com.zallelin.sufaka.R.layout.activity_login_new;
                }
                break;
            }
            case 1787959959: {
                if(tag.equals("layout/activity_service_record_0")) {
                    return com.zallelin.sufaka.R.layout.activity_service_record;
                }
                break;
            }
            case 1800016244: {
                if(tag.equals("layout/activity_found_id_0")) {
                    return com.zallelin.sufaka.R.layout.activity_found_id;
                }
                break;
            }
            case 1803443539: {
                if(tag.equals("layout/activity_sy_over_0")) {
                    return com.zallelin.sufaka.R.layout.activity_sy_over;
                }
                break;
            }
            case 1810163960: {
                if(tag.equals("layout/activity_common_list_0")) {
                    return com.zallelin.sufaka.R.layout.activity_common_list;
                }
                break;
            }
            case 1831119719: {
                if(tag.equals("layout/activity_store_0")) {
                    return com.zallelin.sufaka.R.layout.activity_store;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.zallelin.sufaka.R.layout.activity_register;
                }
                break;
            }
            // Largest label, placed last so the labels stay in ascending order. The order does not
            // change which branch the switch takes, but it makes a duplicate easy to spot before
            // the compiler rejects it.
            case 2051714190: {
                if(tag.equals("layout/activity_qy_detail_0")) {
                    return com.zallelin.sufaka.R.layout.activity_qy_detail;
                }
                break;
            }
        }
        // Reached when the hash matches no label or the text fails equals in its case. 0 is the
        // same not-found value returned for a null tag, so callers cannot tell these cases apart.
        return 0;
    }

    /**
     * Turns an index into a property name by reading the sKeys table, returning null instead of
     * throwing ArrayIndexOutOfBoundsException for an index outside it. With the five entries
     * below, 0 gives "_all", 3 gives "item", 4 gives "weChatServiceInfo", and 5 or -1 give null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed, because a negative id and an id equal to the length would each
        // throw when used as an index. Comparing against sKeys.length rather than a fixed 5 keeps
        // the check right if entries are added.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // id is known to be in range here, so this read cannot throw.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Static nested class holding the name table. Java initialises a class on its first active
     * use, so the array is built on the first access to sKeys, which here is the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Index i holds the name for id i, so entries must keep this order. Inserting a name in
         * the middle would shift every later id, e.g. a new entry at index 1 would make id 4
         * return "item" instead of "weChatServiceInfo".
         */
        static String[] sKeys = new String[]{
            "_all",
            "bean",
            "cardInfo",
            "item",
            "weChatServiceInfo"};
    }
}
