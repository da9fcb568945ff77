/*
 * Builds one name-to-resource map per resource kind and exposes each as a read-only extension
 * property on Res. Each lazy block creates a LinkedHashMap and hands it to collector functions
 * that put entries keyed by resource name. A map is filled once, on the first read of its
 * property, and later reads get the same instance. Iteration follows the order in which entries
 * were put.
 */
package selnonia.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val allDrawableResourcesLazy = lazy {
    val target = LinkedHashMap<String, DrawableResource>()
    
    _collectCommonMainDrawable0Resources(target)
    target
}
@OptIn(InternalResourceApi::class)
private val allStringResourcesLazy = lazy {
    val target = LinkedHashMap<String, StringResource>()
    
    // The three string collectors share one map and run in this order; since put overwrites, a
    // name added by a later collector would replace an earlier entry with the same key.
    _collectCommonMainString0Resources(target)
    _collectCommonMainString1Resources(target)
    _collectCommonMainString2Resources(target)
    target
}
/**
 * No collector runs here, so this map is always empty.
 */
private val allStringArrayResourcesLazy = lazy {
    val target = LinkedHashMap<String, StringArrayResource>()
    
    target
}
@OptIn(InternalResourceApi::class)
private val allPluralStringResourcesLazy = lazy {
    val target = LinkedHashMap<String, PluralStringResource>()
    
    _collectCommonMainPlurals0Resources(target)
    target
}
@OptIn(InternalResourceApi::class)
private val allFontResourcesLazy = lazy {
    val target = LinkedHashMap<String, FontResource>()
    
    _collectCommonMainFont0Resources(target)
    target
}

@OptIn(InternalResourceApi::class)
public val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesLazy
@OptIn(InternalResourceApi::class)
public val Res.allStringResources: Map<String, StringResource> by allStringResourcesLazy
@OptIn(InternalResourceApi::class)
public val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesLazy
@OptIn(InternalResourceApi::class)
public val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesLazy
@OptIn(InternalResourceApi::class)
public val Res.allFontResources: Map<String, FontResource> by allFontResourcesLazy
