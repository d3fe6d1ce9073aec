/*
 * Glide app module that replaces Glide's default network loader with OkHttp, so every GlideUrl is
 * fetched as an InputStream through a new OkHttpClient with default settings.
 */
package com.zalvanor.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // This client is separate from the one built in MyApplication, so image requests carry
        // none of the cookies in cookiesMap.
        OkHttpClient client = new OkHttpClient.Builder().build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
