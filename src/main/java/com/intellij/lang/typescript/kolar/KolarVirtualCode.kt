package com.intellij.lang.typescript.kolar

/**
 * A file's generated code in one language, with the codes embedded in it.
 */
class KolarVirtualCode(
  val languageId: String,
  val text: CharSequence,
  val embeddedCodes: List<KolarVirtualCode> = emptyList(),
)
