// Stand-in for recyclerview-flexibledivider (not served here): only the builder calls the older
// pair screen makes. It draws a plain vertical divider line of the given colour between items.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int startMargin;
    private final int endMargin;

    private VerticalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        startMargin = builder.startMargin;
        endMargin = builder.endMargin;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Draws a default-Paint hairline along each visible child's right edge except the last
            // visible one, and sets no item offsets, whereas the library also makes room for its
            // divider.
            canvas.drawLine(child.getRight(), child.getTop() + startMargin, child.getRight(), child.getBottom() - endMargin, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int startMargin;
        private int endMargin;

        public Builder(Context context) { this.context = context; }

        public Builder marginResId(int startMarginId, int endMarginId) {
            startMargin = context.getResources().getDimensionPixelSize(startMarginId);
            endMargin = context.getResources().getDimensionPixelSize(endMarginId);
            return this;
        }

        public Builder color(int color) { this.color = color; return this; }

        public VerticalDividerItemDecoration build() { return new VerticalDividerItemDecoration(this); }
    }
}
