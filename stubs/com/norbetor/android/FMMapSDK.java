package com.norbetor.android;

// Stand-in for the indoor map SDK's FMMapSDK (com.norbetor.android): its set-up, and the resource
// manager that reads its pictures from the app's assets.

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class FMMapSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static FMResourceManager getFMResourceManager() {
        return new FMResourceManager();
    }

    public static class FMResourceManager {

        public Drawable getDrawable(String assetPath) throws IOException {
            try (InputStream in = context.getAssets().open(assetPath)) {
                return Drawable.createFromStream(in, assetPath);
            }
        }
    }
}
