/*
 * Wraps an LruCache of bitmaps keyed by string, capped at one eighth of the VM's maximum heap in
 * kilobytes. sizeOf also reports kilobytes, so capacity and entry sizes share a unit.
 */
package com.torvivan.imageloader;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class ImageCache {

    private final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    private final int cacheSizeKb = maxMemoryKb / 8;
    private LruCache<String, Bitmap> memoryCache;


    public ImageCache (){
        memoryCache=new LruCache<String, Bitmap>(cacheSizeKb){
            @Override
            public int sizeOf(String key, Bitmap bitmap){
                int bytes = 1;
                try {
                    // Where getByteCount is missing, row bytes times height gives the count
                    // instead. For example, a 100x100 ARGB_8888 bitmap is 40000 bytes, or 39 KB.
                    bytes = bitmap.getByteCount();
                } catch (NoSuchMethodError e) {
                    bytes = bitmap.getRowBytes() * bitmap.getHeight();
                }
                return bytes / 1024;
            }
        };
    }


    public LruCache<String,Bitmap> getMemoryCache() {
        return memoryCache;
    }

}
