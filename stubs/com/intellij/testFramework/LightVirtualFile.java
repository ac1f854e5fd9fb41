// Stand-in for the IDE's LightVirtualFile: a file held in memory, in no folder.
package com.intellij.testFramework;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;

public class LightVirtualFile extends VirtualFile {
  private final String name;
  private final FileType fileType;
  private CharSequence content;

  public LightVirtualFile(String name, FileType fileType, CharSequence text) {
    this.name = name;
    this.fileType = fileType;
    this.content = text;
  }

  @Override public String getName() { return name; }
  @Override public String getPath() { return name; }
  @Override public VirtualFile getParent() { return null; }
  /**
   * Always null in this stub; the IDE's LightVirtualFile returns the file set through
   * setOriginalFile.
   */
  public VirtualFile getOriginalFile() { return null; }
  public FileType getFileType() { return fileType; }
  public CharSequence getContent() { return content; }

  public void setContent(Object requestor, CharSequence content, boolean fireEvent) {
    this.content = content;
  }
}
