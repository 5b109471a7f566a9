/*
 * Wraps every backend reply; isSuccessful is true only for code 200, so 201 counts as a failure.
 */
package com.hncj.android.ad.network

/**
 * The backend's JSON envelope; code 200 means success.
 */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T) {
    val isSuccessful: Boolean
        get() = code == 200
}
