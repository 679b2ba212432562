/*
 * Holds six private static string constants and exposes six public getters, each returning a fixed
 * literal; the nine private order methods have empty bodies, so no charge, refund or session step
 * runs when they are invoked.
 */
package org.cocos2dx.javascript.payment;

public class PaymentProcessor {
    private static String productSku = "OjBdSFZPl";
    private static String currencyCode = "GKsF";
    private static String merchantId = "evDHpxETtW";
    private static String receiptTag = "Apr";
    private static String gatewayName = "EH";
    private static String orderRef = "cRCkBQk";

    private void submitOrder() {
    }

    private void confirmCharge() {
    }

    private void refundOrder() {
    }

    private void voidTransaction() {
    }

    private void settleAccount() {
    }

    private void queuePayment() {
    }

    private void retryCharge() {
    }

    private void logTransaction() {
    }

    private void closeSession() {
    }

    /**
     * The result is constant and independent of productSku or any other field in the class.
     */
    public String getSkuLabel() {
        return "iS";
    }

    public String getRegionCode() {
        return "rOL";
    }

    public String getPaymentMethod() {
        return "sJiAvEPKy";
    }

    public String getStatusMessage() {
        return "biOrVivcKq";
    }

    public String getWalletTag() {
        return "aCspHIvHcA";
    }

    public String getInvoiceNumber() {
        return "rLEr";
    }
}
