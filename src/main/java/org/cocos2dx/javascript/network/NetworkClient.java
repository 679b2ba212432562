/*
 * Declares six private static string constants, nine empty private connection methods and six
 * public getters returning fixed literals; no socket or connection is opened by any method here,
 * and calls share no state.
 */
package org.cocos2dx.javascript.network;

public class NetworkClient {
    private static String hostAddr = "IJCwiUZP";
    private static String authHeader = "fpFB";
    private static String contentType = "jFGQmDPB";
    private static String userAgent = "biyq";
    private static String retryPolicy = "IUUI";
    private static String pathPrefix = "FLFHaeoXgw";

    private void connect() {
    }

    private void disconnect() {
    }

    private void retry() {
    }

    private void openSocket() {
    }

    private void closeSocket() {
    }

    private void flushQueue() {
    }

    private void handshake() {
    }

    private void drain() {
    }

    private void resetConnection() {
    }

    public String getHostLabel() {
        return "DmtGCYlJkT";
    }

    public String getProtocolName() {
        return "EbCwAQknBA";
    }

    public String getSessionLabel() {
        return "cLuRIXPmPG";
    }

    public String getStatusText() {
        return "Df";
    }

    public String getPayloadFormat() {
        return "WliuBgHB";
    }

    /**
     * Returns the same literal on every call; the value is not drawn from hostAddr, authHeader or
     * any other field.
     */
    public String getErrorCode() {
        return "FsMyAwF";
    }
}
