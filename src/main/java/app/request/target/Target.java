/*
 * Callback contract through which a load request starts, succeeds, fails or clears, asks for the
 * size to load at, and stores its request. By extending LifecycleListener it also receives
 * lifecycle events.
 */
package app.request.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Target<R> extends LifecycleListener {

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    /**
     * 开始加载
     */
    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * 加载错误
     */
    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull SizeReadyCallback cb);

    void removeCallback(@NonNull SizeReadyCallback cb);

    /**
     * 返回关联的Request任务
     */
    @Nullable
    Request getRequest();

    void setRequest(@Nullable Request request);

    /**
     * Integer.MIN_VALUE can never be a real measured width or height, so it stays distinct from
     * every actual size.
     */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
