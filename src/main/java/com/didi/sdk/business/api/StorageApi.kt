/*
 * Defines a named key-value store with typed getters taking a fallback value, plain put methods,
 * and set methods that return a Storage. Writes end with commit, whose callback reports success;
 * contains, remove and clear act on keys.
 */
package com.didi.sdk.business.api

import android.os.Parcelable

/** The app's key-value storage contract. */
interface StorageApi {

    /** A named key-value store. */
    interface Storage {
        /**
         * Keys are nullable throughout this interface, so every implementation must accept a null
         * key.
         */
        fun getString(key: String?, defValue: String?): String?
        fun getInt(key: String?, defValue: Int): Int
        fun getLong(key: String?, defValue: Long): Long
        fun getFloat(key: String?, defValue: Float): Float
        fun getBoolean(key: String?, defValue: Boolean): Boolean
        fun getObject(key: String?, defValue: Any?): Any?
        fun getParcelable(key: String?, defValue: Parcelable?): Parcelable?
        fun putString(key: String?, value: String?)
        fun putInt(key: String?, value: Int)
        fun putLong(key: String?, value: Long)
        fun putFloat(key: String?, value: Float)
        fun putBoolean(key: String?, value: Boolean)
        fun putObject(key: String?, value: Any?)
        fun putParcelable(key: String?, value: Parcelable?)
        /**
         * Returning a Storage lets writes chain, e.g. setInt(k, 1).setBoolean(b, true), before a
         * single commit.
         */
        fun setString(key: String?, value: String?): Storage
        fun setInt(key: String?, value: Int): Storage
        fun setLong(key: String?, value: Long): Storage
        fun setFloat(key: String?, value: Float): Storage
        fun setBoolean(key: String?, value: Boolean): Storage
        fun setObject(key: String?, value: Any?): Storage
        fun setParcelable(key: String?, value: Parcelable?): Storage
        fun contains(key: String?): Boolean
        fun remove(key: String?)
        fun clear()
        /**
         * The callback may be null, as its type allows; when given, it receives true or false
         * through onCommit.
         */
        fun commit(callback: CommitCallback?)

        /** Told whether a commit succeeded. */
        interface CommitCallback {
            fun onCommit(success: Boolean)
        }
    }
}
