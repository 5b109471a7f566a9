// Stand-in for the Google Play billing library's BillingResult. No billing service is here: the
// type exists so PurchasesResult compiles, and nothing in this stand-in grants a purchase.
package com.android.billingclient.api;

/**
 * This stub has no members, unlike Play Billing's BillingResult, which gives getResponseCode and
 * getDebugMessage.
 */
public final class BillingResult {
}
