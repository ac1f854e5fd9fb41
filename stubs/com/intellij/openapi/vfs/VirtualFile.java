// Stand-in for the IDE's VirtualFile: a file or folder as the IDE sees it.
package com.intellij.openapi.vfs;

public abstract class VirtualFile {
  public abstract String getName();
  public abstract String getPath();
  public abstract VirtualFile getParent();
}
