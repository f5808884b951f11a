/*
 * Callback of the member logout: success or failure, neither carrying data.
 */
package com.belroVio.libs.net.MyAdUtils.view;

public interface MemberLogoutView {

    void showMenbeLogout();

    void getMemberLogoutFailure();
}
