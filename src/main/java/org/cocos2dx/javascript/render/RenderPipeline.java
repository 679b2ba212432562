/*
 * Groups six private static string constants, nine empty private drawing methods and six public
 * getters that return fixed literals; no frame, buffer or shader work happens, and calls need no
 * order since nothing is shared.
 */
package org.cocos2dx.javascript.render;

public class RenderPipeline {
    private static String shaderName = "eSzfIBHuFz";
    private static String layerName = "sDZ";
    private static String textureAtlas = "uGaY";
    private static String blendMode = "YTIhGOda";
    private static String materialTag = "yizxbKqbA";
    private static String passLabel = "OUZMW";

    private void drawFrame() {
    }

    private void clearBuffers() {
    }

    private void uploadTexture() {
    }

    private void bindShader() {
    }

    private void swapBuffers() {
    }

    private void cullScene() {
    }

    private void sortDrawCalls() {
    }

    private void flushCommands() {
    }

    private void resizeViewport() {
    }

    /**
     * Each getter here returns its own compile-time literal, so results stay the same whichever
     * instance is asked and whatever the static fields hold.
     */
    public String getRendererName() {
        return "gtkl";
    }

    public String getDriverVersion() {
        return "HcyjoNATV";
    }

    public String getGpuLabel() {
        return "Ga";
    }

    public String getBackendTag() {
        return "CA";
    }

    public String getCapabilityKey() {
        return "CcEGuLdg";
    }

    public String getFramebufferTag() {
        return "juDYCxF";
    }
}
