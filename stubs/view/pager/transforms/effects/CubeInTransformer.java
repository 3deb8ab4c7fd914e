// Stand-in for a page-transformer library's cube transform: pages turn like a cube's faces.
package view.pager.transforms.effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeInTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(position * 90f);
        page.setAlpha(Math.abs(position) < 1 ? 1f : 0f);
    }
}
