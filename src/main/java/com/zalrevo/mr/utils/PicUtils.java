/*
 * Loads images into ImageViews through Glide, mostly from a storage host built from GlobalParam
 * values. init stores the context and builds one RequestOptions per image kind, each fixing
 * placeholder, error image, pixel format and disk caching. It must run before any loader, since
 * every load uses mContext and most reuse these options. Loaders build the host from the bucket
 * and endpoint, join it to the image path with urlJoin, and hand the URL and options to Glide.
 * Avatar loaders add a time-based signature so that cached avatars expire, and the variants that
 * take a drawable build fresh options around it.
 */
package com.zalrevo.mr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.zalrevo.mr.R;
import com.zalrevo.mr.constant.GlobalParam;

/**
 * 描述：图片加载工具
 */
public class PicUtils {

    /**
     * The context given to init; every Glide.with call uses it, so loads are tied to this context
     * rather than to the ImageView's own.
     */
    public static Context mContext;
    private static RequestOptions mOptions;
    private static RequestOptions courseOptions;
    private static RequestOptions introduceOptions;
    private static RequestOptions courseInfoOptions;
    private static RequestOptions myCourseInfoOptions;
    private static RequestOptions gifOptions;
    private static RequestOptions mAvatarOptions;

    /**
     * Receives the decoded Bitmap of a course image once Glide has it, in addition to the normal
     * display in the ImageView.
     */
    public interface OnImageReady {
        void onReady(Bitmap bitmap);
    }

    public static void init(Context context) {
        mContext = context;
        // For generic pictures, RGB_565 uses 2 bytes per pixel instead of 4, and DATA caches the
        // downloaded bytes on disk rather than the transformed results.
        mOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .priority(Priority.NORMAL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // Has no placeholder or error image, keeps 4-byte ARGB_8888 pixels with alpha, and loads
        // at high priority.
        gifOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        courseOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.main2)
                .error(R.drawable.main2)
                .priority(Priority.NORMAL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        introduceOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bitmap)
                .error(R.drawable.bitmap)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        courseInfoOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.group_3)
                .error(R.drawable.group_3)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // Same settings as courseInfoOptions, except that the pic drawable is the placeholder and
        // error image.
        myCourseInfoOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.pic)
                .error(R.drawable.pic)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // Avatar options set only an error image and no placeholder.
        mAvatarOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.selfie84)
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.NORMAL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    public static void setMineAvatar(ImageView imageView, String path) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        // Avatars are stored as PNG files: with avatar_path av/ and path 42, the suffix is
        // av/42.png.
        String url = urlJoin(domainStr, GlobalParam.avatar_path + path + ".png");
        // The signature uses the current millisecond, so each call gets a new cache key and the
        // avatar is fetched again instead of being taken from an earlier cached entry.
        MediaStoreSignature mediaStoreSignature = new MediaStoreSignature("avatar", System.currentTimeMillis(), 0);
        Glide.with(mContext)
                .load(url)
                .apply(mAvatarOptions.signature(mediaStoreSignature))
                .into(imageView);
    }

    public static void setAvatar(ImageView imageView, String path) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, GlobalParam.avatar_path + path + ".png");
        // Dividing by 100000 changes the key once every 100 seconds: loads at 250000 and 299999 ms
        // both give 2 and share the cache, while one at 300000 gives 3 and fetches again.
        MediaStoreSignature mediaStoreSignature = new MediaStoreSignature("avatar", System.currentTimeMillis() / 100000, 0);
        Glide.with(mContext)
                .load(url)
                .apply(mAvatarOptions.signature(mediaStoreSignature))
                .into(imageView);
    }

    /**
     * Same URL and signature as setAvatar, with per-call options that use the given drawable as
     * placeholder and error image and AUTOMATIC disk caching.
     */
    public static void setAvatar(ImageView imageView, String path, @DrawableRes int drawable) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, GlobalParam.avatar_path + path + ".png");
        MediaStoreSignature mediaStoreSignature = new MediaStoreSignature("avatar", System.currentTimeMillis() / 100000, 0);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(drawable)
                .error(drawable)
                .skipMemoryCache(false)
                .signature(mediaStoreSignature)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads a GIF from the app's drawable resources, not from the network, using the shared gif
     * options.
     */
    public static void setGif(ImageView imageView, @DrawableRes int drawable) {
        Glide.with(mContext)
                .asGif()
                .load(drawable)
                .apply(gifOptions)
                .into(imageView);
    }

    /**
     * A generic picture from the storage host with the shared loading placeholder; path is used as
     * given, with no extension added.
     */
    public static void setPic(ImageView imageView, String path) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, path);
        LogUtil.e("TAG", url);
        Glide.with(mContext)
                .load(url)
                .apply(mOptions)
                .into(imageView);
    }

    public static void setPic(ImageView imageView, String path, @DrawableRes int drawable) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, path);
        // Per-call options are used instead of mOptions, so the placeholder and error image are
        // the caller's drawable and disk caching is AUTOMATIC.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(drawable)
                .error(drawable)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads url exactly as given, with no host building, and decodes it as a Bitmap, so an
     * animated image shows as a still frame.
     */
    public static void setAbsolutePic(ImageView imageView, String url, @DrawableRes int drawable) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(drawable)
                .error(drawable)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void setCoursePic(ImageView imageView, String path) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, path);
        Glide.with(mContext)
                .load(url)
                .apply(courseOptions)
                .into(imageView);
    }

    /**
     * Same load as the two-argument setCoursePic, plus a listener that passes the Bitmap to
     * onImageReady.
     */
    public static void setCoursePic(ImageView imageView, String path, final OnImageReady onImageReady) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, path);
        Glide.with(mContext)
                .load(url)
                .apply(courseOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // The Drawable is cast to BitmapDrawable to reach its Bitmap.
                        BitmapDrawable bd = (BitmapDrawable) resource;
                        onImageReady.onReady(bd.getBitmap());
                        // Returning false lets Glide still put the image into imageView; returning
                        // true would leave the target to the listener.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Failures also return false, so Glide shows the error image and
                        // onImageReady is not called.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Introduction images use introduceOptions with their own placeholder; otherwise the flow
     * matches setCoursePic.
     */
    public static void setIntroducePic(ImageView imageView, String path) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, path);
        Glide.with(mContext)
                .load(url)
                .apply(introduceOptions)
                .into(imageView);
    }

    /**
     * Course detail images use courseInfoOptions with the group_3 placeholder.
     */
    public static void setCourseInfoPic(ImageView imageView, String path) {
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        String domainStr = "http://" + GlobalParam.bucket + "." + domain;
        String url = urlJoin(domainStr, path);
        Glide.with(mContext)
                .load(url)
                .apply(courseInfoOptions)
                .into(imageView);
    }

    /**
     * Joins with exactly one slash between the parts. ("h/", "/a.png") and ("h", "a.png") both
     * give "h/a.png". A null or empty suffix gives "". prefix must not be empty, or charAt throws.
     */
    public static String urlJoin(String prefix, String suffix) {
        if (suffix == null || suffix.length() == 0) {
            return "";
        }
        if ('/' == prefix.charAt(prefix.length() - 1) && '/' != suffix.charAt(0)) {
            return prefix + suffix;
        } else if ('/' != prefix.charAt(prefix.length() - 1) && '/' == suffix.charAt(0)) {
            return prefix + suffix;
        } else if ('/' == prefix.charAt(prefix.length() - 1) && '/' == suffix.charAt(0)) {
            // Only the leading slash of suffix is removed. Any doubled slash later in suffix stays.
            return prefix + suffix.replaceFirst("/", "");
        } else {
            return prefix + "/" + suffix;
        }
    }
}
