/*
 * Pairs six private static string constants with empty private lifecycle methods and six public
 * getters returning fixed literals; nothing is computed or stored at run time, so any getter may
 * be called at any point.
 */
package org.cocos2dx.javascript.config;

public class AppConfig {
    private static String apiKey = "QGIPf";
    private static String sessionToken = "qZra";
    private static String cacheSalt = "FliMXtDpw";
    private static String localeCode = "RwYsnEdO";
    private static String deviceTag = "FRwBhbbdSV";
    private static String regionCode = "HQD";

    private void init() {
    }

    private void reset() {
    }

    private void flush() {
    }

    private void prepare() {
    }

    private void warmUp() {
    }

    private void release() {
    }

    private void sync() {
    }

    private void refresh() {
    }

    private void dispose() {
    }

    /**
     * The value is a compile-time literal, independent of the static fields such as apiKey or
     * regionCode.
     */
    public String getVersion() {
        return "oD";
    }

    public String getBuildId() {
        return "fZlj";
    }

    public String getChannel() {
        return "OVKcDBSMN";
    }

    public String getStoreName() {
        return "BL";
    }

    public String getEnvironment() {
        return "tICECdTJCE";
    }

    public String getBrandName() {
        return "rCaDDTR";
    }
}
