/*
 * Declares typed get and set operations keyed by K for a preference backend. Setters take nullable
 * values and report success, and getters come with and without defaults. getString without a
 * default forwards to getStringOrNull, so an implementation has to provide only the latter.
 */
package unnamed

/**
 * The key-value store behind the preference delegates; setters report whether the write succeeded.
 */
interface PrefStore<K> {
    fun setBoolean(key: K, value: Boolean?): Boolean
    fun setFloat(key: K, value: Float?): Boolean
    fun setInt(key: K, value: Int?): Boolean
    fun setLong(key: K, value: Long?): Boolean
    fun setString(key: K, value: String?): Boolean
    fun getBoolean(key: K): Boolean
    fun getFloat(key: K): Float
    fun getInt(key: K): Int
    fun getLong(key: K): Long
    fun getBoolean(key: K, defaultValue: Boolean): Boolean
    fun getFloat(key: K, defaultValue: Float): Float
    fun getInt(key: K, defaultValue: Int): Int
    fun getLong(key: K, defaultValue: Long): Long
    fun getString(key: K, defaultValue: String): String
    /**
     * Default body: an implementation that overrides only getStringOrNull returns the same value
     * here, which is null when the key is absent.
     */
    fun getString(key: K): String? = getStringOrNull(key)
    fun getStringOrNull(key: K): String?
    fun remove(key: K): Boolean
    fun clear()
}
