/*
 * Structural key for a TypeScript type, built from its flags, symbols, type arguments, member
 * types and literal value. Two keys are equal when all ten constructor fields match, and nested
 * keys in lists, sets and fields are compared through their own equals, so deep type trees compare
 * by content. hashCode mixes the same ten fields and caches the result. toString prints nested
 * keys with growing indentation for debugging.
 */
package com.intellij.lang.typescript.tsc.refreshable

import com.intellij.javascript.types.TSTypeFlags

class TypeKey(
  val flags: TSTypeFlags,
  val symbol: SymbolKey?,
  val aliasSymbol: SymbolKey?,
  val aliasTypeArguments: List<TypeKey>?,
  val resolvedTypeArguments: List<TypeKey>?,
  val types: Set<TypeKey>?,
  val indexType: TypeKey?,
  val type: TypeKey?,
  val value: Any?,
  val intrinsicName: Any?,
) {
  // cached hash; 0 means not computed yet
  private var hashCode: Int = 0

  override fun toString(): String {
    val result = StringBuilder()
    // This prints the cached field, not hashCode(), so it shows 0 until hashCode() has been called
    // once.
    result.append("TypeKey(hashCode=$hashCode,\n")
    result.append("  flags=$flags,")
    value?.let { result.append("value=$value,") }
    intrinsicName?.let { result.append("intrinsicName=$intrinsicName,") }
    result.append("\n")
    // Nested output is indented by two spaces, then trimmed so its first line follows "symbol="
    // while its later lines stay indented.
    symbol?.let { result.append("  symbol=${symbol.toString().prependIndent("  ").trim()},\n") }
    aliasSymbol?.let { result.append("  aliasSymbol=${aliasSymbol.toString().prependIndent("  ").trim()},\n") }
    aliasTypeArguments?.let { result.append("  aliasTypeArguments=${aliasTypeArguments.toString().prependIndent("  ").trim()},\n") }
    resolvedTypeArguments?.let { result.append("  resolvedTypeArguments=${resolvedTypeArguments.toString().prependIndent("  ").trim()},\n") }
    types?.let { result.append("  types=${types.toString().prependIndent("  ").trim()},\n") }
    indexType?.let { result.append("  indexType=${indexType.toString().prependIndent("  ").trim()},\n") }
    type?.let { result.append("  type=${type.toString().prependIndent("  ").trim()},\n") }
    result.append(")")
    return result.toString()
  }

  override fun equals(other: Any?): Boolean =
    this === other || other is TypeKey && other.flags == flags
    && other.symbol == symbol
    && other.aliasSymbol == aliasSymbol
    && other.aliasTypeArguments == aliasTypeArguments
    && other.resolvedTypeArguments == resolvedTypeArguments
    && other.types == types
    && other.indexType == indexType
    && other.type == type
    && other.value == value
    && other.intrinsicName == intrinsicName

  /**
   * The hash is computed once and reused, which assumes the fields and their collections do not
   * change after the first call.
   */
  override fun hashCode(): Int {
    if (this.hashCode == 0) {
      var result = flags.hashCode()
      result = 31 * result + (symbol?.hashCode() ?: 0)
      result = 31 * result + (aliasSymbol?.hashCode() ?: 0)
      result = 31 * result + (aliasTypeArguments?.hashCode() ?: 0)
      result = 31 * result + (resolvedTypeArguments?.hashCode() ?: 0)
      result = 31 * result + (types?.hashCode() ?: 0)
      result = 31 * result + (indexType?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (value?.hashCode() ?: 0)
      result = 31 * result + (intrinsicName?.hashCode() ?: 0)
      // A computed 0 becomes 1, so 0 can still mean "not computed" and such a key is not rehashed
      // on every call.
      if (result == 0) result = 1
      this.hashCode = result
    }
    return this.hashCode
  }
}
