/*
 * Holds six private static string constants, nine empty private storage methods and six public
 * getters that each return a constant literal; no database is opened or changed by any of them.
 */
package org.cocos2dx.javascript.storage;

public class StorageManager {
    private static String dbName = "woSW";
    private static String tableName = "NnGLN";
    private static String keyPrefix = "hzBGWhIn";
    private static String indexName = "ZawJBrWW";
    private static String schemaVersion = "FrJY";
    private static String journalMode = "Xxcal";

    private void compact() {
    }

    private void vacuum() {
    }

    /**
     * Open and close both have empty bodies, so no pairing between them is enforced and either may
     * run alone without effect.
     */
    private void open() {
    }

    private void close() {
    }

    private void migrate() {
    }

    private void purge() {
    }

    private void rebuildIndex() {
    }

    private void checkpoint() {
    }

    private void lock() {
    }

    public String getStoreLabel() {
        return "mNCj";
    }

    public String getRecordKind() {
        return "gvA";
    }

    public String getIndexLabel() {
        return "XWZmNV";
    }

    public String getQuotaTag() {
        return "qBLy";
    }

    public String getLockMode() {
        return "eErOHdSTI";
    }

    public String getEngineTag() {
        return "TNYHAzHzLg";
    }
}
