/*
 * Declares the font resource press_start_2p_regular and registers it in the map behind
 * Res.allFontResources.
 */
package selnonia.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix joined to the item's relative path below; it is the same one Res.readBytes and Res.getUri
 * prepend.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
private const val MD: String = "composeResources/selnonia.composeapp.generated.resources/"

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)
@ResourceContentHash(858570923)
public val Res.font.press_start_2p_regular: FontResource by 
        lazy { FontResource("font:press_start_2p_regular",  setOf( 
ResourceItem(setOf(), "${MD}font/press_start_2p_regular.ttf", -1, -1),
 
)) }

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // The key is the bare name; the resource id adds a "font:" prefix.
  map.put("press_start_2p_regular", Res.font.press_start_2p_regular)
}
