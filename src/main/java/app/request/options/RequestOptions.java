/*
 * Provides static shortcuts that each start a Glide RequestOptions with one setting already
 * applied, so callers can write one call instead of new RequestOptions() followed by a setter.
 * Most factories build a fresh instance on every call, since their argument differs from caller to
 * caller. The factories that take no argument, and skipMemoryCacheOf, instead return one instance
 * per setting, kept in a static field. Those shared instances are created on first use and passed
 * through autoClone, so Glide hands back a copy whenever a caller chains another setter onto them,
 * and the cached value stays as first built.
 */
package app.request.options;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** A set of commonly used options. */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    /**
     * Lazily filled caches, one per fixed setting. Each stays null until its factory method runs
     * once. The skip-memory-cache setting has two fields because its true and false variants are
     * different objects.
     */
    @Nullable public static RequestOptions skipMemoryCacheTrue;
    @Nullable public static RequestOptions skipMemoryCacheFalse;
    @Nullable public static RequestOptions circleCropOptions;
    @Nullable public static RequestOptions fitCenterOptions;
    @Nullable public static RequestOptions centerCropOptions;
    @Nullable public static RequestOptions centerInsideOptions;
    @Nullable public static RequestOptions dontTransformOptions;
    @Nullable public static RequestOptions dontAnimateOptions;

    @NonNull
    @CheckResult
    public static RequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // A new instance per call, because each caller passes its own transformation and there is
        // nothing to share.
        return new RequestOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static RequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            // autoClone matters here because this one object is returned to every caller. Without
            // it, a chained call such as centerCropTransform().placeholder(x) would change the
            // shared instance for all later users.
            centerCropOptions = new RequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @NonNull
    @CheckResult
    public static RequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            // Uses the same lazy, auto-cloned caching as centerCropTransform, keyed only on the
            // fit-center setting.
            fitCenterOptions = new RequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static RequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new RequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @NonNull
    @CheckResult
    public static RequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        return new RequestOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static RequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new RequestOptions().diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static RequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new RequestOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static RequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new RequestOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static RequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        // The 0 to 100 range is only an annotation; the value goes to encodeQuality without a
        // check here.
        return new RequestOptions().encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public static RequestOptions placeholderResource(@DrawableRes int resourceId) {
        return new RequestOptions().placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public static RequestOptions placeholderDrawable(@Nullable Drawable drawable) {
        // A null drawable is accepted and forwarded as given.
        return new RequestOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static RequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions = new RequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @NonNull
    @CheckResult
    public static RequestOptions decodeFormat(@NonNull DecodeFormat format) {
        return new RequestOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static RequestOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
        // The time is in microseconds, so the frame at 2 seconds is 2000000.
        return new RequestOptions().frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    public static RequestOptions noTransformation() {
        if (dontTransformOptions == null) {
            // Cached like the crop variants, so every caller shares one auto-cloned no-transform
            // instance.
            dontTransformOptions = new RequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    @NonNull
    @CheckResult
    public static RequestOptions noAnimation() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new RequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @NonNull
    @CheckResult
    public static <T> RequestOptions setOption(@NonNull Option<T> option, @NonNull T value) {
        // The shared type parameter ties the value to the option, so an Option<Integer> paired
        // with a String value does not compile.
        return new RequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static RequestOptions overrideSize(int size) {
        // Square shorthand: overrideSize(200) is the same as overrideOf(200, 200).
        return overrideOf(size, size);
    }

    @NonNull
    @CheckResult
    public static RequestOptions overrideOf(int width, int height) {
        // Width and height are forwarded unchanged; overrideSize reaches this method with both set
        // to the same number.
        return new RequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static RequestOptions errorResource(@DrawableRes int resourceId) {
        return new RequestOptions().error(resourceId);
    }

    @NonNull
    @CheckResult
    public static RequestOptions errorDrawable(@Nullable Drawable drawable) {
        return new RequestOptions().error(drawable);
    }

    @NonNull
    @CheckResult
    public static RequestOptions priorityOf(@NonNull Priority priority) {
        return new RequestOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static RequestOptions signatureOf(@NonNull Key key) {
        return new RequestOptions().signature(key);
    }

    @NonNull
    @CheckResult
    public static RequestOptions sizeMultiplierOf(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The multiplier is annotated to the range 0 to 1; for example, 0.5 asks for half of the
        // target's size.
        return new RequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static RequestOptions skipMemoryCacheOf(boolean skip) {
        // The boolean picks between two separate caches. Each branch builds its instance once and
        // returns that same instance on later calls.
        if (skip) {
            if (skipMemoryCacheTrue == null) {
                skipMemoryCacheTrue = new RequestOptions().skipMemoryCache(true).autoClone();
            }
            return skipMemoryCacheTrue;
        } else {
            if (skipMemoryCacheFalse == null) {
                skipMemoryCacheFalse = new RequestOptions().skipMemoryCache(false).autoClone();
            }
            return skipMemoryCacheFalse;
        }
    }

    @NonNull
    @CheckResult
    public static RequestOptions timeoutOf(@IntRange(from = 0) int timeoutMs) {
        // The timeout is in milliseconds and annotated as non-negative.
        return new RequestOptions().timeout(timeoutMs);
    }
}
