package com.intellij.lang.typescript.kolar

import com.intellij.lang.javascript.TypeScriptFileType
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.testFramework.LightVirtualFile

/**
 * Yields the code itself before its embedded codes, depth first, so a parent always precedes its
 * descendants; evaluated lazily.
 */
private fun forEachEmbeddedCode(virtualCode: KolarVirtualCode): Sequence<KolarVirtualCode> =
  sequenceOf(virtualCode) + virtualCode.embeddedCodes
    .asSequence()
    .flatMap { forEachEmbeddedCode(it) }

private fun createLightVirtualFileWithParent(originalFile: VirtualFile) : VirtualFile {
  // Read once here, so the copy keeps reporting these values.
  val parent = originalFile.parent
  val path = originalFile.path
  // light copy that still reports the original file's location
  return object : LightVirtualFile(originalFile.name, TypeScriptFileType, "") {
    override fun getParent(): VirtualFile? = parent
    override fun getPath(): String = path
    override fun getOriginalFile(): VirtualFile = originalFile
  }
}

/**
 * Makes the TypeScript light file that stands where the original file is, holding the first
 * TypeScript code of its tree; null when the tree has none.
 */
class KolarTranspilerService {
  fun transpile(originalFile: VirtualFile, virtualCode: KolarVirtualCode): VirtualFile? {
    val code = forEachEmbeddedCode(virtualCode).firstOrNull { it.languageId == "typescript" } ?: return null
    return createLightVirtualFileWithParent(originalFile).also { (it as LightVirtualFile).setContent(this, code.text, false) }
  }
}
