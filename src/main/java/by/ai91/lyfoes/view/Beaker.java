/*
 * Draws one beaker: the views stacked inside it from the bottom up, then the beaker image over
 * them. The four images are static and shared, so loadDrawables must run before any size helper or
 * drawing. getDrawable picks the image and sets the size of bounds from it and the liquid's
 * capacity. Setters that change the image clear cachedDrawable so this is redone. dirtyRect marks
 * the area still to redraw.
 */
package by.ai91.lyfoes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import by.ai91.lyfoes.model.Liquid;
import by.ai91.lyfoes.core.GameResources;

import java.util.ArrayList;
import java.util.List;

public class Beaker {
	private Liquid liquid;
	private List<LyfoView> views;
	private static Drawable smallBeaker;
	private static Drawable bigBeaker;
	private static Drawable smallBeakerActive;
	private static Drawable bigBeakerActive;
	private boolean big;
    private boolean selected;
    private boolean capped;

    private Rect bounds;
    private Rect dirtyRect;
    private Drawable cachedDrawable;
	private boolean masked = false;

	public Beaker(Liquid liquid) {
        bounds = new Rect();
        dirtyRect = new Rect();
		this.liquid = liquid;
	}
	
	public static void loadDrawables(Context context) {
		// Only bigBeaker is checked, so the four images load together or not at all;
		// reloadDrawables nulls them to force a fresh load.
		if(bigBeaker == null) {

			bigBeaker = GameResources.getInstance(context).getDrawable("g_beaker_big");
			bigBeakerActive = GameResources.getInstance(context).getDrawable("g_beaker_big_active");
			smallBeaker = GameResources.getInstance(context).getDrawable("g_beaker_small");
			smallBeakerActive = GameResources.getInstance(context).getDrawable("g_beaker_small_active");
		}
	}

    public static void reloadDrawables(Context context) {
        // Beakers that already cached an image keep it until setSelected, setCapped or setBig
        // clears the cache.
        bigBeaker = null;
        bigBeakerActive = null;
        smallBeaker = null;
        smallBeakerActive = null;
        loadDrawables(context);
    }
	
	public static int getBigHeight(int capacity) {
		// The image holds one slot, and each extra unit of capacity adds one slot height. With
		// image 120, slot 30 and capacity 4: 120 - 30 + 120 = 210.
		return bigBeaker.getIntrinsicHeight() - LyfoView.getBigHeight() + (LyfoView.getBigHeight() * capacity);
	}
	
	public static int getSmallHeight(int capacity) {
		return smallBeaker.getIntrinsicHeight() - LyfoView.getSmallHeight() + (LyfoView.getSmallHeight() * capacity);
	}
	
	public static int getBigWidth() { return bigBeaker.getIntrinsicWidth(); }
	public static int getSmallWidth() { return smallBeaker.getIntrinsicWidth(); }
	
	private String getMaskName() {
		// The mask applies only while masked and the liquid is not yet revealed; null means no
		// mask.
		return (masked && !liquid.isRevealed()) ? "g_o1_mask" : null;
	}

    protected Point getSurfacePoint(int view) {
        List<LyfoView> vs = getViews();
        // Valid from 0 to the view count; an index equal to the count gives the top of the stack.
        if(view > vs.size())
            return null;
        Point p = new Point();
        Rect b = getBounds();
        // Starts at the bottom margin and climbs by each lower view's height: bottom 500, offset
        // 36 and two 30-pixel views give 404 for index 2.
        int y = b.bottom - getVerticalOffset(b);
        for (int i = 0; i < view; i++) {
            y -= vs.get(i).getBounds().height();
        }
        p.x = b.centerX();
        p.y = y;
        return p;
    }
	
	public void setPosition(int x, int y) {
		bounds.offsetTo(x, y);
        // The whole new area is marked dirty; offsetTo keeps width and height.
        dirtyRect.set(bounds);
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
        cachedDrawable = null;
	}

    public void setCapped(boolean capped) {
        this.capped = capped;
        cachedDrawable = null;
    }
	
	public void setMasked(boolean masked) {
		// No cache reset here: the mask is applied to the views on each draw, not to the beaker
		// image.
		this.masked = masked;
	}
	
	public void setBig(boolean big) {
		this.big = big;
        cachedDrawable = null;
	}
	
	public Liquid getLiquid() {
		return liquid;
	}
	
	public void setLiquid(Liquid liquid) {
		// Only a liquid with the same index is accepted, keeping the beaker tied to its slot.
		if(this.liquid.getIndex() != liquid.getIndex())
			throw new RuntimeException("Wrong beaker!");
		this.liquid = liquid;
	}

    private Drawable getDrawable() {
        if(cachedDrawable == null) {
            if(big) {
                cachedDrawable = (capped || selected) ? bigBeakerActive : bigBeaker;
            } else {
                cachedDrawable = (capped || selected) ? smallBeakerActive : smallBeaker;
            }
            // Size is rebuilt from the current top-left, so an earlier setPosition is kept.
            bounds.right = bounds.left + cachedDrawable.getIntrinsicWidth();
            bounds.bottom = bounds.top + (big ? getBigHeight(liquid.getCapacity()) : getSmallHeight(liquid.getCapacity()));
            dirtyRect.set(bounds);
        }
        return cachedDrawable;
    }

	public Rect getBounds() {
		getDrawable();
		return bounds;
	}

    public Rect getDirtyRect() {
        return dirtyRect;
    }

    protected List<LyfoView> getViews() {
        if(views == null) {
            int l = 6;
            if(liquid != null)
                l = liquid.getCapacity();
            views = new ArrayList<LyfoView>(l);
        }
        return views;
    }

	public void draw(Canvas canvas, Rect dirtyRect) {
		List<LyfoView> views = getViews();
		// Last index drawn; a capped beaker leaves out its top view.
		int l = views.size() - (capped ? 2 : 1);
		for(int i = 0; i <= l; ++i) {
			LyfoView view = views.get(i);
			if(view != null) {
				view.setMask(getMaskName());
				view.draw(canvas, dirtyRect);
			}
		}
        Drawable drawable = null;
        while(drawable == null)
            drawable = getDrawable();
        Rect bounds = getBounds();
        if(Rect.intersects(bounds, dirtyRect)) {
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            // Collapses to an empty rect at the top-left, so the beaker counts as clean until it
            // is moved or its image changes.
            this.dirtyRect.left = this.dirtyRect.right = bounds.left;
            this.dirtyRect.top = this.dirtyRect.bottom = bounds.top;
        }
	}
	
	private int getVerticalOffset(Rect bounds) {
		// Two fifths of the spare height beyond the slots: 210 - 4*30 = 90, and 90 * 2 / 5 = 36.
		return (bounds.height() - (liquid.getCapacity() * ((big) ? LyfoView.getBigHeight() : LyfoView.getSmallHeight()))) * 2 / 5;
	}
	protected Point getTopCenter() {
		Point p = new Point();
		Rect b = getBounds();
		p.x = b.centerX();
		p.y = b.top + getVerticalOffset(b);
		return p;
	}
}
