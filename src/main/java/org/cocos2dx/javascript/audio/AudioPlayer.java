/*
 * Declares six private static string constants, private playback methods whose bodies are empty,
 * and six public getters that each return a constant literal; calling any method changes nothing,
 * so the order of calls never matters.
 */
package org.cocos2dx.javascript.audio;

public class AudioPlayer {
    private static String trackName = "EIEljBFa";
    private static String volumeKey = "kVvd";
    private static String loopMode = "NOvzDU";
    private static String channelLabel = "eDoselAYV";
    private static String masterGain = "rCSv";
    private static String sampleRate = "DPCDXhV";

    /**
     * Being private and empty, this and the other track methods can only be reached from inside
     * the class and return without effect.
     */
    private void playTrack() {
    }

    private void pauseTrack() {
    }

    private void stopTrack() {
    }

    private void seekTrack() {
    }

    private void mixChannels() {
    }

    private void fadeOut() {
    }

    private void duckVolume() {
    }

    private void loadBuffer() {
    }

    private void unloadBuffer() {
    }

    public String getCodecName() {
        return "DGAFjZq";
    }

    public String getBitrateLabel() {
        return "EqjwCbFsDj";
    }

    public String getDeviceName() {
        return "NICUjegbu";
    }

    public String getMixerTag() {
        return "RVBTrrB";
    }

    public String getSourceLabel() {
        return "gBl";
    }

    public String getOutputMode() {
        return "mdo";
    }
}
