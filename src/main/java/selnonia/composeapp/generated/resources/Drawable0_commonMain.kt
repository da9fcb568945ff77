/*
 * Declares the drawable resource compose_multiplatform and registers it in the map behind
 * Res.allDrawableResources.
 */
package selnonia.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix joined to each item's relative path; it is the same prefix that Res.readBytes and
 * Res.getUri prepend.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
private const val MD: String = "composeResources/selnonia.composeapp.generated.resources/"

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(379089144)
public val Res.drawable.compose_multiplatform: DrawableResource by 
        lazy { DrawableResource("drawable:compose_multiplatform",  setOf( 
ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
 
)) }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key is the bare name, without the "drawable:" prefix carried by the resource id.
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
}
