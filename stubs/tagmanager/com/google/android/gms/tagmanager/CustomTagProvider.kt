// Stand-in for Google Tag Manager's custom tag interface (com.google.android.gms:play-services-tagmanager), which is
// not served here: only the member the app implements. Nothing here calls it; a tag container would.
package com.google.android.gms.tagmanager

interface CustomTagProvider {
    fun execute(map: MutableMap<String, Any>)
}
