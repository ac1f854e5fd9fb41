package com.intellij.javascript.types

/**
 * The TypeScript compiler's type flags as one bit set; flags with equal bits are equal.
 */
data class TSTypeFlags(val value: Int)
