package app.focus.helper

import android.content.Context

class IconAssetLister{
  fun listIconAssets(context: Context): List<String> {
    val iconAssetUris = mutableListOf<String>()
    val assetManager = context.assets

    // A null listing yields an empty list.
    val files = assetManager.list("icon")
    files?.let {
      for (filename in files) {
        // Each entry is a URI under the app's bundled assets.
        iconAssetUris.add("file:///android_asset/icon/$filename")
      }
    }

    return iconAssetUris
  }
}
