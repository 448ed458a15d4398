/*
 * Groups the string names of performable features as interface constants, so code that picks a
 * feature can compare against one shared value instead of repeating literals. Some values are
 * camelCase and others snake_case, and each must match exactly.
 */
package com.velnorix.performfeatureconfig;

public interface PerformFeatureType {
    String TYPE_POLICY = "policy";
    String TYPE_GAMEBEHAVIOR = "gameBehavior";
    String TYPE_RESTART = "restart";
    String TYPE_SHOW_WEB_DIALOG = "showWebDialog";
    String TYPE_SHOW_GOOD_REVIEW = "showGoodReview";
    String TYPE_GET_SUPPLIER_ID = "getSupplierId";
    String TYPE_AGE_APPROPRIATE_ICON = "age_appropriate_icon";
    String TYPE_SHOW_AGE_APPROPRIATE = "showAgeAppropriate";
    String TYPE_REPORT_PURCHASE_DATA = "reportPurchaseData";
    String TYPE_SUPPORT_SCAN_LOGIN = "support_scan_login";
    String TYPE_SCAN_LOGIN = "scan_login";
    String TYPE_SHOWTRANSPARENTWEBDIALOG = "showTransparentWebDialog";
    String TYPE_AUTHRESULTCHECK = "authResultCheck";
    String TYPE_SHARE = "share";
}
