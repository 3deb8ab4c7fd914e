// Stand-in for a page-transformer library's zoom-out transform: pages shrink as they slide away.
package pager.transforms.page.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.max(0.5f, 1f - Math.abs(position) * 0.5f));
    }
}
