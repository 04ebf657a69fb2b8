/*
 * Supplies a File from AuthRepositoryImpl.provideDirectory, reading a fresh Context from the
 * stored context object on each get(). The static provideDirectory lets a caller pass the Context
 * directly. Its result passes through Yg.d_2.d and is cast to File.
 */
package app.di3;

import android.content.Context;

import java.io.File;

public final class CacheDirFactory implements Yg.b_2 {
    public static File provideDirectory(AuthRepositoryImpl authRepositoryImpl, Context context) {
        return (File) Yg.d_2.d(authRepositoryImpl.provideDirectory(context));
    }

    public static CacheDirFactory create(AuthRepositoryImpl authRepositoryImpl, xh.a_2 contextProvider) {
        return new CacheDirFactory(authRepositoryImpl, contextProvider);
    }

    @Override // xh.a_2
    public File get() {
        return provideDirectory(this.module, (Context) this.context.get());
    }

    private final AuthRepositoryImpl module;
    private final xh.a_2 context;

    public CacheDirFactory(AuthRepositoryImpl authRepositoryImpl, xh.a_2 contextProvider) {
        this.module = authRepositoryImpl;
        this.context = contextProvider;
    }
}
