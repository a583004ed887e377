package androidx.activity.result

/**
 * Being a fun interface, it can be implemented by a lambda.
 */
fun interface ActivityResultCallback<O> {
    /**
     * Called with the result.
     *
     * @param result the delivered result.
     */
    fun onActivityResult(result: O)
}
