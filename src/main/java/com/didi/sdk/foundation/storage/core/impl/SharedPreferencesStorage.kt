/*
 * Implements the app's key-value storage on one SharedPreferences file. Every key is rewritten by
 * encodeKey before it touches the file, and strings are stored Base64-encoded, while numbers and
 * booleans stay native. Objects and Parcelables become Base64 strings that then go through
 * putString, so they are encoded twice, and their readers undo both layers. Puts apply
 * asynchronously, while clear and commit write synchronously.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.tools.utils.StreamUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import logging.StorageLogger

/**
 * StorageApi.Storage on a SharedPreferences file of the same name. Keys are stored encoded
 * ([encodeKey]) and strings as [encodeValue]; objects are Java-serialised, Parcelables kept as
 * their Parcel, both as Base64 strings.
 */
class SharedPreferencesStorage(
    name: String,
    context: Context,
    multiProcess: Boolean,
    private val systemLog: Boolean
) : StorageApi.Storage {

    /**
     * MODE_MULTI_PROCESS is chosen only when multiProcess is true; otherwise the file is private
     * to the app.
     */
    @Suppress("DEPRECATION")
    private val prefs: SharedPreferences =
        context.getSharedPreferences(name, if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = prefs

    /**
     * Each write opens its own editor and applies it in the background, so consecutive puts are
     * not batched together.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit) = prefs.edit().apply(block).apply()

    /**
     * A stored value that is not valid Base64 decodes to null and so returns defValue, just like a
     * missing key.
     */
    override fun getString(key: String?, defValue: String?): String? =
        prefs.getString(encodeKey(key), null)?.let { decodeValue(it) } ?: defValue

    override fun getInt(key: String?, defValue: Int): Int = prefs.getInt(encodeKey(key), defValue)
    override fun getLong(key: String?, defValue: Long): Long = prefs.getLong(encodeKey(key), defValue)
    override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(encodeKey(key), defValue)
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(encodeKey(key), defValue)

    override fun getObject(key: String?, defValue: Any?): Any? {
        val encoded = getString(key, null) ?: return defValue
        var input: ObjectInputStream? = null
        return try {
            // Undoes the second layer: getString has already removed the value encoding, which
            // leaves putObject's Base64 text.
            input = ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)))
            input.readObject()
        } catch (e: Exception) {
            StorageLogger.logError(TAG, "Failed to getObject($key)", e, systemLog)
            defValue
        } finally {
            // input is still null when decoding failed before the stream was opened.
            StreamUtils.closeQuietly(input)
        }
    }

    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        val encoded = getString(key, null) ?: return defValue
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data, so rewinding to 0 is needed
            // before reading.
            parcel.setDataPosition(0)
            // Uses this class's class loader, so a Parcelable class it cannot load fails here and
            // returns defValue.
            parcel.readParcelable(javaClass.classLoader) ?: defValue
        } catch (e: Exception) {
            StorageLogger.logError(TAG, "Failed to getParcelable($key)", e, systemLog)
            defValue
        } finally {
            parcel.recycle()
        }
    }

    override fun putString(key: String?, value: String?) = edit { putString(encodeKey(key), encodeValue(value)) }
    override fun putInt(key: String?, value: Int) = edit { putInt(encodeKey(key), value) }
    override fun putLong(key: String?, value: Long) = edit { putLong(encodeKey(key), value) }
    override fun putFloat(key: String?, value: Float) = edit { putFloat(encodeKey(key), value) }
    override fun putBoolean(key: String?, value: Boolean) = edit { putBoolean(encodeKey(key), value) }

    override fun putObject(key: String?, value: Any?) {
        // A null object is written as a null string, which SharedPreferences treats as removing
        // the key.
        if (value == null) return putString(key, null)
        try {
            val bytes = ByteArrayOutputStream()
            // use closes the stream first, which flushes it, so toByteArray below sees the
            // complete serialised form.
            ObjectOutputStream(bytes).use { it.writeObject(value) }
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            // A value that cannot be serialised, e.g. one that is not Serializable, is logged and
            // nothing is stored.
            StorageLogger.logError(TAG, "Failed to putObject($key)", e, systemLog)
        }
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        // Null removes the key. A Parcel error is not caught here and reaches the caller, though
        // the parcel is still recycled.
        if (value == null) return remove(key)
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.DEFAULT))
        } finally {
            parcel.recycle()
        }
    }

    /**
     * The set variants do the same as put and return this storage, so calls can be chained.
     */
    override fun setString(key: String?, value: String?) = apply { putString(key, value) }
    override fun setInt(key: String?, value: Int) = apply { putInt(key, value) }
    override fun setLong(key: String?, value: Long) = apply { putLong(key, value) }
    override fun setFloat(key: String?, value: Float) = apply { putFloat(key, value) }
    override fun setBoolean(key: String?, value: Boolean) = apply { putBoolean(key, value) }
    override fun setObject(key: String?, value: Any?) = apply { putObject(key, value) }
    override fun setParcelable(key: String?, value: Parcelable?) = apply { putParcelable(key, value) }

    override fun contains(key: String?): Boolean = prefs.contains(encodeKey(key))
    override fun remove(key: String?) = edit { remove(encodeKey(key)) }
    override fun clear() {
        // Clears every key in the file and writes the result synchronously.
        prefs.edit().clear().commit()
    }

    override fun commit(callback: StorageApi.Storage.CommitCallback?) {
        // Commits an empty edit synchronously and reports whether that write succeeded.
        callback?.onCommit(prefs.edit().commit())
    }

    companion object {
        private const val TAG = "SharedPreferencesStorage"
        /**
         * encodeKey puts this prefix before every key: key "ab" becomes "k_YWI=", and a null key
         * becomes just "k_".
         */
        private const val PREFIX = "k_"

        /** The stored form of a key: "k_" and the key's UTF-8 bytes as URL-safe Base64. */
        @JvmStatic
        fun encodeKey(key: String?): String =
            PREFIX + Base64.encodeToString((key ?: "").toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)

        /** The stored form of a string value (Base64 of its UTF-8 bytes); null stays null. */
        @JvmStatic
        fun encodeValue(value: String?): String? =
            value?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }

        /** The string of a stored value; null when it is no valid stored form. */
        @JvmStatic
        fun decodeValue(value: String): String? =
            try {
                // Decodes to a UTF-8 string, matching encodeValue; e.g. "aGk=" gives "hi".
                String(Base64.decode(value, Base64.NO_WRAP))
            } catch (e: IllegalArgumentException) {
                null
            }
    }
}
