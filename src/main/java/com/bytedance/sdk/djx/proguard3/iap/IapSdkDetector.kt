/*
 * Reports which of two payment SDKs are linked into the app by probing for one known class of each
 * with Class.forName. detectSdks runs both probes, collects the matching IAPSdk values in probe
 * order, and only when at least one was found sends a code-2001 event carrying that list under
 * "sdk_list" to every registered observer. Observers must be registered before detectSdks runs to
 * receive that result.
 */
package com.bytedance.sdk.djx.proguard3.iap

import android.text.TextUtils
import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver

class IapSdkDetector {

    fun detectSdks(): List<IAPSdkEvent.IAPSdk> {
        val iapSdkList = ArrayList<IAPSdkEvent.IAPSdk>()
        // 2001 when at least one IAP SDK is present, otherwise 2002
        var eventCode = 2002
        if (isAlipaySdkPresent()) {
            iapSdkList.add(IAPSdkEvent.IAPSdk.IAP_SDK_ALIPAY)
            eventCode = 2001
        }
        if (isWxSdkPresent()) {
            iapSdkList.add(IAPSdkEvent.IAPSdk.IAP_SDK_WX)
            eventCode = 2001
        }

        // The map holds the same list object that is returned, so observers and the caller see one
        // list.
        val eventParams = mapOf(Pair("sdk_list", iapSdkList))
        if (eventCode == 2001) {
            for (observer in observers) {
                observer.onIAPSdkDetectedEvent(
                    IAPSdkEvent(
                        eventCode,
                        eventParams
                    )
                )
            }
        }
        return iapSdkList
    }

    /**
     * A plain ArrayList with no duplicate check, so an observer registered twice is notified twice
     * per detection.
     */
    private val observers: MutableList<IIAPObserver> = ArrayList()

    fun registerObserver(observer: IIAPObserver) {
        observers.add(observer)
    }

    private fun isAlipaySdkPresent(): Boolean {
        return try {
            isClassAvailable("com.alipay.sdk.app.OpenAuthTask")
        } catch (ignored: Exception) {
            false
        }
    }

    private fun isWxSdkPresent(): Boolean {
        return try {
            isClassAvailable("com.tencent.mm.opensdk.openapi.WXAPIFactory")
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * An empty name returns false without probing. Only ClassNotFoundException is caught here, and
     * other exceptions fall to the callers' catch blocks, which return false.
     */
    private fun isClassAvailable(className: String): Boolean {
        if (TextUtils.isEmpty(className)) {
            return false
        }
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    companion object
}
