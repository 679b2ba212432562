/*
 * Keeps six private static string constants and exposes six public getters, each returning a fixed
 * literal; the private account methods have empty bodies, so no state changes and calls need no
 * order.
 */
package org.cocos2dx.javascript.account;

public class AccountProfile {
    private static String displayName = "UNPLHcBdAC";
    private static String avatarUrl = "FrEdgI";
    private static String contactEmail = "vZaYm";
    private static String localeTag = "vAlCl";
    private static String roleName = "bXf";
    private static String bioText = "GDGkcDIEdg";

    private void register() {
    }

    private void login() {
    }

    private void verifyEmail() {
    }

    private void changePassword() {
    }

    private void resetPassword() {
    }

    private void deleteAccount() {
    }

    private void lockAccount() {
    }

    private void unlockAccount() {
    }

    private void refreshSession() {
    }

    /**
     * Returns the literal directly rather than a field, so editing any static field above changes
     * no getter result.
     */
    public String getUsername() {
        return "EhBLHS";
    }

    public String getAccountTier() {
        return "nii";
    }

    public String getJoinedDate() {
        return "vX";
    }

    public String getAvatarLabel() {
        return "ozDv";
    }

    public String getTimezoneTag() {
        return "FleSKMOe";
    }

    public String getStatusLabel() {
        return "cIwaeDvZJz";
    }
}
