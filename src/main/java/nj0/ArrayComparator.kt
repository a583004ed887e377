package nj0

/**
 * Compares entrySize bytes, each array read from its own start offset.
 */
internal interface ArrayComparator {

    /**
     * 数组比较
     *
     * @param entrySize 需要比较的长度
     * @param o1Array   o1Array
     * @param o1Index   偏移量
     * @param o2Array   o2Array
     * @param o2Index   偏移量
     */
    public fun compare(entrySize: Int, o1Array: ByteArray, o1Index: Int, o2Array: ByteArray, o2Index: Int): Int
}
