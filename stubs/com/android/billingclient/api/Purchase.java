// Stand-in for the Google Play billing library's Purchase. No billing service is here, so no
// purchase is ever made: the type exists only for PurchasesResult.
package com.android.billingclient.api;

/**
 * This stub has no members, unlike Play Billing's Purchase, which gives getPurchaseToken,
 * getOrderId and getPurchaseState.
 */
public final class Purchase {
}
