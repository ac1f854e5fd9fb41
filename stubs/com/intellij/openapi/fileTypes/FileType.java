// Stand-in for the IDE's FileType: a kind of file.
package com.intellij.openapi.fileTypes;

public interface FileType {
}
