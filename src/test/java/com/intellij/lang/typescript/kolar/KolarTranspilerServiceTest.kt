/*
 * Tests that transpile turns a Vue file's code tree into an in-memory TypeScript file holding the
 * text of the first TypeScript code found, with the Vue file's name, path and folder, or gives
 * null when the tree has no TypeScript code.
 */
package com.intellij.lang.typescript.kolar

import com.intellij.lang.javascript.TypeScriptFileType
import com.intellij.testFramework.LightVirtualFile
import org.junit.Assert.*
import org.junit.Test

class KolarTranspilerServiceTest {
  private val folder = LightVirtualFile("src", null, "")
  /**
   * The stub would give a null parent and a path equal to the name, so these overrides let the
   * path and parent assertions show that transpile copies them from this file.
   */
  private val vue = object : LightVirtualFile("App.vue", null, "") {
    override fun getParent() = folder
    override fun getPath() = "/p/src/App.vue"
  }

  private fun code(languageId: String, text: String, vararg embedded: KolarVirtualCode) =
    KolarVirtualCode(languageId, text, embedded.toList())

  private fun transpile(vararg embedded: KolarVirtualCode) =
    KolarTranspilerService().transpile(vue, code("vue", "", *embedded)) as LightVirtualFile?

  @Test
  fun transpileTakesFirstTypeScriptCodeDepthFirstParentFirst() {
    // "a", the css code's child, wins over its later sibling "b", so the search enters a code's
    // embedded codes before moving on to the next sibling.
    val file = transpile(code("css", "", code("typescript", "a")), code("typescript", "b", code("typescript", "c")))!!
    assertEquals("a", file.content)
    assertEquals("App.vue", file.name)
    assertEquals("/p/src/App.vue", file.path)
    assertSame(folder, file.parent)
    assertSame(vue, file.originalFile)
    assertSame(TypeScriptFileType, file.fileType)
    // Here "b" wins over its own child "c", so a code is checked before its children.
    assertEquals("b", transpile(code("html", ""), code("typescript", "b", code("typescript", "c")))!!.content)
  }

  @Test
  fun transpileWithoutTypeScriptCodeGivesNull() {
    // TypeScript is sought even inside embedded codes, and none matches here.
    assertNull(transpile(code("html", "", code("css", ""))))
  }
}
