/*
 * Supplies a dj.a_2 from AuthRepositoryImpl.provideAdapter, given a Moshi read from the stored
 * moshi object on every get(). Nothing is kept between calls, so each get() runs provideAdapter
 * again.
 */
package app.di3;

import com.squareup.moshi.Moshi;

public final class AdapterFactory implements Yg.b_2 {
    public static AdapterFactory create(AuthRepositoryImpl authRepositoryImpl, xh.a_2 moshiProvider) {
        return new AdapterFactory(authRepositoryImpl, moshiProvider);
    }

    public static dj.a_2 provideAdapter(AuthRepositoryImpl authRepositoryImpl, Moshi moshi) {
        // The module's result passes through Yg.d_2.d before being cast to dj.a_2.
        return (dj.a_2) Yg.d_2.d(authRepositoryImpl.provideAdapter(moshi));
    }

    @Override // xh.a_2
    public dj.a_2 get() {
        return provideAdapter(this.module, (Moshi) this.moshi.get());
    }

    private final AuthRepositoryImpl module;
    private final xh.a_2 moshi;

    public AdapterFactory(AuthRepositoryImpl authRepositoryImpl, xh.a_2 moshiProvider) {
        this.module = authRepositoryImpl;
        this.moshi = moshiProvider;
    }
}
