package androidx.fragment.app

/** The dialog fragment under the name that the first commit imports it by. */
typealias fortyninefhsxojj_2 = DialogFragment
