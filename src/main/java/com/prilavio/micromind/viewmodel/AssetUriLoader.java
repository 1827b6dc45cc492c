/*
 * Loader for Android asset URIs, which it can stream or open as file descriptors. canHandle
 * accepts a Uri whose scheme is "file" and whose first path segment is "android_asset".
 * createLoadData then keys the load by that Uri and asks the fetcher factory for a fetcher on the
 * remaining asset path. StreamFactory and FileDescriptorFactory each act as both the loader
 * factory and the fetcher factory. The loader they create therefore calls back into them for
 * AssetStreamFetcher or AssetFileDescriptorFetcher instances.
 */
package com.prilavio.micromind.viewmodel;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelDataLoader {
    private final AssetManager assetManager;
    private final AssetFetcherFactory<Data> fetcherFactory;

    public interface AssetFetcherFactory<Data> {
        ResourceFetcher<Data> buildFetcher(AssetManager assetManager, String assetPath);
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    @Override // com.prilavio.micromind.viewmodel.ModelDataLoader
    public ModelDataLoader.LoadResult createLoadData(@NonNull Object model, int width, int height, @NonNull com.bumptech.glide.load.O0000Oo0 options) {
        Uri uri = (Uri) model;
        // drop the "file:///android_asset/" prefix to get the asset path
        return new ModelDataLoader.LoadResult<>(new ModelKey(uri), this.fetcherFactory.buildFetcher(this.assetManager, uri.toString().substring(22)));
    }

    @Override // com.prilavio.micromind.viewmodel.ModelDataLoader
    public boolean canHandle(@NonNull Object model) {
        Uri uri = (Uri) model;
        // The emptiness check runs before get(0), so a path with no segments returns false instead
        // of throwing.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public static class StreamFactory implements LoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        private final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // com.prilavio.micromind.viewmodel.AssetUriLoader.AssetFetcherFactory
        public ResourceFetcher<InputStream> buildFetcher(AssetManager assetManager, String assetPath) {
            return new AssetStreamFetcher(assetManager, assetPath);
        }

        @Override // com.prilavio.micromind.viewmodel.LoaderFactory
        @NonNull
        public ModelDataLoader<Uri, InputStream> createLoader(LoaderRegistry registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static class FileDescriptorFactory implements LoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // com.prilavio.micromind.viewmodel.AssetUriLoader.AssetFetcherFactory
        public ResourceFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String assetPath) {
            return new AssetFileDescriptorFetcher(assetManager, assetPath);
        }

        @Override // com.prilavio.micromind.viewmodel.LoaderFactory
        @NonNull
        public ModelDataLoader<Uri, ParcelFileDescriptor> createLoader(LoaderRegistry registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }
}
