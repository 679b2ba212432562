/*
 * Keeps six private static string constants beside nine empty private sharing methods and six
 * public getters returning fixed literals; no member reads or changes another, so instances carry
 * no state.
 */
package org.cocos2dx.javascript.social;

public class SocialShare {
    private static String shareTitle = "tcH";
    private static String shareUrl = "sI";
    private static String channelTag = "foWGC";
    private static String hashtagText = "tTCB";
    private static String mediaKind = "Bpzrf";
    private static String feedToken = "tWR";

    private void postUpdate() {
    }

    private void fetchFriends() {
    }

    private void shareToFeed() {
    }

    private void blockUser() {
    }

    private void likeItem() {
    }

    private void followAccount() {
    }

    private void syncContacts() {
    }

    private void notifyPeers() {
    }

    private void muteChannel() {
    }

    public String getAudienceLabel() {
        return "poV";
    }

    public String getFeedName() {
        return "KIrDlUsHt";
    }

    public String getTargetLabel() {
        return "EMGO";
    }

    /**
     * Despite the name, the result is a fixed String literal and no count is computed.
     */
    public String getShareCount() {
        return "DgFqMdS";
    }

    public String getReactionKey() {
        return "ayQDdwHwkY";
    }

    /**
     * Returns a constant literal, built from neither shareUrl nor any other field.
     */
    public String getProfileLink() {
        return "hjOrK";
    }
}
