/*
 * Builds a G_2 through AuthRepositoryImpl.provideRepository from three inputs. Each input is
 * fetched from its stored object whenever get() runs: an AsyncHandler from api, a z_2 from storage
 * and a dj.a_2 from adapter.
 */
package app.di3;

import Fh.z_2;

import bj.G_2;

import core.AsyncHandler;

public final class RepositoryFactory implements Yg.b_2 {
    public static RepositoryFactory create(AuthRepositoryImpl authRepositoryImpl, xh.a_2 apiProvider, xh.a_2 storageProvider, xh.a_2 adapterProvider) {
        return new RepositoryFactory(authRepositoryImpl, apiProvider, storageProvider, adapterProvider);
    }

    public static G_2 provideRepository(AuthRepositoryImpl authRepositoryImpl, AsyncHandler asyncHandler, z_2 httpClient, dj.a_2 adapter) {
        return (G_2) Yg.d_2.d(authRepositoryImpl.provideRepository(asyncHandler, httpClient, adapter));
    }

    @Override // xh.a_2
    public G_2 get() {
        // The casts are checked only here, so an object returning the wrong type fails with
        // ClassCastException at get() rather than in create. The order of the three arguments must
        // match provideRepository's parameter order.
        return provideRepository(this.module, (AsyncHandler) this.api.get(), (z_2) this.storage.get(), (dj.a_2) this.adapter.get());
    }

    private final AuthRepositoryImpl module;
    private final xh.a_2 api;
    private final xh.a_2 storage;
    private final xh.a_2 adapter;

    public RepositoryFactory(AuthRepositoryImpl authRepositoryImpl, xh.a_2 apiProvider, xh.a_2 storageProvider, xh.a_2 adapterProvider) {
        this.module = authRepositoryImpl;
        this.api = apiProvider;
        this.storage = storageProvider;
        this.adapter = adapterProvider;
    }
}
