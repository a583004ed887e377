/*
 * Declares one query, isVerified, for types reporting verification state.
 */
package verification

interface Verifiable {
    /**
     * 是否已验证
     */
    fun isVerified(): Boolean
}
