/*
 * Checks that TypeKey, built from type flags, two symbol keys, two lists, a set, nested keys and
 * two values, is equal and hashes by content, and that its text puts each nested key one indent
 * deeper.
 */
package com.intellij.lang.typescript.tsc.refreshable

import com.intellij.javascript.types.TSTypeFlags
import org.junit.Assert.*
import org.junit.Test

class TypeKeyTest {
  /**
   * Only flags and optionally the eighth and ninth parts are set; every other part is null.
   */
  private fun leaf(flags: Int, value: Any? = null, type: TypeKey? = null) =
    TypeKey(TSTypeFlags(flags), null, null, null, null, null, null, type, value, null)

  /**
   * deepValue lies two levels down, inside leaf(256)'s type, so the inequality check shows that
   * comparison reaches nested keys.
   */
  private fun key(deepValue: Any?) = TypeKey(
    TSTypeFlags(1), SymbolKey(2, "A"), SymbolKey(4, "B"), listOf(leaf(8)), listOf(leaf(16)),
    setOf(leaf(32), leaf(64)), leaf(128), leaf(256, type = leaf(512, deepValue)), "v", "i",
  )

  @Test
  fun keysOfEqualPartsAreEqualAndFindEachOther() {
    val cache = hashMapOf(key("x") to 1)
    assertEquals(1, cache[key("x")])
    assertNotEquals(key("x"), key("y"))
    // Keys whose parts other than flags are all null still compare equal.
    assertEquals(leaf(0), leaf(0))
  }

  @Test
  fun toStringIndentsNestedKeysAndAlignsSymbols() {
    val text = TypeKey(TSTypeFlags(1), SymbolKey(2, "A"), SymbolKey(4, "B"), null, null, null, null, leaf(8), null, null).toString()
    assertTrue(text, "\n  symbol=SymbolKey(flags=2, name=A),\n  aliasSymbol=SymbolKey(flags=4, name=B),\n" in text)
    // The nested key's own fields take four spaces and its closing parenthesis two.
    assertTrue(text, "\n  type=TypeKey(hashCode=0,\n    flags=TSTypeFlags(value=8),\n  ),\n" in text)
  }
}
