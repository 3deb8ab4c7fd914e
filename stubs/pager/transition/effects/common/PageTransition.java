// Stand-in for a page-transformer library's fade transform: pages fade as they slide away.
package pager.transition.effects.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageTransition implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
