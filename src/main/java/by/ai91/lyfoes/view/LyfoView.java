package by.ai91.lyfoes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import by.ai91.lyfoes.core.GameResources;

/**
 * One cell in a beaker: a block in its colour, or the mask image while the liquid is hidden.
 */
public class LyfoView {
	/** Cell colours by index, far enough apart to tell. */
	private static final int[] COLOURS = { 0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA,
			0xFFFB8C00, 0xFF00ACC1, 0xFF6D4C41, 0xFFEC407A, 0xFF9E9E9E };
	
	private final Context context;
	private final Rect bounds = new Rect();
	private final Paint paint = new Paint();
	private String mask;
	
	public LyfoView(Context context, int index) {
		this.context = context;
		paint.setColor(COLOURS[index % COLOURS.length]);
	}
	
	/** The slot height of a cell in a big beaker, in pixels. */
	public static int getBigHeight() {
		return 24;
	}
	
	public static int getSmallHeight() {
		return 16;
	}
	
	public Rect getBounds() {
		return bounds;
	}
	
	public void setMask(String mask) {
		this.mask = mask;
	}
	
	public void draw(Canvas canvas, Rect dirtyRect) {
		Drawable drawable = (mask != null) ? GameResources.getInstance(context).getDrawable(mask) : null;
		if (drawable != null) {
			drawable.setBounds(bounds);
			drawable.draw(canvas);
		} else {
			canvas.drawRect(bounds, paint);
		}
	}
}
