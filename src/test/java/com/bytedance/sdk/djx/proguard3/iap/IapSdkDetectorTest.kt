/*
 * Checks that IapSdkDetector finds no payment SDK on the test classpath.
 */
package com.bytedance.sdk.djx.proguard3.iap

import org.junit.Assert.assertEquals
import org.junit.Test

class IapSdkDetectorTest {
    @Test
    fun noPaymentSdkHere() = assertEquals(emptyList<Any>(), IapSdkDetector().detectSdks())
}
