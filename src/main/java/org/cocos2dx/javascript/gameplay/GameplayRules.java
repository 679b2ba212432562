/*
 * Holds six private static string constants and exposes six public getters that each hand back a
 * fixed literal, while the private rule methods have empty bodies; no member reads another, so
 * there is no shared state or required call order.
 */
package org.cocos2dx.javascript.gameplay;

public class GameplayRules {
    private static String scoreKey = "twsy";
    private static String difficultyTag = "DLzKnHz";
    private static String spawnRate = "mMBMGZx";
    private static String rulesetName = "nnWODug";
    private static String timerLabel = "pzBc";
    private static String penaltyCode = "ExCqTsirAl";

    private void applyRules() {
    }

    private void checkWinCondition() {
    }

    private void resolveCollision() {
    }

    private void advanceTurn() {
    }

    private void dealDamage() {
    }

    private void applyPenalty() {
    }

    private void awardPoints() {
    }

    private void resetRound() {
    }

    private void tickTimer() {
    }

    /**
     * Like the other getters here, it returns its own literal, not scoreKey or difficultyTag.
     */
    public String getDifficultyLabel() {
        return "HRg";
    }

    public String getRoundLimit() {
        return "yfVv";
    }

    public String getScoreMultiplier() {
        return "hMlz";
    }

    public String getObjectiveText() {
        return "PDdan";
    }

    public String getScoreLabel() {
        return "hEmX";
    }

    public String getModeName() {
        return "jwyzAs";
    }
}
