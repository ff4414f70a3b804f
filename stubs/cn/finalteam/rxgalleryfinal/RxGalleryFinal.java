// Stand-in for rxgalleryfinal: opens MediaActivity (device media store) and hands the chosen images to the subscriber.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.util.ArrayList;
import java.util.List;

public class RxGalleryFinal {

    private static RxBusResultDisposable<ImageMultipleResultEvent> pending;
    private final Context context;
    private int maxSize = 1;
    private RxBusResultDisposable<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Images are the only media offered. */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** Thumbnails are always loaded through Glide. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        pending = subscriber;
        Intent intent = new Intent(context, MediaActivity.class).putExtra(MediaActivity.EXTRA_MAX, maxSize);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void deliver(List<String> paths) {
        RxBusResultDisposable<ImageMultipleResultEvent> s = pending;
        pending = null;
        if (s == null) {
            return;
        }
        List<MediaBean> beans = new ArrayList<>();
        for (String p : paths) {
            beans.add(new MediaBean(p));
        }
        s.onNext(new ImageMultipleResultEvent(beans));
    }
}
