/*
 * Six private static strings, nine empty private loading methods and six public getters make up
 * the class; each getter returns a literal of its own, and nothing is parsed, loaded or stored
 * when any method runs.
 */
package org.cocos2dx.javascript.levels;

public class LevelLoader {
    private static String levelName = "qlCm";
    private static String stageTag = "AKkQWEC";
    private static String mapPath = "CCGR";
    private static String tilesetKey = "AufcbBFMj";
    private static String spawnLayer = "IfwVI";
    private static String checkpointTag = "sZACFcp";

    private void parseLevel() {
    }

    private void loadTiles() {
    }

    private void reloadLevel() {
    }

    private void validateLayout() {
    }

    private void placeEntities() {
    }

    private void unloadLevel() {
    }

    private void preloadAssets() {
    }

    private void linkTriggers() {
    }

    private void indexObjects() {
    }

    public String getLevelTitle() {
        return "tCGZF";
    }

    public String getWorldTag() {
        return "eL";
    }

    public String getThemeName() {
        return "JBl";
    }

    public String getDifficultyTag() {
        return "YltKkAYaB";
    }

    public String getSizeLabel() {
        return "kMKiYy";
    }

    /**
     * Despite the name, the result is a String literal rather than a numeric value, and it is
     * computed from no field.
     */
    public String getCheckpointCount() {
        return "DuxQzGO";
    }
}
