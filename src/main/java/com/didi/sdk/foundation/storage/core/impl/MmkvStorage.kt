/*
 * Provides key-value storage on a multi-process MMKV instance, and on construction imports the
 * same-named SharedPreferences file, then empties it. Writes always go under
 * SharedPreferencesStorage.encodeKey(key). Reads try the encoded key first and fall back to the
 * raw key, so entries imported under their raw keys still resolve. Strings pass through
 * encodeValue/decodeValue, and objects are Java-serialized, Base64-encoded and stored as strings.
 * Each set* method delegates to its put* counterpart and returns this for chaining.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.tools.utils.StreamUtils
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import logging.StorageLogger

class MmkvStorage(name: String, context: Context, private val systemLog: Boolean) : StorageApi.Storage {

    /**
     * MULTI_PROCESS_MODE lets several processes open the same store by the ID given in name.
     */
    private val mStorage: MMKV = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)

    init {
        // This runs on every construction. After the first run the old file is empty, so later
        // imports add nothing unless something writes to that file again.
        migrateFromSharedPreferences(mStorage, name, context)
    }

    override fun clear() {
        mStorage.clear()
    }

    override fun getObject(key: String?, defValue: Any?): Any? {
        var objectInput: ObjectInputStream? = null
        try {
            // Reading goes through getString, so the stored text is already value-decoded and
            // found under either key form. A missing or empty string returns defValue.
            val encoded = getString(key, null)
            if (TextUtils.isEmpty(encoded)) {
                return defValue
            }
            val data = Base64.decode(encoded, Base64.DEFAULT) ?: return defValue
            objectInput = ObjectInputStream(ByteArrayInputStream(data))
            return objectInput.readObject()
        } catch (e: Exception) {
            // A malformed Base64 string or a failed deserialization is logged, and control falls
            // through to return defValue.
            StorageLogger.Companion.logError(TAG, "Failed to getObject($key)", e, systemLog)
        } finally {
            StreamUtils.closeQuietly(objectInput)
        }
        return defValue
    }

    override fun commit(callback: StorageApi.Storage.CommitCallback?) {
        // There is no pending write to flush here, so any callback immediately receives true.
        callback?.onCommit(true)
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        if (value != null) {
            mStorage.encode(SharedPreferencesStorage.encodeKey(key), value)
        } else {
            // A null value removes only the encoded key. An entry under the raw key survives and
            // is still found by getParcelable.
            mStorage.remove(SharedPreferencesStorage.encodeKey(key))
        }
    }

    // Moves everything from the old SharedPreferences file into MMKV and empties the old file.
    private fun migrateFromSharedPreferences(newStorage: MMKV, name: String, context: Context) {
        val sp = SharedPreferencesStorage(name, context, false, systemLog)
        newStorage.importFromSharedPreferences(sp.getPreferences())
        sp.clear()
    }

    override fun setLong(key: String?, value: Long): StorageApi.Storage {
        putLong(key, value)
        return this
    }

    override fun setObject(key: String?, value: Any?): StorageApi.Storage {
        putObject(key, value)
        return this
    }

    override fun setFloat(key: String?, value: Float): StorageApi.Storage {
        putFloat(key, value)
        return this
    }

    override fun contains(key: String?): Boolean {
        // This accepts either key form. For example, an entry imported from SharedPreferences
        // under raw key "a" is reported as present.
        return mStorage.contains(SharedPreferencesStorage.encodeKey(key)) || mStorage.contains(key)
    }

    override fun setString(key: String?, value: String?): StorageApi.Storage {
        putString(key, value)
        return this
    }

    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // The class to decode comes from defValue through TypeResolver, not from the stored data.
        val type = TypeResolver.resolveType(defValue)
        val newKey = SharedPreferencesStorage.encodeKey(key)
        return when {
            mStorage.containsKey(newKey) -> mStorage.decodeParcelable(newKey, TypeResolver.getRawType(type) as Class<out Parcelable?>) ?: defValue
            mStorage.containsKey(key) -> mStorage.decodeParcelable(key, TypeResolver.getRawType(type) as Class<out Parcelable?>) ?: defValue
            else -> defValue
        }
    }

    override fun setParcelable(key: String?, value: Parcelable?): StorageApi.Storage {
        putParcelable(key, value)
        return this
    }

    override fun setInt(key: String?, value: Int): StorageApi.Storage {
        putInt(key, value)
        return this
    }

    override fun setBoolean(key: String?, value: Boolean): StorageApi.Storage {
        putBoolean(key, value)
        return this
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // The inner read of the raw key, falling back to defValue, becomes the default for the
        // encoded-key read. The lookup order is therefore encoded key, then raw key, then
        // defValue.
        return mStorage.getBoolean(SharedPreferencesStorage.encodeKey(key), mStorage.getBoolean(key, defValue))
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        // Same lookup order as getBoolean: encoded key, then raw key, then defValue.
        return mStorage.getFloat(SharedPreferencesStorage.encodeKey(key), mStorage.getFloat(key, defValue))
    }

    override fun getInt(key: String?, defValue: Int): Int {
        // Same lookup order as getBoolean: encoded key, then raw key, then defValue.
        return mStorage.getInt(SharedPreferencesStorage.encodeKey(key), mStorage.getInt(key, defValue))
    }

    override fun getLong(key: String?, defValue: Long): Long {
        // Same lookup order as getBoolean: encoded key, then raw key, then defValue.
        return mStorage.getLong(SharedPreferencesStorage.encodeKey(key), mStorage.getLong(key, defValue))
    }

    override fun getString(key: String?, defValue: String?): String? {
        var result = defValue
        val newKey = SharedPreferencesStorage.encodeKey(key)
        when {
            contains(newKey) -> {
                val str = mStorage.getString(newKey, null)
                if (str != null) {
                    // If decodeValue returns null, result keeps defValue.
                    val decoded = SharedPreferencesStorage.decodeValue(str)
                    if (decoded != null) {
                        result = decoded
                    }
                }
            }
            // A value stored under the raw key is rewritten under the encoded key.
            contains(key) -> {
                val str = mStorage.getString(key, null)
                // The removal deletes both key forms before putString writes the encoded key and
                // encoded value, so the next read takes the first branch.
                remove(key)
                putString(key, str)
                if (str != null) {
                    result = str
                }
            }
        }
        return result
    }

    override fun putBoolean(key: String?, value: Boolean) {
        mStorage.putBoolean(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putFloat(key: String?, value: Float) {
        mStorage.putFloat(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putInt(key: String?, value: Int) {
        mStorage.putInt(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putLong(key: String?, value: Long) {
        mStorage.putLong(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putString(key: String?, value: String?) {
        // Both key and value are transformed here. getString reverses the value with decodeValue.
        mStorage.putString(SharedPreferencesStorage.encodeKey(key), SharedPreferencesStorage.encodeValue(value))
    }

    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            // A null object goes through putString, leaving encodeValue to handle the null value.
            putString(key, null)
        } else {
            var byteOutput: ByteArrayOutputStream? = null
            var objectOutput: ObjectOutputStream? = null
            try {
                byteOutput = ByteArrayOutputStream()
                objectOutput = ObjectOutputStream(byteOutput)
                objectOutput.writeObject(value)
                // Flushing pushes buffered serialization data into byteOutput before toByteArray
                // reads it.
                objectOutput.flush()
                putString(key, Base64.encodeToString(byteOutput.toByteArray(), Base64.DEFAULT))
            } catch (e: Exception) {
                // A failure such as a non-serializable value is logged, nothing is written, and
                // any earlier value under the key stays.
                StorageLogger.Companion.logError(TAG, "MmkvStorage Failed to putObject($key)", e, systemLog)
            } finally {
                StreamUtils.closeQuietly(byteOutput)
                StreamUtils.closeQuietly(objectOutput)
            }
        }
    }

    override fun remove(key: String?) {
        // Both the raw and the encoded key are removed, so neither lookup path can find the entry
        // afterwards.
        mStorage.remove(key).remove(SharedPreferencesStorage.encodeKey(key)).commit()
    }

    companion object {
        private const val TAG = "MmkvStorage"
    }
}
