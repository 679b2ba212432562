/*
 * Combines six private static string constants, nine empty private widget methods and six public
 * getters that return fixed literals; no view tree is built and no state is shared between calls.
 */
package org.cocos2dx.javascript.ui;

public class WidgetLoader {
    private static String layoutName = "GxwGT";
    private static String skinName = "WlxE";
    private static String fontFamily = "yeYU";
    private static String themeTag = "SVCE";
    private static String iconSet = "qAFzDDQE";
    private static String bundleLabel = "lUIjMhFeF";

    private void buildTree() {
    }

    private void applySkin() {
    }

    private void clearCache() {
    }

    private void layoutChildren() {
    }

    private void bindEvents() {
    }

    private void detachView() {
    }

    private void animateIn() {
    }

    private void animateOut() {
    }

    private void renderFrame() {
    }

    /**
     * Returns the same literal for every caller; changing layoutName or any other field has no
     * bearing on it.
     */
    public String getTitleText() {
        return "GEgroFB";
    }

    public String getButtonLabel() {
        return "fvldMEHVuF";
    }

    public String getHintText() {
        return "xUhDBMGHd";
    }

    public String getCaptionText() {
        return "ilDKF";
    }

    public String getFooterText() {
        return "kOhmpZzRK";
    }

    public String getTooltipText() {
        return "IdUx";
    }
}
