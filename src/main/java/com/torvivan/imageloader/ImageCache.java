package com.torvivan.imageloader;

import android.graphics.Bitmap;

import b.e.e_2;

public class ImageCache {

    private final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    /**
     * This is one eighth of the maximum heap in KB, for example a 256 MB heap gives 32768.
     */
    private final int cacheSizeKb = maxMemoryKb / 8;
    private e_2<String, Bitmap> memoryCache;


    public ImageCache (){
        memoryCache=new e_2<String, Bitmap>(cacheSizeKb){
            @Override
            public int g(String key, Bitmap bitmap){
                int ret = 1;
                try {
                    ret = bitmap.getByteCount();
                } catch (NoSuchMethodError e) {
                    ret = bitmap.getRowBytes() * bitmap.getHeight();
                }
                return ret;
            }
        };
    }


    public e_2<String,Bitmap> getMemoryCache() {
        return memoryCache;
    }

}
