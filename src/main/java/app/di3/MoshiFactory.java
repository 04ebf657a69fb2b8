/*
 * Yields a Moshi from AuthRepositoryImpl.provideMoshi. It needs no other input, so the module is
 * the only state it holds. Each get() calls provideMoshi again, since nothing is stored between
 * calls.
 */
package app.di3;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements Yg.b_2 {
    public static MoshiFactory create(AuthRepositoryImpl authRepositoryImpl) {
        return new MoshiFactory(authRepositoryImpl);
    }

    public static Moshi provideMoshi(AuthRepositoryImpl authRepositoryImpl) {
        return (Moshi) Yg.d_2.d(authRepositoryImpl.provideMoshi());
    }

    @Override // xh.a_2
    public Moshi get() {
        return provideMoshi(this.module);
    }

    private final AuthRepositoryImpl module;

    public MoshiFactory(AuthRepositoryImpl authRepositoryImpl) {
        this.module = authRepositoryImpl;
    }
}
