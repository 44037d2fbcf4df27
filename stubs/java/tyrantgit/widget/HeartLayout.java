// Stand-in for tyrantgit's HeartLayout (not available): each added heart (the heart drawable tinted with the colour,
// the border drawable over it) floats up from the bottom centre with a sway, fades out, and is removed.
package tyrantgit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

public class HeartLayout extends RelativeLayout {

    private final Random random = new Random();

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color, int heartResId, int heartBorderResId) {
        Drawable heart = getResources().getDrawable(heartResId).mutate();
        heart.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(new LayerDrawable(new Drawable[] {heart,
                getResources().getDrawable(heartBorderResId)}));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(view, params);
        // The library moves each heart along a curved path; this stub moves it in a straight line
        // toward a random point above the bottom while it fades.
        view.animate()
                .translationY(-getHeight() * (0.5f + random.nextFloat() * 0.4f))
                .translationX((random.nextFloat() - 0.5f) * getWidth() / 2)
                .alpha(0f)
                .setDuration(2500 + random.nextInt(1000))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(view);
                    }
                });
    }
}
