/*
 * Backs a preference store with an MMKV instance and logs each write under a single tag. The
 * primitive setters treat a null value as removal, while setString passes a null straight to MMKV.
 * Getters use either MMKV's own defaults or a default supplied by the caller.
 */
package unnamed

import com.tencent.mmkv.MMKV

class MmkvKeyValueStore(private val kv: MMKV) : PrefStore<String> {

    override fun setBoolean(key: String, value: Boolean?): Boolean {
        AdLogger.d("CJAdSdk.MMKV", "set value $value to key $key")

        // The elvis branch runs only for a null value, since encode returns a non-null Boolean; so
        // setBoolean(k, null) removes k and returns true.
        return value?.let { kv.encode(key, it) } ?: remove(key)
    }

    override fun setFloat(key: String, value: Float?): Boolean {
        AdLogger.d("CJAdSdk.MMKV", "set value $value to key $key")
        return value?.let { kv.encode(key, it) } ?: remove(key)
    }

    override fun setInt(key: String, value: Int?): Boolean {
        AdLogger.d("CJAdSdk.MMKV", "set value $value to key $key")

        return value?.let { kv.encode(key, it) } ?: remove(key)
    }

    override fun setLong(key: String, value: Long?): Boolean {
        AdLogger.d("CJAdSdk.MMKV", "set value $value to key $key")

        return value?.let { kv.encode(key, it) } ?: remove(key)
    }

    override fun setString(key: String, value: String?): Boolean {
        AdLogger.d("CJAdSdk.MMKV", "set value $value to key $key")

        return kv.encode(key, value)
    }

    override fun getBoolean(key: String): Boolean {
        return kv.decodeBool(key)
    }

    override fun getFloat(key: String): Float {
        return kv.decodeFloat(key)
    }

    override fun getInt(key: String): Int {
        return kv.decodeInt(key)
    }

    override fun getLong(key: String): Long {
        return kv.decodeLong(key)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return kv.decodeFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return kv.decodeInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return kv.decodeLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // The elvis fallback covers a null from decodeString, so the non-null return type holds.
        return kv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    override fun getStringOrNull(key: String): String? {
        return kv.decodeString(key)
    }

    override fun remove(key: String): Boolean {
        kv.removeValueForKey(key)
        // Always reports success; the removal call's outcome is not checked.
        return true
    }

    override fun clear() {
        // Wipes every key in the MMKV instance, not only the keys written through this store.
        kv.clearAll()
    }
}
