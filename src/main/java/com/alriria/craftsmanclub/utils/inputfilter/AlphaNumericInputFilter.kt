package com.alriria.craftsmanclub.utils.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only letters and digits of what is typed or pasted.
 */
class AlphaNumericInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() }
        return if (kept.length == end - start) null else kept
    }
}
