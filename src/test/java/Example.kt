/*
 * Builds the same type key twice and looks up a hash map with the second copy, then turns a Vue
 * file's code tree into an in-memory TypeScript file and prints its path, folder and text.
 */
import com.intellij.javascript.types.TSTypeFlags
import com.intellij.lang.typescript.kolar.KolarTranspilerService
import com.intellij.lang.typescript.kolar.KolarVirtualCode
import com.intellij.lang.typescript.tsc.refreshable.SymbolKey
import com.intellij.lang.typescript.tsc.refreshable.TypeKey
import com.intellij.testFramework.LightVirtualFile

/**
 * Plays the IDE's part: a type cache, then the TypeScript light file of a Vue file.
 */
fun main() {
  // A function rather than a value, so each call builds a new key and the lookup works only
  // through TypeKey's equality and hash.
  fun key() = TypeKey(TSTypeFlags(1), SymbolKey(2, "Foo"), null, null, null, null, null, null, null, null)
  val cache = hashMapOf(key() to "Foo's members")
  println("${cache[key()]} found with ${key()}")
  val folder = LightVirtualFile("src", null, "")
  // The stub's LightVirtualFile has no folder and uses its name as its path, so this subclass
  // supplies both.
  val app = object : LightVirtualFile("App.vue", null, "<template/>") {
    override fun getParent() = folder
    override fun getPath() = "src/App.vue"
  }
  // The TypeScript code is nested under the vue root, and its text becomes the printed content.
  val tree = KolarVirtualCode("vue", "", listOf(KolarVirtualCode("typescript", "export const a = 1")))
  val file = KolarTranspilerService().transpile(app, tree) as LightVirtualFile
  println("${file.path} in ${file.parent?.name}: ${file.content}")
}
