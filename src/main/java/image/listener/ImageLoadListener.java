/*
 * Callback contract for the stages of an image request (start, fetch, decode, transform, resource
 * ready, success, failure, error, cancel), extending ActionIds.Listener. Every method has an empty
 * default body, so an implementer overrides only the stages it needs and ignores the rest. NONE is
 * the listener with every default left in place. ListenerFactory.DEFAULT_FACTORY returns NONE for
 * any request, so relying on the default factory adds no behaviour.
 */
package image.listener;

import fetch.FetchOutcome;
import fetch.FetchSource;

import decode.BigDecimalUtils;
import decode.DecodeSource;

import request.ActionIds;
import request.FilterScreen;
import request.GuideArticleViewerViewModel;
import request.LoadResult;

import size.ImageSize;

import app.transition.Transition;

import android.graphics.Bitmap;

public interface ImageLoadListener extends ActionIds.Listener {
    /**
     * Handle to a companion holder with no members, kept as a single shared instance.
     */
    public static final Companion COMPANION = Companion.INSTANCE;

    public final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    public interface ListenerFactory {
        public static final Default COMPANION = Default.INSTANCE;
        /**
         * Default factory: it ignores the request and returns the shared NONE listener.
         */
        public static final ListenerFactory DEFAULT_FACTORY = actionIds -> defaultListener(actionIds);

        private static ImageLoadListener defaultListener(ActionIds actionIds) {
            // The same NONE object is returned on every call; no new listener is made per request.
            return NONE;
        }

        /**
         * Supplies the listener for one request, identified by its ActionIds.
         */
        ImageLoadListener create(ActionIds actionIds);

        public final class Default {
            static final Default INSTANCE = new Default();

            private Default() {
            }
        }
    }

    /**
     * Overrides of the ActionIds.Listener callbacks are no-ops, so the plain listener stages do
     * nothing unless overridden.
     */
    @Override
    default void onSuccess(ActionIds request, LoadResult result) {
    }

    @Override
    default void onStart(ActionIds request) {
    }

    @Override
    default void onStop(ActionIds request) {
    }

    @Override
    default void onFailure(ActionIds request, GuideArticleViewerViewModel size) {
    }

    default void onBitmapDecoded(ActionIds actionIds, Bitmap bitmap) {
    }

    default void onBitmapLoaded(ActionIds actionIds, Bitmap bitmap) {
    }

    default void onCancel(ActionIds actionIds) {
    }

    /**
     * Receives the decode source, options and result once a fetch-backed load completes; empty by
     * default.
     */
    default void onCompleteWithFetch(ActionIds actionIds, DecodeSource fetchData, FilterScreen options, BigDecimalUtils result) {
    }

    default void onDecodeFinished(ActionIds actionIds, Transition input) {
    }

    default void onDecodeStarted(ActionIds actionIds, Transition input) {
    }

    default void onError(ActionIds actionIds, String message) {
    }

    default void onFetchFinished(ActionIds actionIds, DecodeSource fetchData, FilterScreen options) {
    }

    /**
     * Receives the fetch source, options and outcome of a fetch; empty by default.
     */
    default void onFetchResult(ActionIds actionIds, FetchSource fetchData, FilterScreen options, FetchOutcome result) {
    }

    default void onFetchSuccess(ActionIds actionIds, FetchSource fetchData, FilterScreen options) {
    }

    default void onPreviewReady(ActionIds actionIds, Object value) {
    }

    default void onResourceReady(ActionIds actionIds, Object input) {
    }

    default void onResourceStart(ActionIds actionIds, ImageSize size) {
    }

    default void onTransformed(ActionIds actionIds, Object input) {
    }

    /**
     * Shared no-op listener: an anonymous implementation that keeps every default body.
     */
    ImageLoadListener NONE = new ImageLoadListener() {
    };
}
