/*
 * Wraps Glide behind one eagerly created instance for plain loads, and builds an ImageEngine for
 * the picture picker library that sends each of its calls to Glide. Album covers, grid cells and
 * full images all use the same unsized loadImage; only the sized overload limits the decode.
 */
package common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads covers and photos into image views with Glide.
 */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The picture picker's loader, over the same Glide.
     */
    public static ImageEngine getImageEngine() {
        // Each call makes a new engine object; it keeps no state of its own and loads through the
        // shared instance.
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                instance.loadImage(context, url, imageView);
            }

            @Override
            public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
                // override asks Glide to decode at maxWidth by maxHeight pixels instead of the
                // view's size.
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }

            @Override
            public void loadAlbumCover(Context context, String url, ImageView imageView) {
                instance.loadImage(context, url, imageView);
            }

            @Override
            public void loadGridImage(Context context, String url, ImageView imageView) {
                instance.loadImage(context, url, imageView);
            }

            @Override
            public void pauseRequests(Context context) {
                Glide.with(context).pauseRequests();
            }

            @Override
            public void resumeRequests(Context context) {
                Glide.with(context).resumeRequests();
            }
        };
    }
}
