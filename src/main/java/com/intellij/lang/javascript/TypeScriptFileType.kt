package com.intellij.lang.javascript

import com.intellij.openapi.fileTypes.FileType

/**
 * The file type of TypeScript files.
 */
object TypeScriptFileType : FileType
