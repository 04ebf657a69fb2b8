/*
 * Produces a z_2 via AuthRepositoryImpl.provideStorage from a FilterConfig and a File, both
 * fetched from their stored objects at get() time. Unless those objects reuse values,
 * provideStorage receives new inputs on every call. The result passes through Yg.d_2.d and is cast
 * to z_2.
 */
package app.di3;

import Fh.z_2;

import java.io.File;

public final class StorageFactory implements Yg.b_2 {
    public static StorageFactory create(AuthRepositoryImpl authRepositoryImpl, xh.a_2 configProvider, xh.a_2 directoryProvider) {
        return new StorageFactory(authRepositoryImpl, configProvider, directoryProvider);
    }

    public static z_2 provideStorage(AuthRepositoryImpl authRepositoryImpl, FilterConfig filterConfig, File file) {
        return (z_2) Yg.d_2.d(authRepositoryImpl.provideStorage(filterConfig, file));
    }

    @Override // xh.a_2
    public z_2 get() {
        return provideStorage(this.module, (FilterConfig) this.config.get(), (File) this.directory.get());
    }

    private final AuthRepositoryImpl module;
    private final xh.a_2 config;
    private final xh.a_2 directory;

    public StorageFactory(AuthRepositoryImpl authRepositoryImpl, xh.a_2 configProvider, xh.a_2 directoryProvider) {
        this.module = authRepositoryImpl;
        this.config = configProvider;
        this.directory = directoryProvider;
    }
}
