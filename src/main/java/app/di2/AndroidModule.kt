package app.di2

import app.clipboard.ClipboardManager
import app.tempimages.FileManager
import app.tempimages.TemporaryImageManager
import org.koin.core.module.Module

/**
 * The stores kept by the device: the temporary image files (cleared at every start) and the
 * system clipboard.
 */
object AndroidModule {

    fun declareAndroidStore(module: Module) {
        module.single<FileManager> { TemporaryImageManager(get(), get(), get()) }
        module.single<ClipboardManager> { ClipboardManager(get()) }
    }
}
