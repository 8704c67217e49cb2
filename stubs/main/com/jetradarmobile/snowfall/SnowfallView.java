// Stand-in for the android-snowfall library (not served by any registry here): a few white flakes
// falling down the view, redrawn every frame while the view is visible.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class SnowfallView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // each of 40 flakes has its own column, speed and size, taken from its index
        for (int i = 0; i < 40 && getHeight() > 0; i++) {
            float x = (i * 97 % 100) / 100f * getWidth();
            float y = (now * (5 + i * 7 % 10) / 100f + i * 131) % getHeight();
            canvas.drawCircle(x, y, 3 + i % 4, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
