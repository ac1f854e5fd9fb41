package com.intellij.lang.typescript.tsc.refreshable

/**
 * Structural key of a TypeScript symbol: equal and hashed by its flags and name.
 */
data class SymbolKey(val flags: Int, val name: String)
