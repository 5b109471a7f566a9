/*
 * Collects device facts through single, uncached local probes: su binaries on disk, the ADB
 * setting, the SIM state, the active network's transport, the JVM proxy property and the sticky
 * battery broadcast. Because nothing is cached, every call reflects the state at that moment.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

/**
 * The device facts sent to the ad backend.
 */
object DeviceEnvChecker {
    /**
     * Gives true when any of the three fixed su paths exists; any stops at the first path that
     * exists.
     */
    fun isRooted(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    /**
     * ADB_ENABLED falls back to 0 when the setting is absent, so an unset value reads as disabled.
     */
    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    /**
     * A null TelephonyManager gives a null state, which is never equal to SIM_STATE_READY, so only
     * a ready SIM yields true.
     */
    fun hasSimCard(context: Context): Boolean =
        context.getSystemService(TelephonyManager::class.java)?.simState == TelephonyManager.SIM_STATE_READY

    fun hasVpn(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // A null capabilities result makes the == true comparison false, so the method reports a
        // VPN only when the active network has the VPN transport.
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    /**
     * Reads only the JVM http.proxyHost property, and a null or empty value both mean no proxy.
     */
    fun hasProxy(context: Context): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()
}

object BatteryHelper {
    class BatteryStatus(val isCharging: Boolean, val chargingType: Int)

    /**
     * Reads the sticky battery broadcast; chargingType is its EXTRA_PLUGGED value (0 when unplugged).
     */
    fun getBatteryStatus(context: Context): BatteryStatus {
        /**
         * Registering a null receiver for a sticky action only returns the last sticky intent
         * without subscribing, so there is nothing to unregister afterwards.
         */
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        /**
         * With no intent the status is null and isCharging is false; a full battery also counts as
         * charging.
         */
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return BatteryStatus(
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL,
            intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        )
    }
}

/**
 * Wall-clock milliseconds since the epoch, which can jump when the device clock is changed.
 */
fun currentTime(): Long = System.currentTimeMillis()
