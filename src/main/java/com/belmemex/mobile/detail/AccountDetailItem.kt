/*
 * Defines the fixed set of rows the account screen can show, each pairing an icon with a title.
 * The view holder reads both resources to draw a row. The activity switches on the constant to
 * decide what a tap does. The states decide which constants appear in the list and in what order.
 */
package com.belmemex.mobile.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belmemex.mobile.login.R

enum class AccountDetailItem(
    @DrawableRes val iconResource: Int,
    @StringRes val titleResource: Int
) {
    PASS_MEMBER_REWARDS(
        iconResource = R.drawable.ic_bottom_nav_my_visit,
        titleResource = R.string.passMemberRewards
    ),
    PRIVACY_POLICY(
        iconResource = R.drawable.ic_privacy_policy,
        titleResource = R.string.privacyPolicyTitle
    ),
    TERMS_AND_CONDITIONS(
        iconResource = R.drawable.ic_terms_conditions,
        titleResource = R.string.termsAndConditionsTitle
    ),
    PRIVACY_REQUEST_FORM(
        iconResource = R.drawable.ic_privacy_request,
        titleResource = R.string.privacyRequestForm
    ),
    MANAGE_SETTINGS(
        iconResource = R.drawable.ic_settings,
        titleResource = R.string.manageAppSettings
    ),
    LEAVE_FEEDBACK(
        iconResource = R.drawable.ic_leave_feedback,
        titleResource = R.string.leaveFeedback
    ),
    DEBUG_MENU(
        iconResource = R.drawable.ic_debug,
        titleResource = R.string.debugMenu
    ),
    SIGN_OUT(
        iconResource = R.drawable.ic_sign_out,
        titleResource = R.string.logout
    )
}
