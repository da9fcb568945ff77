/*
 * Reads packaged resource files: readBytes and getUri prepend the fixed composeResources directory
 * to a relative path before calling the library. The empty nested objects serve as receivers for
 * the per-kind resource properties.
 */
package selnonia.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/selnonia.composeapp.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/selnonia.composeapp.generated.resources/" + path)

  
  public object drawable
  
  public object string
  
  public object array
  
  public object plurals
  
  public object font
  
}
