/*
 * Reads the CPU name: a line "Hardware\t: X1" gives "X1", and an unreadable file or no matching
 * line gives Build.HARDWARE.
 */
package com.hncj.android.sysinfo

import android.os.Build
import java.io.File

object CpuDataNativeProvider {
    /**
     * The "Hardware" or "model name" line of /proc/cpuinfo, else Build.HARDWARE.
     */
    fun getCpuName(): String = runCatching {
        File("/proc/cpuinfo").readLines()
            .firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
            ?.substringAfter(':')?.trim()
    }.getOrNull() ?: Build.HARDWARE
}
